/*
 * Draws a circular progress arc that grows clockwise from the top in 1.8° steps on a timer, so 200
 * steps fill the circle over a given number of minutes. setNextNode sets the step interval and the
 * starting angle from time already spent, and startCount runs a coroutine that advances the angle
 * on the main thread and redraws; release, pause and detach cancel it. Each step compares elapsed
 * seconds with the minutes already reported to trigger per-minute reports through
 * TaskCommonApiHelper. In the LISTEN_STORY scene nothing is reported, and counting only starts
 * while PlayManager.playState is 0.
 */
package com.example.sadas.ui.task.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.example.sadas.R
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ui.task.TaskCommonApiHelper
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.LogHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.min

class ArcProgressView : View {
    private var viewWidth = 0
    private var viewHeight = 0
    private var mTotalTime = 0
    private var ringWidth = 0
    private var mReportNum = 0
    private var outRadius = 0
    private var mSceneType = CustomTaskFloatWidgetView.LISTEN_STORY
    private var isPlaying = false
    private val startAngle = -90f
    private var mStepTime = 0L
    /**
     * 200 steps of 1.8° make the full 360° circle.
     */
    internal val mRadianStep = 1.8f
    /**
     * Sweep in degrees, drawn from startAngle (-90, the top of the circle).
     */
    internal var radian = 0f
    private var mPaint = Paint()
    private var rect = RectF()
    private var timeLaunch: Job? = null
    /**
     * Receives -1 once the reported minutes reach mTotalTime, or the points from a report whose
     * result has isSend set.
     */
    var mOnLoadFinishListener: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(mContext: Context, attrs: AttributeSet?) {
        ringWidth = dpToPx(2f).toInt()

        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = getColorCompat(mContext, R.color.bg_color_nine)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = ringWidth.toFloat()
        mPaint.strokeCap = Paint.Cap.ROUND

        // outRadius is still 0 here; onMeasure resets rect to the measured bounds.
        rect = RectF(ringWidth.toFloat(), ringWidth.toFloat(), (ringWidth + outRadius * 2).toFloat(), (ringWidth + outRadius * 2).toFloat())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        val halfMinSide = if (viewWidth > viewHeight) {
            viewHeight / 2
        } else {
            viewWidth / 2
        }
        outRadius = halfMinSide - ringWidth

        val strokeWidthHalf = ringWidth / 2
        // Insets the bounds by half the stroke so the ring stays inside the view; the arc spans
        // the full width and height, so a non-square view draws an oval.
        rect.set(strokeWidthHalf.toFloat(), strokeWidthHalf.toFloat(), (viewWidth - strokeWidthHalf).toFloat(), (viewHeight - strokeWidthHalf).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(rect, startAngle, radian, false, mPaint)
    }

    fun setSceneType(type: Int) {
        mSceneType = type
    }

    fun startCount() {
        LogHelper.d("ArcProgressView", "startCount()")
        isPlaying = true
        // Both values are still unset, so no timer starts; isPlaying is already true, so a later
        // setNextNode call will start it.
        if (mTotalTime <= 0 && mStepTime <= 0L) {
            return
        }
        if (mSceneType == CustomTaskFloatWidgetView.LISTEN_STORY) {
            if (PlayManager.playState.value != 0)
                return
        }
        // Cancels any earlier job so only one timer advances radian.
        timeLaunch?.cancel()
        timeLaunch = GlobalScope.launch(Dispatchers.Default) {
            // Starting from 0, 200 passes reach 360°, and a further pass sees the full circle and
            // ends the job.
            for (i in 0 until 202) {
                delay(mStepTime)
                withContext(Dispatchers.Main) {
                    LogHelper.d("ArcProgressView", "radian= $radian")
                    if (radian.toInt() < 360) {//一圈 360
                        radian += mRadianStep
                        checkCurTimeIsCanReport()//1分钟上报一次，上报一次mReportNum+1
                    } else {
                        LogHelper.d("ArcProgressView", "合围了")
                        // Cancellation only takes effect at the next delay, so the completion
                        // check and redraw below still run.
                        this@launch.cancel()
                        checkCurNodeIsComplete()
                    }
                    postInvalidate()
                }
            }
        }
        timeLaunch?.start()
    }

    /**
     * 设置新的计时节点
     */
    fun setNextNode(completeTime: Int, alreadyTime: Int = 0) {
        mTotalTime = completeTime//本次听多久
        // Example: completeTime 5 gives 300000 / 200 = 1500 ms per step.
        mStepTime = completeTime * 60 * 1000L / 200//根据需要听的时间(分钟)计算出每走1.8°的时间
        var preTime = alreadyTime * 60 * 1000L//min转换为毫秒
        if (mSceneType == CustomTaskFloatWidgetView.LISTEN_STORY) {
            preTime = maxOf(preTime, TaskCommonApiHelper.curListenNodePlayTime)//取较大的已听时长
        }
        // Integer division keeps whole steps only: 120000 ms / 1500 = 80 steps, so 144°.
        radian = (preTime / mStepTime).toInt() * mRadianStep//根据当前时间和走1.8°的时间算出已走度数
        // Reported minutes come from alreadyTime alone, even when the stored play time was larger.
        mReportNum = alreadyTime//已阅读了几分钟，分钟为处理单位

        // The timer restarts only if startCount ran earlier and release has not been called since.
        if (isPlaying) {
            startCount()
        }
    }

    fun pauseOrRestartCount(isPause: Boolean) {
        release()
        // Pausing always stops the timer; resuming restarts it only while the circle is not full.
        if (!isPause && radian.toInt() < 360) {
            startCount()
        }
    }

    /**
     * 从窗口移除时停止计时
     */
    override fun onDetachedFromWindow() {
        LogHelper.d("ArcProgressView", "onDetachedFromWindow")
        release()
        super.onDetachedFromWindow()
    }

    fun reset() {
        LogHelper.d("ArcProgressView", "reset()")
        release()
        radian = 0f
        mReportNum = 0
        postInvalidate()
        // Restarts counting from 0 even if the view was not playing before.
        startCount()
    }

    fun release() {
        isPlaying = false
        timeLaunch?.cancel()
        timeLaunch = null
    }

    //计算当前已走过的总时间（秒）
    fun getCurTotalTime(): Int {
        // Example: 144° at 1500 ms per step is 80 × 1500 / 1000 = 120 s; the angle is capped at
        // 360°.
        return if (radian <= 0) {
            0
        } else {
            ((min(radian, 360f) / mRadianStep).toInt() * mStepTime / 1000).toInt()//当前走过的步数乘每步时间 除1000把毫秒转换成秒
        }
    }

    internal fun checkCurTimeIsCanReport() {
        // Example: with 2 minutes reported and 185 s elapsed, 65 ≥ 60 triggers one report.
        if (getCurTotalTime() - mReportNum * 60 >= 60)
            reportOnceMinute()
    }

    internal fun checkCurNodeIsComplete() {
        // Minutes are still unreported, so report again and recheck when the callback returns.
        if (mTotalTime - mReportNum > 0) {
            reportOnceMinute(true)
        } else {
            mTotalTime = 0
            mStepTime = 0
            mOnLoadFinishListener?.invoke(-1)
        }
    }

    private fun reportOnceMinute(needCheckComplete: Boolean = false) {
        if (mSceneType == CustomTaskFloatWidgetView.LISTEN_STORY) {
            return
        }
        TaskCommonApiHelper.doReportTime(mSceneType) {
            // A sent result ends this node; otherwise the minute is counted, and a completion
            // check repeats until the reported minutes reach mTotalTime.
            if (it.isSend) {
                mTotalTime = 0
                mStepTime = 0
                mOnLoadFinishListener?.invoke(it.points)
            } else {
                mReportNum++
                if (needCheckComplete) {
                    checkCurNodeIsComplete()
                }
            }
        }
    }
}
