/*
 * Wraps one podcasts list under a section title as a single row for a multi-type list adapter.
 */
package com.zennefen.music.multi_load.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.multi_load.ProviderEnum
import com.zennefen.music.multi_load.ProviderWeight
import com.lanbetix.common.zennefen.domain.PodcastsListData

/**
 * itemType defaults to the top-new provider type, so a caller need pass only title, data and
 * sortIndex.
 */
data class TopNewPlateEntity(
    val providerTitle: String,
    val podcastsListData: PodcastsListData,
    override val sortIndex: Int,
    override val itemType: Int = ProviderEnum.TOP_NEW_PROVIDER.TYPE
):MultiItemEntity,ProviderWeight
