/*
 * Carries one daily share entry: image, dated title and content, audio with duration, share link
 * and like state.
 */
package com.example.sadas.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyShareItemInfo(
    val id: String,
    val resourceId: String,
    val imageUrl: String,
    val publishYear: String,
    val publishMonth: String,
    val publishDay: String,
    val title: String,
    val content: String,
    val resourceNameCn: String,
    var liked: Boolean,
    var likeCount: Int,
    val audioUrl: String,
    val audioDuration: Long,
    val shareUrl: String
) : Parcelable
