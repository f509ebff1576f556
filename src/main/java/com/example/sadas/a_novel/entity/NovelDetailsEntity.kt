/*
 * Holds a smaller detail set; every field defaults, so an empty instance is valid.
 */
package com.example.sadas.a_novel.entity

data class NovelDetailsEntity(
    var cover: String="",
    var bookName: String="",
    var tagNames:List<String> = emptyList(),
    val description:String="",
    val isVip:Boolean=false
)
