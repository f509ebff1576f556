/*
 * Starts the music module once per process and adapts an optional host-app callback to the
 * operations BaseApplicationManager expects. initialize stores the Application, hands
 * BaseApplicationManager an OperateFun built around the callback, initializes MediaManager and
 * registers one receiver for screen and connectivity broadcasts. When a callback is supplied, the
 * module counts as embedded in a host app and forwards login, navigation, payment, sharing,
 * reporting and language storage to it. Without one, each operation falls back to the module's own
 * screens, fixed defaults or nothing. The object also holds payEntity and musicConfig as
 * process-wide mutable state.
 */
package com.zennefen.music

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zennefen.music.broadcast.AppBroadcastReceiver
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.ui.login.QuickLoginActivity
import com.zennefen.music.ui.playlist.PlayListActivity
import com.zennefen.music.util.SadaUtil
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.domain.PayEntity
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.domain.WxOrderData
import com.lanbetix.common.zennefen.manager.ActivityManager
import com.lanbetix.common.zennefen.manager.clearUserInfo
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.EventData
import com.lanbetix.common.zennefen.net.bean.MusicConfig
import com.lanbetix.common.zennefen.utils.shareTextToWeChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import retrofit2.Retrofit

object CommonApplicationManager {
    /**
     * Implemented by the host app. Its presence is what isFromMainModule reports.
     */
    interface MainModuleCallBack {

        fun intentToLogin(context: Context?, loginType: Int)

        fun intentToMain(context: Context?, sourceIntent: Intent?)

        fun isActionFromMainModule(intent: Intent?): Boolean

        /**
         * Read only once, when initOperate builds the OperateFun. A null value makes the module
         * create its own instance.
         */
        var wxApi: IWXAPI?

        fun putUserLanguageKey(key: String)

        fun getUserLanguageKey(): String?

        fun clearSadaUserInfo()

        fun shareApp(context: Context?, fragmentManager: FragmentManager)

        fun finishAllMusicActivity()

        fun requestPay(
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
        )

        fun paySuccessChannel(): String?

        fun payCancelChannel(): String?

        fun payFailedChannel(): String?

        fun reportEvent(eventData: Any, data: String)

        fun getDeviceId(): String?

        fun getRetrofit(): Retrofit?

        fun vipServicePolicyUrl(): String?

        fun checkUpdate(activity: FragmentActivity, next: (() -> Unit)? = null)
    }

    private var mAppBroadcastReceiver: AppBroadcastReceiver? = null
    /**
     * Must be set before initOperate runs, because registerWXAPI reads it while the OperateFun's
     * properties are initialized.
     */
    private lateinit var mApp: Application
    var payEntity: PayEntity? = null
    var musicConfig = MusicConfig()

    fun initialize(application: Application, callBack: MainModuleCallBack? = null) {
        // Only the first call does anything. Later calls, even with a different callback, are
        // ignored.
        if (!::mApp.isInitialized) {
            this.mApp = application
            BaseApplicationManager.initialization(mApp, initOperate(callBack))
            MediaManager.initMusic(mApp)
            registerScreenReceiver()
        }
    }


    private fun registerScreenReceiver() {
        try {
            // Clears any previous receiver first, so the null check below normally passes. If
            // unregistering throws, the field keeps the old receiver and no new one is registered.
            unRegisterScreenReceiver()
            if (mAppBroadcastReceiver == null) {
                mAppBroadcastReceiver = AppBroadcastReceiver()
                //Android 屏幕监听
                //监听屏幕
                val filter = IntentFilter()
                //屏幕灭屏广播
                filter.addAction(Intent.ACTION_SCREEN_OFF)
                //屏幕亮屏广播
                filter.addAction(Intent.ACTION_SCREEN_ON)
                //监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                // The overload taking an export flag exists only from API 33, so older versions
                // use the two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BaseApplicationManager.mBaseApp.registerReceiver(
                        mAppBroadcastReceiver,
                        filter,
                        Context.RECEIVER_EXPORTED
                    )
                } else {
                    BaseApplicationManager.mBaseApp.registerReceiver(mAppBroadcastReceiver, filter)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unRegisterScreenReceiver() {
        try {
            if (mAppBroadcastReceiver != null) {
                BaseApplicationManager.mBaseApp.unregisterReceiver(mAppBroadcastReceiver)
            }
            // Cleared even when no receiver existed, so registerScreenReceiver always builds a
            // fresh one.
            mAppBroadcastReceiver = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each override prefers the callback and otherwise uses a local fallback. For Unit-returning
     * callback methods, `callBack?.x() ?: fallback` runs the fallback only when callBack itself is
     * null.
     */
    private fun initOperate(callBack: MainModuleCallBack?) =
        object : BaseApplicationManager.OperateFun {
            override var defaultApiLanguage: String = "uy"
            // Evaluated once, at construction. It calls registerWXAPI only when there is no
            // callback or its wxApi is null.
            override var wxApi: IWXAPI = callBack?.wxApi ?: registerWXAPI()

            override fun localIntent() {
                // Does nothing when no activity is current.
                ActivityManager.getCurrentActivity()?.let {
                    PlayListActivity.start(
                        it, PlayEntityData().apply {
                            songType = 3
                            cover = null
                            name = it.getString(R.string.local_music)
                            total = 0
                        }, ""
                    )
                }
            }

            override fun intentToLogin(context: Context, loginType: Int?) {
                // The login type defaults to LOGIN_STANDARD on both paths.
                callBack?.intentToLogin(context, loginType ?: QuickLoginActivity.LOGIN_STANDARD)
                    ?: QuickLoginActivity.startActivity(context, loginType ?: QuickLoginActivity.LOGIN_STANDARD)
            }

            override fun updateLanguageType(type: Int) {
                // Only 0 and 1 are stored. Other values, or a missing callback, store nothing.
                when (type) {
                    0 -> callBack?.putUserLanguageKey("zh")
                    1 -> callBack?.putUserLanguageKey("uy")
                }
            }

            override fun isFromMainModule(): Boolean {
                return callBack != null
            }

            override fun intentToMainModule(context: Context, sourceIntent: Intent?) {
                callBack?.intentToMain(context, sourceIntent)
                // Runs whether or not a callback exists, so leaving for the host app always
                // unbinds the music service and calls closeTime.
                MediaManager.unBindMusicService()
                MediaManager.closeTime()
            }

            override fun changeToOtherModuleDisable(activity: Activity) {
                // The user goes on to the host app's push or share: the host app opens by default again.
                SadaUtil.put(SadaUtil.MUSIC_DEFAULT_OPEN_SADA, true)
            }

            override fun isActionFromMainModule(intent: Intent): Boolean {
                // Without a callback no intent counts as coming from the host app.
                return callBack?.isActionFromMainModule(intent) ?: false
            }

            override fun shareApp(context: Context, fragmentManager: FragmentManager) {
                callBack?.shareApp(context,fragmentManager)?:shareTextToWeChat("http://203.0.113.10:8183/ ")
            }

            override fun requestPay(orderData: WxOrderData, extra: String) {
                // Without a callback the order is dropped and no payment starts. orderData.total
                // is passed as payPrice.
                callBack?.requestPay(
                    orderData.orderId,
                    orderData.total,
                    orderData.appid,
                    orderData.partnerId,
                    orderData.prepayId,
                    orderData.nonceStr,
                    orderData.timestamp,
                    orderData.packageVal,
                    orderData.sign,
                    extra
                )
            }

            override fun paySuccessChannel(): String {
                // Unlike the Unit-returning calls, a callback that returns null also falls back to
                // the fixed channel name.
                return callBack?.paySuccessChannel() ?: "pay_success"
            }

            override fun payCancelChannel(): String {
                return callBack?.payCancelChannel() ?: "pay_cancel"
            }

            override fun payFailedChannel(): String {
                return callBack?.payFailedChannel() ?: "pay_failed"
            }

            override fun tokenChanged() {
                MediaManager.notifyLoginOrVipChanged()
            }

            override fun clearLoginUserInfo() {
                // Uses the module's own clearUserInfo only when there is no callback.
                callBack?.clearSadaUserInfo() ?: clearUserInfo()
            }


            override fun getDeviceId(): String {
                // An empty string stands for no device ID, both without a callback and when the
                // callback returns null.
                return callBack?.getDeviceId() ?: ""
            }

            override fun getRetrofit(): Retrofit {
                // The shared RetrofitClient instance serves when the host app supplies no
                // Retrofit.
                return callBack?.getRetrofit() ?: RetrofitClient.retrofit
            }

            override fun reportEvent(eventData: EventData, data: String) {
                // Without a callback, events are not reported.
                callBack?.reportEvent(eventData, data)
            }

            override fun vipServicePolicyUrl(): String {
                return callBack?.vipServicePolicyUrl() ?: ""
            }

            override fun checkUpdate(activity: FragmentActivity, nextStep: () -> Unit) {
                // Without a callback there is no update check, so nextStep runs at once.
                callBack?.checkUpdate(activity, nextStep) ?: nextStep()

            }

            override fun getLanguageType(): Int {
                // Inverse of updateLanguageType, except that any other key, including null, maps
                // to 1. For example, with no callback, updateLanguageType(0) stores nothing and
                // this still returns 1.
                return when (callBack?.getUserLanguageKey()) {
                    "zh" -> {
                        0
                    }
                    "uy" -> {
                        1
                    }
                    else -> {
                        1
                    }
                }
            }
        }


    /**
     * Builds the instance on the application context from mApp and registers the app ID with
     * WeChat before returning it.
     */
    private fun registerWXAPI(): IWXAPI {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        val api = WXAPIFactory.createWXAPI(mApp, "YOUR_WECHAT_APP_ID", false)

        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID")
        return api
    }

}
