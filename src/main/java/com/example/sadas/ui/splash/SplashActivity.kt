/*
 * Decides on each launch whether to go through the splash ad or straight to the main screen.
 * onCreate waits for privacy consent before calling initFun. On a hot start initFun calls
 * handleStart at once; otherwise it fetches config, and configInitSuccess routes back to
 * handleStart. handleStart asks the view model whether the splash ad is on, and startCountdown
 * then polls the ad SDK's readiness every 500 ms. A ready SDK opens AdvActivity with this intent's
 * extras; any other outcome ends in startMain, which reports the start and finishes.
 */
package com.example.sadas.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivitySplashBinding
import com.example.sadas.dialog.PrivacyPolicyAgreeDialogFragment
import com.example.sadas.main.MainHelper
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.AppStartReportData
import com.example.sadas.report_data.entity.LanguageSwitchReportData
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.store.isUy
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.resetDefByAppColdStart
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mob.MobSDK

/**
 * 启动页: 隐私政策确认 -> 拉取配置 -> 查看开屏广告开关 -> 等待穿山甲sdk初始化后进入开屏广告页, 否则进入主页
 */
class SplashActivity : BaseVmActivity<SplashViewModel, ActivitySplashBinding>() {

    override fun layoutRes(): Int {
        return R.layout.activity_splash
    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)

    }

    override fun viewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun hideBar(): Boolean {
        return true
    }

    private var isCloseTeenagersRestartApp: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        var splashScreen: SplashScreen? = null
        // 在super之前处理这个
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Only Android 12 and later install the system splash screen, so splashScreen stays
            // null on older versions and the listener below is skipped.
            splashScreen = this.installSplashScreen()
        }
        SadaApplication.isColdStart = false
        super.onCreate(savedInstanceState)
        mViewModel.requestNum = 0
        splashScreen?.setOnExitAnimationListener {
        }
        // Without the stored agreement, the dialog is shown and initFun waits for its button
        // callback. The return keeps initFun from also running right away.
        if (!getSpValue(
                "agree_privacy_policy_key",
                false
            )
        ) {
            //第一次打开
            val fragment = PrivacyPolicyAgreeDialogFragment.newInstance()
            fragment.setButtonChooseClick {
                initFun()
            }
            fragment.show(supportFragmentManager)
            return
        }
        initFun()
    }

    private fun initFun() {
        val isApplicationStart = this.intent.getBooleanExtra("isApplicationStart", false)
        // A hot start skips the reset and the config fetch. A cold start resets defaults and
        // continues only when configInitSuccess fires.
        if (isApplicationStart) {
            handleStart()
        } else {
            resetDefByAppColdStart()

            mViewModel.fetchConfigInfo()
        }
    }

    override fun initView() {
        super.initView()
        isCloseTeenagersRestartApp =
            this.intent.getBooleanExtra("isCloseTeenagersRestartApp", false)
        val isReportEventLaSwitching =
            this.intent.getBooleanExtra("isReportEventLaSwitching", false)
        if (isReportEventLaSwitching) {
            ReportDataHelper.reportEvent(
                "eventLaSwitching",
                LanguageSwitchReportData(if (isUy) "zh" else "uy")
            )
        }
    }

    override fun initObserver() {
        mViewModel.configInitSuccess.observe(this@SplashActivity) {
            handleStart()
        }
    }

    private fun handleStart() {
        // The agreement is read again here, so a launch that reaches this point without it goes to
        // main without notifying MobSDK or checking the ad switch.
        if (getSpValue("agree_privacy_policy_key", false)) {
            MobSDK.submitPolicyGrantResult(true)
            if (enableShortVideoModule) {
                addSwitch()
            } else {
                startMain()
            }
        } else {
            startMain()
        }

    }

    //等待穿山甲sdk初始化的检查次数
    var ttAdSdkCheckTimes = 0

    //判断开启闪屏广告开关
    private fun addSwitch() {
        // The countdown is moved onto the UI thread before it starts, while a switched-off ad goes
        // to main directly from the callback.
        mViewModel.adSwitch(1, 4) {
            if (it) {
                runOnUiThread {
                    println("startCountdown")
                    startCountdown()
                }
            } else {
                //跳转主页
                startMain()
            }
        }
    }

    private fun startAdvAct() {
        AdvActivity.startActivity(
            this,
            this.intent.getBooleanExtra("isApplicationStart", false), false
        ) {
            // Copies every extra of this intent after the two set above, so a true
            // isCloseTeenagersRestartApp carried by this intent replaces the false passed in.
            it.putExtras(this.intent)
        }
        finish()
        // Zero animations remove the visible transition between this screen and the ad screen.
        overridePendingTransition(0, 0)
    }

    private fun startCountdown() {
        // The counter is raised before the check. Checks 1 to 4 retry after 500 ms, and the fifth
        // failed check (5 > 4) goes to main, which gives the SDK about two seconds.
        ttAdSdkCheckTimes++
        if (TTAdSdk.isSdkReady()) {
            startAdvAct()
        } else {
            if (ttAdSdkCheckTimes > 4) {
                //跳转主页
                startMain()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    startCountdown()
                }, 500)
            }
        }
    }

    private fun startMain() {
        val isApplicationStart = this.intent.getBooleanExtra("isApplicationStart", false)
        if (!isApplicationStart) {
            MainHelper.startMain(
                this,
                4,
                isCloseTeenagersRestartApp
            )
        } else {
            LiveEventBus.get<Boolean>("hot_start_app").post(true)
        }
        // No ad was tried on this path, so the attempt count and the ad-shown flag are both
        // reported as "0".
        ReportDataHelper.reportEvent(
            "eventStartType",
            AppStartReportData(if (isApplicationStart) "1" else "0", "0", "0")
        )
        finish()
    }

    companion object {
        fun startActivity(
            context: Context
        ) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.setClass(context, SplashActivity::class.java)
            // setFlags replaces any existing flags, and NEW_TASK lets a context that is not an
            // activity start this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
