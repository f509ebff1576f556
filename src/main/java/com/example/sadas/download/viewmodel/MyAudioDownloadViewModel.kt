/*
 * Builds a per-album summary of finished downloads and drives the screen's load status. loadData
 * reads finished downloads grouped by album, folds each group into one AudioDownloadingInfo, and
 * sends the list to one of two LiveData fields chosen by isRefresh. Only a non-refresh load shows
 * the loading state and sets isStartObserve.
 */
package com.example.sadas.download.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.download.model.AudioDownloadingInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.room.SadaDatabase
import com.example.sadas.utils.LogHelper

class MyAudioDownloadViewModel : BaseAudioDownloadViewModel() {
    //标记是否开始观察下载进程
    var isStartObserve = false

    /**
     * Receives the result of non-refresh loads.
     */
    val downloadingListData = MutableLiveData<List<AudioDownloadingInfo>>()
    /**
     * Receives the result of refresh loads, keeping them apart from the non-refresh result.
     */
    val refreshListData = MutableLiveData<List<AudioDownloadingInfo>>()

    /**
     * 加载已完成的下载并按专辑汇总；isRefresh 为 true 时结果发往 refreshListData，否则发往 downloadingListData
     */
    fun loadData(isRefresh: Boolean) {
        launch({
            if (!isRefresh) {
                // A refresh skips this, so the loading state is shown only for a non-refresh load.
                loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            }
            val downloadList = SadaDatabase.getInstance().audioDownloadDao()
                .getGroupedAlreadyFinishedDownloads()
            if (!isRefresh) {
                // Set once the query has returned, even when it found nothing.
                isStartObserve = true
            }
            // A null or empty result ends here with the empty status, so neither list LiveData is
            // updated.
            if (downloadList.isNullOrEmpty()) {
                loadContentStatus.value = LoadContentStatus.EMPTY_NEED_GOTO_HOME
                return@launch
            }
            // Each album group becomes one entry. Its count and size come from summing over the
            // group's downloads. isVip is true if any download has mainVip. Each text field is
            // taken from the first download where that field is non-empty. Example: downloads of
            // 3000 and 5000 bytes, one with mainVip, give count 2, size 8000, isVip true.
            val audioDownloadingList = downloadList.map {
                var totalSize = 0L
                var totalItemCount = 0
                var posterUrl = ""
                var albumId = ""

                var albumName = ""
                var albumNameCn = ""
                var albumDesc = ""

                var isVip = false
                it.downloads.forEach {
                    totalItemCount += 1
                    totalSize += it.fileSize
                    if (it.mainVip) {
                        isVip = true
                    }
                    if (posterUrl.isNullOrEmpty()) {
                        posterUrl = it.posterUrl
                    }
                    if (albumId.isNullOrEmpty()) {
                        albumId = it.albumId
                    }
                    if (albumName.isNullOrEmpty()) {
                        albumName = it.albumName
                    }
                    if (albumNameCn.isNullOrEmpty()) {
                        albumNameCn = it.albumNameCn
                    }
                    if (albumDesc.isNullOrEmpty()) {
                        albumDesc = it.albumDesc
                    }
                }
                // The false and the two 0 arguments are the same for every entry built here.
                AudioDownloadingInfo(
                    albumName,
                    albumNameCn,
                    totalSize,
                    false,
                    totalItemCount,
                    0,
                    0,
                    isVip,
                    posterUrl,
                    albumId,
                    albumDesc
                )
            }
            if (isRefresh) {
                refreshListData.value = audioDownloadingList
            } else {
                downloadingListData.value = audioDownloadingList
            }
            if (audioDownloadingList.isNullOrEmpty()) {
                loadContentStatus.value = LoadContentStatus.EMPTY_NEED_GOTO_HOME
            } else {
                loadContentStatus.value = LoadContentStatus.SUCCESS
            }
        }, {
            // This block only logs the message of what it receives and leaves loadContentStatus
            // unchanged.
            LogHelper.e("it throwable: ${it.message}")
        })
    }
}
