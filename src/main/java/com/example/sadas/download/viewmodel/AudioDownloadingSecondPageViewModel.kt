/*
 * Loads the unfinished downloads of one album into downloadingListData and sets loadContentStatus
 * and isHasDownloading from the result. albumId selects the album and albumName is copied into
 * every item, so both should be set before loadData runs. A refresh (isRefresh true) replaces the
 * list but leaves the loading, success and error states alone. It also carries each item's isCheck
 * flag over by url, so a selection survives the reload. deleteTasks passes urls to
 * SadaDownloadManager while pageLoadingShow is raised.
 */
package com.example.sadas.download.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.base.BaseViewModel
import com.example.sadas.download.SadaDownloadManager
import com.example.sadas.download.model.AudioDownloadingSecondPageInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.room.SadaDatabase
import com.example.sadas.utils.LogHelper

/**
 ****************************************************************
 * 下载进行页面viewmodel
 ****************************************************************
 */
class AudioDownloadingSecondPageViewModel : BaseViewModel() {

    /**
     * 是否可以勾选 和 全选的时候使用
     */
    var isCanCheck = false

    /**
     * 是否已经执行过加载数据
     */
    var isStartObserve = false
    /**
     * Both are read only when loadData maps rows; albumId is passed to the query unchanged, empty
     * or not.
     */
    var albumId = ""
    var albumName = ""

    /**
     * 正在下载的数据
     */
    val downloadingListData = MutableLiveData<List<AudioDownloadingSecondPageInfo>>()

    /**
     * 是否有正在下载的数据
     */
    val isHasDownloading = MutableLiveData<Boolean>()

    fun loadData(isRefresh: Boolean = false) {
        launch({
            if (!isRefresh){
                loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            }
            val dao = SadaDatabase.getInstance().audioDownloadDao()

            //该专辑所有未下载完成的数据
            val allDownloadingList = dao.getDownloadsNotFinishedByAlbum(albumId)

            if (!isRefresh) {
                isStartObserve = true
            }

            // An empty result sets EMPTY even on a refresh and returns before downloadingListData
            // is written, so observers keep the previous list.
            if (allDownloadingList.isEmpty()) {
                //无内容 可能全部下载成功不显示下载中 显示空数据
                loadContentStatus.value = LoadContentStatus.EMPTY
                return@launch
            }
            //保留已有的勾选状态
            val checkMap = downloadingListData.value?.associateBy({ it.url }, { it.isCheck }) ?: emptyMap()
            val downloadingList = allDownloadingList.map { bean ->
                AudioDownloadingSecondPageInfo(
                    bean.status,
                    bean.progress,
                    checkMap[bean.url] == true,
                    bean.fileSize,
                    this.albumId,
                    this.albumName,
                    bean.sortNum,
                    bean.albumSubSetId,
                    bean.albumSubSetName,
                    bean.url
                )
            }

            downloadingListData.value = downloadingList

            if (!isRefresh) {
                // Set only on a first load; true when any row has status 2, false when none do.
                isHasDownloading.value = downloadingListData.value?.any { it.status == 2 }
            }

            if (!isRefresh) {  //不是刷新 才去设置
                //内容
                loadContentStatus.value = LoadContentStatus.SUCCESS
            }

        }, {
            //错误回调 -> TIPS: 外部刷新不用执行
            if (!isRefresh){
                loadContentStatus.value = LoadContentStatus.ERROR
            }
        })
    }

    /**
     * 删除操作
     */
    fun deleteTasks(deleteList: List<String>) {
        // pageLoadingShow is reset in both callbacks, so a failing delete still hides the loading
        // indicator; the list is not reloaded here.
        launch({
            pageLoadingShow.value = true
            SadaDownloadManager.deleteTasks(deleteList)
            pageLoadingShow.value = false
        },{
            LogHelper.e("it.t:" + it.message)
            pageLoadingShow.value = false
        })
    }
}
