/*
 * View model that sends user feedback and pages through the user's feedback history, publishing
 * every result through LiveData fields that the screen observes. A picture is uploaded on its own
 * first, and the string it returns can then be passed as pic to feedback. History paging shares
 * the page and limit fields: getFeedbackHistory resets to the first page, and getMoreData
 * continues from wherever the previous call left page, so it must be called only after a history
 * load.
 */
package com.zennefen.music.ui.setup

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zennefen.music.multi_load.LoadMoreCondition
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.domain.FeedbackItemData
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.net.RetrofitClient
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedBackModel : BaseViewModel() {
    /*发起反馈*/
    var uploadPicLiveData: MutableLiveData<Pair<Uri, String?>> =
        MutableLiveData<Pair<Uri, String?>>()
    /**
     * Set only to true, and only after a feedback call succeeds; on failure it keeps its old value
     * and just the loading flag is cleared.
     */
    var uploadResultLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val editMenuLiveData = MutableLiveData<Any>()
    val problemLiveData = MutableLiveData<List<String>>()
    val homeListLiveData = MutableLiveData<List<FeedbackItemData>>()
    val moreLiveData = MutableLiveData<List<FeedbackItemData>>()
    val loadMoreCondition = MutableLiveData<LoadMoreCondition>()
    val refreshCondition = MutableLiveData<Boolean>()

    /**
     * Number of the next page to request; a successful fetch advances it, a failed one leaves it
     * unchanged.
     */
    private var page = 1
    /**
     * Page size sent to the server, and also the threshold for deciding whether another page may
     * exist.
     */
    private var limit = 10

    /**
     * The Uri is paired with the upload result so the observer can tell which picture the response
     * belongs to; on failure the pair carries null instead of a string.
     */
    fun uploadPic(uri: Uri, pic: File) {
        executeTask(action = {
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("classify", "16")
                .addFormDataPart(
                    "file",
                    pic.name,
                    pic.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                )
                .build()
            uploadPicLiveData.value = Pair(
                uri,
                RetrofitClient.getApiGather.upLoadPic(requestBody).apiData()
            )
        }, onFailure = {
            uploadPicLiveData.value = Pair(uri, null)
        })
    }
    /**
     * showLoading is cleared on both the success and failure paths, so the spinner never stays on.
     */
    fun feedback(content: String, pic: String? = null, contactWay: String? = null) {
        executeTask(action = {
            showLoading.value = true

            RetrofitClient.getApiGather.upLoadFeedBack(content, pic, contactWay).apiData()
            uploadResultLiveData.value = true
            showLoading.value = false
        }, onFailure = {
            showLoading.value = false
        })
    }

    /**
     * The three id parameters are optional and are passed through as given.
     */
    fun feedbackMusic(
        content: String,
        title: String,
        musicId: String? = null,
        utobeId: String? = null,
        localMusicId: String? = null
    ) {
        executeTask(action = {
            showLoading.value = true

            RetrofitClient.getApiGather.upLoadFeedBackMusic(
                content,
                title,
                musicId,
                utobeId,
                localMusicId
            ).apiData()
            uploadResultLiveData.value = true
            showLoading.value = false
        }, onFailure = {
            showLoading.value = false
        })
    }

    fun getPresetProblem() {
        executeTask({
            // Moves from LOADING to LOADING_SUCCESS, or to LOADING_ERROR through the failure
            // callback.
            loadingState.value = LoadStatus.LOADING
            problemLiveData.value = RetrofitClient.getApiGather.getPresetProblem().apiData()

            loadingState.value = LoadStatus.LOADING_SUCCESS
        }, {
            loadingState.value = LoadStatus.LOADING_ERROR
        })
    }

    fun getFeedbackHistory(isRefresh: Boolean) {
        executeTask({
            // On refresh the pull-to-refresh indicator is used instead of the full-page loading
            // state.
            if (!isRefresh) loadingState.value = LoadStatus.LOADING

            // Reset so that a refresh always restarts from the first page.
            page = 1
            val feedBackHistoryData = RetrofitClient.getApiGather.queryFeedbackList(
                page,
                limit
            ).apiData()
            val list = feedBackHistoryData?.records
            // A missing response or record list ends the call here, before page is advanced.
            if (feedBackHistoryData == null || list == null) {
                if (isRefresh) refreshCondition.value = false
                else loadingState.value = LoadStatus.LOADING_NO_DATA
                return@executeTask
            }

            // An empty list is not posted, so observers keep the previous list.
            if (list.isNotEmpty()) {
                homeListLiveData.value = list
            }
            //下一页
            page++
            //不足一页时不再加载更多
            loadMoreCondition.value = if (list.size < limit) {
                // With limit 10, receiving 7 records gives EndGone; receiving exactly 10 gives
                // Complete, because another page may exist.
                LoadMoreCondition.EndGone
            } else {
                LoadMoreCondition.Complete
            }

            if (list.isEmpty()) {
                if (isRefresh) refreshCondition.value = false
                else loadingState.value = LoadStatus.LOADING_NO_DATA
            } else {
                if (isRefresh) refreshCondition.value = false
                else loadingState.value = LoadStatus.LOADING_SUCCESS
            }
        }, {
            if (isRefresh) refreshCondition.value = false
            else loadingState.value = LoadStatus.LOADING_ERROR

            // A failed first load also marks load-more as failed.
            loadMoreCondition.value = LoadMoreCondition.Fail
        })
    }

    fun getMoreData() {
        executeTask({
            // Uses the page left by the previous call, for example page 2 right after the first
            // history load.
            val feedBackHistoryData = RetrofitClient.getApiGather.queryFeedbackList(
                page,
                limit
            ).apiData()
            // A null response is treated as an empty page, which leads to EndGone below.
            val list = feedBackHistoryData?.records ?: emptyList()
            if (list.isNotEmpty()) {
                moreLiveData.value = list
            }
            //更新加载状态 加载结束或者加载结束并且不展示没有更多数据
            loadMoreCondition.value = if (list.size < limit || list.isEmpty()) {
                LoadMoreCondition.EndGone
            } else {
                LoadMoreCondition.Complete
            }

            //下一页
            page++
        }, {
            // page is not advanced on failure, so a retry requests the same page again.
            loadMoreCondition.value = LoadMoreCondition.Fail
        })
    }

    /**
     * 编辑歌单
     * @param name 歌单名称
     * @param cover 歌单封面图片
     * @param intro 歌单简介
     */
    fun editSongMenu(sheet_id: String, name: String?, cover: String?, intro: String?) {
        // Null fields are sent as empty strings; any failure is ignored and editMenuLiveData keeps
        // its old value.
        executeTask({
            editMenuLiveData.value = RetrofitClient.getApiGather.editSongMenu(
                sheet_id, name ?: "", cover ?: "",
                intro ?: ""
            ).apiData()
        }, {})
    }
}
