/*
 * Backs an audio book detail screen by loading media detail into LiveData with a load status,
 * toggling favorites, and checking whether a sub-episode may be played. A failed check is routed
 * by exception type: an HTTP 401 logs the user out and opens login, an ApiException code leads to
 * a watch-ad or buy-VIP path, and anything else becomes a toast. Some paths schedule the same
 * check again one second later on the main looper with the same arguments. Only one login observer
 * is held at a time, in loginObserver, and it is removed when it fires on a successful login or in
 * onCleared.
 */
package com.example.sadas.a_audio_book.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_audio_book.dialog.BuyVipAudioBookDialog
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_ttadv.dialog.BuyVipLookAdvTipDialog
import com.example.sadas.a_ttadv.request.TTAdManagerHolder
import com.example.sadas.a_ttadv.request.loadRewardAd
import com.example.sadas.api.ApiException
import com.example.sadas.api.RequestOperateResult
import com.example.sadas.api.RetrofitClient
import com.example.sadas.dialog.PrivacyPolicyAgreeDialogFragment
import com.example.sadas.entity.MediaDetailInfo
import com.example.sadas.ext.canLookAdv
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.showToast
import com.example.sadas.ext.takeVip
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.AdButtonReportData
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.mapper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzx.starrysky.utils.orDef
import kotlinx.coroutines.Job
import retrofit2.HttpException

class AudioBookDetailViewModel : PlayDescViewModel() {
    //媒体详情数据
    val mediaDetailInfo = MutableLiveData<MediaDetailInfo>()


    //当前子剧集是否有权限
    val subEpisodeHavePermission = MutableLiveData<RequestOperateResult>()


    //子协程
    private var checkSubEpisodeHavePermissionJob: Job? = null


    /**
     * Holds the one login-state observer registered by showVipDialog; it is kept so it can be
     * removed before a new one is added, after it fires, or in onCleared.
     */
    var loginObserver: ((isLogin: Boolean) -> Unit)? = null


    fun fetchMediaDetail(mediaId: String) {
        launch({
            // Loading is shown before the request and SUCCESS only after the mapped detail is
            // stored, so observers of loadContentStatus never see SUCCESS with stale data.
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            mediaDetailInfo.value = RetrofitClient.API_SERVICE.getMediaDetail(mediaId).apiData().mapper()
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, {
            // Any failure from the request or the mapping ends here, leaving mediaDetailInfo with
            // its previous value.
            loadContentStatus.value = LoadContentStatus.ERROR
        })
    }


    //收藏，取消收藏
    fun fetchCollectOrUnCollectMedia() {
        launch({
            // The new state is the inverse of the current flag, e.g. isCollect true gives false
            // and an uncollect call; a null flag or no detail at all defaults to collecting.
            val collect = (mediaDetailInfo.value?.isCollect?.not().orDef(default = true))
            // The flag is changed on the held object in place, before the request, and the
            // LiveData is not set again, so listeners learn of the change from the bus event
            // posted next.
            mediaDetailInfo.value?.isCollect = collect
            LiveEventBus.get(
                (if (collect) "media_collect_success" else "media_un_collect_success"),
                String::class.java
            ).post(mediaDetailInfo.value?.id ?: "-1")
            if (collect) {
                RetrofitClient.API_SERVICE.collectMedia(
                    mediaId = mediaDetailInfo.value?.id ?: "-1",
                ).apiData()
            } else {
                RetrofitClient.API_SERVICE.unCollectMedia(
                    mediaId = mediaDetailInfo.value?.id ?: "-1",
                ).apiData()
            }
            // Posted only after the collect or uncollect call returns without throwing.
            LiveEventBus.get("play_shelf_refresh", Boolean::class.java).post(true)
        })
    }


    //检查子剧集是否有收听权限，无权限时按异常类型处理
    fun fetchCheckSubEpisodeHavePermissionListen(
        mediaId:String,
        subEpisodeId:String,
        targetName: String,
        episodeName: String,
        index: Int,
        playInvoke:()->Unit){
        // Only a still-active earlier check is cancelled, so a newer call replaces any pending
        // one.
        checkSubEpisodeHavePermissionJob?.let {
            if(it.isActive.not()) null else it
        }?.cancel()
        checkSubEpisodeHavePermissionJob=launch(
            {
                RetrofitClient.API_SERVICE.getMediaSubEpisodeDetail(
                    mediaId = mediaId,
                    subEpisodeId = subEpisodeId
                ).apiData()
                // Reached only when the detail request returns without throwing; that outcome
                // alone counts as permission for this sub-episode.
                subEpisodeHavePermission.value= RequestOperateResult(true,subEpisodeId)
            },{
                // The last lambda is the delayed retry handed down the error path; it repeats this
                // whole check after 1000 ms with identical arguments.
                handleException(it,mediaId,subEpisodeId,targetName,episodeName,index,playInvoke){
                        Handler(Looper.getMainLooper()).postDelayed({
                            fetchCheckSubEpisodeHavePermissionListen(
                                mediaId,subEpisodeId,targetName,episodeName,index,playInvoke
                            )
                        },1000)
                }
            }
        )
    }

    private fun handleException(
        t: Throwable,
        mediaId: String,
        subEpisodeId: String,
        targetName: String,
        episodeName: String,
        index: Int,
        playInvoke: () -> Unit,
        postDelayedGetMediaSubEpisodeDetailInvoke:()->Unit
    ) {
        // A 401 takes priority over every other error; an ApiException is handled by its code, and
        // any other error with a null message is dropped silently.
        if (t is HttpException && t.code() == 401) {
            handleUnauthorized()
        } else if (t is ApiException) {
            handleApiException(t, mediaId, subEpisodeId, targetName, episodeName, index, playInvoke,postDelayedGetMediaSubEpisodeDetailInvoke)
        } else {
            val msg = t.message ?: return
            SadaActivityManager.topActivity?.showToast(msg)
        }
    }

    /**
     * Playback is paused and the play and detail screens are closed before login data is cleared,
     * then login opens on whatever activity is on top after those screens are gone.
     */
    private fun handleUnauthorized() {
        PlayManager.pause()
        SadaActivityManager.finishPlayAndAudioDetailsActivity()
        clearLoginStore()
        QuickLoginActivity.startActivity(SadaActivityManager.topActivity)
        SadaActivityManager.topActivity?.showToast(R.string.login_lose)
    }

    private fun handleApiException(exception: ApiException, mediaId:String, subEpisodeId:String, targetName:String, episodeName:String, index: Int, playInvoke: () -> Unit, postDelayedGetMediaSubEpisodeDetailInvoke: () -> Unit) {
        when {
            // canLookAdv is tested first, so a code that also satisfies takeVip still takes the ad
            // path.
            exception.code.canLookAdv() -> showAdvDialog(mediaId, subEpisodeId, targetName, episodeName, index, playInvoke,postDelayedGetMediaSubEpisodeDetailInvoke)
            exception.code.takeVip() -> showVipDialog(mediaId, subEpisodeId, targetName, index.toString(),postDelayedGetMediaSubEpisodeDetailInvoke)
            else -> SadaActivityManager.topActivity?.showToast(exception.message)
        }
    }

    private fun showAdvDialog(mediaId:String, subEpisodeId:String, targetName:String, episodeName:String, index: Int, playInvoke: () -> Unit, postDelayedGetMediaSubEpisodeDetailInvoke: () -> Unit) {
        // Choice 1 tries a rewarded ad and choice 2 opens the VIP dialog; any other value does
        // nothing.
        BuyVipLookAdvTipDialog.lookAdv(2, {
            when (it) {
                1 -> handleAdLoading(mediaId, subEpisodeId, targetName, index.toString(), playInvoke,postDelayedGetMediaSubEpisodeDetailInvoke)
                2 -> showVipDialog(mediaId, subEpisodeId, targetName, index.toString(),postDelayedGetMediaSubEpisodeDetailInvoke)
            }
        }, {
            // The dialog's reported value is sent as the last field of the ad-button event,
            // together with the title, episode name and index.
            ReportDataHelper.reportEvent("eventAdButton", AdButtonReportData("album", targetName, episodeName, index.toString(), it.toString()))
        },{
            // This callback repeats the permission check one second later with the same arguments.
            Handler(Looper.getMainLooper()).postDelayed({
                fetchCheckSubEpisodeHavePermissionListen(mediaId,subEpisodeId,targetName,episodeName,index,playInvoke)
            },1000)
        })
    }

    private fun handleAdLoading(mediaId:String, subEpisodeId:String, targetName:String, videoIndex: String, playInvoke: () -> Unit, postDelayedGetMediaSubEpisodeDetailInvoke: () -> Unit) {
            //广告开关开启校验
            adSwitch(2, 1, true, {
                // A false result means no ad is offered, so the user gets a toast and the VIP
                // dialog instead.
                if(it){
                    SadaActivityManager.topActivity?.let {topActivity->
                        if (getSpValue("agree_privacy_policy_key", false)) {
                            if (TTAdSdk.isSdkReady()) {
                                topActivity.loadRewardAd(1, mediaId, subEpisodeId, {
                                    handleAdShowResult(it)
                                }, {
                                    handleAdRewardResult(it, playInvoke)
                                })
                            } else {
                                // When the ad SDK is not ready, the SDK is initialised and a toast
                                // is shown, but no ad is loaded on this pass.
                                ToastUtils.showToast(topActivity, topActivity.getStringCompat(R.string.be_acquiring_adv_text))
                                TTAdManagerHolder.init(topActivity)
                            }
                        } else {
                            PrivacyPolicyAgreeDialogFragment.newInstance().show(topActivity.supportFragmentManager)
                        }
                    }
                }else{
                    SadaActivityManager.topActivity?.showToast(R.string.free_times_already_use_finish_text)
                    showVipDialog(mediaId,subEpisodeId,targetName,videoIndex,postDelayedGetMediaSubEpisodeDetailInvoke)
                }
            })
    }

    /**
     * A shown ad pauses playback; a failure to show one only produces a toast.
     */
    fun handleAdShowResult(isShow:Boolean) {
        if (isShow) {
            PlayManager.pause()
        } else {
            SadaActivityManager.topActivity?.showToast(R.string.adv_load_error_text)
        }
    }

    /**
     * playInvoke runs only when the reward is granted, skipping a new permission check.
     */
    fun handleAdRewardResult(it:Boolean, playInvoke: () -> Unit) {
        if (it) {
            playInvoke()
        } else {
            SadaActivityManager.topActivity?.showToast(R.string.not_get_award_text)
        }
    }

    private fun showVipDialog(mediaId: String, subEpisodeId: String, targetName: String, videoIndex: String,postDelayedGetMediaSubEpisodeDetailInvoke:()->Unit) {
        if (isLogin()) {
            // A logged-in user gets the purchase dialog directly, and no retry is scheduled from
            // here.
            BuyVipAudioBookDialog.newInstance("albumDetailPage" ,null, subEpisodeId).show(mediaId, subEpisodeId, targetName, "album", videoIndex)
        } else {
            val observer: (isLogin: Boolean) -> Unit = {
                if(it){
                    loginObserver?.let{loginObserver->
                        postDelayedGetMediaSubEpisodeDetailInvoke()
                        LiveEventBus.get("user_login_state_changed", Boolean::class.java).removeObserver(loginObserver)
                        this.loginObserver=null
                    }
                }
            }
            // Any earlier observer is removed before the new one replaces it, so repeated calls
            // never stack observers.
            loginObserver?.let {
                LiveEventBus.get("user_login_state_changed", Boolean::class.java).removeObserver(it)
            }
            loginObserver=observer
            // observeForever has no lifecycle owner, so it stays registered until a login with a
            // true value triggers its own removal or this view model is cleared.
            LiveEventBus.get("user_login_state_changed", Boolean::class.java).observeForever(observer)
            QuickLoginActivity.startActivity(SadaActivityManager.topActivity)
        }
    }

    override fun onCleared() {
        // Removes a still-pending login observer so it cannot run a retry on a cleared view model.
        loginObserver?.let {
            LiveEventBus.get("user_login_state_changed", Boolean::class.java).removeObserver(it)
        }
        loginObserver = null
        super.onCleared()
    }

}
