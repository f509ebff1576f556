/*
 * Header list item state. isLogin and isVip choose which header views and drawables are shown.
 */
package com.zennefen.music.ui.main.me

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MeHeaderEntity(
    override val itemType: Int,
    var avatarUrl: String? = null,
    var name: String? = null,
    var isVip: Boolean = false,
    var isLogin: Boolean = false,
    var vipNotice: String = "",
) : MultiItemEntity
