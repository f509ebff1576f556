/*
 * Shows a splash ad and then hands off to the main screen. initView calls questAdv, which loads
 * the ad and retries through its own callback until the attempt limit is passed. Every path out
 * ends in startMain, which acts only once: it reports the start type, the attempt count and
 * whether an ad was shown, then finishes.
 */
package com.example.sadas.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.example.sadas.R
import com.example.sadas.a_ttadv.request.loadSplashAd
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityAdvBinding
import com.example.sadas.main.MainHelper
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.AppStartReportData
import com.jeremyliao.liveeventbus.LiveEventBus

class AdvActivity : BaseVmActivity<SplashViewModel, ActivityAdvBinding>() {
    /**
     * 最多重复尝试次数
     */
    private val repeatQuestTimes = 2
    /**
     * Set by the first startMain call, so a later callback cannot launch main or report a second
     * time.
     */
    private var isStartMain = false
    private var isShowAdv = false
    private var isCloseTeenagersRestartApp: Boolean = false
    override fun layoutRes(): Int {
        return R.layout.activity_adv
    }

    override fun getViewBinding(): ActivityAdvBinding {
        return ActivityAdvBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun hideBar(): Boolean {
        return true
    }

    /**
     * Counts questAdv calls, including the one that gives up, so two failed loads are reported as
     * "3".
     */
    var curQuestTimes = 0

    override fun initView() {
        super.initView()
        isCloseTeenagersRestartApp =
            this.intent.getBooleanExtra("isCloseTeenagersRestartApp", false)
        // Android 12 and later show iv31, and older versions show iv, so exactly one of the two
        // images is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.iv.visibility = View.GONE
            binding.iv31.visibility = View.VISIBLE
        } else {
            binding.iv.visibility = View.VISIBLE
            binding.iv31.visibility = View.GONE
        }
        questAdv()
    }

    private fun questAdv() {
        if (isShowAdv) return
        // Pre-increment: calls 1 and 2 load an ad, and call 3 sees 3 > 2 and goes to main, so at
        // most two loads are made.
        if (++curQuestTimes > repeatQuestTimes) {
            startMain()
            return
        }
        // The first callback clears the shown flag and retries, the second goes straight to main,
        // and the trailing one marks the ad as shown and records it through the view model.
        loadSplashAd(binding.fmContainer, {
            isShowAdv = false
            questAdv()
        }, {
            startMain()
        }) {
            isShowAdv = true
            mViewModel.addAdInfo(1, 4)
        }
    }

    private fun startMain() {
        if (isStartMain) return
        isStartMain = true
        val isApplicationStart = this.intent.getBooleanExtra("isApplicationStart", false)
        if (isApplicationStart) {
            LiveEventBus.get<Boolean>("hot_start_app").post(true)
        } else {
            MainHelper.startMain(
                this,
                4,
                isCloseTeenagersRestartApp
            )
        }
        ReportDataHelper.reportEvent(
            "eventStartType",
            AppStartReportData(
                if (isApplicationStart) "1" else "0",
                "$curQuestTimes",
                if (isShowAdv) "1" else "0"
            )
        )
        finish()
    }

    companion object {
        fun startActivity(
            context: Context,
            isApplicationStart: Boolean = false,
            isCloseTeenagersRestartApp: Boolean = false,
            paramsBack: ((Intent) -> Unit)? = null
        ) {
            val intent = Intent(context, AdvActivity::class.java)
            intent.putExtra("isApplicationStart", isApplicationStart)
            intent.putExtra("isCloseTeenagersRestartApp", isCloseTeenagersRestartApp)
            // Runs after both extras are set, so the caller can add to them or overwrite them
            // before the launch.
            paramsBack?.invoke(intent)
            context.startActivity(intent)
        }
    }

}
