package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.api.domain.NewUserWelfareApiData

/**
 * Item type defaults to 16, matching the provider registered for this entity.
 */
data class MediaNewUserType(
   val mNewUserWelfareApiData: NewUserWelfareApiData?, override val itemType: Int = 16
) : MultiItemEntity
