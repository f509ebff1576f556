/*
 * Pairs a nullable TabData list with one tab's id, name and type codes.
 */
package com.example.sadas.home.entity

data class TabContentResult(
    val data: List<TabData>?,
    val id: Int,
    val name: String?,
    val pageType: Int,
    val resourceType: Int,
    val templateType: String?,
    val exchangeNum: Int?,
)
