/*
 * Fetches the category entries of one tab for MediaTypeAllActivity and publishes them through
 * mediaTypeAllList. loadContentStatus moves from loading to empty, success or error.
 */
package com.example.sadas.ui.media_type

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.entity.MediaTypeAllInfo
import com.example.sadas.loadsir.LoadContentStatus

class MediaTypeAllViewModel : BaseViewModel() {

    val mediaTypeAllList = MutableLiveData<List<MediaTypeAllInfo>>()

    fun fetchMediaTypeAllList(tabId: Int) {
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch(
            {
                // Each nullable field of an API item is turned into an empty string, so
                // MediaTypeAllInfo is never built with null values.
                mediaTypeAllList.value = RetrofitClient.API_SERVICE.getKkList(tabId).apiData().map {
                    MediaTypeAllInfo(
                        it.smallImg.orEmpty(),
                        it.bigImg.orEmpty(),
                        it.title.orEmpty(),
                        it.jumpType.orEmpty(),
                        it.jumpValue.orEmpty()
                    )
                }
                // An empty result is still posted to mediaTypeAllList, so observers receive an
                // empty list, but the page state becomes EMPTY instead of SUCCESS.
                if (mediaTypeAllList.value.isNullOrEmpty()) {
                    loadContentStatus.value = LoadContentStatus.EMPTY
                } else {
                    loadContentStatus.value = LoadContentStatus.SUCCESS
                }
            },
            {
                // On failure, mediaTypeAllList keeps whatever value it held before, and only the
                // status changes.
                loadContentStatus.value = LoadContentStatus.ERROR
            }
        )
    }
}
