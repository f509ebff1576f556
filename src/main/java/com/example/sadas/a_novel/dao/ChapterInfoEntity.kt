/*
 * A Room row for one chapter of a novel, stored per user in the chapters table that ChapterDao
 * reads and upserts.
 */
package com.example.sadas.a_novel.dao

import androidx.room.Entity
import com.example.sadas.a_novel.entity.NovelDetailsEntity

/**
 * The composite key allows one row per user, novel and chapter id, so chapters that keep the empty
 * novelSubSetId default share a key and replace each other on insert. detailsData is not a
 * primitive type, so Room stores it through a type converter such as Converters.
 */
@Entity(tableName = "chapters", primaryKeys = ["userId", "novelId", "novelSubSetId"])
data class ChapterInfoEntity(
    val userId: String, // 用于标识用户
    val novelId: String, // 用于标识小说
    val novelSubSetId: String = "", // 由于主键约束，不允许为 null
    val isBuy: Boolean = false,
    val isFree: Boolean = false,
    val novelSubsetName: String = "",
    val novelSubsetNameCn: String = "",
    val playCount: String = "",
    val index: Int = 0,
    val isLock: Boolean = false,
    var selected: Boolean = false, // 用于标记是否被选中
    var isDetails: Boolean = false, // 用于标记是否是详情页
    var detailsData: NovelDetailsEntity? = null, // 可以为 null
    val lastUpdated: Long
)
