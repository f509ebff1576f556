/*
 * Loads an album's play info, picks which sub-episode to play, fetches that sub-episode's details
 * and hands them to PlayManager for playback. The sub-episode id is chosen in this order: the
 * given tempSubEpisodeId, then the user's most recent play record for the album, then the album's
 * albumSubsetId. If the detail request reports that VIP is needed, it calls
 * PlayManager.playNextSeries again with the first sub-episode's id instead. API and lookup
 * failures are thrown to the caller.
 */
package com.example.sadas.a_audio_book.play

import com.example.sadas.a_audio_book.viewmodel.PlayViewModel
import com.example.sadas.api.RetrofitClient
import com.example.sadas.room.SadaDatabase
import com.example.sadas.store.userId
import com.example.sadas.utils.Bus
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.mapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取某个剧下一集的音频数据并最终播放下一集（currentIsUpdating会设置）
 */
@Throws(Exception::class)
internal suspend fun playNextSeriesBody(
    mediaId: String,
    tempSubEpisodeId: String,
    tempSeriesIndex: Int,
) {
    // Set only by the VIP callback below; together with subEpisodeId it decides whether to switch
    // to the first sub-episode.
    var powerTransformNeedVip = false
    var subEpisodeId: String? = null
    val mediaPlayInfo = RetrofitClient.API_SERVICE.getAlbumPlayInfo(mediaId).apiData()
    val mediaSubEpisodeInfoList = mediaPlayInfo.albumSubsetIds?.map {
        PlayViewModel.buildDefaultMediaSubEpisodeInfo(it)
    } ?: throw  IllegalStateException("专辑下没有剧集")
    var currentSubEpisodeId = SadaDatabase.getInstance().mediaPlayRecordDao()
        .getRecentMediaPlayRecord(mediaId, userId)
    if (tempSubEpisodeId.isNotEmpty()) {
        // 使用指定的子集id
        LogHelper.d("PlayManager", "使用指定的子集id")
        currentSubEpisodeId = tempSubEpisodeId
    } else if (currentSubEpisodeId.isNullOrEmpty()) {
        currentSubEpisodeId = mediaPlayInfo.albumSubsetId
    }
    // An id missing from a non-empty list falls back to index 0 (for example -1 becomes 0 for a
    // list of five). An empty list keeps -1 and throws.
    val currentIndex = mediaSubEpisodeInfoList.indexOfFirst { it.id == currentSubEpisodeId }
        .let { if (it < 0 && mediaSubEpisodeInfoList.isNotEmpty()) 0 else it }
        .takeIf { it >= 0 } ?: throw  IllegalArgumentException("播放信息有误")
    // Starts as the chosen id; the VIP callback overwrites it with the first sub-episode's id.
    subEpisodeId = mediaSubEpisodeInfoList[currentIndex].id
    // The mapper gets playTime multiplied by 1000, with a null playTime treated as 0.
    val currentSubEpisodeInfo = RetrofitClient.API_SERVICE.getMediaSubEpisodeDetail(
        mediaId, mediaSubEpisodeInfoList[currentIndex].id
    ).apiDataOrNullIfNeedVip {
        powerTransformNeedVip = true
        subEpisodeId = mediaSubEpisodeInfoList[0].id
    }?.mapper(mediaId, (mediaPlayInfo.playTime ?: 0) * 1000)
    // A null result without the VIP flag, or for the first episode itself, still falls through,
    // updating the updating and VIP state without starting playback.
    if (currentSubEpisodeInfo == null && powerTransformNeedVip && subEpisodeId != mediaSubEpisodeInfoList[currentIndex].id) {
        // 需要会员时改为播放第一集
        PlayManager.playNextSeries(mediaId, tempSeriesIndex, subEpisodeId)
        // Returning here skips the state updates below and leaves playback to the playNextSeries
        // call.
        return
    }
    // Only an endStatus of 1 counts as updating; null defaults to 2, so it gives false.
    PlayManager.currentIsUpdating = (mediaPlayInfo.endStatus ?: 2) == 1
    // Observable state and playback setup are done on the main thread.
    withContext(Dispatchers.Main) {
        PlayManager.currentIsVip.value = mediaPlayInfo.vip == true
        // 播放并同步数据
        currentSubEpisodeInfo?.also {
            PlayManager.isDownloadFile = false
            PlayManager.setupMediaInfoAndPlaySubEpisode(
                mediaId, mediaSubEpisodeInfoList, currentSubEpisodeInfo
            )
            // 通知ui层更新选集列表相关ui
            Bus.send("select_audio_book_series", tempSeriesIndex)
        }
    }
}
