/*
 * Shows a progress bar and points tip for a reading task of type 6, counting reading seconds
 * locally and reporting them to the server each minute. Gaining window focus calls
 * getCurNodeTaskInfo, which fetches the current stage. That call sets visibility and the tip, then
 * calls initBarByNodeInfo, which sizes the bar and, when logged in, starts a one-second tick.
 * Losing focus, unlocking and detaching stop the tick. When a report comes back with isSend, the
 * count is reset and the stage is fetched again with an animation. The view shows only while both
 * the page flag is set and the task is incomplete.
 */
package com.example.sadas.ui.task.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.example.sadas.R
import com.example.sadas.databinding.ViewTaskBookGetPointsBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.task.TaskCommonApiHelper
import com.example.sadas.ui.task.TaskWelfareActivity
import com.example.sadas.utils.LogHelper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * 阅读的进度View
 */
class TaskReadProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Handle of the running tick; it is cancelled before each new schedule, so this view runs one
     * tick at a time.
     */
    private var mScheduleFuture: ScheduledFuture<*>? = null

    /**
     * A single thread, so tick bodies never overlap; once shut down on detach,
     * startToAccumulateListenPlayTime schedules nothing.
     */
    private val mExecutorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private var curPageCanShow = false //当前页面是否可展示
    private var taskIsComplete = false //当前任务是否完成
    /**
     * Cached on each focus gain; getCurNodeTaskInfo and startOrPauseReadTimeByLockStatus read this
     * value instead of calling isLogin.
     */
    private var mIsLogin = false

    /**
     * Counted in seconds to match the bar maximum, which is the stage minutes times 60.
     */
    private var curReadTotal = 0 //当前的阅读时长
    private var secondsSinceReport = 0 //当前1分钟内的播放时长
    /**
     * Lets a relock resume the tick only when an unlock paused it, not after focus loss.
     */
    private var isUnLockPause = false //是否由于解锁逻辑使阅读时长暂停

    private val binding: ViewTaskBookGetPointsBinding =
        ViewTaskBookGetPointsBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        // A tap opens quick login when logged out, otherwise the welfare page.
        singleClick(this) {
            //跳转-福利中心  阅读金币任务
            if (!isLogin()) {
                QuickLoginActivity.startActivity(context)
            } else {
                TaskWelfareActivity.startActivity(context, true, "novelPlayPage", null, null, null)
            }
        }
    }

    /**
     * 根据主题切换Icon 和进度 和 文字颜色
     */
    fun changeUIByTheme(icon: Int, textColor: Int, barColor: Int) {
        binding.ivMark.setImageResource(icon)
        binding.tvTip.setTextColor(getColorCompat(context, textColor))
        getColorCompat(context, barColor).let {
            // The same color is passed for both bar colors.
            binding.rrpbProgress.setBarColor(it, it)
        }

    }

    private fun setProgress(progress: Int) {
        binding.rrpbProgress.setProgress(progress)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // 获得焦点时刷新进度，失去焦点时停止累积时长
        if (hasWindowFocus) {
            mIsLogin = isLogin()
            if (!taskIsComplete) { //任务未完成时 请求一次进度
                if (!mIsLogin) {
                    // Logged out: the bar is cleared and a login prompt is shown;
                    // getCurNodeTaskInfo then returns at once.
                    binding.rrpbProgress.setProgress(0)
                    binding.tvTip.text = getStringCompat(context, R.string.login_get_points)
                }
                getCurNodeTaskInfo()
            }
        } else {
            // Only cancels the tick; both counters are kept, so the next start continues from
            // them.
            stopToAccumulateListenPlayTime()
        }

    }

    /**
     * 根据阶段任务 更新进度条
     */
    fun initBarByNodeInfo(curTotal: Int, curReadTime: Int) {
        binding.rrpbProgress.setMaxValue(curTotal * 60)
        // 取本地进度与后端返回进度中的较大值，避免进度条回退
        val realTime = curReadTime * 60
        // Example: with curReadTime 2 the server gives 120 seconds; if 150 were counted locally,
        // 150 is kept.
        this.curReadTotal = if (realTime < curReadTotal) curReadTotal else realTime
        binding.rrpbProgress.setProgress(this.curReadTotal)
        if (mIsLogin) {
            startToAccumulateListenPlayTime()
        }
    }


    private fun startAnim(curText: String) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_anim)
        val oldText = binding.tvTip.text.toString()
        // Prefixes "+" to the tip still on screen, then the listener shows curText 1500 ms after
        // the animation ends.
        binding.tvTip.text = "+$oldText"
        binding.tvTip.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation?) {

            }

            override fun onAnimationEnd(anim: Animation?) {
                binding.tvTip.postDelayed({
                    binding.tvTip.text = curText
                }, 1500)
            }

            override fun onAnimationRepeat(anim: Animation?) {

            }
        })
    }

    /**
     * 获取当前任务流的 阶段任务信息
     */
    internal fun getCurNodeTaskInfo(needAnim: Boolean = false) {
        if (!mIsLogin) return
        TaskCommonApiHelper.getNextNodeInfoByType(6,
            {
                taskIsComplete = it.complete
                // Completion also hides the view, even when the page allows showing.
                this@TaskReadProgressView.isVisible = !it.complete && curPageCanShow
                if (!it.complete) {
                    val curText = String.format(getStringCompat(context, R.string.some_gold), it.points)
                    if (needAnim) {
                        startAnim(curText)
                    } else {
                        binding.tvTip.text = curText
                    }
                    initBarByNodeInfo(it.totalDuration, it.playDuration)
                }
            },
            {
                // On failure the view is hidden, and the bar and counters stay unchanged.
                this@TaskReadProgressView.isVisible = false
            })
    }

    fun setCurPageShow(isShow: Boolean) {
        // Visibility uses the new flag at once; a later fetch recomputes it from curPageCanShow.
        this@TaskReadProgressView.isVisible = isShow && !taskIsComplete
        curPageCanShow = isShow
    }

    /**
     * 开始累积播放时长
     */
    private fun startToAccumulateListenPlayTime() {
        stopToAccumulateListenPlayTime()
        if (!mExecutorService.isShutdown) {
            // First tick comes after one second, then one second after each tick finishes.
            mScheduleFuture = mExecutorService.scheduleWithFixedDelay({
                curReadTotal++
                secondsSinceReport++
                setProgress(curReadTotal)
                LogHelper.d(
                    "TaskReadProgressView",
                    "当前阶段任务 已播放时长$curReadTotal 当前1分钟内播放时长$secondsSinceReport"
                )
                if (secondsSinceReport >= 60) {
                    // Reset before the report call, so the next minute starts counting while the
                    // report is pending.
                    secondsSinceReport = 0
                    TaskCommonApiHelper.doReportTime(6) {
                        if (it.isSend) {
                            stopToAccumulateListenPlayTime()
                            // The stage is complete, so local seconds restart at 0 and the
                            // max-check in initBarByNodeInfo takes the server value.
                            curReadTotal = 0
                            getCurNodeTaskInfo(true)
                        }
                    }
                }
            }, 1, 1, TimeUnit.SECONDS)
        }
    }

    internal fun stopToAccumulateListenPlayTime() {
        // false lets a tick already running finish rather than interrupting it.
        mScheduleFuture?.cancel(false)
    }


    /**
     * 根据解锁状态 暂停或恢复累积阅读时长
     */
    fun startOrPauseReadTimeByLockStatus(isUnlock: Boolean) {
        if (!mIsLogin) return
        if (isUnlock) {
            // isUnlock true pauses counting and records that the pause came from unlocking.
            isUnLockPause = true
            stopToAccumulateListenPlayTime()
        } else if (isUnLockPause) {
            isUnLockPause = false
            startToAccumulateListenPlayTime()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mScheduleFuture?.cancel(false)
        // A shut-down executor cannot be restarted, so this view does not tick again after detach.
        mExecutorService.shutdown()
        secondsSinceReport = 0
        curReadTotal = 0
    }
}
