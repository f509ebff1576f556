/*
 * Sends a user's feedback on one album subset to the server as a JSON body and reports success
 * through uploadFeedbackResult. The page loading flag is raised before the request and cleared
 * when it ends.
 */
package com.example.sadas.ui.feedback

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RequestOperateResult
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.lzx.starrysky.utils.orDef
import kotlinx.coroutines.Job

class FeedbackViewModel : BaseViewModel() {

    private var uploadFeedbackJob: Job? = null

    val uploadFeedbackResult = MutableLiveData<RequestOperateResult>()

    fun fetchUploadFeedback(mediaId: String, subEpisodeId: String, content:String,
                            chooseProblemList: List<String>) {
        // While an earlier upload job is still active, a repeat call returns at once, so repeated
        // taps do not send the same feedback twice.
        if (uploadFeedbackJob?.isActive.orDef()) {
            return
        }
        uploadFeedbackJob = launch({
            pageLoadingShow.value = true
            RetrofitClient.API_SERVICE.uploadFeedback(
                buildJsonRequestBody(
                    mapOf(
                        "albumId" to mediaId,
                        "albumSubsetId" to subEpisodeId,
                        "content" to content,
                        "preContents" to chooseProblemList
                    )
                )
            ).apiData()
            pageLoadingShow.value = false
            // Success is posted only after apiData() returns; the second block below just clears
            // the loading flag and posts no result.
            uploadFeedbackResult.value = RequestOperateResult(true)
        }, {
            pageLoadingShow.value = false
        })
    }
}
