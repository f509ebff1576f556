/*
 * Shows the finished downloads of one album and keeps their files, database rows and the player in
 * step. loadData reads the finished rows for albumId from the local database, turns them into page
 * items and publishes them. It then calls getResourceStatus with all of their sub-set ids to fetch
 * server-side status. deleteFile removes rows, the player queue entries and the files themselves.
 * renewDownload swaps one item for a fresh download task built from its *DownloadExpire values.
 * albumId and the album name fields must be set before loadData runs, because every item copies
 * them.
 */
package com.example.sadas.download.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.download.SadaDownloadManager
import com.example.sadas.download.model.MyAudioDownloadSecondPageInfo
import com.example.sadas.download.model.ResourceInfoDataInfoBean
import com.example.sadas.download.model.ResourceStatusInfo
import com.example.sadas.download.model.ResourceStatusInfoBean
import com.example.sadas.ext.mp3FileName
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.room.SadaDatabase
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.mapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyAudioDownloadSecondPageViewModel : BaseViewModel(){

    var isCanCheck = false

    /**
     * Key for both the local database query and the getResourceStatus request; an empty value is
     * sent as is.
     */
    var albumId = ""

    /**
     * Copied into every item built by loadData, so changes only show after the next load.
     */
    var albumName = ""
    var albumNameCn = ""
    var albumDesc = ""

    val networkLiveData = NetworkLiveData(SadaApplication.application)

    /**
     * Holds the page items from the last successful loadData; it is left unchanged when the
     * database returns no rows.
     */
    val downloadingListData = MutableLiveData<List<MyAudioDownloadSecondPageInfo>>()

    /**
     * Filled by getResourceStatus, usually right after downloadingListData is set.
     */
    val resourceStatusInfoLiveData = MutableLiveData<ResourceStatusInfo>()

    /**
     * ids is a comma-joined list of sub-set ids, such as "a,b" for two rows. Null fields from the
     * API are replaced with "", 0 or false, so observers never get nulls.
     */
    fun getResourceStatus(ids: String) {
        launch({
            val result =
                RetrofitClient.API_SERVICE.getResourceStatus(albumId, ids)
            val apiData = result.apiData()
            val apiInfo = apiData.info
            // With no info block, a bean of blanks and vip=false is published instead of nothing.
            val info = if (apiInfo != null) {
                ResourceInfoDataInfoBean(
                    albumName = apiInfo.albumName ?: "",
                    albumNameCn = apiInfo.albumNameCn ?: "",
                    updateTime = apiInfo.updateTime ?: "",
                    description = apiInfo.description ?: "",
                    posterUrl = apiInfo.posterUrl ?: "",
                    vip = apiInfo.vip == true
                )
            } else ResourceInfoDataInfoBean(
                albumName = "",
                albumNameCn = "",
                updateTime = "",
                description = "",
                posterUrl = "",
                vip = false
            )
            // A missing records array gives an empty list, not an error.
            val list = apiData.records?.map {
                ResourceStatusInfoBean(
                    albumSubSetId = it.albumSubSetId ?: "",
                    isBuy = it.isBuy == true,
                    offline = it.offline == true,
                    mp3_url = it.mp3_url ?: "",
                    resourceSize = it.resourceSize ?: 0,
                    duration = it.duration ?: 0
                )
            } ?: emptyList()
            resourceStatusInfoLiveData.value = ResourceStatusInfo(list, info)
        }, isShowLoading = false)
    }

    /**
     * isRefresh=true updates the list silently: loading, success and error states are not pushed
     * to loadContentStatus.
     */
    fun loadData(isRefresh: Boolean = false) {
        launch({
            if (!isRefresh)
                loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            val dataList = SadaDatabase.getInstance().audioDownloadDao()
                .getDownloadsAlreadyFinishedByAlbum(albumId)
            // An album with no finished downloads sets the empty state. Its name says it should
            // lead back home.
            if (dataList.isEmpty()) {
                loadContentStatus.value = LoadContentStatus.EMPTY_NEED_GOTO_HOME
            } else {
                // The fourth argument is always false here. inPlayed is true only for the row
                // whose albumSubSetId matches the id of the current player episode. pauseState is
                // true whenever playState is anything other than 0.
                val pageInfoList = dataList.map {
                    MyAudioDownloadSecondPageInfo(
                        it.fileStatus,
                        it.playProgressTime,
                        it.playCompleteOnce,
                        false,
                        it.fileSize,
                        albumId = albumId,
                        albumName = albumName,
                        albumNameCn = albumNameCn,
                        albumDesc = albumDesc,
                        sortNum = it.sortNum,
                        albumSubSetId = it.albumSubSetId,
                        updateTime = it.updateTime,
                        albumSubSetName = it.albumSubSetName,
                        albumSubsetNameCn = it.albumSubsetNameCn,
                        url = it.url,
                        urlDownloadExpire = it.urlDownloadExpire,
                        fileSizeDownloadExpire = it.fileSizeDownloadExpire,
                        durationDownloadExpire = it.durationDownloadExpire,
                        fileName = it.fileName,
                        inPlayed = PlayManager.currentPlayMediaSubEpisodeInfo.value?.id == it.albumSubSetId,
                        pauseState = PlayManager.playState.value != 0,
                        mainVip = it.mainVip,
                        duration = it.duration,
                        posterUrl = it.posterUrl,
                        isLast = it.isLast,
                        endStatus = it.endStatus,
                        shareUrl = it.shareUrl
                    )
                }
                downloadingListData.value = pageInfoList
                if (!isRefresh)
                    loadContentStatus.value = LoadContentStatus.SUCCESS
                // For example, rows with ids 11 and 12 give "11,12".
                val allRecordsAlbumSubSetId =
                    dataList.joinToString(",") {
                        it.albumSubSetId.toString()
                    }
                // Runs only after the local list is published, so the server status always arrives
                // after the items it describes.
                getResourceStatus(allRecordsAlbumSubSetId)
            }
        }, {
            // A failed refresh leaves the current page state untouched.
            if (!isRefresh)
                loadContentStatus.value = LoadContentStatus.ERROR
        })
    }

    /**
     * deleteList holds download urls. Each url maps to a file name through mp3FileName. Rows are
     * removed from the database before the player and files are touched.
     */
    fun deleteFile(deleteList: List<String>) {
        launch({
            pageLoadingShow.value = true
            SadaDatabase.getInstance().audioDownloadDao().deleteByUrlsAndSubCount(deleteList)
            // Full paths are built here because playlist items store their audioUrl as a local
            // path when they play downloaded files.
            val fileList = deleteList.map {
                SadaApplication.downloadDirChildPath + "/" + mp3FileName(it)
            }
            // Streaming playback is left alone; only a playlist of local files can point at the
            // deleted paths.
            if (PlayManager.isDownloadFile) {
                val currentUrl = PlayManager.currentPlayMediaSubEpisodeInfo.value?.audioUrl
                // If the current track is being deleted, the whole player is reset. Otherwise the
                // matching entries are dropped, and updatePlayerPlaylist passes the trimmed list
                // to the player.
                if (currentUrl in fileList)
                    PlayManager.reset()
                else {
                    with(PlayManager.mediaPlaylist) {
                        removeAll {
                            it.audioUrl in fileList
                        }
                    }
                    PlayManager.updatePlayerPlaylist()
                }
            }
            withContext(Dispatchers.IO) {

                val fileNameList = deleteList.map { mp3FileName(it) }
                // listFiles can return null, so orEmpty stands in. Files are matched by bare name
                // against the deleted urls, and failures are only logged.
                SadaApplication.downloadDir.listFiles().orEmpty()
                    .filter { it.name in fileNameList }
                    .all { file ->
                        val haveDelete = file.delete()
                        if (!haveDelete) {
                            LogHelper.e("delete ${file.name} failed!")
                        }
                        haveDelete
                    }
            }
            pageLoadingShow.value = false
        }, {
            LogHelper.e("it.t:${it.message}")
            pageLoadingShow.value = false
        })
    }

    /**
     * Deletes the old file and row, then queues a new download that uses the url, size and
     * duration stored in the *DownloadExpire fields.
     */
    fun renewDownload(info: MyAudioDownloadSecondPageInfo) {
        launch({
            pageLoadingShow.value = true
            // 播放列表中包含此项，则停止播放
            if (PlayManager.isDownloadFile) {
                // Playback is reset if the item is anywhere in the playlist, not only when it is
                // the current track.
                if (PlayManager.mediaPlaylist.any { it.id == info.albumSubSetId }) {
                    PlayManager.reset()
                }
            }
            // The old file path comes from info.url, before that url is replaced below.
            File(SadaApplication.downloadDirChildPath + "/" + mp3FileName(info.url)).delete()
            SadaDatabase.getInstance().audioDownloadDao().deleteSingle(info.albumSubSetId)
            // mapper builds the download record from the page item. Its url, fileSize and duration
            // are then replaced before the task is queued.
            val audioDataInfo = info.mapper().apply {
                url = info.urlDownloadExpire
                fileSize = info.fileSizeDownloadExpire
                duration = info.durationDownloadExpire
            }
            SadaDownloadManager.addTask(audioDataInfo)
            pageLoadingShow.value = false
        }, {
            LogHelper.e("it.t:${it.message}")
            pageLoadingShow.value = false
        })
    }
}
