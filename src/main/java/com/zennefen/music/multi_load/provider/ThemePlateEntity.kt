/*
 * Bundles a section title and its theme entries into one row for a multi-type list adapter.
 */
package com.zennefen.music.multi_load.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.multi_load.ProviderEnum
import com.zennefen.music.multi_load.ProviderWeight
import com.lanbetix.common.zennefen.net.bean.MusicThemeListData

/**
 * itemType defaults to the theme provider type; sortIndex fills the ProviderWeight contract.
 */
data class ThemePlateEntity(
    val providerTitle: String,
    val musicThemeListDataList: MutableList<MusicThemeListData>,
    override val sortIndex: Int,
    override val itemType: Int = ProviderEnum.THEME_PROVIDER.TYPE,
):MultiItemEntity,ProviderWeight
