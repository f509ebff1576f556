/*
 * Wraps nullable welfare data as a list entry whose itemType defaults to the new-user type, so the
 * adapter routes it to that provider.
 */
package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.api.domain.NewUserWelfareApiData
import com.example.sadas.brvah.MEDIA_NEW_USER_ITEM_TYPE

data class MediaNewUserType(
   val mNewUserWelfareApiData: NewUserWelfareApiData?, override val itemType: Int = MEDIA_NEW_USER_ITEM_TYPE
) : MultiItemEntity
