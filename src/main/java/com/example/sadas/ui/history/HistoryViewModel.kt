/*
 * Loads a user's paged media lists (collections, play history, short-video history, purchases, the
 * second purchase list, or novel history) and turns each record into a list-item template for a
 * multi-type list. fetchHistoryFirstPageData loads page 1, publishes it to historyFirstPageData
 * and resets currentPageIndex. fetchHistoryMorePageDataList then requests currentPageIndex + 1 and
 * publishes to historyMorePageData, so it assumes a first page has already loaded. Progress is
 * reported through refreshStatus, loadMoreStatus and the inherited loadContentStatus.
 */
package com.example.sadas.ui.history

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.MediaInfoApiData
import com.example.sadas.api.domain.NovelMediaInfoApiData
import com.example.sadas.api.domain.VideoMediaInfoApiData
import com.example.sadas.base.BaseViewModel
import com.example.sadas.brvah.provider.TemplateMediaHorizontal
import com.example.sadas.brvah.provider.TemplateMediaStaggered
import com.example.sadas.brvah.provider.TemplateNovelMediaStaggered
import com.example.sadas.brvah.provider.TemplateVideoMediaHorizontal
import com.example.sadas.brvah.provider.TemplateVideoMediaStaggered
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.store.isLogin
import com.example.sadas.utils.mapper

class HistoryViewModel : BaseViewModel() {

    /**
     * True while a pull-to-refresh load runs; set back to false when it ends, and on failure only
     * when that call was a refresh.
     */
    val refreshStatus = MutableLiveData<Boolean>()
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

    /**
     * 当前页码
     */
    internal var currentPageIndex = 1

    /**
     * 第一页 历史数据
     */
    val historyFirstPageData: MutableLiveData<List<MultiItemEntity>> =
        MutableLiveData<List<MultiItemEntity>>()

    /**
     * 更多页 历史数据
     */
    val historyMorePageData: MutableLiveData<List<MultiItemEntity>> =
        MutableLiveData<List<MultiItemEntity>>()

     /**
      * Read only by the login gate in fetchHistoryFirstPageData, where values 2, 3 and 6 may load
      * without login; it is not the historyType argument, so it has to be set before that call to
      * match the requested list.
      */
     var type = 1


    /**
     * 历史数据，收藏，购买，播放，免费看更新情况
     * @param historyType Int 类型：1 收藏，2 播放记录，3 短视频播放记录，4 购买记录，5 履约购买记录，其他 小说历史
     */
    fun fetchHistoryFirstPageData(historyType: Int, isRefresh: Boolean) {
        // isRefresh picks the indicator: the refresh spinner or the full-page loading state. The
        // failure handler makes the same choice.
        if (isRefresh) {
            refreshStatus.value=true
        } else {
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        }

        // 未登录时只有类型 2、3、6 可以继续加载
        if (!isLogin() && this.type != 2 && this.type != 3 && this.type != 6) {
            loadContentStatus.value = LoadContentStatus.NOT_LOGIN
            return
        }

        launch({
            val result: List<MultiItemEntity>
            // Every branch asks for page 1. The else branch covers 6 and any other value, giving
            // the novel history.
            val response = when (historyType) {
                1 -> {
                    //type 1 收藏
                    RetrofitClient.API_SERVICE.getUserCollectMediaList(1)
                }

                2 -> {
                    //type 2 播放记录
                    RetrofitClient.API_SERVICE.getUserPlayHistoryMediaList(1)
                }

                3 -> {
                    //type 3 短视频播放记录
                    RetrofitClient.API_SERVICE.getUserShortVideoPlayHistoryMediaList(1)
                }

                4 -> {
                    //type 4 购买记录
                    RetrofitClient.API_SERVICE.getUserBuyMediaList(1)
                }

                5 -> {
                    //type 5 履约购买记录
                    RetrofitClient.API_SERVICE.getUserBuyShortVideoList(1)
                }

                else -> {
                    RetrofitClient.API_SERVICE.getUserNovelHistory(1)
                }
            }.apiData()


            // index counts every record, including unsupported ones that mapNotNull drops, so a
            // position is the record's place in the server page rather than in result. For
            // example, records [media, unknown, video] give positions 0 and 2.
            var index = 0

            result = response.records?.mapNotNull {
                when (it) {//有3中类型 item 分别是剧集，短视频，小说
                    is MediaInfoApiData -> {
                        index++
                        if (historyType == 4) {
                            // Only type 4 (purchases) uses the horizontal media template; the
                            // other types use the staggered one.
                            TemplateMediaHorizontal(it.mapper(), position = index - 1)
                        } else {
                            TemplateMediaStaggered(it.mapper(), position = index - 1)
                        }
                    }

                    is VideoMediaInfoApiData -> {
                        index++
                        if (historyType == 5) {
                            // Only type 5 uses the horizontal video template.
                            TemplateVideoMediaHorizontal(it.mapper(), position = index - 1)
                        } else {
                            TemplateVideoMediaStaggered(it.mapper(), position = index - 1)
                        }
                    }

                    is NovelMediaInfoApiData ->{
                        index++
                        TemplateNovelMediaStaggered(it.mapper(),position=index-1)
                    }

                    else -> {
                        index++
                        null
                    }
                }
            } ?: emptyList()
            // This is published before the empty check, so an empty list also replaces whatever
            // was shown before.
            historyFirstPageData.value = result.toMutableList()
            if (result.isEmpty()) {
                refreshStatus.value=false
                loadContentStatus.value = LoadContentStatus.EMPTY_NEED_GOTO_HOME
            } else {
                refreshStatus.value=false
                loadContentStatus.value = LoadContentStatus.SUCCESS
                currentPageIndex = 1
                // Assumes 10 records per page, using integer division. Total 9 gives 0, so End.
                // Total 10 gives 1, so Complete even though only one page exists; the next
                // load-more then gets no records and sets End.
                loadMoreStatus.value =
                    if ((response.total ?: 0) / 10 == 0) {
                        LoadMoreStatus.End
                    } else {
                        LoadMoreStatus.Complete
                    }
            }
        }, {
            // A failed refresh only stops the spinner and keeps the existing content; a failed
            // first load shows the error state.
            if (isRefresh) {
                refreshStatus.value=false
            }else {
                loadContentStatus.value = LoadContentStatus.ERROR
            }
        })
    }

    /**
     * Has no login check and reads currentPageIndex, so it relies on a prior successful first-page
     * load.
     */
    fun fetchHistoryMorePageDataList(historyType: Int) {
        launch({
            val nextPageIndex = currentPageIndex + 1
            val result: List<MultiItemEntity>
            val response = when (historyType) {
                //type 1 收藏
                1 -> {
                    RetrofitClient.API_SERVICE.getUserCollectMediaList(nextPageIndex)
                }

                //type 2 播放记录
                2 -> {
                    RetrofitClient.API_SERVICE.getUserPlayHistoryMediaList(nextPageIndex)
                }

                //type 3 短视频播放记录
                3 -> {
                    RetrofitClient.API_SERVICE.getUserShortVideoPlayHistoryMediaList(nextPageIndex)
                }

                //type 4 购买记录
                4 -> {
                    RetrofitClient.API_SERVICE.getUserBuyMediaList(nextPageIndex)
                }

                //type 5 履约购买记录
                5 -> {
                    RetrofitClient.API_SERVICE.getUserBuyShortVideoList(nextPageIndex)
                }

                else -> {
                    RetrofitClient.API_SERVICE.getUserNovelHistory(nextPageIndex)
                }//历史纪录
            }.apiData()

            // Continues positions from earlier pages at 10 per page. After page 1, index starts at
            // 10, so the first new record gets position 10.
            var index = currentPageIndex * 10

            result = response.records?.mapNotNull {
                when (it) {
                    is MediaInfoApiData -> {
                        index++
                        if (historyType == 4) {
                            TemplateMediaHorizontal(it.mapper(), position = index - 1)
                        } else {
                            TemplateMediaStaggered(it.mapper(), position = index - 1)
                        }
                    }

                    is VideoMediaInfoApiData -> {
                        index++
                        if (historyType == 5) {
                            TemplateVideoMediaHorizontal(it.mapper(), position = index - 1)
                        } else {
                            TemplateVideoMediaStaggered(it.mapper(), position = index - 1)
                        }
                    }

                    is NovelMediaInfoApiData ->{
                        index++
                        TemplateNovelMediaStaggered(it.mapper(),position=index-1)
                    }

                    else -> {
                        index++
                        null
                    }
                }
            } ?: emptyList()
            // On an empty page, currentPageIndex is not advanced and no data is published.
            if (result.isEmpty()) {
                loadMoreStatus.value = LoadMoreStatus.End
            } else {
                historyMorePageData.value = result.toMutableList()
                currentPageIndex = nextPageIndex
                loadMoreStatus.value =
                    if ((response.total ?: 0) / 10 == nextPageIndex - 1) {
                        LoadMoreStatus.End
                    } else {
                        LoadMoreStatus.Complete
                    }
            }
        }, {
            // currentPageIndex is unchanged on failure, so a retry requests the same page again.
            loadMoreStatus.value = LoadMoreStatus.Fail
        })
    }


}
