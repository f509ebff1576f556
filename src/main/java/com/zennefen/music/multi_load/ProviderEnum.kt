/*
 * Each provider kind carries a numeric TYPE code; the codes jump from 8 to 99.
 */
package com.zennefen.music.multi_load

enum class ProviderEnum(val TYPE: Int) {
    ARTIST_PROVIDER(1),
    SONG_GENRE_PROVIDER(2),
    THEME_PROVIDER(3),
    MV_PROVIDER(4),
    TOP_NEW_PROVIDER(5),
    SINGLE_TITLE_PROVIDER(6),
    SINGLE_PROVIDER(7),
    LOAD_END_PROVIDER(8),
    DEX_PROVIDER(99)
}
