package com.zennefen.music.multi_load.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.multi_load.ProviderEnum

/**
 * @description 该类是:高度为定高的分割布局数据类
 * @package com.zennefen.music.multi_load.provider
 * @param height:传递进来的divide Height
 */
data class DexPlateEntity(val height: Int, override val itemType: Int = ProviderEnum.DEX_PROVIDER.TYPE) : MultiItemEntity
