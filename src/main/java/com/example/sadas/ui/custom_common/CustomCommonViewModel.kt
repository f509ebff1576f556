/*
 * Builds a content tab's feed and publishes it through LiveData for the screen. getTabContentList
 * requests the tab templates and the new-user welfare data at the same time, maps the templates,
 * and puts the welfare card just under the first banner. It then loads the first page of a
 * waterfall feed and adds it to the end. The mapper callback records tagId and resourceType, and
 * that state picks the endpoint that listPage uses for later pages, so a full load has to finish
 * before load-more. pageNo is shared by all paths and keeps item positions counting on from one
 * page to the next.
 */
package com.example.sadas.ui.custom_common

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.api.PagingApiData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.NewUserWelfareApiData
import com.example.sadas.base.BaseViewModel
import com.example.sadas.brvah.provider.MediaNewUserType
import com.example.sadas.brvah.provider.TemplateMediaBanner
import com.example.sadas.entity.CommonStaggeredApiData
import com.example.sadas.home.entity.TabContentResult
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.Bus
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.mapper

class CustomCommonViewModel : BaseViewModel() {

    /**
     * Set to true when a pull-to-refresh load starts, and back to false on both success and
     * failure.
     */
    val refreshStatus = MutableLiveData<Boolean>()

    /**
     * The whole list after a load, in this order: mapped templates, an optional welfare card, then
     * the first waterfall page.
     */
    val customCommonTemplateListData = MutableLiveData<MutableList<MultiItemEntity>>()


    /**请求下一页的pageNo参数*/
    var pageNo = 0
    /**
     * End when a page is empty or shorter than pageSize, Complete when a page is full, and Fail
     * when a load-more request throws.
     */
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()
    /**
     * Written by the mapper callback. It is not reset before mapping, so if no template reports a
     * type, the value from an earlier load stays. The value 0 means no waterfall feed.
     */
    var resourceType = 0  //内容类型(1:有声书 2:短剧 3:小说)

    var tabId = 0  //tab表id
    var tagId: Int? = null           //标签id

    /**
     * A page with exactly 15 records gives Complete, so another load-more is allowed; 14 or fewer
     * gives End.
     */
    val pageSize = 15

    /**
     * Holds only the newly fetched page of type-1 items, for the screen to append, and never the
     * whole list.
     */
    val mediaListPageData = MutableLiveData<List<MultiItemEntity>>()

    val novelListPageData = MutableLiveData<List<MultiItemEntity>>()

    val dramaListPageData = MutableLiveData<List<MultiItemEntity>>()


    /**
     * Loads the first screen of a tab. A refresh signals progress through refreshStatus, and a
     * first load uses the full-page loading state; the launch wrapper is also told which case it
     * is.
     */
    fun getTabContentList(id: Int, isRefresh: Boolean) {
        LogHelper.e("getTabContentList: $id")

        if (isRefresh) {
            refreshStatus.value = true
        } else {
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        }

        launch(
            tryBlock = {
                val getTabContent = async {
                    // Both requests are started before either is awaited, so they run in parallel.
                    // The welfare result is only awaited after the templates are mapped.
                    RetrofitClient.API_SERVICE.getTabContent(id)
                }

                val getNewUserGuide = async {
                    RetrofitClient.API_SERVICE.newUserGuide()
                }

                val resultDataList = getTabContent.await().apiData()

                // 每遇到一个专辑推荐模板，样式序号加一
                var albumIndex = 0
                val resultData = mutableListOf<MultiItemEntity>()
                resultData.addAll(resultDataList.mapNotNull { tabContentResult: TabContentResult ->
                    if (tabContentResult.templateType == "albumRecommend") {
                        // Each albumRecommend template raises the counter before it is mapped, so
                        // album styles run 1, 2, 0, 1 and so on. Any other template is given the
                        // current counter mod 3, and mapNotNull drops templates that map to null.
                        albumIndex++
                    }
                    tabContentResult.mapper(albumIndex % 3) { tagId: Int, resourceType: Int ->
                        this@CustomCommonViewModel.tagId = tagId
                        this@CustomCommonViewModel.resourceType = resourceType
                    }
                })

                val bannerIndex = resultData.indexOfFirst { it is TemplateMediaBanner }+1

                val newUserWelfareData = getNewUserGuide.await().apiData()

                newUserWelfareData?.takeIf { it.isShow }?.let {
                    // 在banner下面插入新人福利卡片
                    resultData.add(
                        bannerIndex,
                        MediaNewUserType(newUserWelfareData)
                    )
                }

                pageNo = 0

                /**
                 * resourceType 为模板回调记录的最后一个数据源类型，决定去哪个接口请求瀑布流数据；
                 * 为 0 时不请求瀑布流
                 */
                val pagingData = if (resourceType == 0) {
                    // With no source there is no paging request, and the size check further down
                    // then sets End because the size counts as 0.
                    null
                } else {
                    // 1 selects the recommended media feed and 2 selects short video. Any other
                    // nonzero value, including 3, goes to the novel waterfall. The page number
                    // sent is 1 because pageNo was just reset.
                    when (resourceType) {
                        1 -> async {
                            RetrofitClient.API_SERVICE.getStaggeredRecommendDataList(
                                pageNo + 1,
                                pageSize,
                                tagId,
                                tabId
                            )
                        }

                        2 -> async {
                            RetrofitClient.API_SERVICE.getShortVideoMediaList(
                                pageNo + 1,
                                pageSize,
                                tagId,
                                tabId
                            )
                        }

                        else -> async {
                            RetrofitClient.API_SERVICE.getNovelWaterfall(
                                pageNo + 1,
                                pageSize,
                                tagId,
                                tabId
                            )
                        }
                    }.await().apiData()
                }

                pagingData?.let {
                    // This is 0 on a refresh, so positions start at index 0.
                    var start = pageNo * pageSize
                    if (pagingData.records.isNullOrEmpty()) {
                        // This End is set again by the size check after the list is published.
                        loadMoreStatus.value = LoadMoreStatus.End
                    } else {
                        // Advanced only when records arrive, so the next listPage asks for page 2.
                        pageNo++

                        if (resourceType == 1) {
                            val firstRecommendMediaId =
                                pagingData.records?.firstOrNull()?.id?.toString() ?: "" //获取第一个id

                            // Posts the first record's id as a string, or an empty string when
                            // there is no id, only for the audio book source (1).
                            Bus.post(
                                "get_first_recommend_media_id",
                                firstRecommendMediaId
                            )
                        }

                        // 追加瀑布流数据
                        pagingData.records?.let { records ->
                            resultData.addAll(records.map {
                                // Increment first and pass start - 1, which gives zero-based
                                // positions across pages: page 1 uses 0 to 14 and page 2 uses 15
                                // to 29.
                                start++
                                TemplateCustomCommonStaggered(
                                    it.mapper(resourceType),
                                    start - 1
                                )
                            })
                        }
                    }
                }

                customCommonTemplateListData.value = resultData

                // 更新 loadMore 状态
                loadMoreStatus.value =
                    if ((pagingData?.records?.size ?: 0) < pageSize) LoadMoreStatus.End else LoadMoreStatus.Complete

                if (isRefresh) {
                    // Cleared only after the list and load-more state are published.
                    refreshStatus.value = false
                }
                if (resultData.isNullOrEmpty()) {
                    // EMPTY only when there are no templates, no welfare card and no records.
                    loadContentStatus.value = LoadContentStatus.EMPTY
                }else {
                    loadContentStatus.value = LoadContentStatus.SUCCESS
                }
            },
            catchBlock = {
                if (isRefresh) {
                    // A failure in any request or mapping step publishes no list at all, even if
                    // part of the data arrived.
                    refreshStatus.value = false
                }
                loadContentStatus.value = LoadContentStatus.ERROR
            },
            isRefresh = isRefresh
        )

    }

    /**
     * Only the values 1, 2 and 3 start a request. With 0 or any other value nothing happens, and
     * the load-more state stays as it was.
     */
    fun listPage() {
        when (resourceType) {
            1 -> {
                mediaListPage()
            }

            2 -> {
                dramaListPage()
            }

            3 -> {
                novelListPage()
            }
        }
    }

    /**
     * Fetches the next type-1 page, using pageNo + 1 and the tagId and tabId kept from the last
     * full load.
     */
    fun mediaListPage() {
        launch(
            tryBlock = {
                LogHelper.e("tagId2: $tagId")
                val pagingData =
                    RetrofitClient.API_SERVICE.getStaggeredRecommendDataList(
                        pageNo + 1,
                        pageSize,
                        tagId,
                        tabId
                    )
                        .apiData()

                if (pagingData.records.isNullOrEmpty()) {
                    // pageNo stays the same, so no page is skipped.
                    loadMoreStatus.value = LoadMoreStatus.End
                } else {
                    // For example, with pageNo at 1 this starts at 15, and the new items get
                    // positions 15 to 29.
                    var start = pageNo * pageSize
                    pageNo ++
                    mediaListPageData.value = pagingData.records.map {
                        start++
                        TemplateCustomCommonStaggered(
                            it.mapper(resourceType),
                            start - 1
                        )
                    }.toMutableList()
                    // 更新 loadMore 状态
                    loadMoreStatus.value =
                        if (pagingData.records.size < pageSize) LoadMoreStatus.End else LoadMoreStatus.Complete
                }

            },
            catchBlock = {
                loadMoreStatus.value = LoadMoreStatus.Fail
            },
            isRefresh = false
        )
    }

    /**
     * Same flow as mediaListPage, but it uses the novel waterfall endpoint and publishes to
     * novelListPageData.
     */
    fun novelListPage() {
        launch(
            tryBlock = {
                val pagingData =
                    RetrofitClient.API_SERVICE.getNovelWaterfall(
                        pageNo + 1,
                        pageSize,
                        tagId,
                        tabId
                    )
                        .apiData()

                if (pagingData.records.isNullOrEmpty()) {
                    // An empty page ends paging and leaves pageNo unchanged.
                    loadMoreStatus.value = LoadMoreStatus.End
                } else {
                    var start = pageNo * pageSize
                    // Positions continue from the earlier pages, just as in mediaListPage.
                    pageNo ++
                    novelListPageData.value = pagingData.records.map {
                        start++
                        TemplateCustomCommonStaggered(
                            it.mapper(resourceType),
                            start - 1
                        )
                    }.toMutableList()
                    // 更新 loadMore 状态
                    loadMoreStatus.value =
                        if (pagingData.records.size < pageSize) LoadMoreStatus.End else LoadMoreStatus.Complete
                }

            },
            catchBlock = {
                loadMoreStatus.value = LoadMoreStatus.Fail
            }
        )
    }

    /**
     * Same flow again, using the short video endpoint and publishing to dramaListPageData.
     */
    fun dramaListPage() {
        launch(
            tryBlock = {
                val pagingData =
                    RetrofitClient.API_SERVICE.getShortVideoMediaList(
                        pageNo + 1,
                        pageSize,
                        tagId,
                        tabId
                    )
                        .apiData()

                if (pagingData.records.isNullOrEmpty()) {
                    // An empty page ends paging and leaves pageNo unchanged.
                    loadMoreStatus.value = LoadMoreStatus.End
                } else {
                    var start = pageNo * pageSize
                    // Only the new page is published, and its positions carry on from pageNo times
                    // pageSize.
                    pageNo ++
                    dramaListPageData.value = pagingData.records.map {
                        start++
                        TemplateCustomCommonStaggered(
                            it.mapper(resourceType),
                            start - 1
                        )
                    }.toMutableList()
                    // 更新 loadMore 状态
                    loadMoreStatus.value =
                        if (pagingData.records.size < pageSize) LoadMoreStatus.End else LoadMoreStatus.Complete
                }

            },
            catchBlock = {
                loadMoreStatus.value = LoadMoreStatus.Fail
            }
        )
    }

}
