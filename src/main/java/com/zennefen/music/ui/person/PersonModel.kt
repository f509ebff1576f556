/*
 * Handles profile edits for the person screen. A picture is sent as a multipart form and the path
 * it returns is published. Avatar, nickname and birth changes each call the same user-info update,
 * filling the other fields from the stored user values. Results reach the screen through the four
 * LiveData fields, and the picture and avatar calls also toggle the shared loading flag.
 */
package com.zennefen.music.ui.person

import androidx.lifecycle.MutableLiveData
import com.zennefen.music.view.dialog.BottomDateDialog
import com.zennefen.music.view.dialog.BottomEditDialog
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.manager.birth
import com.lanbetix.common.zennefen.manager.userAvatar
import com.lanbetix.common.zennefen.manager.userFullPhone
import com.lanbetix.common.zennefen.manager.userName
import com.lanbetix.common.zennefen.net.RetrofitClient
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PersonModel : BaseViewModel() {

    /**
     * Pairs the caller's fileName with the returned path, or with null when the upload fails, so
     * observers can tell which file a result belongs to.
     */
    var uploadPicLiveData = MutableLiveData<Pair<String, String?>>()
    var uploadAvatarLiveData = MutableLiveData<String>()
    var uploadNicknameLiveData = MutableLiveData<String>()
    var uploadBirthLiveData = MutableLiveData<String>()

    fun uploadHeaderPic(fileName: String, pic: File) {

        executeTask({
            showLoading.value = true
            // The file is sent as a raw octet stream under the field name file, with the fixed
            // classify value beside it.
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("classify", "16")
                .addFormDataPart(
                    "file", pic.name, pic.asRequestBody(
                        "application/octet-stream".toMediaTypeOrNull()
                    )
                )
                .build()
            val path = RetrofitClient.getApiGather.upLoadHeaderPic(body).apiData()
            uploadPicLiveData.value = Pair(fileName, path)
            showLoading.value = false
        }, {
            // Publishing a null path lets observers react to the failure instead of waiting for a
            // result that never comes.
            uploadPicLiveData.value = Pair(fileName, null)
            showLoading.value = false
        })
    }


    fun updateAvatar(avatar: String) {
        executeTask({
            showLoading.value = true
            // The update sends every field, so the unchanged ones come from the stored userName,
            // userFullPhone and birth values, and email is sent empty.
            RetrofitClient.getApiGather.updateUserInfo(nickname = userName, phone = userFullPhone, avatar = avatar, birth = birth, email = "").apiData()
            uploadAvatarLiveData.value = avatar
            showLoading.value = false
        }, {
            showLoading.value = false
        })
    }

    fun updateNickName(nickname: String, dialog: BottomEditDialog? = null) {
        executeTask({
            RetrofitClient.getApiGather.updateUserInfo(nickname = nickname, phone = userFullPhone, avatar = userAvatar, birth = birth, email = "").apiData()
            uploadNicknameLiveData.value = nickname
            // The dialog is dismissed only after the update returns, so if the call fails it stays
            // open.
            dialog?.dismiss()
        }, {
        })
    }

    fun updateBirth(birth: String, dialog: BottomDateDialog? = null) {
        executeTask({
            // The birth parameter shadows the imported stored birth, so the new date is what gets
            // sent.
            RetrofitClient.getApiGather.updateUserInfo(nickname = userName, phone = userFullPhone, avatar = userAvatar, birth = birth, email = "").apiData()
            uploadBirthLiveData.value = birth
            dialog?.dismiss()
        }, {
        })
    }

}
