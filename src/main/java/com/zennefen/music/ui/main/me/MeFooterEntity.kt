/*
 * Footer list item: its view type and its bottom padding in pixels.
 */
package com.zennefen.music.ui.main.me

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MeFooterEntity(
    override val itemType: Int,
    var paddingBottom: Int = 0
) : MultiItemEntity
