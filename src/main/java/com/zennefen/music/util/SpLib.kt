/*
 * Holds string key names for play style and search history.
 */
package com.zennefen.music.util

object SpLib {

    val PLAY_STYLE = "PLAY_STYLE"
    val SEARCH_HISTORY_DATA = "SEARCH_HISTORY_DATA" //历史搜索记录
}
