/*
 * Loads short-video lists from the remote API, both for the home recommendation feed and for a
 * given video id, and publishes the results through LiveData fields that the UI observes. For the
 * home feed, the first-page request resets the paging state, and later pages are then appended
 * while homeHaveMoreVideoData allows it. Every home request sends the same random factor, which is
 * fixed for the life of this ViewModel. Load-more calls keep their Job, so only one of each kind
 * runs at a time. Loading, empty, success and error states go to the inherited loadContentStatus.
 */
package com.example.sadas.a_short_video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.entity.VideoInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.mapper
import com.example.sadas.viewmodel.OrderViewModel
import com.lzx.starrysky.utils.orDef
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.Random

/**
 * Each record from the API is turned into a VideoInfo with mapper() before it is posted.
 */
class ShortVideoListViewModel : OrderViewModel() {
    /**
     * 推荐列表请求用的随机因子
     */
    private val recommendRandomFactor = Random().nextInt(33)

    /*
    指定视频列表对应LiveData
     */
    val specificVideoList = MutableLiveData<List<VideoInfo>>()

    /*
    更新解锁视频列表
     */
    val updateUnlockSpecificVideoList =
        MutableLiveData<UpdateUnlockSpecificVideoListBean>()

    /*
    更多视频列表
     */
    val moreSpecificVideoList = MutableLiveData<List<VideoInfo>>()

    /*
    所有的视频（横竖屏）mediaId列表
     */
    val allVideoMediaIdList = arrayListOf<String>()

    /*
   所有的视频列表请求结果
    */
    val allVideoMediaIdRequestSuccess = MutableLiveData<Boolean>()


    /**
     * The last home page that loaded; the next load-more request asks for this value plus one.
     */
    private var currentPageIndex = 1

    /*
    首页第一页视频列表LiveData
     */
    val homeFirstPageVideoList = MutableLiveData<List<VideoInfo>>()

    /*
    首页更多分页面视频列表LiveData(第一页除外)
     */
    val homeMorePageVideoList = MutableLiveData<List<VideoInfo>>()

    /*
    首页的视频列表是否还有下一页
     */
    private var homeHaveMoreVideoData = false

    /*
    首页第一页视频列表请求函数
     */
    fun fetchFirstPageHomeVideoList() {
        /**
         * 正在加载
         */
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        // Cancelling a pending load-more here stops an old page from being posted after the feed
        // has been reset to page 1.
        homeMorePageVideoListJob?.cancel()
        launch(
            {
                val pagedRecommendVideoResultBean =
                    RetrofitClient.API_SERVICE
                        .getRecommendShortVideoList(1, recommendRandomFactor)
                if (pagedRecommendVideoResultBean.apiData()?.records.isNullOrEmpty()) {
                    /**
                     * 列表为空
                     */
                    loadContentStatus.value = LoadContentStatus.EMPTY
                } else {
                    /**
                     * 列表正常赋值、状态变更、总页数辅助变量赋值
                     */
                    homeFirstPageVideoList.value =
                        pagedRecommendVideoResultBean.apiData()?.records?.map {
                            it.mapper()
                        }?: emptyList()
                    loadContentStatus.value = LoadContentStatus.SUCCESS
                    // Page 1 is now the base again, so the next load-more asks for page 2.
                    currentPageIndex = 1
                    // The total is divided by 10. With a total of 25 the quotient is 2, so paging
                    // is allowed; with a total of 0 it is 0, and no load-more is attempted.
                    homeHaveMoreVideoData =
                        pagedRecommendVideoResultBean.apiData()?.total.orDef()/10!=0
                }
            },

            error = {
                /**
                 * 发生错误，如：网络异常、接口异常等
                 */
                loadContentStatus.value = LoadContentStatus.ERROR
            }
        )
    }

    /**
     * 首页更多分页面视频列表LiveData(第一页除外)请求函数
     */
    private var homeMorePageVideoListJob: Job? = null
    fun fetchMorePageHomeVideoList() {
        // This stays false until a first page has loaded with a total large enough, so load-more
        // does nothing before that.
        if (homeHaveMoreVideoData.not()) {
            return
        }

        // This skips the call while an earlier load-more Job is still running, so the same page is
        // not requested twice.
        if (homeMorePageVideoListJob?.isActive.orDef()) {
            return
        }
        homeMorePageVideoListJob = launch({
            val moreTargetPageIndex = currentPageIndex + 1
            val pagedRecommendVideoResultBean =
                RetrofitClient.API_SERVICE
                    .getRecommendShortVideoList(
                        moreTargetPageIndex, recommendRandomFactor
                    )
            if (pagedRecommendVideoResultBean.apiData()?.records.isNullOrEmpty()) {
                // An empty page ends paging, posts nothing and leaves currentPageIndex unchanged.
                homeHaveMoreVideoData = false
            } else {
                homeMorePageVideoList.value =
                    pagedRecommendVideoResultBean.apiData()?.records?.map {
                        it.mapper()
                    } ?: emptyList()
                currentPageIndex = moreTargetPageIndex
                // With a total of 30 the quotient is 3. After page 2 loads, 3 != 1 keeps paging
                // on; after page 4, 3 != 3 turns it off.
                homeHaveMoreVideoData = (pagedRecommendVideoResultBean.apiData()?.total.orDef())/10 != moreTargetPageIndex-1
            }
        })
    }

    /*
指定视频列表请求函数
 */
    fun fetchSpecificVideoList(videoId: String) {
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch({
            // A null apiData or a null record list is posted as an empty list, and the status still
            // becomes SUCCESS.
            specificVideoList
                .value =
                RetrofitClient.API_SERVICE.getSpecificShortVideoList(
                    videoId
                ).apiData()?.records?.map { it.mapper() }.orEmpty()
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, error = {
            loadContentStatus.value = LoadContentStatus.ERROR
        })
    }

    /*
    所有的视频（横竖屏）mediaId列表
    */
    fun fetchAllVideoMediaIdList(isLandscapeVideo: Boolean) {
        launch(
            {
                val allVideoMediaIdPagedResultBean =
                    RetrofitClient.API_SERVICE
                        .getAllVideoMediaIdList(if (isLandscapeVideo) "1" else "2")
                // The old contents are replaced, not merged. This list is not LiveData, so
                // observers should read it after the success flag fires.
                allVideoMediaIdList.clear()
                allVideoMediaIdList.addAll(allVideoMediaIdPagedResultBean.apiData())

                // Only true is ever posted here, because a failure retries after a delay instead
                // of reporting false.
                allVideoMediaIdRequestSuccess.value = true
            },
            error = {
                //如果所有视频列表发生错误那么延迟500大约半秒后尝试再次请求
                delay(500)
                fetchAllVideoMediaIdList(isLandscapeVideo)
            }
        )
    }

    fun fetchUpdateUnlockSpecificVideoList(
        videoId: String, isShowDialog: Boolean
    ) {
        launch(
            {
                val pagedResultBeanRecords=RetrofitClient.API_SERVICE.getSpecificShortVideoList(
                    videoId).apiData()?.records
                // Null records become an empty list, so observers always get a list together with
                // the dialog flag.
                updateUnlockSpecificVideoList.value =
                    UpdateUnlockSpecificVideoListBean(isShowDialog, pagedResultBeanRecords?.map{it.mapper()}
                        ?: ArrayList())
            },
            isShowLoading = true
        )
    }

    /*
更多视频列表请求函数
 */
    private var moreSpecificVideoListJob: Job? = null
    fun fetchMoreSpecificVideoList(videoId: String) {
        // A second call while a request is still running is dropped, not queued.
        if (moreSpecificVideoListJob?.isActive.orDef()) {
            return
        }
        moreSpecificVideoListJob = launch({
            // The full list for the video is posted as the extra items; null records post an empty
            // list.
            moreSpecificVideoList.value = RetrofitClient.API_SERVICE.getSpecificShortVideoList(
                videoId
            ).apiData()?.records?.map { it.mapper() }.orEmpty()
        }, isShowLoading = true)
    }

    /**
     * This pairs the dialog flag with the list, so one LiveData emission carries both.
     */
    class UpdateUnlockSpecificVideoListBean(
        val isShowDialog: Boolean,
        val list: List<VideoInfo>
    )


}
