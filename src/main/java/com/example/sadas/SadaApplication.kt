/*
 * Sets up process-wide state when the app process starts. onCreate configures the pull-to-refresh
 * views, the audio download folder, the audio and video players, the WeChat API handle, analytics
 * pre-initialisation and push pre-initialisation. The data-collecting SDK start-ups are held back
 * in initThirdPartySdkWhenAgreePolicy until the stored privacy flag is true. Companion fields hold
 * this instance and shared handles that other code reads after onCreate has run. A process
 * lifecycle observer records when the app goes to the background and can reopen SplashActivity
 * when the app returns after a long enough gap.
 */
package com.example.sadas

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_ttadv.request.TTAdManagerHolder
import com.example.sadas.burial_point.BurialPointTaskQueue
import com.example.sadas.ext.getChannel
import com.example.sadas.ext.isMobileData
import com.example.sadas.ext.showToast
import com.example.sadas.push.PushHelper
import com.example.sadas.room.SadaDatabase
import com.example.sadas.store.oaid
import com.example.sadas.store.warmStartDisplaySecond
import com.example.sadas.store.warmStartSwitch
import com.example.sadas.ui.splash.SplashActivity
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.MainMusicModuleImpl
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import com.example.sadas.view.SadaRefreshFootView
import com.example.sadas.view.SadaRefreshHeaderView
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.zennefen.music.CommonApplicationManager
import com.liulishuo.okdownload.core.Util
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySkyInstall
import com.lzx.starrysky.intercept.InterceptCallback
import com.lzx.starrysky.intercept.StarrySkyInterceptor
import com.lzx.starrysky.notification.NotificationConfig
import com.lzx.starrysky.notification.imageloader.GlideImageLoader
import com.lzx.starrysky.utils.toSdcardPath
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class SadaApplication : Application() {
    /**
     * Wall-clock time of the last move to the background. It stays 0 until the first onStop, which
     * does no harm because isFirstLaunch blocks the splash check on the first foreground.
     */
    private var lastBackgroundTime: Long = 0
    /**
     * True until the first process onStart, so the cold-start foreground never reopens the splash
     * screen.
     */
    var isFirstLaunch = true

    companion object {
        /**
         * Set in onCreate before initMusicModule, which passes it to MainMusicModuleImpl; reading
         * it any earlier throws UninitializedPropertyAccessException.
         */
        lateinit var wxApi: IWXAPI
        lateinit var application: SadaApplication
        /**
         * Set to true in onCreate and never reset in this class.
         */
        var isColdStart = false
        /**
         * Folder under filesDir for downloaded audio; downloadDirChildPath holds the same folder
         * as an absolute path string.
         */
        lateinit var downloadDir: File
        lateinit var downloadDirChildPath: String
        var isAlreadyAutoCheckUpdate: Boolean = false
        /**
         * Lives for the whole process, so the mobile-data toast in the player interceptor shows at
         * most once per process.
         */
        var isShowMobileDataNotice: Boolean = false
        /**
         * Null until initMusicModule runs as the last step of onCreate.
         */
        var mainMusicModule: MainMusicModuleImpl? = null

        /**
         * The companion property application already compiles to a JVM getter named
         * getApplication, so this function is renamed on the JVM to avoid a signature clash; Java
         * callers use getSadaApplication.
         */
        @JvmName("getSadaApplication")
        fun getApplication() = application
    }

    override fun onCreate() {
        super.onCreate()
        isColdStart = true
        // Assigned early so that later steps reading SadaApplication.application, such as building
        // the download folder, find it set.
        application = this
        // Every SmartRefreshLayout created after this uses these header and footer views unless it
        // sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, _ ->
            SadaRefreshHeaderView(
                context
            )
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _ ->
            SadaRefreshFootView(
                context
            )
        }

        Util.enableConsoleLog()

        // A child path with a leading slash is still resolved under filesDir, which gives
        // filesDir/download/audio.
        downloadDir = File(SadaApplication.application.filesDir, "/download/audio")
        downloadDirChildPath = downloadDir.absolutePath
        // A failure is only logged; downloadDir and downloadDirChildPath are set either way.
        if (ensureDirectoryExists(downloadDir)) {
            LogHelper.e("目录已创建或已存在: ${downloadDir.absolutePath}")
        } else {
            LogHelper.e("创建目录失败: ${downloadDir.absolutePath}")
        }

        // On each process start, tasks that are neither completed nor failed are set to status 4.
        // This runs on the IO dispatcher, alongside the rest of onCreate.
        GlobalScope.launch(Dispatchers.IO) {
            val audioDownloadDao = SadaDatabase.instance.audioDownloadDao()
            val unCompletedUrlList = SadaDatabase.instance.audioDownloadDao().getUnCompletedExceptFailedTaskUrls()
            audioDownloadDao.updateTaskStatusByUrls(unCompletedUrlList, 4)
        }

        //初始化播放器
        StarrySkyInstall.init(this)
            .addInterceptor(object : StarrySkyInterceptor() {
                override fun process(
                    songInfo: SongInfo?,
                    callback: InterceptCallback,
                    isAutoSwitch: Boolean
                ) {
                    songInfo?.apply {
                        // When the URL is the literal unknown, the play index is reset and episode
                        // detail for songId is requested. The method then returns without calling
                        // onNext or onInterrupt, so this play attempt goes no further here.
                        if (songInfo.songUrl == "unknown") {
                            PlayManager.resetPlayIndex()
                            PlayManager.getMediaSubEpisodeDetail(songInfo.songId)
                            // 拦截，不继续播放
                            return
                        }

                        // Checked on every track, but the flag limits the toast to the first track
                        // started on mobile data. The toast uses the top activity when there is
                        // one, otherwise the application context.
                        if (!isShowMobileDataNotice && isMobileData(application)) {
                            isShowMobileDataNotice = true
                            showToast(
                                SadaActivityManager.getTopActivity() ?: application,
                                R.string.use_mobile_data_tip_text
                            )
                        }
                        //不拦截
                        callback.onNext(songInfo)
                        // The play count and isAutoSwitch are recorded after onNext, for every
                        // track that is let through.
                        PlayManager.addMediaSubEpisodePlayCount(songId)
                        //更新当前自动切条状态
                        PlayManager.isAutoSwitch = isAutoSwitch
                        LogHelper.e("isAutoSwitch: $isAutoSwitch")
                        return
                    }
                    // Reached only when songInfo is null, because both branches above return.
                    callback.onInterrupt("SubEpisodeDataError")
                }

                override fun getTag(): String {
                    return "PlayGlobalInterceptor"
                }
            })
            // 设置是否开启缓存功能
            .setOpenCache(true)
            // 设置是否是 debug 模式
            .setDebug(false)
            // 设置缓存最大值
            .setCacheMaxBytes(1024 * 1024 * 1024)
            // 设置缓存输出目录
            .setCacheDestFileDir(toSdcardPath("SadaCache/", this))
            // 是否开启前台服务
            .setNotificationSwitch(true)
            // 前台服务的配置(点击事件)
            .setNotificationConfig(NotificationConfig.create {
                // 通知栏点击事件目标页面
                targetClass { "com.example.sadas.ui.entry.SadaEntryActivity" }
                // 设置点击通知栏跳转页面携带的参数
                targetClassBundle { Bundle().apply {
                    // Tapping the notification opens the entry activity with this fixed params
                    // string in its bundle.
                    putString("params", "{type:play,values:{mediaId:-1008323,subEpisodeId:''}}")
                } }
                pendingIntentMode { 0 }
            })
            // 设置Glide图片加载接口
            .setImageLoader(GlideImageLoader())
            // 配置完成
            .apply()

        //设置Exo2的内核工厂
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        //设置ExoPlayer2的缓存类
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        // 设置渲染类型
        GSYVideoType.setRenderType(0)
        //设置显示比例
        GSYVideoType.setShowType(-4)
        // Runs after the Exo2 player, cache, render and show-type settings above have been chosen.
        GSYVideoManager.instance().initContext(this)



        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WX_APP_ID")

        // 友盟预初始化，正式初始化在同意隐私政策后调用UMConfigure.init()
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", getChannel(this))

        // 火山引擎AppLog
        val initConfig = InitConfig("YOUR_APPLOG_APP_ID", getChannel(this))
        //设置选择数据上报的地址。
        initConfig.setUriConfig(0)
        //在初始化时，设置是否采集设备标识信息
        initConfig.setImeiEnable(false)
        // Auto tracking and play tracking are switched on, but AppLog stays stopped until
        // AppLog.start runs in initThirdPartySdkWhenAgreePolicy.
        initConfig.setAutoTrackEnabled(true)
        initConfig.setLogEnable(false)
        initConfig.setEnablePlay(true)
        //不自动启动，同意隐私政策后再调用AppLog.start()
        initConfig.setAutoStart(false)
        //上传数据加密并压缩
        AppLog.setEncryptAndCompress(true)
        //初始化AppLog
        AppLog.init(this, initConfig)

        // 如果从sp中获取不到，再生成新的并保存到sp中
        if (getSpValue("device_id_key", "").isEmpty()) {
            // A random UUID is stored only when none is saved, so the same device id is kept
            // across launches until app data is cleared.
            putSpValue("device_id_key", UUID.randomUUID().toString())
        }

        // 推送sdk预初始化
        PushHelper.preInit(this)

        //判断隐私政策是否同意，后再初始化第三方SDK
        if (getSpValue("agree_privacy_policy_key", false)) {
            // When the flag is false, none of the ad, analytics, OAID or push start-ups in this
            // method happen during this onCreate.
            initThirdPartySdkWhenAgreePolicy()
        }
        // 监听App进入前后台
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // App切换到前台
                LogHelper.e("进程切换到前台2")
                onAppForeground()
            }

            override fun onStop(owner: LifecycleOwner) {
                // App切换到后台
                LogHelper.e("进程切换到后台2")
                onAppBackground()
            }
        })

        // The registered callbacks only write debug logs for each activity state change.
        initActivityLifecycleCallbacks()

        //初始化下载任务计数
        GlobalScope.launch(Dispatchers.IO) {
            val dao = SadaDatabase.instance.audioDownloadDao()
            dao.ensureTaskCountInitialized()
        }

        // Kept last because it needs wxApi, which is assigned above.
        initMusicModule()
    }

    /**
     * 初始化音乐模块
     */
    private fun initMusicModule() {
        val musicModule = MainMusicModuleImpl(wxApi)
        CommonApplicationManager.initialize(this, musicModule)
        mainMusicModule = musicModule
    }

    /**
     * Calls getImei(int) by reflection. Any exception, including a null result failing the String
     * cast, leaves the default -1, so this never returns null.
     */
    private fun getIMEI(context: Context, slotId: Int): String? {
        var imei = "-1"
        try {
            val telephonyManager = context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            val method = telephonyManager.javaClass.getMethod("getImei", Int::class.javaPrimitiveType)
            imei = method.invoke(telephonyManager, slotId) as String
        } catch (e: Exception) {
        }
        return imei
    }

    /**
     * Starts the SDKs held back until privacy consent, in this order: ad manager, analytics grant
     * then full init, OAID lookup, manual page mode, AppLog start, resending failed tracking
     * events, then push.
     */
    fun initThirdPartySdkWhenAgreePolicy() {
        TTAdManagerHolder.init(this)
        // 友盟预审结果
        UMConfigure.submitPolicyGrantResult(this, true)
        // UMConfigure.init()用于U-APM SDK的正式初始化
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            getChannel(this),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        // The OAID lookup runs only when none is stored or the stored value is -1. An error or an
        // empty result stores -1 again, so the next call retries.
        if (oaid == "-1" || oaid.isEmpty()) {
            DeviceID.getOAID(this, object : IGetter {
                override fun onOAIDGetError(error: Exception?) {
                    putSpValue("sada_oaid", "-1")
                }

                override fun onOAIDGetComplete(result: String?) {
                    if (result.isNullOrEmpty()) {
                        putSpValue("sada_oaid", "-1")
                    } else {
                        putSpValue("sada_oaid", result)
                    }
                }
            })
        }

        // 设置友盟统计页面采集类型为手动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)

        //开始初始第三方SDK
        AppLog.start()
        // 重新上报之前上报失败的埋点
        BurialPointTaskQueue.instance.processAllReporterTasks()

        // initPushSDK rereads the agreement flag, so the flag must already be saved as true before
        // this method runs, or push stays off.
        initPushSDK()
    }

    private fun initPushSDK() {
        if (getSpValue("agree_privacy_policy_key", false)) {
            // 在子线程进行 SDK 初始化
            if (PushHelper.isMainProcess(this)) {
                Thread {
                    PushHelper.init(this@SadaApplication)
                }.start()
            }
        }
    }

    fun getImei() {
        // Reads the IMEI of slot 0, the first SIM slot.
        val imei = getIMEI(SadaApplication.application, 0) //获取卡1的imei
        // A value containing a run of zeros is stored as -1, the same as a failed read. For
        // example, 860000000000000 contains 00000000.
        if (imei != null && !(imei.contains("0000-0000") || imei.contains("00000000") || imei.contains("000000000000"))) {
            putSpValue("sada_imie", imei)
        } else {
            putSpValue("sada_imie", "-1")
        }
    }

    private fun onAppForeground() {
        // 在这里添加你的App前台逻辑
        if ((System.currentTimeMillis() - lastBackgroundTime) > warmStartDisplaySecond * 1000 && !isFirstLaunch && warmStartSwitch) {
            val intent = Intent(this@SadaApplication, SplashActivity::class.java)
            intent.putExtra("isApplicationStart", true)
            // Starting an activity from the application context rather than an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // Cleared after the check, so only the cold-start foreground is skipped.
        isFirstLaunch = false
    }

    /**
     * Resets playback, finishes every tracked activity and opens SplashActivity with the flag,
     * restarting the UI without ending the process.
     */
    fun changeTeenagersModelRestartApp(isCloseTeenagersRestartApp: Boolean = false) {
        PlayManager.reset()
        SadaActivityManager.finishAllActivity()
        val intent = Intent(this@SadaApplication, SplashActivity::class.java)
        intent.putExtra("isCloseTeenagersRestartApp", isCloseTeenagersRestartApp)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun onAppBackground() {
        // 在这里添加你的App后台逻辑
        Log.e("MyApplication", "App进入后台")
        // Read by onAppForeground to measure how long the app was away.
        lastBackgroundTime = System.currentTimeMillis()
    }

    private fun initActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Log.d(
                    "SadaApplication",
                    " onActivityCreated  ==>" + activity.localClassName
                )
            }

            override fun onActivityStarted(activity: Activity) {
                Log.d(
                    "SadaApplication",
                    " onActivityStarted  ==>" + activity.localClassName
                )
            }

            override fun onActivityResumed(activity: Activity) {
                Log.d(
                    "SadaApplication",
                    " onActivityResumed  ==>" + activity.localClassName
                )
            }

            override fun onActivityPaused(activity: Activity) {
                Log.d(
                    "SadaApplication",
                    " onActivityPaused  ==>" + activity.localClassName
                )
            }

            override fun onActivityStopped(activity: Activity) {
                Log.d(
                    "SadaApplication",
                    " onActivityStopped  ==>" + activity.localClassName
                )
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Log.d(
                    "SadaApplication",
                    " onActivitySaveInstanceState  ==>" + activity.localClassName
                )
            }

            override fun onActivityDestroyed(activity: Activity) {
                Log.d(
                    "SadaApplication",
                    " onActivityDestroyed  ==>" + activity.localClassName
                )
            }
        })
    }

    /**
     * Returns true when the path already exists; otherwise returns the result of mkdirs.
     */
    fun ensureDirectoryExists(dir: File): Boolean {
        return if (!dir.exists()) {
            dir.mkdirs()
        } else true
    }
}
