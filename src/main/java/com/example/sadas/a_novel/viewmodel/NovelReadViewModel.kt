/*
 * Loads a novel's detail data and chapter list, picks the chapter to open, and publishes either
 * that chapter's text or a details page through LiveData for the reading screen. initData runs
 * first. It fills the shared chapterList and the reading fields inherited from BaseNovelViewModel,
 * then hands off to getNovelTextById or enterDetails. getNovelTextById fetches one chapter, may
 * start getAdView, and sets selectedData. getAdView checks an ad switch and posts a ChapterAdData
 * tagged with the chapter id. On the first load, progress is reported through loadContentStatus;
 * later chapter loads use pageLoadingShow.
 */
package com.example.sadas.a_novel.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_novel.apidata.NovelDetailApiData
import com.example.sadas.a_novel.apidata.NovelTextByIdApiData
import com.example.sadas.a_novel.entity.BookContentEntity
import com.example.sadas.a_novel.entity.NovelDetailsEntity
import com.example.sadas.a_ttadv.request.loadNativeAd
import com.example.sadas.api.RetrofitClient
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.mapper
import com.jeremyliao.liveeventbus.LiveEventBus

class NovelReadViewModel : BaseNovelViewModel() {

    /**
     * Emits ad results keyed by chapter id; the view is null when the ad switch is off.
     */
    val adViewData = MutableLiveData<ChapterAdData>()

    /**
     * isAdvRefresh skips the statistics call, and isRefreshBookShelf posts true on the
     * "novel_shelf_refresh" bus once the detail loads; any exception thrown in the block ends in
     * the ERROR status below.
     */
    fun initData(isAdvRefresh: Boolean = false, isRefreshBookShelf: Boolean = false) {
        launch({
                   loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING     // 章节列表数据获取中
                   val novelDetail = RetrofitClient.API_SERVICE.novelDetail(
                       novelId,
                       com.example.sadas.store.userId
                   ).apiData<NovelDetailApiData>().mapper()
                   isLoadSuccess = true
                   if (!isAdvRefresh) addToStatistic()
                   if (isRefreshBookShelf) LiveEventBus.get("novel_shelf_refresh", Boolean::class.javaObjectType).post(true)
                   isInBookshelf.value = novelDetail.isInBookshelf         // 是否在书架
                   albumId.value = novelDetail.albumId
                   progress = novelDetail.playInt               // 阅读进度
                   novelNameCn = novelDetail.novelNameCn
                   albumNameCn = novelDetail.albumNameCn
                   val lastUpdateTimeStamp = novelDetail.lastUpdateTimeStamp
                   val novelSubSetSum = novelDetail.novelSubSetSum  //总结数
                   // Chapters handed to the callback are appended to chapterList; if none arrive,
                   // the return below leaves the status at DEFAULT_LOADING.
                   insertOrUpdateChapters(novelSubSetSum, novelDetail, novelId, lastUpdateTimeStamp) { chapters ->
                       chapterList.addAll(chapters)
                   }
                   if (chapterList.isEmpty()) {
                       return@launch
                   }

                   // A non-empty openVipStartChapterId takes priority over the chapter the server
                   // suggests.
                   val chapterId =
                       openVipStartChapterId.ifEmpty { novelDetail.shouldNovelSubset } // 当前应该阅读的章节ID

                   // 如果章节id存在
                   if (chapterId != "0") {
                       // 根据chapterId查找章节
                       val chapterEntity = chapterList.find { it.novelSubSetId == chapterId }
                       // 如果找到该章节
                       if (chapterEntity != null) {
                           // Passing true routes the outcome to loadContentStatus instead of
                           // pageLoadingShow.
                           getNovelTextById(chapterEntity.index, chapterEntity.novelSubSetId, true)
                       } else {
                           // An id missing from the list falls back to the first entry's details;
                           // a null detailsData makes !! throw, which the error handler turns into
                           // ERROR.
                           enterDetails(chapterList[0].detailsData!!, true)
                       }
                   } else {
                       // "0" means there is no chapter to resume, so the first entry's details
                       // page opens.
                       enterDetails(chapterList[0].detailsData!!, true)
                   }
               }, {
                   loadContentStatus.value = LoadContentStatus.ERROR
               })
    }

    /**
     * 进入小说详情页
     * [isFirstLoad] 是否第一次进入详情页
     */
    fun enterDetails(detailsData: NovelDetailsEntity, isFirstLoad: Boolean = false) {
        // Only the first call flips the status to SUCCESS; later calls just swap the content.
        if (isFirstLoad) {
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }
        // Builds an entity with id "0", index 0 and no text, carrying detailsData so the reader
        // shows details instead of chapter text.
        selectedData.value = BookContentEntity(
            false,
            "0",
            "详情页",
            "",
            "",
            0,
            null,
            true,
            detailsData,
            0
        )
    }


    /**
     * index is passed through unchanged as the chapter's position in BookContentEntity.
     */
    fun getNovelTextById(index: Int, novelSubSetId: String, isFirstLoad: Boolean) {
        launch(
            block = {
                if (!isFirstLoad) {
                    pageLoadingShow.value = true
                }

                val nodeTextByIdApiData = RetrofitClient.API_SERVICE
                    .getNovelTextById(novelId = novelId, novelSubSetId = novelSubSetId)
                    .apiData<NovelTextByIdApiData>()
                    .mapper()
                addToStatistic(novelSubSetId)

                if (nodeTextByIdApiData.isBuy||nodeTextByIdApiData.viewMode==0) {
                    // The ad is requested only when the chapter is bought or viewMode is 0; it
                    // loads asynchronously, so it may arrive after selectedData is set.
                    getAdView(novelSubSetId)
                }

                selectedData.value = BookContentEntity(
                    nodeTextByIdApiData.isBuy,
                    novelSubSetId,
                    nodeTextByIdApiData.novelSubsetNameCn,
                    nodeTextByIdApiData.novelSubsetName,
                    nodeTextByIdApiData.novelText,
                    index,
                    null,
                    viewMode = nodeTextByIdApiData.viewMode
                )

                if (isFirstLoad) {
                    // The loading indicator is cleared on both success and failure, so it never
                    // stays visible.
                    loadContentStatus.value = LoadContentStatus.SUCCESS
                } else {
                    pageLoadingShow.value = false
                }
            },
            error = {
                if (isFirstLoad) {
                    loadContentStatus.value = LoadContentStatus.ERROR
                } else {
                    pageLoadingShow.value = false
                }
            }
        )
    }

    /**
     * Lets observers tell which chapter an ad result belongs to.
     */
    data class ChapterAdData(val chapterId: String, val adView: View?)

    fun getAdView(chapterId: String) {
        LogHelper.d("ad_optimize","请求章节${chapterId}的广告开关接口")
        /**
         * The same pair of arguments is passed to addAdInfo when the ad callback fires.
         */
        adSwitch(1, 3) {
            if (it) {
                LogHelper.d("ad_optimize","广告开关开启，请求sdk广告")
                // With no top activity, nothing is posted, not even a null view; the ad is sized
                // to 300dp converted to pixels.
                SadaActivityManager.topActivity?.let { activity ->
                    activity.loadNativeAd({ view ->
                        LogHelper.d("ad_optimize","广告请求完毕，广告view==${view}")
                        adViewData.value=ChapterAdData(chapterId,view)
                    }, { addAdInfo(1, 3)}, dpToPx(300f).toInt())
                }
            }else{
                adViewData.value=ChapterAdData(chapterId,null)
            }
        }
    }
}
