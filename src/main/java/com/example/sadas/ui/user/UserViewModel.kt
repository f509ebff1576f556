/*
 * Loads the signed-in user's data for the user screens: profile, VIP packages, whether to show a
 * rank entry, a paged recommendation feed, an avatar upload and play-history previews. Results go
 * out through LiveData fields, or through a callback for play history, and each request runs in
 * the inherited launch helper, whose second lambda sets the failure state. The recommendation
 * calls share currentPageIndex, so the first-page load must run before any more-page load, and
 * each more-page load continues from it. Changing the avatar uploads the file first, then saves
 * the returned value with modifyUserInfo, then posts a bus event.
 */
package com.example.sadas.ui.user

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.api.ProgressRequestBody
import com.example.sadas.api.RetrofitClient
import com.example.sadas.brvah.provider.TemplateMediaStaggered
import com.example.sadas.brvah.provider.TemplateNovelMediaStaggered
import com.example.sadas.brvah.provider.TemplateVideoMediaStaggered
import com.example.sadas.entity.UserInfo
import com.example.sadas.entity.VipPackageInfo
import com.example.sadas.ext.showToast
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.mapper
import com.example.sadas.viewmodel.OrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

open class UserViewModel : OrderViewModel() {

    val userInfo = MutableLiveData<UserInfo>()

    val needShowTopRank = MutableLiveData<Boolean>()

    val sadaVipPackageInfo = MutableLiveData<List<VipPackageInfo>>()
    /**
     * Holds the VIP package request while it runs and goes back to null on success or failure, so
     * a later call can start a new request.
     */
    var fetchSadaVipPackageInfoJob : Job? = null
    fun fetchUserInfo(){
        launch({
            userInfo.value = RetrofitClient.API_SERVICE.getUserInfo().apiData().mapper()
        })
    }

    fun fetchSadaVipPackageInfo() {
        // Returns early while an earlier request is still active, so repeated calls never start
        // overlapping package requests.
        fetchSadaVipPackageInfoJob?.run {
            if (isActive){
                return
            }
        }
        fetchSadaVipPackageInfoJob = launch({
            sadaVipPackageInfo.value = RetrofitClient.API_SERVICE.getVipPackageList().apiData().map { it.mapper() }.toMutableList()
            fetchSadaVipPackageInfoJob = null
        }, {
            fetchSadaVipPackageInfoJob = null
        })
    }

    fun fetchNeedShowTopRank(){
        launch( {
            // The elvis binds tighter than >=, so this reads as (size ?: 0) >= 1: a null list
            // counts as 0 and gives false.
            needShowTopRank.value = RetrofitClient.API_SERVICE.getRankList().apiData().list?.size ?: 0 >= 1
        } ,{
            needShowTopRank.value = false
        })
    }

    //************************************推荐*********************************
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()
    /**
     * The 1-based number of the last recommendation page that came back non-empty.
     */
    private var currentPageIndex = 1
    val recommendFirstPageData = MutableLiveData<MutableList<MultiItemEntity>>()
    val recommendMorePageData = MutableLiveData<MutableList<MultiItemEntity>>()
    fun fetchFirstPageRecommendDataList(){
        launch({
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            val pageIndex = 1
            RetrofitClient.API_SERVICE.getStaggeredRecommendDataList(pageIndex, 10).apiData().let {
                var index = 0
                // Items get positions 0 to n-1 in the order they arrive.
                val baseMediaDataInfo = it.records?.map { TemplateMediaStaggered(media = it.mapper(), position = index++) } ?: emptyList()

                when{
                    baseMediaDataInfo.isNullOrEmpty() -> {
                        loadContentStatus.value = LoadContentStatus.EMPTY
                    }
                    else -> {
                        recommendFirstPageData.value = baseMediaDataInfo.toMutableList()
                        loadContentStatus.value = LoadContentStatus.SUCCESS
                        currentPageIndex = pageIndex
                        // Counts only full pages of 10. A total of 25 gives 2, so Complete; a
                        // total of 7 gives 0, so End at once.
                        val fullPageCount = (it.total ?: 0) / 10
                        loadMoreStatus.value = if (fullPageCount == 0) {
                            LoadMoreStatus.End
                        } else {
                            LoadMoreStatus.Complete
                        }
                    }
                }
            }
        }, {
            loadContentStatus.value = LoadContentStatus.ERROR
        })
    }

    fun fetchMorePageRecommendDataList(){
        launch({
            val nextPageIndex = currentPageIndex + 1
            RetrofitClient.API_SERVICE.getStaggeredRecommendDataList(nextPageIndex, 10).apiData().let {
                // Positions carry on from the pages already loaded. After page 1, page 2's items
                // start at 10, which holds only when every earlier page had exactly 10 items.
                var index = (currentPageIndex * 10)
                val baseMediaDataInfo = it.records?.map { TemplateMediaStaggered(media = it.mapper(), position = index++) } ?: emptyList()

                when {
                    baseMediaDataInfo.isNullOrEmpty() -> {
                        loadMoreStatus.value = LoadMoreStatus.End
                    }
                    else -> {
                        // Carries only the new page's items, not the whole list so far.
                        recommendMorePageData.value = baseMediaDataInfo.toMutableList()
                        // The index moves on only for a non-empty page, so after a failure the
                        // next call asks for the same page again.
                        currentPageIndex = nextPageIndex
                        val fullPageCount = (it.total ?: 0) / 10
                        // With a total of 25, fullPageCount is 2, so loading page 3 (3 - 1 == 2)
                        // marks the end.
                        loadMoreStatus.value =
                            if (fullPageCount == nextPageIndex - 1) LoadMoreStatus.End else LoadMoreStatus.Complete
                    }
                }
            }
        }, {
            loadMoreStatus.value = LoadMoreStatus.Fail
        })
    }

    fun fetchModifyHeadPic(filePath: String){
        launch({
            // The multipart part is named "file", with "head_pic" as its filename and a generic
            // binary content type.
            val fileTemp = File(filePath)

            // 1. 创建MultipartBody.Builder，用于构建含有文件的请求体
            val multipartBodyBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)

            // 2. 由文件类型构建RequestBody对象，同时使用ProgressRequestBody设置上传监听
            val contentType = "application/octet-stream".toMediaTypeOrNull()
            // 通过File对象转换成RequestBody
            val requestBody = fileTemp.asRequestBody(contentType)

            // 3. 使用addFormDataPart添加请求体
            multipartBodyBuilder.addFormDataPart("file", "head_pic", requestBody)

            // 4. 构建MultipartBody（请求体）
            val multipartBody = multipartBodyBuilder.build()
            // Wraps the multipart body with an empty progress callback, so no upload progress is
            // reported.
            val requestBodyNew = ProgressRequestBody(multipartBody){

            }
            // The upload's result is the value stored as the new head picture; modifyUserInfo gets
            // it along with null as its second argument.
            val uploadPicUrl = RetrofitClient.API_SERVICE.uploadFile(requestBodyNew).apiData()
            LogHelper.d("UploadFile", "上传到服务器文件路径: $uploadPicUrl")
            RetrofitClient.API_SERVICE.modifyUserInfo(uploadPicUrl, null).apiData()
            // 通知用户信息已更新
            LiveEventBus.get("user_info_update", Boolean::class.java).post(true)
            // The toast appears only if a top activity exists when the update finishes.
            SadaActivityManager.getTopActivity()?.run {
                showToast(R.string.modify_head_pic_success_text)
            }
        })
    }

    //****************************************播放历史**********************************
    fun userHistoryFirstPageData(resultListener : (MutableList<MultiItemEntity>, MutableList<MultiItemEntity>, MutableList<MultiItemEntity>) -> Unit){
        // The three history requests start together through async and are awaited in turn. If any
        // of them fails, the failure lambda passes three empty lists instead.
        launch({
            val audio = async {
                RetrofitClient.API_SERVICE.getUserPlayHistoryMediaListSize5(1)
            }
            val shortVideo = async {
                RetrofitClient.API_SERVICE.getUserShortVideoPlayHistoryMediaListSize5(1)
            }
            val novel = async {
                RetrofitClient.API_SERVICE.getUserNovelHistory(1, 5)
            }
            var index = 0
            // Each category numbers its items from 0 on its own, so audio, short video and novel
            // positions never run on from one another.
            val baseMediaDataInfo = audio.await().apiData().records?.map { TemplateMediaStaggered(it.mapper(), index++) } ?: emptyList()
            var videoIndex = 0
            val shortVideoBaseMediaDataInfo = shortVideo.await().apiData().records?.map { TemplateVideoMediaStaggered(it.mapper(), videoIndex++) } ?: emptyList()
            var novelIndex = 0
            val novelBaseMediaDataInfo = novel.await().apiData().records?.map { TemplateNovelMediaStaggered(it.mapper(), novelIndex++) } ?: emptyList()
            resultListener.invoke(baseMediaDataInfo.toMutableList(), shortVideoBaseMediaDataInfo.toMutableList(), novelBaseMediaDataInfo.toMutableList())
        }, {
            resultListener.invoke(arrayListOf(), arrayListOf(), arrayListOf())
        })
    }
}
