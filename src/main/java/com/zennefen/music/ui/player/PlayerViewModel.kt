/*
 * Backs the player screen with LiveData for VIP packages, favourite status and lyrics. loadLyrics
 * serves a cached lyrics file when one exists. Otherwise it hands an async download to
 * LyricsDownloadCallback, which writes the same file and posts to loadLyricsLiveData or
 * failedLoadLyricsLiveData.
 */
package com.zennefen.music.ui.player

import android.os.Environment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zennefen.music.lyrics.utils.FileUtils
import com.zennefen.music.net.GlobNetUtil
import com.zennefen.music.ui.pay.BasePayViewModel
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.domain.VipItemData
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.CollectedItemData
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.FileUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Request

class PlayerViewModel : BasePayViewModel() {

    override var paymentType: String = "0"

    val isCollectedLiveData = MutableLiveData<MutableList<CollectedItemData>>()

    val vipItemLiveList = MutableLiveData<List<VipItemData>>()

    val loadLyricsLiveData = MutableLiveData<MusicType>()
    val failedLoadLyricsLiveData = MutableLiveData<String>()

    fun getVipPack() {
        executeTask({
            showLoading.value = true
            // A null result leaves vipItemLiveList holding its previous value.
            val list = RetrofitClient.getApiGather.getVipPack()?.apiData()
            if (list != null) {
                vipItemLiveList.value = list
            }
            showLoading.value = false
        }, {
            // Error handler: clears the loading flag so a failed request does not leave
            // loading on.
            showLoading.value = false
        })
    }

    fun isCollected(list: MutableList<MusicType>) {
        GlobNetUtil.isCollected(list, {
            isCollectedLiveData.value = it
        })
    }

    fun loadLyrics(musicType: MusicType) {
        // Runs on the IO dispatcher for the file checks, so results go out with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val fileExt = FileUtils.getFileExt(musicType.lyric)
            val doc = BaseApplicationManager.mBaseApp.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            // The file name is derived from music_id and the lyric URL's extension, and the
            // download below writes to this same path in the app's external Downloads directory.
            val fileName = FileUtil.hashFileName(musicType.music_id, fileExt)
            val file = File(doc, fileName)

            // An existing non-empty file counts as a cache hit and skips the network entirely.
            if(file.exists() && file.length() > 0) {
                musicType.localLyric = file.absolutePath
                loadLyricsLiveData.postValue(musicType)
                return@launch
            }
            try {
                // A null lyric URL becomes an empty string. Any exception from building or
                // enqueuing the request is posted as a failure message.
                val request = Request.Builder().url(musicType.lyric?:"").build()
                val call = RetrofitClient.OK_HTTP_CLIENT.newCall(request)
                call.enqueue(LyricsDownloadCallback(this@PlayerViewModel, file, musicType))
            } catch (e: Exception) {
                failedLoadLyricsLiveData.postValue(e.message)
            }
        }
    }
}
