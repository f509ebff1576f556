package com.example.sadas.ui.message_center

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.entity.MessageInfo
import com.example.sadas.loadsir.LoadContentStatus

class MessageCenterViewModel : BaseViewModel() {

    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

    var currentPageIndex = 1

    val messageFirstListData = MutableLiveData<MutableList<MessageInfo>>()

    val messageMoreListData = MutableLiveData<MutableList<MessageInfo>>()

    val pageSize: Int = 10

    /**
     * 请求某类消息第 page 页，第一页走页面加载状态，之后的页走加载更多状态
     */
    fun getMessageList(type: Int, page: Int) {
        if (page == 1) loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch(
            {
                val messagePageData = RetrofitClient.API_SERVICE.queryMessageList(type, page, pageSize).apiData()
                val messageList = messagePageData.records ?: mutableListOf()
                if (page == 1) {
                    if (messageList.isEmpty()) {
                        loadContentStatus.value = LoadContentStatus.EMPTY
                        return@launch
                    }
                    messageFirstListData.value = messageList
                    loadContentStatus.value = LoadContentStatus.SUCCESS
                } else if (messageList.isNotEmpty()) {
                    messageMoreListData.value = messageList
                }
                if (messageList.isNotEmpty()) currentPageIndex = page
                loadMoreStatus.value = if (messageList.isEmpty() || page >= messagePageData.pages) {
                    LoadMoreStatus.End
                } else {
                    LoadMoreStatus.Complete
                }
            },
            {
                if (page == 1) loadContentStatus.value = LoadContentStatus.ERROR else loadMoreStatus.value = LoadMoreStatus.Fail
            },
            showErrorToast = false
        )
    }
}
