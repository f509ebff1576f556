/*
 * Keeps one full-screen Lottie loading overlay behind a lazily created singleton. initialize must
 * run first: it attaches a hidden animation view to the activity's content root. showLoading and
 * hideLoading toggle visibility and playback, guarded by isShowing. release drops the reference.
 */
package com.zennefen.music.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView

class LoadingManager private constructor(){
    // 伴生对象实现单例，无需 synchronized（初始化安全）
    companion object {
        // 全局唯一实例
        val instance: LoadingManager by lazy { LoadingManager() }
    }

    // Lottie 动画视图（全屏遮罩层）
    private var lottieView: LottieAnimationView? = null
    // 标记当前加载状态
    private var isShowing = false

    fun initialize(activity: Activity, rawFile: Int, backgroundColor: Int, isLoop: Boolean, repeatCount: Int = 1) {
        // Only the first call builds the overlay; later calls are ignored until release clears
        // lottieView.
        if (lottieView == null) {
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            lottieView = LottieAnimationView(activity).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(backgroundColor)
                setAnimation(rawFile)
                // Non-looping playback repeats repeatCount times after the first run, so the
                // default of 1 plays twice.
                this.repeatCount = if (isLoop) Int.MAX_VALUE else repeatCount
                // Starts hidden so attaching it doesn't cover the screen.
                visibility = View.GONE
            }
            contentView.addView(lottieView)
        }
    }

    /**
     * 显示加载动画
     */
    fun showLoading() {
        lottieView?.let {
            // Repeated calls are no-ops, so playback isn't restarted.
            if (!isShowing) {
                it.visibility = View.VISIBLE
                it.playAnimation()
                isShowing = true
            }
        }
    }

    /**
     * 隐藏加载动画
     */
    fun hideLoading() {
        lottieView?.let {
            if (isShowing) {
                it.visibility = View.GONE
                it.cancelAnimation()
                isShowing = false
            }
        }
    }

    /**
     * 释放资源（避免内存泄漏）
     * 清除动画和引用
     */
    fun release() {
        lottieView?.clearAnimation()
        lottieView = null
        isShowing = false
    }
}
