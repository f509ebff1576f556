package com.zennefen.music.multi_load.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.multi_load.ProviderEnum
import com.zennefen.music.multi_load.ProviderWeight
import com.lanbetix.common.zennefen.net.bean.MusicType

/**
 * @description 该类是:MV的数据类
 * @package com.zennefen.music.multi_load.provider
 * @param musicTypeList:所需要渲染的二级分类的数据类
 */
data class MvPlateEntity constructor(val providerTitle: String, val musicTypeList: MutableList<MusicType>,
    override val sortIndex: Int, override val itemType: Int = ProviderEnum.MV_PROVIDER.TYPE) : MultiItemEntity, ProviderWeight
