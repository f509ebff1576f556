/*
 * Describes one home-screen tab by numeric id, with an optional title and images and a flag
 * marking the default tab.
 */
package com.example.sadas.home.entity

data class HomeFragmentTabData(
    val id: Int,                 // id
    val tabName: String?,        // 标题
    val default: Boolean,        // 是否是默认tab
    val unselectedImg: String?,  // 未选中图片
    val selectedImg: String?,    // 选中图片
    val goldenImg: String?
)
