/*
 * Loads a media item's comments page by page and publishes them through LiveData for a UI to
 * observe. Callers set mediaId, and optionally curCommentId, before fetching. The first-page call
 * publishes the highlighted comment and the content status and resets paging. The more-page call
 * asks for the page after currentPageIndex and publishes only the new records.
 */
package com.example.sadas.a_audio_book.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.entity.MediaCommentInfo2
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.mapper

class PlayCommentViewModel : BaseViewModel() {
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()
    /**
     * Last page that returned records. It advances only after a non-empty more-page result, so an
     * empty or failed request repeats the same page next time.
     */
    private var currentPageIndex = 1
    val commentFirstPageData = MutableLiveData<List<MediaCommentInfo2>>()
    val commentMorePageData = MutableLiveData<List<MediaCommentInfo2>>()
    val curCommentData = MutableLiveData<MediaCommentInfo2>()

    var mediaId: String = ""
    var curCommentId: String = ""

     fun fetchCommentFirstPageData() {
        launch({
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            // Always page 1, and the only request that passes curCommentId.
            val res = RetrofitClient.API_SERVICE.getMediaCommentList(mediaId, curCommentId, 1)
                .apiData()
            val commentDatas =
                res.records?.map { it.mapper() }
                    ?: listOf()
            // A current comment with null or empty content becomes null here.
            val curCommentData =
                res.currentComment.takeIf { !it?.content.isNullOrEmpty() }?.mapper()
                    ?.mapper()
            // The current comment is set either way, so a media without one hides the old block.
            this@PlayCommentViewModel.curCommentData.value = curCommentData
            // An empty first page shows the empty state and leaves the page index and load-more
            // status unchanged.
            if (commentDatas.isEmpty()) {
                loadContentStatus.value =
                    LoadContentStatus.EMPTY
            } else {
                commentFirstPageData.value = commentDatas.map { it.mapper() }.toMutableList()
                loadContentStatus.value =
                    LoadContentStatus.SUCCESS
                currentPageIndex = 1
                // Uses integer division of total by 10: a total of 7 gives 0 and ends paging,
                // while 25 gives 2 and allows more. A missing total counts as 0.
                loadMoreStatus.value =
                    if ((res.total ?: 0) / 10 == 0) LoadMoreStatus.End else LoadMoreStatus.Complete
            }
        }, {
            loadContentStatus.value = LoadContentStatus.ERROR
        })
    }

    fun fetchCommentMorePageData() {
        launch({
            val nextPage = currentPageIndex + 1
            val res = RetrofitClient.API_SERVICE.getMediaCommentList(mediaId,"",nextPage)
                .apiData()
            val commentDatas =
                res.records?.map { it.mapper() }
                    ?: listOf()
            if (commentDatas.isEmpty()) {
                loadMoreStatus.value = LoadMoreStatus.End
            } else {
                commentMorePageData.value = commentDatas.map { it.mapper() }.toMutableList()
                currentPageIndex = nextPage
                // Ends when total / 10 equals the count of pages loaded before this one: a total
                // of 15 ends after page 2 (15 / 10 = 1), and 25 ends after page 3 (25 / 10 = 2).
                loadMoreStatus.value =
                    if ((res.total ?: 0) / 10 == currentPageIndex - 1) LoadMoreStatus.End else LoadMoreStatus.Complete
            }
        }, {
            // The page index is left as it was, so a retry asks for the same page.
            loadMoreStatus.value = LoadMoreStatus.Fail
        })
    }
}
