/*
 * Drives the "me" screen's song menu work: listing, creating and deleting menus, adding music to
 * menus, and uploading a picture. Each public method runs its request through executeTask with a
 * success block and a failure block. Each result lands in its own LiveData for the screen to
 * observe. Every success path except querySongMenuList toggles the shared showLoading flag, and
 * every failure block resets it, so the loading indicator does not stay on after an error.
 */
package com.zennefen.music.ui.main.me

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.CreateSongMenu
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.SongMenuEntity
import com.lanbetix.common.zennefen.utils.JsonUtil
import java.io.File
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MeModel : BaseViewModel() {

    val songMenuListData: MutableLiveData<List<SongMenuEntity>> = MutableLiveData()//查询歌单列表返回live
    val createSongMenuData: MutableLiveData<CreateSongMenu> = MutableLiveData()//创建歌单列表返回live
    val deleteSongMenuData: MutableLiveData<Any> = MutableLiveData()//删除歌单返回live
    val refreshCondition: MutableLiveData<Boolean> = MutableLiveData()//刷新条件
    val addMusicToMenuLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Holds the caller's fileName paired with the upload result, or with null on failure, so an
     * observer can tell which file each result belongs to.
     */
    var uploadPicLiveData: MutableLiveData<Pair<String, String?>> = MutableLiveData()

    /**
     *查找歌单列表
     */
    fun querySongMenuList(
        show_like: Int?,
        show_recent: Int?,
        show_sheet: Int?,
        show_local: Int?
    ) {
        executeTask({
            // The refresh flag goes true before the request and false after it; the failure block
            // also sets it false, so a failed query never leaves it stuck on true.
            refreshCondition.value = true
            val result = RetrofitClient.getApiGather.querySongMenuList(show_like, show_recent, show_sheet, show_local)
            songMenuListData.value = result.apiData()
            refreshCondition.value = false
        }, {
            refreshCondition.value = false
        })
    }

    /**
     *创建歌单
     */
    fun createSongMenu(name: String? = null,
                       cover: String? = null, error: (Exception) -> Unit) {
        executeTask({
            showLoading.value = true
            val paramJson = JsonObject()
            // Only non-null arguments become JSON keys: createSongMenu(name = "a") sends
            // {"name":"a"}, and calling it with both arguments null sends {}.
            name?.run {
                paramJson.addProperty("name", this)
            }
            cover?.run {
                paramJson.addProperty("cover", this)
            }
            val body = paramJson.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val result = RetrofitClient.getApiGather.createSongMenu(body)
            createSongMenuData.value = result.apiData()
            showLoading.value = false
        }, {
            // The failure handler resets showLoading, and the error passed on is a new
            // empty Exception rather than the one that was raised.
            showLoading.value = false
            error.invoke(Exception())
        })
    }

    fun deleteSongMenu(sheet_id: String) {
        executeTask({
            showLoading.value = true
            val result = RetrofitClient.getApiGather.deleteSongMenu(sheet_id)
            deleteSongMenuData.value = result.apiData()
            showLoading.value = false
        }, {
            showLoading.value = false
        })
    }

    /**
     * Returns the Job from executeTask so the caller can track or cancel the request. When
     * resultListener is given, it gets true after the LiveData is set, or false from the failure
     * block.
     */
    fun addMusicToMenu(musicList: List<MusicType>, sheet_ids: String, resultListener: ((Boolean) -> Unit)? = null): Job {
        return executeTask({
            val paramJson = JsonObject()
            paramJson.addProperty("sheet_ids", sheet_ids)
            // The serialized list goes in through addProperty, so it is stored as a single
            // primitive value rather than as a nested JSON array.
            paramJson.addProperty("musics", JsonUtil.jsonFromObject(musicList))
            showLoading.value = true
            val body = paramJson.toString().toRequestBody("application/json".toMediaTypeOrNull())
            addMusicToMenuLiveData.value = RetrofitClient.getApiGather.addMusicToMenu(body).apiData()
            showLoading.value = false
            resultListener?.invoke(true)
        }, {
            showLoading.value = false
            resultListener?.invoke(false)
        })
    }

    /**
     * fileName is never sent to the server; the form part uses pic.name, and fileName only tags
     * the result posted to uploadPicLiveData.
     */
    fun uploadPic(fileName: String, pic: File) {
        executeTask({
            showLoading.value = true
            val body: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("classify", "16")
                .addFormDataPart(
                    "file",
                    pic.name,
                    pic.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                )
                .build()
            uploadPicLiveData.value = Pair(fileName, RetrofitClient.getApiGather.upLoadPic(body).apiData())
            showLoading.value = false
        }, {
            // A failed upload still posts a pair, with a null second value, so observers waiting
            // on this file are told it ended.
            uploadPicLiveData.value = Pair(fileName, null)
            showLoading.value = false
        })
    }

}
