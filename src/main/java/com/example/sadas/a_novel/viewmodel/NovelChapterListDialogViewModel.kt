/*
 * Drives a dialog that lists a novel's chapters and pages through them in both directions from a
 * starting page. getChapterSubsection fetches the sections for the current chapter and sort order
 * and takes currentPageIndex and pageSize from the reply. Unless only the sort changed, it then
 * calls loadPageData(0) to load that page. loadPageData keeps one cursor for earlier pages and one
 * for later pages, both reset to currentPageIndex on refresh. Earlier pages are reported through
 * refreshEnable and later ones through loadMoreStatus.
 */
package com.example.sadas.a_novel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.a_novel.apidata.SubsectionData
import com.example.sadas.a_novel.dao.ChapterInfoEntity
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.store.isLogin
import com.example.sadas.store.reportId
import com.example.sadas.store.userId
import com.example.sadas.utils.LogHelper

/**
 * 作品章节集合弹窗vm
 */
class NovelChapterListDialogViewModel : BaseViewModel() {

    //总数量
    var dataTotal: Int = 0

    //小说Id
    var novelId = ""

    //当前章节Id
    var curChapterId = ""

    //排序 1-正序 其他-倒序
    var sortRule = 1

    //章节列表加载更多状态
    val loadMoreStatus: MutableLiveData<LoadMoreStatus> = MutableLiveData()

    //当前页面索引
    var currentPageIndex = 1

    //请求页面索引
    private var upCurPageIndex = 1
    /**
     * upCurPageIndex is the lowest page loaded and downCurPageIndex the highest; each moves only
     * after a non-empty reply.
     */
    private var downCurPageIndex = 1

    //一页数量
    private var pageSize = 10

    /**
     * Section list from getChapterSubsection, replaced whole on every call.
     */
    val subsectionListData: MutableLiveData<MutableList<SubsectionData>> = MutableLiveData()

    //当前页面数据
    val pageDataWithType: MutableLiveData<Map<Int, List<ChapterInfoEntity>>> =
        MutableLiveData()

    //是否可刷新
    val refreshEnable: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取指定页面数据
     * @param pageOffset <=-1:上一页, 0:刷新, >=1:加载下页
     */
    fun loadPageData(pageOffset: Int) {
        // Any negative offset becomes -1 and any positive one becomes 1, while 0 is a refresh that
        // resets both cursors to the current page.
        val offset = when {
            //上一页
            pageOffset <= -1 -> {
                -1
            }
            //刷新
            pageOffset < 1 -> {
                upCurPageIndex = currentPageIndex
                downCurPageIndex = upCurPageIndex
                0
            }
            //下一页
            else -> {
                1
            }
        }
        //已加载到首页
        if (upCurPageIndex + offset <= 0) {
            // Example: after a refresh on page 1, upCurPageIndex is 1 and an offset of -1 gives 0,
            // so no request is sent and pull-to-refresh is turned off.
            refreshEnable.value = false
            return
        }
        launch({
            // The same id goes into the request and into every built entity.
            val accountId = if (isLogin()) userId else reportId
            if (offset == 0) {
                loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            }
            // The page requested is this cursor plus the offset, so a refresh asks for
            // currentPageIndex itself.
            var requestCurPageIndex: Int = when (offset) {
                1 -> downCurPageIndex
                -1 -> upCurPageIndex
                else -> currentPageIndex
            }
            val apiData = RetrofitClient.API_SERVICE.chapterList(
                novelId,
                accountId,
                sortRule,
                requestCurPageIndex + offset,
                pageSize
            ).apiData()

            // isLock is true only when isFree is explicitly false and isBuy is not true, so a null
            // isFree leaves a chapter unlocked.
            val chapterList = mutableListOf<ChapterInfoEntity>()
            apiData.records?.forEach { data ->
                chapterList.add(
                    ChapterInfoEntity(
                        userId = accountId,
                        novelId = novelId,
                        novelSubSetId = data.novelSubSetId ?: "",
                        isBuy = data.isBuy ?: false,
                        isFree = data.isFree ?: false,
                        novelSubsetName = data.novelSubsetName ?: "",
                        novelSubsetNameCn = data.novelSubsetNameCn ?: "",
                        playCount = data.playCount ?: "",
                        index = data.sortNum ?: 0,
                        isLock = data.isFree == false && data.isBuy != true,
                        selected = false,
                        lastUpdated = 0L
                    )
                )
            }
            dataTotal = apiData.total ?: 0
            // An empty reply leaves both cursors and pageDataWithType untouched.
            if (chapterList.isEmpty()) {
                when (offset) {
                    1 -> {
                        //加载下一页
                        loadMoreStatus.value = LoadMoreStatus.End
                    }
                    -1 -> {
                        //刷新上一页
                        refreshEnable.value = false
                    }
                    else -> {
                        //加载第一页
                        loadContentStatus.value = LoadContentStatus.EMPTY
                    }
                }
                return@launch
            }
            //总页数
            val totalPageIndex = (apiData.total ?: 0).let {
                // Ceiling division: a total of 25 with pageSize 10 gives 2 + 1 = 3 pages, and a
                // total of 0 gives 0.
                it / pageSize + if (it % pageSize == 0) 0 else 1
            }
            when (offset) {
                1 -> {
                    //加载下一页
                    downCurPageIndex += offset
                    LogHelper.d(msg = "totalPage = $totalPageIndex, curPage = $downCurPageIndex")
                    // The cursor is advanced before the check, so with 3 pages, loading page 3
                    // sets it to 3 and reports End.
                    loadMoreStatus.value =
                        if (downCurPageIndex < totalPageIndex) LoadMoreStatus.Complete else LoadMoreStatus.End
                }
                -1 -> {
                    //刷新上一页
                    upCurPageIndex += offset
                    // Example: from currentPageIndex 3, the first upward load fetches page 2 and
                    // keeps refresh on. The next one fetches page 1 and turns it off.
                    refreshEnable.value = upCurPageIndex > 1
                }
                else -> {
                    //刷新第一页
                    loadContentStatus.value = LoadContentStatus.SUCCESS
                    refreshEnable.value = currentPageIndex > 1
                    loadMoreStatus.value =
                        if (currentPageIndex < totalPageIndex) LoadMoreStatus.Complete else LoadMoreStatus.End
                }
            }
            // A single entry keyed by offset tells observers whether to prepend (-1), replace (0)
            // or append (1).
            pageDataWithType.value = mapOf(Pair(offset, chapterList))
        }, {
            // Only a next-page failure is shown as a load-more failure. Failures on previous pages
            // and on refresh both mark the whole content as ERROR.
            if (offset == 1) {
                loadMoreStatus.value = LoadMoreStatus.Fail
            } else {
                loadContentStatus.value = LoadContentStatus.ERROR
            }
        }, showErrorToast = false)
    }

    /**
     * 获取章节分段
     */
    fun getChapterSubsection(isChangeSort: Boolean = false) {
        launch({
            if (!isChangeSort) {
                loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            }
            val result = RetrofitClient.API_SERVICE.chapterSubsection(
                novelId,
                curChapterId, if (sortRule == 1) "asc" else "desc"
            ).apiData()
            result.let {
                // These reply values replace the local ones, so all later page maths uses the
                // server's page size.
                currentPageIndex = it.pageNo
                pageSize = it.pageSize
            }
            result.list.let { data ->
                if (data.isNullOrEmpty()) {
                    loadContentStatus.value = LoadContentStatus.EMPTY
                    return@launch
                }
                subsectionListData.value = data.toMutableList()//刷新分段
                // When only the sort changed, no loading state is shown and no page is fetched
                // here.
                if (!isChangeSort) {
                    loadPageData(0)//加载
                }
            }
        }, {
            loadContentStatus.value = LoadContentStatus.ERROR
        })
    }
}
