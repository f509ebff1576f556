/*
 * Process-wide singleton that holds the application, a host-supplied OperateFun callback set and
 * the Room database, all filled in by initialization. That call must come before any read of the
 * lateinit fields, which otherwise throw UninitializedPropertyAccessException. Initialization also
 * sets up MMKV, ActivityManager and LogUtils, and registers a network callback. The callback shows
 * a toast when a mobile network becomes available while the download manager reports active
 * downloads. Cache trimming then runs on an IO coroutine, and onDestroy unregisters the callback
 * and releases ActivityManager.
 */
package com.lanbetix.common.zennefen

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.lanbetix.common.zennefen.domain.WxOrderData
import com.lanbetix.common.zennefen.manager.ActivityManager
import com.lanbetix.common.zennefen.manager.DownloadManager
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.clearCacheIfExceedsLimit
import com.lanbetix.common.zennefen.net.bean.EventData
import com.lanbetix.common.zennefen.room.ZennefenDatabase
import com.lanbetix.common.zennefen.room.ZennefenDatabaseBuilder
import com.lanbetix.common.zennefen.utils.LogUtils
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.tencent.mm.opensdk.openapi.IWXAPI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Retrofit

import timber.log.Timber

object BaseApplicationManager {

    /**
     * Created on first access, which may be the network callback's hasActiveDownloads check.
     */
    val downloadManager: DownloadManager by lazy { DownloadManager() }

    /**
     * These three are only assigned by initialization; reading any of them earlier throws.
     */
    lateinit var operateFun: OperateFun
    lateinit var mBaseApp: Application
    lateinit var zennefenRoom: ZennefenDatabase

    //连接变化取消通知管理
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Kept so the callback can be unregistered later; null means none is registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    var mChannel = "googleplay"
    var loginType = "1"
    /**
     * The public var loginType already makes a JVM setter named setLoginType(String), so this
     * function is renamed for the JVM to avoid a declaration clash.
     */
    @JvmName("updateLoginType")
    fun setLoginType(type: String) { loginType = type }
    var showLoginDialog = false
    var timeShowFloat = false

    fun initialization(application: Application, operateFun: OperateFun) {
        this@BaseApplicationManager.operateFun = operateFun
        // mBaseApp must be set before registerNetReceiver runs, because that method reads it to
        // get the ConnectivityManager.
        this@BaseApplicationManager.mBaseApp = application
        this@BaseApplicationManager.zennefenRoom = ZennefenDatabaseBuilder.getInstance(application)
        //初始化本地化数据操作工具
        MMKVUtil.init(application)
        //初始化App管理中心
        ActivityManager.init( application)
        //初始化LogUtils
        LogUtils.init(false)
        //注册网络状态监听
        registerNetReceiver()
        // Runs last, after the database and utilities are set up.
        this@BaseApplicationManager.initExtra(application)
    }

    private fun initExtra(application: Application){
        //优化缓存占用
        CoroutineScope(Dispatchers.IO).launch {
            clearCacheIfExceedsLimit(context = application)
        }
    }

    /**
     * 监听网络状态变化
     */
    @SuppressLint("MissingPermission")
    private fun registerNetReceiver() {
        connectivityManager = mBaseApp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A repeated initialization first unregisters the earlier callback, so only one callback
        // stays registered.
        if(networkCallback != null) {
            unRegisterNetworkCallback()
        }
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // If getNetworkInfo returns null, both type checks below are false and nothing
                // happens.
                val networkInfo = connectivityManager?.getNetworkInfo(network)
                if (networkInfo?.type == ConnectivityManager.TYPE_WIFI) {
                    Timber.tag("NetworkCallback").d("Wi-Fi is available")
                } else if (networkInfo?.type == ConnectivityManager.TYPE_MOBILE) {
                    // On a mobile network the toast appears only while downloads are running;
                    // Wi-Fi only logs.
                    if (downloadManager.hasActiveDownloads()) {
                        //提示获取流量不是wifi
                        ToastManager.showSingleToast(mBaseApp, R.string.not_wifi)
                    }
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Timber.tag("NetworkCallback").d("Network lost")
            }
        }

        // API 24 and up follows only the system default network. Older versions register a plain
        // request, so onAvailable can fire for each matching network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The !! cannot fail here, because networkCallback was assigned just above.
            connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
        } else {
            val builder = NetworkRequest.Builder()
            connectivityManager?.registerNetworkCallback(builder.build(), networkCallback!!)
        }
    }

    private fun unRegisterNetworkCallback() {
        // Setting the field to null stops a later registerNetReceiver from unregistering the same
        // callback again.
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
            networkCallback = null
        }
    }

    /**
     * Returns a generation label only for a mobile network that is connected and available, for
     * example subtype LTE gives "4G" and HSPA gives "3G". Any other network, an unlisted subtype
     * or an exception all give an empty string.
     */
    @SuppressLint("MissingPermission")
    private fun getMobileNetworkType(cm: ConnectivityManager, network: Network): String {
        var networkType = ""
        try {
            val mNetworkInfo = cm.getNetworkInfo(network)
            if (mNetworkInfo != null) {
                if (mNetworkInfo.type == ConnectivityManager.TYPE_MOBILE && mNetworkInfo.isConnected && mNetworkInfo.isAvailable) {
                    when (mNetworkInfo.subtype) {
                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> networkType = "2G"
                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA -> networkType = "3G"
                        TelephonyManager.NETWORK_TYPE_LTE -> networkType = "4G"
                        TelephonyManager.NETWORK_TYPE_NR -> networkType = "5G"
                        else -> return networkType
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Also reached after a swallowed exception, with the initial empty value.
        return networkType
    }

    /**
     * Needs initialization to have run, because it reads mBaseApp.
     */
    fun onDestroy() {
        unRegisterNetworkCallback()
        //Activity管理中心 释放资源
        ActivityManager.destroy(mBaseApp)
    }

    /**
     * Implemented by the host app. localIntent and retryLoad have empty defaults; every other
     * function and both properties must be supplied.
     */
    interface OperateFun {
        //获取设备id
        fun getDeviceId(): String
        //跳转主模块
        fun intentToMainModule(context: Context, sourceIntent: Intent?=null)
        fun isFromMainModule(): Boolean
        //单点登陆,Token被修改
        fun tokenChanged()
        fun intentToLogin(context: Context, loginType: Int? = null)
        //跳转APP本地功能
        fun localIntent() {}
        //清除用户信息
        fun clearLoginUserInfo()
        //支付结果成功的邮箱
        fun paySuccessChannel(): String
        //支付结果失败的邮箱
        fun payFailedChannel(): String
        //支付结果取消的邮箱
        fun payCancelChannel(): String
        //Retrofit
        fun getRetrofit(): Retrofit
        //分享APP
        fun shareApp(context: Context, fragmentManager: FragmentManager)
        //VipService政策地址
        fun vipServicePolicyUrl(): String
        //点击事件回调后台
        fun reportEvent(eventData: EventData, data: String)
        //微信支付
        fun requestPay(orderData: WxOrderData, extra: String)

        /**
         * Being var, an implementer must provide both a getter and a setter.
         */
        var wxApi: IWXAPI
        fun isActionFromMainModule(intent: Intent): Boolean
        //获取语言类型
        fun getLanguageType(): Int
        //修改app语言
        fun updateLanguageType(type: Int)
        var defaultApiLanguage: String
        //关闭默认打开音乐模块 再转给主模块的推送/分享
        fun changeToOtherModuleDisable(activity: Activity)
        //检查更新
        fun checkUpdate(activity: FragmentActivity, nextStep: () -> Unit)
        //重新请求出错接口
        fun retryLoad() {}
    }
}
