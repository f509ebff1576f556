/*
 * Implements the callbacks that CommonApplicationManager's music module uses to reach the host
 * app: moving between the main and music modules, login, language, update checks, sharing, WeChat
 * payment and event reporting. Most methods forward straight to app-wide objects such as
 * MainHelper, PlayManager, SadaUtil and SadaApplication. The instance keeps one field of its own,
 * isShowMusicModule. The choice of which module opens by default is stored in MMKV under
 * MUSIC_DEFAULT_OPEN_SADA. The automatic update check is gated by a shared flag on
 * SadaApplication.
 */
package com.example.sadas.utils

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.api.RetrofitClient
import com.example.sadas.burial_point.BurialPointTaskQueue
import com.example.sadas.dialog.ShareDialogFragment
import com.example.sadas.dialog.UpdateDialogFragment
import com.example.sadas.display_order.IDisplayOrderOperator
import com.example.sadas.entity.WechatPayInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.requestPay
import com.example.sadas.ext.shareAppWeb
import com.example.sadas.main.MainHelper
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.reportId
import com.example.sadas.store.userLanguage
import com.example.sadas.ui.login.QuickLoginActivity
import com.zennefen.music.CommonApplicationManager
import com.zennefen.music.util.SadaUtil
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.tencent.mm.opensdk.openapi.IWXAPI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Retrofit

class MainMusicModuleImpl(override var wxApi: IWXAPI?) : CommonApplicationManager.MainModuleCallBack {

    override fun intentToLogin(context: Context?, loginType: Int) {
        QuickLoginActivity.startActivity(context)
    }

    override fun intentToMain(context: Context?, sourceIntent: Intent?) {
        try {
            // A null context returns before navigating, so the notification is not opened either.
            // Any exception from these calls is caught and dropped.
            MainHelper.intentToMainModule(context ?: return, sourceIntent)
            PlayManager.openNotification()
        } catch (_ : Exception) {}
    }

    fun gotoMusicModule(context: Context?) {
        try {
            MainHelper.intentToMusicMainModule(context)
            // Entering the music module halts audiobook playback in this order: timed stop, pause,
            // then removal of the notification.
            PlayManager.stopByTimedOff(-2, false)
            PlayManager.pause()
            PlayManager.closeNotification()
        } catch (_ : Exception) {}
    }

    override fun getUserLanguageKey(): String {
        return userLanguage
    }

    override fun putUserLanguageKey(key: String) {
        putSpValue("user_language_key", key)
    }

    override fun checkUpdate(activity: FragmentActivity, next: (() -> Unit)?) {
        // Only the first call while the shared flag is false shows the update check. Later calls
        // run next at once. The flag is set right after checkUpdate is called, not when the dialog
        // closes.
        if (!SadaApplication.isAlreadyAutoCheckUpdate) {
            val updateDialogFragment = UpdateDialogFragment.newInstance()
            // next is wrapped in a display-order operator, so the caller's follow-up runs when the
            // dialog calls next() rather than immediately.
            updateDialogFragment.setDisplayOrderOperator(object : IDisplayOrderOperator {
                override fun next() {
                    next?.invoke()
                }
            })
            val fragmentManager = activity.supportFragmentManager
            updateDialogFragment.checkUpdate(fragmentManager)
            SadaApplication.isAlreadyAutoCheckUpdate = true
        } else {
            next?.invoke()
        }
    }

    override fun isActionFromMainModule(intent: Intent?): Boolean {
        val actionFrom = intent?.getStringExtra(SadaUtil.ACTION_FROM)
        // Returns true only when the ACTION_FROM extra equals the push or share constant. A null
        // intent or a missing extra yields null, which gives false.
        val flag = SadaUtil.F_PUSH_SADA == actionFrom || SadaUtil.F_SHARE_SADA == actionFrom
        Log.d("MainMusicActivity", "actionFrom=$actionFrom  flag=$flag")
        return flag
    }

    override fun shareApp(context: Context?, fragmentManager: FragmentManager) {
        // With a null context no dialog is shown.
        context?.let { context ->
                val shareDialog = ShareDialogFragment.newInstance()
                shareDialog.setOnClickShareToFriend {
                    // The last argument picks the target: true shares to a friend, and false
                    // (below) shares to the friend circle.
                    startShare(context, "https://h5.music-app.example:8483/share/land", true)
                }
                shareDialog.setOnClickShareToFriendCircle {
                    startShare(context, "https://h5.music-app.example:8483/share/land", false)
                }
                shareDialog.show(fragmentManager)
        }
    }

    override fun requestPay(
        orderId: String,
        payPrice: Int,
        appId: String,
        partnerId: String,
        prepayId: String,
        nonceStr: String,
        timeStamp: String,
        packageValue: String,
        sign: String,
        extra: String
    ) {
        // extra is not stored in WechatPayInfo. It is passed separately to requestPay.
        val wechatPayInfo = WechatPayInfo(
            orderId, payPrice, appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign
        )
        // Uses the application-wide wxApi.
        SadaApplication.wxApi.requestPay(wechatPayInfo, extra)
    }

    override fun clearSadaUserInfo() {
        clearLoginStore()
    }

    override fun getDeviceId(): String {
        return reportId
    }

    override fun getRetrofit(): Retrofit {
        return RetrofitClient.RETROFIT
    }

    override fun reportEvent(eventData: Any, data: String) {
        // Each call creates a new scope on the Default dispatcher and returns without waiting for
        // the report to finish.
        CoroutineScope(Dispatchers.Default).launch {
            BurialPointTaskQueue.instance.processReporterMusicTask(eventData, data)
        }
    }

    override fun finishAllMusicActivity() {
        SadaUtil.finishAllMusicActivity()
    }

    private fun startShare(context: Context, shareUrl: String, shareToFriend: Boolean) {
        // Title and description come from string resources. The completion lambda is empty.
        SadaApplication.wxApi.shareAppWeb(
            context.getStringCompat(R.string.share_app_title),
            context.getStringCompat(R.string.share_app_desc),
            shareUrl, shareToFriend
        ) {

        }
    }

    /**
     * These three channel names are fixed strings returned on every call.
     */
    override fun payCancelChannel(): String {
        return "sada_pay_cancel"
    }

    override fun payFailedChannel(): String {
        return "sada_pay_failed"
    }

    override fun paySuccessChannel(): String {
        return "sada_pay_success"
    }

    override fun vipServicePolicyUrl(): String {
        return "https://h5.music-app.example:8483/agreement/payment"
    }

    //是否默认打开主模块
    fun isOpenMainModule(): Boolean {
        // Returns true when the key has never been stored, so the main module opens by default.
        return MMKVUtil.mmkv.decodeBool("MUSIC_DEFAULT_OPEN_SADA", true)
    }

    //设置是否默认打开主模块
    fun switchDefaultOpenModule(isOpenSadaModule: Boolean) {
        try {
            // Exceptions from the write are caught, so a failed write leaves the previous value.
            SadaUtil.put("MUSIC_DEFAULT_OPEN_SADA", isOpenSadaModule)
        } catch (_ : Exception) {}
    }

    fun saveTokenStore(token: String?, isMember: Boolean) {
        SadaUtil.saveTokenStore(token, isMember)
    }

    fun clearMusicLoginStore() {
        SadaUtil.clearMusicUserInfo()
    }

    fun addFailedReportData(eventData: Any?) {
        // A null eventData returns without calling SadaUtil, and the delete below does the same.
        SadaUtil.addFailedReportData(eventData ?: return)
    }

    fun deleteFailedReportData(eventData: Any?) {
        SadaUtil.deleteFailedReportData(eventData ?: return)
    }

    private var isShowMusicModule = false
    /**
     * Closing the music module (false) resets the default to the main module. Opening it leaves
     * the stored preference unchanged.
     */
    fun setShowMusicModel(isMusicOpen: Boolean) {
        isShowMusicModule = isMusicOpen
        if (!isMusicOpen) {
            switchDefaultOpenModule(true)
        }
    }

    fun isShowMusicModel(): Boolean {
        return isShowMusicModule
    }
}
