/*
 * Carries novel text plus its subset names, a purchase flag and a view mode.
 */
package com.example.sadas.a_novel.entity

class NovelTextByIdEntity(
    val novelSubsetName: String,
    val novelSubsetNameCn: String,
    val novelText: String,
    val isBuy: Boolean,
    val viewMode: Int
)
