/*
 * Unlike the other models here, every field of this subsection range is non-null.
 */
package com.example.sadas.a_novel.apidata

data class SubsectionData(
    val start: Int,
    val end: Int,
    val pageNo: Int,
    val selected: Int,
    val resourceSize: String
)
