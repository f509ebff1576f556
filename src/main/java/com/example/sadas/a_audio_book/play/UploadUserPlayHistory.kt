/*
 * Reports one play-history record to the server, then posts a refresh event for the history shelf.
 * The request body is {"type":"1","records":[one record]}, where the album id comes from
 * PlayManager.currentPlayMediaId rather than from the sub-episode info.
 */
package com.example.sadas.a_audio_book.play

import com.example.sadas.api.RetrofitClient
import com.example.sadas.entity.MediaSubEpisodeInfo
import com.example.sadas.utils.LogHelper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 上传用户播放记录
 * @param mediaSubEpisodeInfo 媒体子章节信息
 * @param playTime 播放时间
 */
suspend fun uploadUserPlayHistoryBody(
     mediaSubEpisodeInfo: MediaSubEpisodeInfo,
     playTime: Long,
     uploadTime: Int,
) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", "1")
        val records = JsonArray()
        val record = JsonObject()
        record.addProperty("albumId", PlayManager.currentPlayMediaId)
        record.addProperty("albumSubsetId", mediaSubEpisodeInfo.id)
        record.addProperty("playTime", playTime)
        record.addProperty("uploadTime", uploadTime)
        records.add(record)
        jsonObject.add("records", records)
        RetrofitClient.API_SERVICE.UploadReadHistory(
            jsonObject.toString()
                .toRequestBody("application/json".toMediaType())
        ).apiData()
        // Reached only when the upload call returns without throwing, so a failed upload posts no
        // refresh.
        LiveEventBus.get("history_shelf_refresh", Int::class.java).post(2)
    } catch (e: Exception) {
        // Exceptions are logged and swallowed, so the caller cannot tell whether the report
        // succeeded.
        LogHelper.e("PlayManager", "上报播放记录失败:$e")
    }

}
