/*
 * Holds one subset's name and text fields, each nullable, and compares by reference.
 */
package com.example.sadas.a_novel.apidata

class NovelTextByIdApiData(
    val novelSubsetName: String?,
    val novelSubsetNameCn: String?,
    val novelText: String?,
    val novelTextCn: String?,
    val isBuy: Boolean?,
    val viewMode: Int?
)
