/*
 * Loads a paged media list for one media type and publishes it through LiveData for a list screen.
 * The first-page call resets paging to page 1 and reports progress either as a refresh flag or as
 * a content status. Load-more fetches the page after currentPageIndex and advances it only when
 * that page returns records. Both wrap records in TemplateMediaStaggered with running positions
 * and use the total count to decide whether more pages remain.
 */
package com.example.sadas.ui.media_type

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.brvah.provider.TemplateMediaStaggered
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.mapper

class MediaListInMediaTypeViewModel : BaseViewModel() {

    val refreshStatus = MutableLiveData<Boolean>()
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

    /**
     * Moves forward only on a non-empty later page, so a failed or empty load-more asks for the
     * same page next time.
     */
    private var currentPageIndex = 1

    val mediaListFirstPageData = MutableLiveData<List<MultiItemEntity>>()
    val mediaListMorePageData = MutableLiveData<List<MultiItemEntity>>()

    fun fetchMediaListFirstPageData(mediaTypeId: String, mediaStatus: Int, isRefresh: Boolean) {
        if (isRefresh) {
            refreshStatus.value = true
        } else {
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        }
        launch(
            {
                // A status of 0 is sent as null, so that argument carries no status value.
                val data =
                    RetrofitClient.API_SERVICE.getMediaListInMediaType(
                        1,
                        mediaTypeId,
                        if (mediaStatus == 0) null else mediaStatus
                    ).apiData()

                var index = 0
                val tempData =
                    data.records?.map { TemplateMediaStaggered(it.mapper(), index++) }
                        ?: listOf()
                // An empty first page shows the empty state, and this applies even during a
                // refresh, where the refresh indicator is also stopped.
                if (tempData.isEmpty()) {
                    if (isRefresh) refreshStatus.value = false
                    loadContentStatus.value = LoadContentStatus.EMPTY
                    return@launch
                }
                mediaListFirstPageData.value = tempData.toMutableList()
                if (isRefresh) {
                    refreshStatus.value = false
                }
                // Set after a refresh too, so the empty state an earlier empty refresh showed gives
                // way to the new list.
                loadContentStatus.value = LoadContentStatus.SUCCESS
                // Worked numbers for the check below: a total of 9 gives 9 / 10 = 0, so End; a
                // total of 25 gives 2, so Complete.
                currentPageIndex = 1
                // page size is 10
                loadMoreStatus.value =
                    if ((data.total ?: 0) / 10 == 0) LoadMoreStatus.End else LoadMoreStatus.Complete
            },
            {
                // A failed refresh leaves the shown list and content status as they were.
                if (isRefresh) {
                    refreshStatus.value = false
                } else {
                    loadContentStatus.value = LoadContentStatus.ERROR
                }
            }
        )
    }

    fun fetchMediaListMorePageDataList(mediaTypeId: String, mediaStatus: Int) {
        launch(
            {
                val nextPageIndex = currentPageIndex + 1
                val data =
                    RetrofitClient.API_SERVICE.getMediaListInMediaType(
                        nextPageIndex,
                        mediaTypeId,
                        if (mediaStatus == 0) null else mediaStatus
                    ).apiData()
                // Page 2 starts at 1 * 10 = 10, so its positions follow the first page's 0 to 9.
                var index = currentPageIndex * 10
                val tempData =
                    data.records?.map { TemplateMediaStaggered(it.mapper(), index++) }
                        ?: listOf()
                if (tempData.isEmpty()) {
                    loadMoreStatus.value = LoadMoreStatus.End
                    return@launch
                }
                mediaListMorePageData.value = tempData.toMutableList()
                currentPageIndex = nextPageIndex
                // After page n, paging ends when total / 10 equals n - 1; with a total of 25, page
                // 2 gives Complete and page 3 gives End.
                loadMoreStatus.value =
                    if ((data.total ?: 0) / 10 == (nextPageIndex - 1)) LoadMoreStatus.End else LoadMoreStatus.Complete
            },
            {
                loadMoreStatus.value = LoadMoreStatus.Fail
            }
        )
    }
}
