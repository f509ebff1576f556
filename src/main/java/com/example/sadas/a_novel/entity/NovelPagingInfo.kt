/*
 * Pairs an index with a list of content pages, with no defaults.
 */
package com.example.sadas.a_novel.entity

data class NovelPagingInfo(
    val index:Int,
    val data:List<NovelContentPage>
)
