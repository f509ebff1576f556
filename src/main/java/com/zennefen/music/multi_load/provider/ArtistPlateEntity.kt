/*
 * Holds one artist section for the home list: its title, its artists and a sortIndex. itemType
 * defaults to the type ArtistMultiProvider is registered for.
 */
package com.zennefen.music.multi_load.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.multi_load.ProviderEnum
import com.zennefen.music.multi_load.ProviderWeight
import com.lanbetix.common.zennefen.net.bean.RecommendEntity

data class ArtistPlateEntity(val providerTitle:String, val recommendEntityList:List<RecommendEntity>, override val sortIndex: Int, override val itemType: Int = ProviderEnum.ARTIST_PROVIDER.TYPE): MultiItemEntity,ProviderWeight
