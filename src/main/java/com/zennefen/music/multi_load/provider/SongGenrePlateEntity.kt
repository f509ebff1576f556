/*
 * Carries one genre section's title, tiles and sort index. Its item type defaults to the genre
 * provider's type, so the multi-type list hands it to SongGenreMultiProvider.
 */
package com.zennefen.music.multi_load.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.multi_load.ProviderEnum
import com.zennefen.music.multi_load.ProviderWeight
import com.lanbetix.common.zennefen.domain.SuggestListItemData

data class SongGenrePlateEntity(
    val providerTitle: String,
    val suggestListItemData: List<SuggestListItemData>,
    override val sortIndex: Int,
    override val itemType: Int = ProviderEnum.SONG_GENRE_PROVIDER.TYPE,
) : MultiItemEntity, ProviderWeight
