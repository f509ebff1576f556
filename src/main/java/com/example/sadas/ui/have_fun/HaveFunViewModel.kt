package com.example.sadas.ui.have_fun

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.api.PagingApiData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.brvah.provider.TemplateMediaStaggered
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.mapper
import com.jeremyliao.liveeventbus.LiveEventBus

class HaveFunViewModel : BaseViewModel() {

  val refreshStatus = MutableLiveData<Boolean>()

  val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

  private var currentPageIndex: Int = 1

  val haveFunFirstPageData = MutableLiveData<List<MultiItemEntity>>()

  val haveFunMorePageData = MutableLiveData<List<MultiItemEntity>>()

  fun fetchHaveFunFirstPageData(isRefresh: Boolean) {
    // A refresh reports progress only through refreshStatus, not the page loading state.
    if (isRefresh) refreshStatus.value = true else loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
    launch({
      val response = RetrofitClient.API_SERVICE.getHaveFunList(
          currentPage = 1
      ).apiData()
      // The first record's album id, or its own id when that is null, is posted to the event bus.
      // An empty string is posted when there are no records.
      LiveEventBus.get("get_first_recommend_media_id", String::class.java)
          .post(
              response.records?.firstOrNull()?.let {
                it.albumId ?: it.id
              } ?: ""
          )
      var index = 0
      val data = response.records?.map {
        // Positions count from 0 on the first page.
        TemplateMediaStaggered(it.mapper(), index++)
      } ?: emptyList()
      // An empty first page shows the empty state and stops a refresh. The list and the load-more
      // state are left unchanged.
      if (data.isEmpty()) {
        if (isRefresh) refreshStatus.value = false
        loadContentStatus.value = LoadContentStatus.EMPTY
        return@launch
      }
      haveFunFirstPageData.value = data.toMutableList()
      if (isRefresh) refreshStatus.value = false
      // Set after a refresh too, so the empty state an earlier empty refresh showed over the list
      // gives way to the new list.
      loadContentStatus.value = LoadContentStatus.SUCCESS
      // A successful first page resets paging, so the next load-more asks for page 2.
      currentPageIndex = 1
      // A total below 10 gives 0 after integer division, so load-more ends right away. For
      // example, a total of 7 ends at once.
      loadMoreStatus.value = if ((response.total ?: 0) / 10 == 0) LoadMoreStatus.End else LoadMoreStatus.Complete
    }, {
      if (isRefresh) refreshStatus.value = false else loadContentStatus.value = LoadContentStatus.ERROR
    })
  }

  fun fetchHaveFunMorePageData() {
    launch({
      // The page counter moves only after a non-empty page arrives, so a failed request asks for
      // the same page again.
      val pageIndex: Int = currentPageIndex + 1
      val response = RetrofitClient.API_SERVICE.getHaveFunList(
          currentPage = pageIndex
      ).apiData()
      // Positions continue after the items of the pages already loaded
      var index = currentPageIndex * 10
      val data = response.records?.map {
        TemplateMediaStaggered(it.mapper(), index++)
      } ?: emptyList()
      if (data.isEmpty()) {
        loadMoreStatus.value = LoadMoreStatus.End
        return@launch
      }
      haveFunMorePageData.value = data.toMutableList()
      currentPageIndex = pageIndex
      // With a total of 25, 25 / 10 is 2, so loading ends when page 3 arrives.
      loadMoreStatus.value = if ((response.total ?: 0) / 10 == (pageIndex - 1)) LoadMoreStatus.End else LoadMoreStatus.Complete
    }, {
      loadMoreStatus.value = LoadMoreStatus.Fail
    })
  }
}
