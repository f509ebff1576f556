/*
 * Drives the problem-feedback screen: it uploads picture files one at a time, submits the feedback
 * text, and loads past feedback. Each call runs its network work through the base class's launch,
 * with one block for success and one for failure. Results go out only through LiveData fields, so
 * the screen observes those fields rather than reading return values. Submission toggles the
 * shared pageLoadingShow flag, and history loading drives loadContentStatus.
 */
package com.example.sadas.ui.feedback

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.ProgressRequestBody
import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.FeedBackHistoryItem
import com.example.sadas.base.BaseViewModel
import com.example.sadas.brvah.provider.FeedBackPicShowEntity
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.LogHelper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProblemFeedbackViewModel : BaseViewModel() {

    /**
     * Pairs the server's path for an uploaded file, which may be null, with the picture entity it
     * came from, so observers know which picture finished.
     */
    data class UpLoadPicData(
        val relPath:String?,
        var feedBackPicShowEntity: FeedBackPicShowEntity?,
    )

    // 上传单个文件MutableLiveData
    val picInfo = MutableLiveData<UpLoadPicData>()
    // 上传单个文件失败
    val picUploadFail = MutableLiveData<FeedBackPicShowEntity>()

    val submitResult = MutableLiveData<Boolean>()

    val feedbackHistory = MutableLiveData<List<FeedBackHistoryItem>>()


    // 上传单个文件
    fun upLoadPicInfo(filePath: String,feedbackPicShowEntity:FeedBackPicShowEntity) {
        launch({
            val file = File(filePath)

            // The form field is named "file" and is always sent as octet-stream, whatever the
            // extension; the empty lambda means no upload progress is reported.
            val requestBody = ProgressRequestBody(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
                .build(), {})

            val uploadInfo: String? = RetrofitClient.API_SERVICE.uploadFile(requestBody).apiData()

            LogHelper.d("UploadFile", "上传到服务器文件路径: ${uploadInfo}")

            picInfo.value =
                UpLoadPicData(uploadInfo, feedbackPicShowEntity)

        }, {
            // On failure the same entity is posted back so the caller can mark that picture as
            // failed; errors are not shown because showErrorToast is false.
            picUploadFail.value = feedbackPicShowEntity
        }, showErrorToast = false)
    }

    /**
     * Null images or contact become empty strings, so the JSON always has all three keys;
     * submitFeedback("x") sends images "" and contact "".
     */
    fun submitFeedback(content: String,images: String?=null,contact: String?=null) {
        pageLoadingShow.value = true
        launch({
            submitResult.value = RetrofitClient.API_SERVICE.submitProblemFeedback(buildJsonRequestBody(mapOf(
                "content" to content,
                "images" to (images ?:""),
                "contact" to (contact ?:""),
            ))).apiData()
            // The loading flag is cleared on both the success path and the failure path, so the
            // spinner cannot stay stuck on.
            pageLoadingShow.value = false
        },{
            pageLoadingShow.value = false
        })
    }

    fun getFeedbackHistory() {
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch({
            val result:List<FeedBackHistoryItem> = RetrofitClient.API_SERVICE.getProblemFeedbackHistory().apiData()
            feedbackHistory.value = result
            // The list is published before the status, even when empty; an empty result selects
            // EMPTY rather than SUCCESS.
            loadContentStatus.value =
                if (result.isEmpty()) LoadContentStatus.EMPTY else LoadContentStatus.SUCCESS
        },{
            loadContentStatus.value = LoadContentStatus.ERROR
        })

    }
}
