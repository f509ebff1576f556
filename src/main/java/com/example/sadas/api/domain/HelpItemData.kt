/*
 * Help entry pairing an id and name with a url, all non-null.
 */
package com.example.sadas.api.domain

data class HelpItemData(
    val id: Int,
    val name: String,
    val url: String
)
