/*
 * Sends short-video requests through RetrofitClient.API_SERVICE, each inside launch with apiData()
 * called on the response. Only fetchSpecificVideoList publishes a result, into specificVideoList.
 * The play-count, like and history calls discard theirs. After the history upload, the code posts
 * 3 on the "history_shelf_refresh" LiveEventBus channel.
 */
package com.example.sadas.a_short_video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.AdBaseViewModel
import com.example.sadas.entity.VideoInfo
import com.example.sadas.utils.mapper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ShortVideoPlayViewModel : AdBaseViewModel() {

    val specificVideoList = MutableLiveData<List<VideoInfo>>()

    fun fetchSpecificVideoList(videoId: String) {
        launch({
            val res =
                RetrofitClient.API_SERVICE.getSpecificShortVideoList(videoId).apiData()
            // If records is null, the LiveData receives null rather than an empty list.
            specificVideoList.value = res.records?.map { it.mapper() }
        },{
            //out==>失败
        })
    }

    fun addDramaPlayCount(dramaId: String,dramaSubsetId: String){
        launch({
            RetrofitClient.API_SERVICE.addDramaPlayCount(dramaId,dramaSubsetId).apiData()
        })
    }

    fun fetchLikeOrDislikeSubEpisodeVideo(
        videoId: String,
        subEpisodeVideoId: String,
        like: Boolean
    ) {
        launch({
            val likeParam = if (like) 1 else -1
            //调用点赞接口，第一个参数为视频id，第二个为集id,第三个1为点赞   -1为点踩
            RetrofitClient.API_SERVICE.likeOrDislikeSubEpisodeVideo(videoId, subEpisodeVideoId, likeParam)
                .apiData()
        })
    }

    fun fetchUploadUserShortVideoPlayHistory(videoId: String,subEpisodeVideoId: String,playTime:Int){
        // Builds one JSON body of the form {"type":"2","records":[{dramaId, dramaIdSubset,
        // playTime}]} with a single record, and type is sent as the string "2".
        val params = JsonObject()
        params.addProperty(
            "type",
            "2"
        )
        val records = JsonArray()
        val record = JsonObject()
        record.addProperty(
            "dramaId",
            videoId
        )
        record.addProperty(
            "dramaIdSubset",
            subEpisodeVideoId
        )
        // Integer division truncates, so a playTime of 2500 is sent as 2.
        record.addProperty(
            "playTime",
            playTime/1000
        )
        records.add(record)
        params.add("records", records)

        launch({
            RetrofitClient.API_SERVICE.UploadReadHistory(params.toString()
                .toRequestBody("application/json".toMediaType())).apiData()
            // The post follows apiData() in the same block, so it runs only if that call returns
            // without throwing.
            LiveEventBus.get("history_shelf_refresh", Int::class.javaObjectType).post(3)
        })
    }
}
