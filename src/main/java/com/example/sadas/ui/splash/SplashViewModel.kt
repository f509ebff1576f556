/*
 * Loads the remote startup configuration, copies it into the store's shared settings and then
 * tells the splash screen it may continue by posting true to configInitSuccess. fetchConfigInfo
 * skips the network when an earlier fetch already succeeded. Otherwise it reads the short-video
 * flag and the config, stores the ad IDs and reward counts, and sets whether the music module is
 * shown. A failed request is retried after 600 ms, with requestNum counting attempts across these
 * calls. After the third failure, short video is turned off and loading still completes.
 */
package com.example.sadas.ui.splash

import androidx.lifecycle.MutableLiveData

import com.example.sadas.SadaApplication
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.AdBaseViewModel
import com.example.sadas.store.audioBookRewardTimes
import com.example.sadas.store.bookRewardTimes
import com.example.sadas.store.csjAdvNovelPageId
import com.example.sadas.store.csjAdvSplashId
import com.example.sadas.store.csjAdvVideoId
import com.example.sadas.store.csjAppId
import com.example.sadas.store.csjDdAdvCodeId
import com.example.sadas.store.dramaRewardTimes
import com.example.sadas.store.enableCommentModule
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.store.ifFetchShortVideoEnableState
import com.example.sadas.store.isMusicOpen
import com.example.sadas.store.sadaSelfAdvTimes
import com.example.sadas.store.warmStartDisplaySecond
import com.example.sadas.store.warmStartSwitch
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.mapper

import kotlinx.coroutines.delay

/**
 * @className: SplashViewModel
 */
class SplashViewModel : AdBaseViewModel() {

    /**
     * Attempt count for the current fetch sequence; it is reset to 0 on success or after giving
     * up, so a later call starts fresh.
     */
    var requestNum = 0

    /**
     * Posted true on the cached path, on success and after the final failure, and never posted
     * false, so observers only wait for completion.
     */
    val configInitSuccess = MutableLiveData<Boolean>()
    fun fetchConfigInfo() {
        // Read on each call and captured by both the success and the error lambdas.
        val teenagersModelIsOpen = getSpValue("teenagers_model_is_open", false)
        launch({
            // Set only after a full successful fetch, so later calls reuse the stored values and
            // only recompute music visibility.
            if (ifFetchShortVideoEnableState) {
                changeIsShowMusicModel(teenagersModelIsOpen)
                configInitSuccess.value = true
                return@launch
            }
            // Counted before either request, so a throw from either call below counts as one
            // attempt.
            requestNum++
            val userIpResult = RetrofitClient.API_SERVICE.getUserIp()
            enableShortVideoModule = userIpResult.apiData()
            val sadaConfigResult = RetrofitClient.API_SERVICE.getSadaConfig()
            val sadaConfigEntity = sadaConfigResult.apiData().mapper()
            // Comments are enabled only when short video is enabled, whatever the config says.
            enableCommentModule = if (enableShortVideoModule) sadaConfigEntity.isComment else false
            sadaSelfAdvTimes = sadaConfigEntity.popup_time
            csjAppId = sadaConfigEntity.adConfig.csjAppId
            csjDdAdvCodeId = sadaConfigEntity.adConfig.csjDdAdvCodeId
            csjAdvSplashId = sadaConfigEntity.adConfig.csjAdvSplashId
            csjAdvVideoId = sadaConfigEntity.adConfig.csjAdvVideoId
            csjAdvNovelPageId = sadaConfigEntity.adConfig.csjAdvNovelPageId
            // Each optional reward or start setting overwrites its stored value only when present;
            // a missing one keeps its earlier value.
            sadaConfigEntity.ad?.audioBook?.excitation?.reward?.let {
                audioBookRewardTimes = it
            }
            sadaConfigEntity.ad?.drama?.excitation?.reward?.let {
                dramaRewardTimes = it
            }
            sadaConfigEntity.ad?.book?.excitation?.reward?.let {
                bookRewardTimes = it
            }

            sadaConfigEntity.ad?.firstPage?.displaySecond?.let {
                warmStartDisplaySecond = it
            }
            sadaConfigEntity.ad?.firstPage?.hotBoot?.let {
                warmStartSwitch = it
            }
            // Must be stored before changeIsShowMusicModel reads it on the next line.
            isMusicOpen = sadaConfigEntity.isMusicOpen
            changeIsShowMusicModel(teenagersModelIsOpen)
            configInitSuccess.value = true
            ifFetchShortVideoEnableState = true
            requestNum = 0
        }, {
            // Example: attempts 1 and 2 fail and retry; attempt 3 fails with requestNum 3 and
            // falls back with short video off.
            if (requestNum >= 3) {
                enableShortVideoModule = false
                changeIsShowMusicModel(teenagersModelIsOpen)
                configInitSuccess.value = true
                ifFetchShortVideoEnableState = false
                requestNum = 0
            } else {
                delay(600)
                // requestNum is not reset here, so the count carries into the retry.
                fetchConfigInfo()
            }
        }, showErrorToast = false)
    }

    /**
     * Shows the music module only when short video is enabled and teenager mode is off, following
     * isMusicOpen with null treated as false; otherwise hides it, and does nothing if
     * mainMusicModule is null.
     */
    private fun changeIsShowMusicModel(teenagersModelIsOpen: Boolean) {
        if (enableShortVideoModule && !teenagersModelIsOpen) {
            SadaApplication.mainMusicModule?.setShowMusicModel(isMusicOpen ?: false)
        } else {
            SadaApplication.mainMusicModule?.setShowMusicModel(false)
        }
    }


}
