/*
 * Holds the reading state for one novel screen and wraps the server calls that act on it:
 * bookshelf add and delete, reading-history upload, statistics and ad-button reporting. The
 * requests read novelId and curChapId straight from this object, so callers set them before
 * calling. Each request runs in the inherited launch, which takes a block and an optional error
 * block. Shelf operations show pageLoadingShow while they run and hide it on success or failure.
 * Successful shelf changes post "novel_shelf_refresh" on LiveEventBus so other screens can reload.
 */
package com.example.sadas.a_novel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_novel.dao.ChapterInfoEntity
import com.example.sadas.a_novel.entity.BookContentEntity
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.ext.getStringCompat
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.AdButtonReportData
import com.example.sadas.utils.ToastUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseNovelViewModel : NovelDaoViewModel() {

    /**
     * 用来判断是否已经上书架了
     */
    val isInBookshelf = MutableLiveData<Boolean>(false)

    //小说名字
    var novelNameCn: String = ""
        get() = field
        set(value) {
            field = value
        }

    //小说Id
    var novelId = ""
        get() = field
        set(value) {
            field = value
        }

    //当前章节id
    var curChapId = ""
        get() = field
        set(value) {
            field = value
        }

    //当前章节名字
    var curChapNameCn = ""
        get() = field
        set(value) {
            field = value
        }

    var albumNameCn: String = ""
        get() = field
        set(value) {
            field = value
        }
    //要展示的章节内容
    val selectedData: MutableLiveData<BookContentEntity> = MutableLiveData()
    //上次阅读的章节内进度
    var progress: Int =0
        get() = field
        set(value) {
            field = value
        }
    //当前章节开始阅读的时间
    var playTime: Long = 0L
        get() = field
        set(value) {
            field = value
        }

    var isJumpProgress = false
        get() = field
        set(value) {
            field = value
        }

    //加载是否成功
    var isLoadSuccess = false


    //小说的章节列表
    val chapterList: MutableList<ChapterInfoEntity> = ArrayList()
    //开通vip是从这个章节开始的
    var openVipStartChapterId = ""
        get() = field
        set(value) {
            field = value
        }

    //当前章节是否收费
    var curChapIsCharge = false

    val albumId = MutableLiveData<String>()

    //删除书籍
    fun deleteBookShelf(ids: String, deleteListener: () -> Unit) {
        // The loading flag is set inside the coroutine, and deleteListener runs only if apiData
        // returns without throwing. On failure the error block just hides the loading flag.
        launch(block = {
            pageLoadingShow.value = true
            RetrofitClient.API_SERVICE.deleteBookShelf(ids).apiData()
            deleteListener()
            pageLoadingShow.value = false
        }, { pageLoadingShow.value = false })
    }

    //删除书籍（书籍详情）
    fun deleteBookShelfSingle(novelId: String, deleteListener: () -> Unit) {
        // Same flow as deleteBookShelf, except it also posts a shelf refresh after the listener
        // runs.
        launch(block = {
            pageLoadingShow.value = true
            RetrofitClient.API_SERVICE.deleteBookShelfSingle(novelId).apiData()
            deleteListener()
            LiveEventBus.get("novel_shelf_refresh", Boolean::class.javaObjectType).post(true)
            pageLoadingShow.value = false
        }, { pageLoadingShow.value = false })
    }

    fun addBookShelf(invoke: (() -> Unit)? = null) {
        // Set before launch, so the loading state appears at once rather than when the coroutine
        // starts.
        pageLoadingShow.value = true
        // On success this marks the book as shelved, shows a toast on the top activity, posts the
        // refresh event, then runs the optional callback before hiding loading.
        launch(block = {
            RetrofitClient.API_SERVICE.addBookShelf(
                BaseViewModel.buildJsonRequestBody(mapOf("novelId" to novelId))
            ).apiData()
            isInBookshelf.value = true
            ToastUtils.showToast(
                SadaActivityManager.topActivity,
                SadaActivityManager.topActivity.getStringCompat(R.string.add_book_shelf_success_text)
            )
            LiveEventBus.get("novel_shelf_refresh", Boolean::class.javaObjectType).post(true)
            invoke?.let { it() }
            pageLoadingShow.value = false
        }, { pageLoadingShow.value = false })
    }

    //上传阅读记录
    fun addNovelHistory(playInt: Int) {
        // Builds one record for the current chapter:
        // {"type":"3","records":[{"novelId":novelId,"novelSubsetId":curChapId,"playInt":playInt}]}.
        val uploadContent = JsonObject()
        uploadContent.addProperty("type", "3")
        val jsonArray = JsonArray()
        val contentObject = JsonObject()
        contentObject.addProperty("novelId", novelId)
        contentObject.addProperty("novelSubsetId", curChapId)
        contentObject.addProperty("playInt", playInt)
        jsonArray.add(contentObject)
        uploadContent.add("records", jsonArray)
        // No error block is passed, so a failed upload posts no "history_shelf_refresh" event. The
        // value 6 is what listeners receive on that channel.
        launch({
            RetrofitClient.API_SERVICE.UploadReadHistory(uploadContent.toString().toRequestBody("application/json".toMediaType())).apiData()
            LiveEventBus.get("history_shelf_refresh", Int::class.javaObjectType).post(6)
        })
    }

    //上报统计
    fun addToStatistic(novelSubSetId: String = "") {
        // With the default argument, an empty novelSubSetId is sent along with novelId.
        launch({
            RetrofitClient.API_SERVICE.addToStatistic(novelId, novelSubSetId).apiData()
        })
    }

    //广告上报
    fun reportAdv(buttonType: String, curChapPosition: Int) {
        // Reads novelNameCn and curChapNameCn at call time and sends the position as text, so
        // position 3 is reported as "3".
        ReportDataHelper.reportEvent(
            eventId = "eventAdButton",
            reportData = AdButtonReportData(
                classify = "novel", targetName = novelNameCn, episodeName = curChapNameCn, videoIndex = curChapPosition.toString(), buttonType = buttonType
            )
        )
    }
}
