/*
 * Entity for a title row; itemType defaults to the title type, which routes it to
 * SingleTitleMultiProvider.
 */
package com.zennefen.music.multi_load.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.multi_load.ProviderEnum

data class SingleTitlePlateEntity(
    val providerTitle : String,
    override val itemType: Int = ProviderEnum.SINGLE_TITLE_PROVIDER.TYPE,
) : MultiItemEntity
