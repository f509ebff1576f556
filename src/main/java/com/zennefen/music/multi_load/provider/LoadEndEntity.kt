package com.zennefen.music.multi_load.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.multi_load.ProviderEnum

/**
 * @description 该类是:加载到底了的数据类
 * @package com.zennefen.music.multi_load.provider
 */
data class LoadEndEntity(override val itemType: Int = ProviderEnum.LOAD_END_PROVIDER.TYPE) : MultiItemEntity
