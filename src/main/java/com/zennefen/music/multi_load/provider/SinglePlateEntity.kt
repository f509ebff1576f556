/*
 * Row entity carrying one row's songs; itemType defaults to the single-song type, which routes it
 * to SingleMultiProvider.
 */
package com.zennefen.music.multi_load.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.multi_load.ProviderEnum
import com.lanbetix.common.zennefen.net.bean.MusicType

data class SinglePlateEntity(
    val musicTypeList : MutableList<MusicType>,
    override val itemType: Int = ProviderEnum.SINGLE_PROVIDER.TYPE,
) : MultiItemEntity
