/*
 * Runs two network requests through BaseViewModel's executeTask and publishes the results through
 * LiveData. uploadPic sends an image as a multipart form and posts the returned data paired with
 * the caller's file name. editSongMenu sends the edited fields and moves loadingState through
 * loading, success or network error.
 */
package com.zennefen.music.ui.songmenu

import androidx.lifecycle.MutableLiveData

import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.net.RetrofitClient

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SongMenuViewmodel : BaseViewModel() {
    /**
     * The first value echoes the caller's fileName so observers can match a reply to its request,
     * and the second value is null when the upload fails.
     */
    var uploadPicLiveData: MutableLiveData<Pair<String, String?>> = MutableLiveData()
    val editMenuLiveData = MutableLiveData<Any?>()

    fun uploadPic(fileName: String, pic: File) {
        executeTask({
            showLoading.value = true
            // The form carries a fixed "classify" field of "16" and the file as an octet-stream
            // part named after pic.name.
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("classify", "16")
                .addFormDataPart(
                    "file", pic.name,
                    pic.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                )
                .build()
            uploadPicLiveData.value =
                Pair(
                    fileName,
                    RetrofitClient.getApiGather.upLoadPic(body).apiData()
                )
            showLoading.value = false
        }, {
            showLoading.value = false
            uploadPicLiveData.value = Pair(fileName, null)
        })
    }

    fun editSongMenu(sheet_id: String, name: String?, cover: String? = "", intro: String?) {
        executeTask({
            loadingState.value = LoadStatus.LOADING
            // A null name, cover or intro is sent as an empty string, and leaving out cover also
            // sends an empty string.
            editMenuLiveData.value = RetrofitClient.getApiGather
                .editSongMenu(sheet_id, name ?: "", cover ?: "", intro ?: "")
                .apiData()
            loadingState.value = LoadStatus.LOADING_SUCCESS
        }, {
            loadingState.value = LoadStatus.NET_ERROR
        })
    }
}
