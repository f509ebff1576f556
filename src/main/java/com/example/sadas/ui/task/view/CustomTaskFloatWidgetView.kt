/*
 * A draggable floating widget for the listen-story or short-video scene that shows task progress
 * and plays a reward animation when points are earned. The init block reads the scene type from
 * XML, restores a per-scene shared-preference visibility flag, wires the close button and the
 * progress view's load-finish callback, then calls getCurNodeInfo to fetch the next task node.
 * getCurNodeInfo shows or hides the widget and passes the node's durations to the progress view.
 * Touch handling moves the view with layout(), snaps it to a side edge, and saves the position as
 * margins through updateLayoutParams. A short press opens either the login screen or the welfare
 * screen.
 */
package com.example.sadas.ui.task.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.sadas.R
import com.example.sadas.databinding.ViewFloatTaskGetPointsBinding
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.singleClick
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.task.TaskCommonApiHelper
import com.example.sadas.ui.task.TaskWelfareActivity
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue

/**
 * 自定义任务悬浮部件
 */
class CustomTaskFloatWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val TAG = CustomTaskFloatWidgetView::class.java.simpleName

    /**
     * For LISTEN_STORY, onClick passes this id as the audio id; for SHORT_VIDEO it passes it as
     * the video id. It stays "0" until setFromId is called.
     */
    private var fromContentId = "0"
    private var fromPageId = "0"

    /**
     * The sceneType attribute can override this default. Any value other than LISTEN_STORY reads
     * and writes the short-video preference key.
     */
    private var mSceneType: Int = LISTEN_STORY
    /**
     * Mirrors the per-scene preference. getCurNodeInfo checks it, so a widget the user closed
     * stays hidden even when a task node is still pending.
     */
    private var mSpVisible = false

    internal val binding = ViewFloatTaskGetPointsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These hold raw screen coordinates. They are overwritten on every move event, so during a
     * drag they hold the last pointer position, not the original down point.
     */
    private var mDownX = 0
    private var mDownY = 0
    private var mScreenWidth = 0
    private var mDownTime: Long = 0

    companion object {
        const val LISTEN_STORY = 4
        const val SHORT_VIDEO = 5
    }

    fun setFromId(contentId: String, fromPageId: String) {
        this.fromContentId = contentId
        this.fromPageId = fromPageId
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomTaskFloatWidgetView)
        mSceneType = array.getInteger(R.styleable.CustomTaskFloatWidgetView_sceneType, mSceneType)
        array.recycle()

        mScreenWidth = getScreenWidth(context)

        // The preference defaults to true, so the widget shows until the user closes it once for
        // this scene.
        mSpVisible = getSpValue(
            if (mSceneType == LISTEN_STORY) {
                "listen_story_switch_key"
            } else {
                "short_video_switch_key"
            }, true
        )

        visibility = if (mSpVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Writing false hides the widget for later instances of the same scene too.
        binding.ivClose.singleClick {
            putSpValue(
                if (mSceneType == LISTEN_STORY) {
                    "listen_story_switch_key"
                } else {
                    "short_video_switch_key"
                }, false
            )
            mSpVisible = false
            visibility = View.GONE
        }

        binding.apvProgress.setSceneType(mSceneType)

        // A value of -1 means no reward to show, any other value is the points earned; the next
        // node is still requested either way.
        binding.apvProgress.mOnLoadFinishListener = { points ->
            if (points != -1) {
                binding.ivRedpack.visibility = View.GONE
                binding.tvGetGolds.text = "+${points}"
                binding.gpGet.visibility = View.VISIBLE
                binding.tvGetGolds.startAnimation(
                    AnimationUtils.loadAnimation(
                        this.context,
                        R.anim.scale_in_anim
                    )
                )
                binding.lavComplete.playAnimation()
                binding.lavComplete.addAnimatorListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator) {
                        binding.gpGet.visibility = View.INVISIBLE
                        binding.ivRedpack.visibility = View.VISIBLE
                    }
                })
            }

            getCurNodeInfo()
        }

        //听书任务节点向下调整位置
        if (
            mSceneType == LISTEN_STORY &&
            visibility == View.VISIBLE
        ) {
            // This waits for the first layout so the parent height is known, then removes itself
            // so it runs only once. The top margin is set to 46% of the parent height, e.g. a
            // parent of 2000 gives 920. It is only registered when the widget is visible at init.
            binding.apvProgress.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.apvProgress.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val parentHeight = (parent as? ViewGroup)?.height ?: getScreenHeight(context)
                    val topOffset = (parentHeight * 0.46).toInt()
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = topOffset
                    layoutParams = params
                }
            })
        }

        getCurNodeInfo()
    }

    /**
     * Regaining focus, for example after returning from the login screen, re-checks login state.
     * The hint text shows only while logged out.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        LogHelper.d(TAG, "onWindowFocusChanged $hasWindowFocus")
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus && visibility == View.VISIBLE) {
            binding.tvWidgetText.visibility = if (isLogin()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Records which side the widget is on and its relative height before a configuration change.
     * After 500 ms it waits for the parent's next layout and applies them again. Example: top 600
     * in a parent of 1500 gives 0.4; in a new parent of 1000 the margin is 400, then clamped to
     * parentHeight minus the widget height.
     */
    fun onViewConfigurationChanged() {
        var parentWidth = (parent as? ViewGroup)?.width ?: getScreenWidth(context)
        var parentHeight = (parent as? ViewGroup)?.height ?: getScreenHeight(context)

        // The side is decided by the left edge compared with half the parent width.
        val onRightHalf = left > parentWidth / 2

        //获取高度值 0.0-0.8
        val heightValue = Math.max(
            Math.min(top.toFloat() / parentHeight, 0.8f),
            0.0f
        )

        postDelayed({
            (parent as? ViewGroup)?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    (parent as? ViewGroup)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                    parentWidth = (parent as? ViewGroup)?.width ?: getScreenWidth(context)
                    parentHeight = (parent as? ViewGroup)?.height ?: getScreenHeight(context)

                    val curWidth = width
                    val curHeight = height

                    var realTopMargin = (parentHeight * heightValue).toInt()

                    if (realTopMargin < 0) {
                        realTopMargin = 0
                    } else if (realTopMargin > (parentHeight - curHeight)) {
                        realTopMargin = parentHeight - curHeight
                    }

                    val params = layoutParams as ViewGroup.MarginLayoutParams

                    // Position is stored as a right margin, as in updateLayoutParams. A value of 0
                    // hugs the right edge; parentWidth - curWidth puts the left edge at 0.
                    params.rightMargin = if (onRightHalf) 0 else parentWidth - curWidth
                    params.topMargin = realTopMargin
                    layoutParams = params
                }
            })
        }, 500L)
    }

    /**
     * When logged out it does nothing, so the widget keeps the visibility set in init.
     */
    fun getCurNodeInfo() {
        if (!isLogin()) return

        TaskCommonApiHelper.getNextNodeInfoByType(
            type = mSceneType,
            success = { taskCurNodeInfo ->
                this.visibility = if (taskCurNodeInfo.complete || !mSpVisible) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                if (!taskCurNodeInfo.complete) {
                    binding.apvProgress.setNextNode(
                        completeTime = taskCurNodeInfo.totalDuration,
                        alreadyTime = taskCurNodeInfo.playDuration
                    )
                }
            },
            kotlin.run {
                {
                    // kotlin.run returns this lambda, which is passed as the third argument; when
                    // invoked it hides the widget.
                    this.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Returning true consumes every event, so the whole gesture stays with this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        LogHelper.d(TAG, "onTouchEvent")
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.rawX.toInt()
                mDownY = event.rawY.toInt()

                mDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = event.rawX.toInt()
                val curY = event.rawY.toInt()
                //计算手指在x轴和y轴的位移
                val xOffset = curX - mDownX
                val yOffset = curY - mDownY

                mDownX = curX
                mDownY = curY

                // Each move event shifts the frame by the delta since the previous event.
                // updateLayoutParams then stores the new frame as margins, so the next layout pass
                // keeps the position.
                layout(left + xOffset, top + yOffset, right + xOffset, bottom + yOffset)

                updateLayoutParams()
            }

            MotionEvent.ACTION_UP -> {
                // A release within 200 ms of the down event counts as a tap, however far the
                // finger moved. The snap below still runs afterwards.
                if (System.currentTimeMillis() - mDownTime < 200) {
                    onClick()
                }

                val parentWidth = (parent as? ViewGroup)?.width ?: getScreenWidth(context)
                val centerX = parentWidth / 2
                val curX = event.rawX.toInt()
                // The side is chosen from the finger's raw X. For example, with a parent 1080 wide
                // and the finger at 700, the widget snaps right with left = 1080 - width.
                val snappedLeft = if (curX > centerX) {
                    parentWidth - this.width
                } else {
                    0
                }

                val parentHeight = (parent as? ViewGroup)?.height ?: getScreenHeight(context)

                LogHelper.d(TAG, "screenHeight $parentHeight")

                var curY = 0

                // Clamps the top edge into the range 0 to parentHeight - height, so the widget
                // stays vertically inside the parent.
                if (top < 0) {
                    curY = 0
                } else if (top > parentHeight - this.height) {
                    curY = parentHeight - this.height
                } else {
                    curY = top
                }

                layout(snappedLeft, curY, snappedLeft + right - left, curY + bottom - top)

                updateLayoutParams()
            }
        }

        return true
    }

    /**
     * Converts the current frame into right and top margins. For example, a parent 1080 wide with
     * right at 1000 gives rightMargin 80.
     */
    private fun updateLayoutParams() {
        val parentWidth = (parent as? ViewGroup)?.width ?: getScreenWidth(context)
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.rightMargin = parentWidth - right
        params.topMargin = top
        layoutParams = params
    }

    fun pauseOrRestartProgress(isPause: Boolean) {
        binding.apvProgress.pauseOrRestartCount(isPause)
    }

    /**
     * 完成当前的听书任务节点
     */
    fun completeCurListenBookTaskNode(golds: Int) {
        binding.ivRedpack.visibility = View.GONE
        binding.tvGetGolds.text = "+${golds}"
        binding.gpGet.visibility = View.VISIBLE
        binding.tvGetGolds.startAnimation(
            AnimationUtils.loadAnimation(
                this.context,
                R.anim.scale_in_anim
            )
        )
        binding.lavComplete.playAnimation()
        binding.lavComplete.addAnimatorListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                binding.gpGet.visibility = View.INVISIBLE
                binding.ivRedpack.visibility = View.VISIBLE
            }
        })

        getCurNodeInfo()
    }

    /**
     * When logged out, the tap opens the login screen instead. Otherwise the content id is routed
     * to the audio or video parameter by scene type.
     */
    private fun onClick() {
        if (!isLogin()) {
            QuickLoginActivity.startActivity(context)
            return
        }

        val fromContentId = if (mSceneType == LISTEN_STORY) {
            this.fromContentId
        } else {
            null
        }

        val videoId = if (mSceneType == SHORT_VIDEO) {
            this.fromContentId
        } else {
            null
        }

        TaskWelfareActivity.startActivity(this.context, true, fromPageId, null, fromAudioId = fromContentId, fromVideoId = videoId)
    }

}
