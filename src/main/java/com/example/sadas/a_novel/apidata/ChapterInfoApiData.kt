/*
 * Describes one chapter's purchase and free flags plus its ordering, with every field nullable.
 */
package com.example.sadas.a_novel.apidata

data class ChapterInfoApiData(
    val isBuy: Boolean?,
    val isFree: Boolean?,
    val novelSubSetId: String?,
    val novelSubsetName: String?,
    val novelSubsetNameCn: String?,
    val playCount: String?,
    val sortNum: Int?
)
