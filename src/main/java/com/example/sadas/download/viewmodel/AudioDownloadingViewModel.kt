/*
 * Builds one summary per album from the grouped unfinished downloads and publishes the summaries.
 * First loads and refreshes go to separate LiveData, so a refresh never replaces
 * downloadingListData. Each group's rows are folded into totals and flags, and any group whose
 * rows are all status 1 is dropped. loadContentStatus is then set to EMPTY or SUCCESS from what
 * remains, on a refresh as well. A failure is only logged, so loadContentStatus keeps whatever
 * value it held.
 */
package com.example.sadas.download.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.download.model.AudioDownloadingInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.room.SadaDatabase
import com.example.sadas.utils.LogHelper

/**
 ****************************************************************
 * 下载进行页面viewmodel
 ****************************************************************
 */
class AudioDownloadingViewModel : BaseAudioDownloadViewModel() {

    /**
     * 是否已经执行过加载数据
     */
    var isStartObserve = false

    /**
     * 正在下载的数据
     */
    val downloadingListData = MutableLiveData<List<AudioDownloadingInfo>>()

    /**
     * 正在下载的数据 刷新使用
     */
    val refreshListData = MutableLiveData<List<AudioDownloadingInfo>>()

    fun loadData(isRefresh: Boolean) {
        launch({
            if (!isRefresh) {
                loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            }
            val dao = SadaDatabase.getInstance().audioDownloadDao()

            val allDownloadingList = dao.getGroupedNotFinishedDownloads()

            if (!isRefresh) {
                isStartObserve = true
            }
            if (allDownloadingList.isEmpty()) {
                //无内容 可能全部下载成功不显示下载中 显示空数据
                loadContentStatus.value = LoadContentStatus.EMPTY
                return@launch
            }

            /**
             * 所有的全部下载中的专辑
             */
            val allDownload = allDownloadingList.map { it ->
                var albumName = ""
                var fileSize = 0L
                var isHasDownloading = false
                // This counts rows whose status is not 1 and is passed on as remainCount.
                var remainCount = 0  //未下载完成数量
                var finishedCount = 0 //已下载完成数量
                var allCount = 0 //全部数量
                var mainVip = false
                var posterUrl = ""
                var albumId = ""
                var albumNameCn = ""
                var albumDesc = ""
                it.downloads.forEach {
                    fileSize += it.fileSize
                    if (!isHasDownloading && it.status == 2) {
                        isHasDownloading = true
                    }
                    if (it.status != 1) {
                        remainCount += 1
                    }
                    if (it.status == 1) {
                        finishedCount += 1
                    }
                    allCount += 1
                    // mainVip becomes true if any row in the group has it set and never goes back
                    // to false.
                    if (!mainVip && it.mainVip) {
                        mainVip = true
                    }
                    // Each album field takes the value from the first row where it is non-empty; a
                    // field that is empty in every row stays empty, and later rows cannot
                    // overwrite it.
                    if (posterUrl.isEmpty()) {
                        posterUrl = it.posterUrl
                    }
                    if (albumId.isEmpty()) {
                        albumId = it.albumId
                    }
                    if (albumName.isEmpty()) {
                        albumName = it.albumName
                    }
                    if (albumNameCn.isEmpty()) {
                        albumNameCn = it.albumNameCn
                    }
                    if (albumDesc.isEmpty()) {
                        albumDesc = it.albumDesc
                    }
                }
                AudioDownloadingInfo(
                    albumName = albumName,
                    albumNameCn = albumNameCn,
                    fileSize = fileSize,
                    isHasDownloading = isHasDownloading,
                    alreadyFinishedCount = finishedCount,
                    remainCount = remainCount,
                    total = allCount,
                    mainVip = mainVip,
                    posterUrl = posterUrl,
                    albumId = albumId,
                    albumDesc = albumDesc
                )
                //全部 下载已经已经完成过滤 (完成状态不需要查询) 过滤
            }.filter { it.total != it.alreadyFinishedCount }

            // Only one of the two LiveData values is written per call, so observers of
            // downloadingListData see only non-refresh results and refreshListData only refresh
            // results.
            if (isRefresh) {
                refreshListData.value = allDownload
            } else {
                downloadingListData.value = allDownload
            }
            // The check runs after filtering, so a result made only of fully finished groups still
            // shows EMPTY even though the query returned rows.
            if (allDownload.isEmpty()) {
                //如果没有任务  显示空数据
                loadContentStatus.value = LoadContentStatus.EMPTY
            } else {
                loadContentStatus.value = LoadContentStatus.SUCCESS
            }

        }, {
            //出现异常 打印日志
            LogHelper.e("it throwable: " + it.message)
        })
    }

}
