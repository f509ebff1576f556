/*
 * Groups HelpItemData entries under one named id; problems is a non-null list.
 */
package com.example.sadas.api.domain

data class HelpTitleData(
    val id: Int,
    val name: String,
    val problems: List<HelpItemData>
)
