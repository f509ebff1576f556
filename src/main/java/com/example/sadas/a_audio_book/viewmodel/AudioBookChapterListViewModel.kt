/*
 * Loads an audiobook album's episode list page by page, starting from the page that holds the
 * currently playing episode, and grows the loaded range upward or downward from there.
 * getEpisodeSubsection runs first: it asks the server which page that episode sits on, stores the
 * page number and page size, publishes the subsection list, then calls loadPageData(0). Later
 * loadPageData(-1) and loadPageData(1) fetch the pages before and after the loaded range. Each
 * page's episodes are merged with local play records from the Room database before they are
 * published through LiveData.
 */
package com.example.sadas.a_audio_book.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_novel.apidata.SubsectionData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.MediaSubEpisodeIndexApiData
import com.example.sadas.base.BaseViewModel
import com.example.sadas.entity.MediaSubEpisodeIndexInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.room.SadaDatabase
import com.example.sadas.store.userId
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.mapper
import com.lzx.starrysky.utils.orDef

class AudioBookChapterListViewModel : BaseViewModel() {
    //专辑id
    var mediaId: String = ""

    //专辑名称
    var albumName: String = ""
    var albumNameCn: String = ""
    var mainVip: Boolean = false

    //专辑海报
    var posterUrl: String = ""

    //专辑描述
    var albumDesc: String = ""

    //排序方式 1：正序；2：倒序
    var sortType = 1

    //加载状态
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

    //页码
    var currentPageIndex = 1
    /**
     * The lowest page loaded so far; it moves down as earlier pages arrive and is reset to
     * currentPageIndex on each offset-0 load.
     */
    private var upCurPageIndex = 1
    /**
     * The highest page loaded so far; it moves up as later pages arrive and is also reset on each
     * offset-0 load.
     */
    private var downCurPageIndex = 1

    //每次加载数据条数
    private var pageSize = 10
    var dataTotal = 0

    /*分集列表数据（根据播放音频id分页查询）*/
    val subsectionListData = MutableLiveData<List<SubsectionData>>()
    /**
     * The key is the offset that produced the page: -1 for a page placed before the list, 0 for a
     * page that replaces it, 1 for a page added after it.
     */
    val pageDataWithType = MutableLiveData<Map<Int, MutableList<MediaSubEpisodeIndexInfo>>>()
    val refreshEnable = MutableLiveData<Boolean>()

    /**
     * 根据页码加载分页数据
     * pageOffset：偏移页码，如：-1 上一页，0 不变，1 下一页
     */
    fun loadPageData(pageOffset: Int) {
        // Maps pageOffset to -1, 0 or 1: -5 becomes -1, 0 stays 0, and 3 becomes 1.
        var offset = 1
        if (pageOffset <= -1) offset = -1
        else if (pageOffset < 1) {
            offset = 0
            upCurPageIndex = currentPageIndex
            downCurPageIndex = currentPageIndex//重置当前加载的页码
        }

        //向上偏移页码时已经到第一页，不进行处理
        if (upCurPageIndex + offset <= 0) {
            refreshEnable.value = false
            return
        }

        launch({
            if (offset == 0) loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            val curPage = when (offset) {
                -1 -> upCurPageIndex
                1 -> downCurPageIndex
                else -> currentPageIndex
            }
            // Requests the page next to the edge being extended; with downCurPageIndex at 4 and
            // offset 1, page 5 is fetched.
            val apiData =
                RetrofitClient.API_SERVICE.getSubEpisodeIndexList(
                    mediaId,
                    curPage + offset,
                    pageSize,
                    sortType
                )
                    .apiData()

            //填充本地播放记录
            val recordList = fillLocalPlayRecordInfo(mediaId, apiData.records?.filterNotNull())
            //更新数据总条数
            dataTotal = apiData.total ?: 0

            // An empty page ends the direction being loaded: load-more ends, the first load shows
            // the empty state, and refresh is disabled.
            if (recordList.isEmpty()) {
                when (offset) {
                    1 -> loadMoreStatus.value = LoadMoreStatus.End
                    0 -> loadContentStatus.value = LoadContentStatus.EMPTY
                    //刷新，请求空数据，隐藏刷新标记
                    -1 -> refreshEnable.value = false
                }
                return@launch
            }

            // Rounds up; with dataTotal 25 and pageSize 10 this gives 2 + 1 = 3 pages.
            val totalPage = dataTotal / pageSize + if (dataTotal % pageSize != 0) 1 else 0//计算总页数
            when (offset) {
                -1 -> {
                    // The index is moved only after a non-empty response, so a failed or empty
                    // fetch leaves the range unchanged; refresh stays on while earlier pages
                    // remain.
                    upCurPageIndex += offset  //更新当前加载的页码
                    refreshEnable.value = upCurPageIndex > 1
                }
                0 -> {
                    loadContentStatus.value = LoadContentStatus.SUCCESS
                    //第一页，隐藏刷新标记
                    refreshEnable.value = currentPageIndex > 1

                    // When the starting page is already the last page, load-more is marked as
                    // ended.
                    loadMoreStatus.value = if (currentPageIndex >= totalPage)
                        LoadMoreStatus.End
                    else
                        LoadMoreStatus.Complete
                }
                1 -> {
                    downCurPageIndex += offset  //更新当前加载的页码
                    LogHelper.d(msg = "totalPage = $totalPage, curPage = $downCurPageIndex")
                    loadMoreStatus.value = if (downCurPageIndex >= totalPage)
                        LoadMoreStatus.End
                    else
                        LoadMoreStatus.Complete
                }
            }

            pageDataWithType.value = mapOf(offset to recordList.toMutableList())
        }, {
            // A failed next-page fetch marks load-more as failed, while failed first or previous
            // loads show the error state.
            if (offset == 1)
                loadMoreStatus.value = LoadMoreStatus.Fail
            else
                loadContentStatus.value = LoadContentStatus.ERROR
        }, isShowLoading = false)
    }

    /**
     * 获取分集列表数据
     */
    fun getEpisodeSubsection(isChangeSort: Boolean = false) {
        launch({
            if (!isChangeSort)
                loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            // The server picks the page that contains the playing episode; "-1" is sent when
            // nothing is playing.
            val apiData =
                RetrofitClient.API_SERVICE.getSubEpisodeSubsectionList(
                    mediaId,
                    PlayManager.currentPlayMediaSubEpisodeInfo.value?.id ?: "-1",
                    if (sortType == 1) "asc" else "desc"
                )
                    .apiData()
            // The server's page number and size replace the local values, so the loadPageData
            // calls that follow use them.
            currentPageIndex = apiData.pageNo
            pageSize = apiData.pageSize

            val subsectionList = apiData.list
            if (subsectionList.isNullOrEmpty()) {
                loadContentStatus.value = LoadContentStatus.EMPTY
                return@launch
            }

            //填充数据
            subsectionListData.value = subsectionList.toMutableList()
            //加载数据
            if (!isChangeSort)
                // After a sort change only the subsection list is refreshed and the paged list is
                // not reloaded.
                loadPageData(0)
        }, {
            loadContentStatus.value = LoadContentStatus.ERROR
        })
    }

    /**
     * 填充本地的播放记录
     */
    private fun fillLocalPlayRecordInfo(
        mediaId: String,
        dataList: List<MediaSubEpisodeIndexApiData>?
    ): List<MediaSubEpisodeIndexInfo> {
        if (dataList.isNullOrEmpty()) return emptyList()

        //获取本地的播放记录
        val recordList = SadaDatabase.getInstance().mediaPlayRecordDao()
            .getMediaPlayRecordList(
                mediaId,
                dataList.map { it.albumSubSetId ?: "" },
                userId
            )

        // Each episode is matched to its play record by albumSubSetId; an episode with no record
        // gets 0 progress and the default completion flag.
        return dataList.mapTo(ArrayList(dataList.size)) {
            //获取每一条的播放记录
            val recordEntity = recordList?.firstOrNull { mpr -> it.albumSubSetId == mpr.subEpisodeId }
            LogHelper.d("MediaSubEpisodeIndex", "${it.albumSubSetId}的本地播放记录为$recordEntity")
            // albumName is passed as an empty string, while the other album fields come from this
            // view model.
            it.mapper(
                currentSubEpisodePlayId = PlayManager.currentPlayMediaSubEpisodeInfo.value?.id ?: "-1",
                alreadyPlayTime = recordEntity?.playProgressTime ?: 0,
                playCompleteOnce = recordEntity?.playCompleteOnce.orDef(),
                albumId = mediaId,
                albumName = "",
                albumNameCn = albumNameCn,
                posterUrl = posterUrl,
                mainVip = mainVip,
                albumDesc = albumDesc
            )
        }
    }

}
