/*
 * Loads song lists, topics and VIP packs for the playlist screens and posts each result to its own
 * LiveData. Every request runs inside executeTask from BasePayViewModel, which takes a work block
 * and, for most calls, an error block. The list loaders report progress through showLoadingState,
 * showLoadingFinish and showLoadingFailed, passing the page number and, for song lists, the
 * isLimit flag. The three delete calls all publish to the same deleteMusicData, so one observer
 * sees the result of whichever delete ran.
 */
package com.zennefen.music.ui.playlist

import androidx.lifecycle.MutableLiveData
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.net.GlobNetUtil
import com.zennefen.music.ui.pay.BasePayViewModel
import com.zennefen.music.util.ReportDataUtils
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.domain.VipItemData
import com.lanbetix.common.zennefen.net.NetRequestException
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.MusicListData
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.MusicTypeData
import com.lanbetix.common.zennefen.net.bean.SortResult
import com.lanbetix.common.zennefen.net.bean.TopicListData
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class PlayViewModel : BasePayViewModel() {

    val topicListData = MutableLiveData<TopicListData>()
    val dragSortLiveData = MutableLiveData<SortResult>()
    val deleteMusicData = MutableLiveData<Any>()
    val limitMusicData = MutableLiveData<MusicListData>()
    val pageListData = MutableLiveData<MusicListData>()

    /**
     * Filled only by getVipPack; a null API result leaves the previous list in place.
     */
    val vipItemLiveList: MutableLiveData<List<VipItemData>> = MutableLiveData<List<VipItemData>>()
    override var paymentType:String="1"

    fun getVipPack(){
        executeTask({
            // The loading flag is cleared on both the success path and the error path, so a failed
            // request never leaves the indicator showing.
            showLoading.value=true
            val vipInfo=RetrofitClient.getApiGather.getVipPack()?.apiData()
            vipInfo?.let {
                vipItemLiveList.value=it
            }
            showLoading.value=false
        },{
            showLoading.value=false
        })
    }

    /**
     * songType chooses the data source, and extraId is read only by types 4, 11, 5 and 7. isLimit
     * sends the result to limitMusicData instead of pageListData. An unmatched songType leaves
     * musicListData null, so the empty state is reported and null is posted.
     */
    fun queryDataList(
        songType: Int,
        mPage: Int,
        offset: Int = 20,
        extraId: String = "",
        isLimit: Boolean = false
    ): Job {
        return executeTask({
            showLoadingState(mPage, isLimit)
            var musicListData: MusicListData? = null
            when (songType) {
                // 当前播放列表
                0 -> {
                    musicListData = MusicListData()
                    val musicList = MediaManager.getCurrentMusicList()
                    // The current queue is served locally, so mPage and offset are ignored and
                    // total is the full queue size.
                    musicListData.records = musicList as MutableList<MusicType>
                    musicListData.total = musicList.size
                    if (musicList.isNotEmpty()) {
                        // Network refresh is skipped for an empty queue.
                        GlobNetUtil.refreshMusicData(musicList)
                    }
                }
                // 我喜欢的
                1 -> {
                    musicListData = RetrofitClient.getApiGather.queryMyLikeList(
                        ReportDataUtils.getDeviceId(),
                        mPage,
                        offset
                    ).apiData()
                }
                // 最近播放
                2 -> {
                    musicListData = RetrofitClient.getApiGather.queryCurrentPlayList(
                        ReportDataUtils.getDeviceId(),
                        mPage,
                        offset
                    ).apiData()
                }
                // 本地下载
                3 -> {
                    musicListData = MusicListData()
                    // Downloaded songs come from the Room table, and each row is copied field by
                    // field into a MusicType.
                    val fileList = BaseApplicationManager.zennefenRoom.localMusicDao().getAllLocalMusic()
                    val musicList = ArrayList<MusicType>()

                    val netMusicList = ArrayList<MusicType>()
                    fileList.forEach {
                        val musicType = MusicType().apply {
                            music_id = it.id
                            music_name = it.title
                            author = it.artist
                            cover = it.coverPath ?: ""
                            file_mp3 = it.mp3Path
                            file = it.path
                            download_file_mp3 = it.localMp3Path
                            download_file_mp4 = it.localPath
                            type = it.type
                            price_type = it.price_type
                            is_buy = it.is_buy
                        }
                        musicList.add(musicType)

                        // Only rows whose type is not LOCAL_PHONE are collected for the network
                        // refresh; songs that exist only on the phone stay out of that request.
                        if (musicType.type != MusicTypeData.LOCAL_PHONE.code) {
                            netMusicList.add(musicType)
                        }
                    }

                    if (netMusicList.isNotEmpty()) {
                        GlobNetUtil.refreshMusicData(netMusicList)
                    }

                    musicListData.records = musicList
                    musicListData.total = musicList.size
                }
                // 热歌
                8 -> {
                    musicListData = MusicListData()
                    // Always asks for 50 songs and ignores mPage and offset. If the API returns
                    // null, both records and total stay null.
                    val hotList = RetrofitClient.getApiGather.queryHotList(50).apiData()
                    musicListData.records = hotList?.toMutableList()
                    musicListData.total = hotList?.size
                }
                // 新歌
                9 -> {
                    musicListData = MusicListData()
                    val newList = RetrofitClient.getApiGather.queryNewList(50).apiData()
                    musicListData.records = newList?.toMutableList()
                    musicListData.total = newList?.size
                }
                // 搜索详情
                4 -> {
                    musicListData = RetrofitClient.getApiGather.querySearchDetailList(
                        mPage,
                        extraId,
                        offset
                    ).apiData()
                }
                // 专题歌曲
                11-> {
                    musicListData = RetrofitClient.getApiGather.queryTopicMusic(
                        mPage,
                        extraId,
                        offset
                    ).apiData()
                }
                // 推荐详情
                5 -> {
                    musicListData = RetrofitClient.getApiGather.queryRecommendDetailList(
                        mPage,
                        extraId,
                        offset
                    ).apiData()
                }
                // 单曲
                12 -> {
                    musicListData = RetrofitClient.getApiGather.querySingleList(
                        mPage,
                        if (isLimit) offset else 6
                    ).apiData()
                }
                // 歌单
                7 -> {
                    musicListData = RetrofitClient.getApiGather.queryMusicListByMenu(
                        mPage,
                        offset,
                        extraId
                    ).apiData()
                }
            }

            // isHasLocalUrl runs only on network-sourced lists; types 0 and 3 are built from local
            // data and skip it.
            if (songType != 0 && songType != 3 && musicListData != null) {
                musicListData.records?.forEach {
                    it.isHasLocalUrl()
                }
            }
            // The empty flag is true when records is null or has no items, so a missing page and
            // an empty page are reported the same way.
            showLoadingFinish(mPage, musicListData?.records.isNullOrEmpty(), isLimit)

            if (isLimit) {
                limitMusicData.value = musicListData
            } else {
                pageListData.value = musicListData
            }

        }, {
            // Error code "1001" ends loading as an empty result, not a failure. Every other
            // NetRequestException and any other exception is reported as failed.
            if (it is NetRequestException) {
                if (it.code == "1001") {
                    showLoadingFinish(mPage, true, isLimit)
                } else {
                    showLoadingFailed(mPage,isLimit)
                }
            } else {
                showLoadingFailed(mPage,isLimit)
            }
        })
    }

    /**
     * Works like the song-list loaders, but has no isLimit variant and uses a default page size of
     * 10.
     */
    fun queryTopic(mPage: Int, offset: Int = 10): Job {
        return executeTask({
            showLoadingState(mPage)
            val data = RetrofitClient.getApiGather.queryTopic(mPage, offset).apiData()
            topicListData.value = data
            showLoadingFinish(mPage, data?.records.isNullOrEmpty())
        }, {
            showLoadingFailed(mPage)
        })
    }

    /**
     * 拖动歌曲进行排序
     */
    fun dragToOrder(musicType: MusicType, preSort: String,resultListener:((SortResult)->Unit)?=null): Job {
        // No error block is passed here. On success the LiveData is set even when data is null,
        // but the listener is called only with a non-null result.
        return executeTask({
            Timber.d("拖动的id=${musicType.id}  preSort=$preSort")
            val data = RetrofitClient.getApiGather.likeOrder(musicType.id, preSort).apiData()
            dragSortLiveData.value = data
            data?.let { resultListener?.invoke(it) }
        })
    }

    /**
     * Joins the record ids with commas before sending, for example ids 3 and 7 become "3,7". An
     * empty list sends an empty string.
     */
    fun deleteRecent(list: List<MusicType>) {
        executeTask({
            val sb = StringBuilder()
            val listSize = list.size
            for (index in 0 until listSize) {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(list[index].id)
            }
            deleteMusicData.value = RetrofitClient.getApiGather.deleteRecent(sb.toString()).apiData()
        })
    }

    /**
     * Unlike deleteRecent, this joins music_id values rather than id.
     */
    fun deleteLike(list: List<MusicType>) {
        executeTask({
            val sb = StringBuilder()
            val listSize = list.size
            for (index in 0 until listSize) {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(list[index].music_id)
            }
            deleteMusicData.value = RetrofitClient.getApiGather.deleteLike(sb.toString()).apiData()
        })
    }

    /**
     * 从歌单中删除歌曲
     */
    fun deleteMusicForSongMenu(sheet_id: String, list: List<MusicType>) {
        // Sends a JSON body instead of a plain parameter: music_id holds the comma-joined ids and
        // sheet_id names the playlist.
        executeTask({
            val jsonObject=JsonObject()
            val sb = StringBuilder()
            var index=0
             list.forEach {
                // The counter puts a comma before every item except the first, which gives the
                // same "a,b,c" format as the other delete methods.
                if (index != 0) {
                    sb.append(",")
                }
                sb.append(it.music_id)
                index++
            }
            jsonObject.addProperty("music_id",sb.toString())
            jsonObject.addProperty("sheet_id",sheet_id)
            val body = jsonObject.toString().toRequestBody("application/json".toMediaType())
            deleteMusicData.value = RetrofitClient.getApiGather.deleteSongMenuForMusic(body).apiData()
        })
    }


}
