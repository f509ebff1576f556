/*
 * Builds the category list: a local "all content" entry first, then the server's entries converted
 * with mapper. The result is published through mediaTypeList, and loadContentStatus tracks
 * loading, success or error.
 */
package com.example.sadas.ui.media_type

import androidx.lifecycle.MutableLiveData
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.entity.MediaTypeInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.mapper

class MediaTypeViewModel : BaseViewModel() {

    val mediaTypeList = MutableLiveData<List<MediaTypeInfo>>()

    fun fetchMediaTypeList() {
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch(
            {
                val list = mutableListOf<MediaTypeInfo>()
                // The "all content" entry with id "-1" always sits at index 0, ahead of the server
                // entries. Its two text fields both hold the localized all_content_text, read
                // through the current top activity.
                list.add(
                    MediaTypeInfo(
                        "-1",
                        getStringCompat(
                            SadaActivityManager.topActivity,
                            R.string.all_content_text
                        ),
                        getStringCompat(
                            SadaActivityManager.topActivity,
                            R.string.all_content_text
                        ),
                        "",
                        false
                    )
                )
                list.addAll(RetrofitClient.API_SERVICE.getMediaTypeList().apiData().map {
                    it.mapper()
                })
                // The list is posted only after the API call and mapping succeed. Because the
                // local entry is always present, an empty server result still gives a one-item
                // list and SUCCESS.
                mediaTypeList.value = list
                loadContentStatus.value = LoadContentStatus.SUCCESS
            },
            {
                // On failure nothing is posted, not even the local "all content" entry, so
                // mediaTypeList keeps its previous value.
                loadContentStatus.value = LoadContentStatus.ERROR
            }
        )
    }
}
