/*
 * Reads the video size and sample aspect ratio from the listener, corrects the width for that
 * ratio and swaps width and height for 90 or 270 rotation, then sets measuredWidth and
 * measuredHeight for the caller to apply.
 */
package com.zennefen.media.util

import android.view.View

/**
 * 渲染视图的测量: 按视频宽高比(含像素宽高比与旋转)算出视图尺寸
 * MVideoType.TYPE 为 0 时完整显示在范围内，其他值时铺满范围(超出部分裁掉)
 */
class MMeasureHelper(private val view: View, private val listener: MeasureFormVideoParamsListener) {

    interface MeasureFormVideoParamsListener {
        fun getCurrentVideoWidth(): Int
        fun setCurrentVideoWidth(value: Int)
        fun getCurrentVideoHeight(): Int
        fun setCurrentVideoHeight(value: Int)
        fun getVideoSarNum(): Int
        fun setVideoSarNum(value: Int)
        fun getVideoSarDen(): Int
        fun setVideoSarDen(value: Int)
    }

    var measuredWidth = 0
        private set
    var measuredHeight = 0
        private set

    fun prepareMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int, rotation: Int) {
        val specW = View.MeasureSpec.getSize(widthMeasureSpec)
        val specH = View.MeasureSpec.getSize(heightMeasureSpec)
        var videoW = listener.getCurrentVideoWidth()
        var videoH = listener.getCurrentVideoHeight()
        val sarNum = listener.getVideoSarNum()
        val sarDen = listener.getVideoSarDen()
        // A width of 720 with SAR 4/3 becomes 960; a zero or negative term skips scaling.
        if (sarNum > 0 && sarDen > 0) videoW = videoW * sarNum / sarDen
        if (rotation == 90 || rotation == 270) videoW = videoH.also { videoH = videoW }
        // An unknown video or spec size falls back to View.getDefaultSize for each axis.
        if (videoW <= 0 || videoH <= 0 || specW <= 0 || specH <= 0) {
            measuredWidth = View.getDefaultSize(videoW, widthMeasureSpec)
            measuredHeight = View.getDefaultSize(videoH, heightMeasureSpec)
            return
        }
        // Cross-multiplied ratio test in Long: spec 1080x1920 and video 1920x1080 compare
        // 1,166,400 with 3,686,400, which is true, so TYPE 0 fits the width at 1080x607 and other
        // types fill the height at 3413x1920.
        val fitWidth = (specW.toLong() * videoH <= specH.toLong() * videoW) == (MVideoType.TYPE == 0)
        if (fitWidth) {
            measuredWidth = specW
            measuredHeight = (specW.toLong() * videoH / videoW).toInt()
        } else {
            measuredHeight = specH
            measuredWidth = (specH.toLong() * videoW / videoH).toInt()
        }
    }
}
