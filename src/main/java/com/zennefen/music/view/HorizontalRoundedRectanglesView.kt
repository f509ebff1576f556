/*
 * Draws a row of rounded bars between 12dp side margins, with two draggable ruler lines that mark
 * a selected range. It labels each line with the time string of its nearest bar and can sweep a
 * yellow playhead across the range. setRectangles supplies the bars and places the lines after
 * layout; onDraw recomputes the bar width, and the nearest-bar lookup and the selection counts
 * reuse that width. Touch drags move the lines and report the selected bar count to the listener,
 * while the animation methods share one ValueAnimator and a paused flag.
 */
package com.zennefen.music.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zennefen.music.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class HorizontalRoundedRectanglesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * For each bar, first is its height in pixels and third is the time text shown at a line when
     * that bar is nearest to it.
     */
    val rectangles = mutableListOf<Triple<Int, Int, String>>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#595959")
        style = Paint.Style.FILL
    }

    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#6615FEAC")
        style = Paint.Style.FILL
    }

    private val selectedRectanglesPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#6615FEAC") // 设置选中的矩形为绿色
        style = Paint.Style.FILL
    }
    private var startLineX = 0f // 起始线的位置
    private var endLineX = 0f // 终点线的位置

    private var isMovingStartLine = false // 当前起始线是否在移动
    private var isMovingEndLine = false // 当前终点线是否在移动
    private var animator: ValueAnimator? = null // 动画
    private val yellowLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCFE58") // 黄色
        strokeWidth = dpToPx(1F) // 线条宽度为1dp
    }

    /**
     * Set by onDraw and startAnimation; until one of them runs it is 0, so nearest-bar lookups
     * place bar centers only one spacing apart.
     */
    private var rectangleWidth = 0f // 每个矩形的宽度
    /**
     * Negative means hidden: onDraw paints the playhead only at 0 or more, and every animation end
     * that is not a pause resets it to -1.
     */
    private var yellowLineX = -1f // 黄色竖线的 X 坐标
    private val cornerRadius = dpToPx(1.5f) // 圆角半径
    private val spacing = dpToPx(1f) // 每个矩形之间的间距

    private val lineBitmap =
        BitmapFactory.decodeResource(resources, R.drawable.ic_ruler) // 加载图片
    /**
     * Starts as the raw bitmap width; drawScaledBitmap overwrites it with the scaled width, and
     * the centering offsets use whatever the previous draw left.
     */
    private var lineWidth = lineBitmap.width.toFloat() // 获取图片的宽度
    private val lineHeight = lineBitmap.height.toFloat() // 获取图片的高度
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true // 启用位图过滤
        isDither = true // 启用抖动
    }
    private var animIsPaused = false
    private var pausePosition = 0f // 记录当前暂停位置
    private var pauseTime: Long = 0 // 暂停时记录的时间
    /**
     * resumeAnimation replaces this with the remaining time, so a later pause is measured against
     * that shorter segment.
     */
    private var animationDuration: Long = 2000 // 动画总时长，默认2秒
    private var dragCompleteListener: OnDragCompleteListener? = null // 回调接口引用

    fun setRectangles(heights: List<Triple<Int, Int, String>>, isFull: Boolean) {
        rectangles.clear()
        rectangles.addAll(heights)
        invalidate() // 重新绘制视图
        // The line positions depend on width, which is 0 until layout, so they are set in a posted
        // runnable. At density 2 and width 1000, the partial case gives endLineX = (1000 − 48.5) ×
        // 0.25 + 24.5 = 262.375, a quarter of the inner span.
        post {
            if (isFull) {
                startLineX = dpToPx(12F)
                endLineX = (width - dpToPx(12F)) * 1f
            } else {
                startLineX = dpToPx(12F)
                endLineX = (width - dpToPx(24F)) * 0.25f + dpToPx(12F)
            }
            // 触发重绘
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (rectangles.isEmpty()) return

        // 计算每个矩形的宽度
        val totalRectangleWidth = width - (rectangles.size - 1) * spacing - 2 * dpToPx(12f)
        // Bars share the width left after both margins and the gaps: at width 1000, density 2 and
        // 10 bars, 1000 − 9 × 2.5 − 2 × 24.5 = 928.5, so each bar is 92.85 px wide.
        rectangleWidth = totalRectangleWidth / rectangles.size

        rectangles.forEachIndexed { index, (rectHeight) ->
            val left = index * (rectangleWidth + spacing) + dpToPx(12f)
            // 矩形在 130dp 高的区域内垂直居中，并整体下移 40dp
            val top = (dpToPx(130f) - rectHeight) / 2f + dpToPx(40f)
            val right = left + rectangleWidth
            val bottom = top + rectHeight

            // A bar counts as selected only when its center lies strictly between the two lines,
            // so a bar that is partly covered can still be grey.
            val rect = RectF(left, top, right, bottom)
            // 检查当前矩形是否在起始线和终点线之间
            if (rect.centerX() > startLineX && rect.centerX() < endLineX) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, selectedRectanglesPaint)
            } else {
                // 绘制带圆角的矩形
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            }
        }
        val highlightRect = RectF(
            max(startLineX, dpToPx(12f)), // 起始线的 X 坐标
            dpToPx(39f), // 矩形的上边缘
            min(endLineX, width - dpToPx(12f)), // 终点线的 X 坐标
            height - dpToPx(30F) // 矩形的下边缘
        )

        // 绘制高亮矩形
        canvas.drawRect(highlightRect, highlightPaint)
        // 绘制起始和终点线
        val adjustedStartLineX = max(startLineX - lineWidth / 2, dpToPx(12f) - lineWidth / 2)
        // Each ruler bitmap is shifted left by half of lineWidth so it centers on its line, and
        // both stay within the 12dp margins.
        val adjustedEndLineX =
            min(endLineX - lineWidth / 2, width - dpToPx(12f) - lineWidth / 2) // 右侧线的 X 坐标
        drawScaledBitmap(
            canvas, lineBitmap, adjustedStartLineX, dpToPx(20f), height - dpToPx(41F).toInt(), linePaint
        ) // 绘制左侧图片
        drawScaledBitmap(
            canvas, lineBitmap, adjustedEndLineX, dpToPx(20f), height - dpToPx(41F).toInt(), linePaint
        ) // 绘制右侧图片

        // 找到距离 startLine 最近的矩形
        val closestStartIndex = getClosestRectangleIndex(startLineX)
// 找到距离 endLine 最近的矩形
        val closestEndIndex = getClosestRectangleIndex(endLineX)
// 获取对应矩形的 time 值
        val closestStartTime = if (closestStartIndex == -1) {
            "00:00"
        } else {
            rectangles[closestStartIndex].third
        }
        val closestEndTime = if (closestEndIndex == -1) {
            "00:00"
        } else {
            rectangles[closestEndIndex].third
        }

        // 绘制时间文本
        drawTimeText(
            true,
            canvas,
            max(startLineX, dpToPx(24F)),
            closestStartTime
        ) // 绘制左侧时间文本
        drawTimeText(
            false,
            canvas,
            min(endLineX, (width - lineWidth - rectangleWidth - dpToPx(10F))),
            closestEndTime
        ) // 绘制右侧时间文本

        // 绘制黄色竖线
        if (yellowLineX >= 0) {
            canvas.drawLine(
                yellowLineX, dpToPx(29f), yellowLineX, height - dpToPx(20F), yellowLinePaint
            )
        }
    }

    private fun drawScaledBitmap(
        canvas: Canvas, bitmap: Bitmap, startX: Float, startY: Float, maxHeightPx: Int, paint: Paint
    ) {
        // 计算新的宽度
        val newWidth = (maxHeightPx * (bitmap.width.toFloat() / bitmap.height)).toInt()
        // The new width keeps the aspect ratio: a 10×100 bitmap scaled to 200 px high becomes 20
        // px wide, and that width is saved for later centering.
        lineWidth = newWidth.toFloat()
        // 生成缩放后的 Bitmap
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, maxHeightPx, true)

        // 在指定位置绘制缩放后的图片
        canvas.drawBitmap(scaledBitmap, startX, startY, paint)
    }

    // 返回最近的矩形索引
    private fun getClosestRectangleIndex(lineX: Float): Int {
        // A linear scan over bar centers computed from rectangleWidth. It returns -1 for an empty
        // list, and on equal distances the lower index wins because the comparison is strict.
        var closestIndex = -1
        var minDistance = Float.MAX_VALUE

        for (index in rectangles.indices) {
            val currentRect =
                index * (rectangleWidth + spacing) + dpToPx(12F) + rectangleWidth / 2 // 当前矩形的中心
            val distance = abs(currentRect - lineX)
            if (distance < minDistance) {
                minDistance = distance
                closestIndex = index // 更新最近矩形的索引
            }
        }
        return closestIndex // 返回最近矩形的索引
    }

    private fun drawTimeText(isLeft: Boolean, canvas: Canvas, lineX: Float, text: String) {
        // 绘制文本
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(if (isLeft) "#CCEBECEA" else "#15FEAC")
            textSize = dpToPx(14f) // 设置文字大小
            textAlign = Paint.Align.CENTER // 文本居中对齐
        }

        // 计算文本的位置
        val descent = textPaint.descent() // 获取文本的下行
        val ascent = textPaint.ascent() // 获取文本的上行
        // With the baseline at -ascent, the top of the left label sits at y = 0, and the right
        // label's top sits 20dp above the bottom; both are centered on lineX.
        canvas.drawText(
            text,
            lineX,
            if (isLeft) -ascent else height - dpToPx(20F) - ascent,
            textPaint
        ) // 绘制文本
    }

    // 触摸事件处理
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // A press within 20dp of the start line grabs that line first, and the end line is
            // tried only after that, so the start line wins when the two are close together.
            MotionEvent.ACTION_DOWN -> {
                // 判断是否在起始线或终点线附近
                if (isNearLine(event.x, startLineX)) {
                    isMovingStartLine = true
                } else if (isNearLine(event.x, endLineX)) {
                    isMovingEndLine = true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isMovingStartLine) {
                    // The start line stays at least 12dp from the left and 10dp left of the end
                    // line; the end line stays within the width and 10dp right of the start line.
                    startLineX = event.x.coerceAtLeast(dpToPx(12f)).coerceAtMost(
                        endLineX - dpToPx(
                            10F
                        )
                    ) // 限制在合理范围内
                    invalidate()
                } else if (isMovingEndLine) {
                    endLineX = event.x.coerceAtMost(width.toFloat()).coerceAtLeast(startLineX + dpToPx(10F))
                    invalidate()
                }
                // The count is reported on every move, even when no line is held; it is the
                // difference between the nearest-bar indices, floored at 0.
                val startIndex = getClosestRectangleIndex(startLineX)
                val endIndex = getClosestRectangleIndex(endLineX)

                val count = (endIndex - startIndex).coerceAtLeast(0)
                dragCompleteListener?.onDragComplete(count) // 回调选中矩形的数量
            }

            // A release clears both drag flags and asks the listener to prepare the playhead,
            // whether or not a line was dragged.
            MotionEvent.ACTION_UP -> {
                isMovingStartLine = false
                isMovingEndLine = false
                dragCompleteListener?.onPrepareStartAnim()
            }
        }
        return true
    }

    fun startAnimation() {
        val totalRectangles = rectangles.size
        if (totalRectangles == 0) return

        val totalRectangleWidth = width - (totalRectangles - 1) * spacing - 2 * dpToPx(12f)
        rectangleWidth = totalRectangleWidth / totalRectangles

        val startIndex = getClosestRectangleIndex(startLineX)
        val endIndex = getClosestRectangleIndex(endLineX)

        // 计算动画时长
        val count = (endIndex - startIndex).coerceAtLeast(0)
        // The sweep takes one second per selected bar: nearest bars 2 and 5 give 3 bars and 3000
        // ms, and a count of zero gives a sweep of zero length.
        val duration = count * 1000L

        // The flag is cleared before the cancel so the old animator's end listener treats the
        // cancel as a stop and hides the playhead; the playhead is then set again further down.
        animIsPaused = false
        animator?.cancel()
        animator = ValueAnimator.ofFloat(startLineX, endLineX).apply {
            this.duration = duration
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                pausePosition =  value // 更新暂停位置
                yellowLineX = value
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!animIsPaused) {
                        yellowLineX = -1f
                        invalidate()
                    }
                }
            })
        }
        animationDuration = this.animator?.duration ?: 0L // 获取动画的总时长
        // This position shows only until the first update frame replaces it with the animated
        // value, which starts at startLineX.
        yellowLineX = startLineX + lineWidth / 2// 确保黄色竖线在起始点
        animator?.start()
    }

    fun resetAnimation() {
        animator?.let {
            if (it.isRunning || animIsPaused) {
                animIsPaused = false
                yellowLineX = -1f
                invalidate()
                it.cancel()
            }
        }
    }

    fun pauseAnimation() {
        animator?.let {
            if (it.isRunning) {
                // currentPlayTime is the elapsed milliseconds of this animator. The flag is set
                // before the cancel so the end listener leaves the playhead at its last position.
                pauseTime = it.currentPlayTime // 获取当前动画时间
                animIsPaused = true
                it.cancel() // 暂停动画
            }
        }
    }

    fun resumeAnimation() {
        if (!animIsPaused) return
        // 继续动画从暂停位置继续
        val remainingDuration = animationDuration - pauseTime
        // A new animator runs from the last position to the current endLineX over the time left:
        // paused at 1200 ms of 3000 ms, it runs for 1800 ms. If the end line moved during the
        // pause, the sweep follows it.
        animator = ValueAnimator.ofFloat(pausePosition, endLineX).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                pausePosition =  value
                yellowLineX = pausePosition
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!animIsPaused) {
                        yellowLineX = -1f
                        invalidate()
                    }
                }
            })
            duration = remainingDuration
            // The play time of the new animator starts again at 0, so storing its shorter duration
            // keeps the next pause and resume consistent.
            animationDuration = this.duration // 重设动画时长
            start()
        }
        animIsPaused = false
    }

    fun stopAnimation() {
        animIsPaused = false
        animator?.cancel()
        yellowLineX = -1f
        invalidate()
    }

    private fun isNearLine(x: Float, lineX: Float): Boolean {
        val threshold = dpToPx(20f) // 设置判断是否在线附近的阈值
        return abs(x - lineX) < threshold
    }

    private fun dpToPx(dp: Float): Float {
        // Uses the system display density and adds 0.5 px without truncating, so at density 2,
        // 12dp gives 24.5 rather than 24.
        return (dp * Resources.getSystem().displayMetrics.density) + 0.5f
    }

    // 拖拽时的回调
    interface OnDragCompleteListener {
        // 传递选中矩形的数量
        fun onDragComplete(rectangleCount: Int)

        fun onPrepareStartAnim()
    }

    fun setOnDragCompleteListener(listener: OnDragCompleteListener) {
        this.dragCompleteListener = listener
    }

    // 获取当前选中个数
    fun getDragCount(): Int {
        val startIndex = getClosestRectangleIndex(startLineX)
        val endIndex = getClosestRectangleIndex(endLineX)
        return (endIndex - startIndex).coerceAtLeast(0)
    }

    fun getStartIndex(): Int {
        return getClosestRectangleIndex(startLineX)
    }

    fun getEndIndex(): Int {
        return getClosestRectangleIndex(endLineX)
    }
}
