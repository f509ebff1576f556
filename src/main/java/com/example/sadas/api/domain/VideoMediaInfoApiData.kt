package com.example.sadas.api.domain

/**
 * Every field except vip is nullable, so any of them may be absent and callers must handle null;
 * vip is declared non-null, and Gson leaves it false when absent.
 */
data class VideoMediaInfoApiData(
    val dramaId: String?,
    val dramaName: String?,
    val dramaNameCn: String?,
    val description: String?,
    val posterUrl: String?,
    val endStatus: Int?,
    val updateCount: Int?,
    val currentNum: Int?,
    val videoWidth: Int?,
    val videoHeight: Int?,
    val percentage: String?,
    val playTime: Int?,
    val subscriptType: Int?,
    val dramaSubsetId: String?,
    val jumpType: String?,
    val jumpValue: String?,
    val tagNames: String?,
    val tagNameCns: String?,
    val vip: Boolean,
)
