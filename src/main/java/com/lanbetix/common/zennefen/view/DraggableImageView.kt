/*
 * Floating image that the user drags inside its parent, using raw screen coordinates, and that is
 * clamped to the parent's bounds. On release it snaps to the nearer side edge with a 12dp margin,
 * then after 3s idle slides half off screen at half opacity. A touch-down cancels any pending
 * hide. Parent size is captured on ACTION_DOWN and read by the move and snap steps. A release with
 * little total movement counts as a tap.
 */
package com.lanbetix.common.zennefen.view

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DraggableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * Main dispatcher, so the delayed hide coroutine can change x and alpha on the UI thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var deltaX = 0
    private var deltaY = 0
    private var previousX = 0
    private var previousY = 0
    private var isDragging = false
    /**
     * Cleared while a finger is down, so a hide that is due fires only after release.
     */
    private var isReadyToHide = true
    /**
     * Set once the view has slid half out; a tap then only restores it and does not report
     * onImageClick.
     */
    private var isHidden = false
    private var hideJob: Job? = null
    private var containerWidth = 0
    private var containerHeight = 0
    private var dragListener: DragListener? = null
    /**
     * Compared with the total movement since ACTION_DOWN in pixels, not with a single move step.
     */
    private val touchThreshold = 10 // 根据需要调整阈值
    var isDraggable = true // 控制可拖动性的变量
        set(value) {
            field = value
            if (!value) {
                isDragging = false
            }
        }

    interface DragListener {
        fun onDragStarted(isDragging: Boolean)
        fun onImageClick()
    }

    fun setDragListener(listener: DragListener) {
        dragListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When dragging is disabled, touches are not consumed, so later gestures in the stream are
        // not delivered here.
        if (!isDraggable) return false

        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                hideJob?.cancel()
                isReadyToHide = false
                isPressed = true
                isDragging = false
                // Stops scrolling parents from taking over the gesture mid-drag.
                parent.requestDisallowInterceptTouchEvent(true)
                previousX = x
                previousY = y

                val parent = parent
                if (parent is ViewGroup) {
                    containerHeight = parent.height
                    containerWidth = parent.width
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    isPressed = false
                }
                isDragging = false

                // Example: moves of +6 then +5 give deltaX 11, which is above 10, so the gesture
                // is a drag and not a click.
                if (abs(deltaX) <= touchThreshold && abs(deltaY) <= touchThreshold) {
                    alpha = 1.0f
                    if (!isHidden) {
                        dragListener?.onImageClick()
                    }
                }
                dragListener?.onDragStarted(false)
                isReadyToHide = true
                isHidden = false
                snapToPosition(x)
                deltaX = 0
                deltaY = 0
            }

            MotionEvent.ACTION_MOVE -> {
                // Parent size is unknown or zero, so no bounds can be applied and the move is
                // rejected.
                if (containerHeight <= 0 || containerWidth <= 0) {
                    isDragging = false
                    return false
                }

                val dx = x - previousX
                val dy = y - previousY
                deltaX += dx
                deltaY += dy

                dragListener?.onDragStarted(true)
                isDragging = true

                // Example: containerWidth 1080, width 150, x 1000, dx 20 gives min(1020, 930) =
                // 930, which pins the view to the right edge.
                val newX = max(0f, min(this.x + dx, (containerWidth - width).toFloat()))
                val newY = max(0f, min(this.y + dy, (containerHeight - height).toFloat()))

                this.x = newX
                this.y = newY

                previousX = x
                previousY = y

                alpha = 1.0f
            }
        }

        return true
    }

    private fun snapToPosition(currentX: Int) {
        // The finger's raw X picks the side. Example: density 3 gives a 36px margin; with
        // containerWidth 1080 and width 150 the right target is 894.
        val newX: Float = if (currentX >= containerWidth / 2) {
            (containerWidth - width - 12 * resources.displayMetrics.density)
        } else {
            (12 * resources.displayMetrics.density)
        }

        this.animate()
            .setInterpolator(DecelerateInterpolator())
            .setDuration(500)
            .x(newX)
            .withEndAction {
                // The side is taken from the same X as the snap, so the view hides toward the edge
                // it snapped to.
                prepareForHide(currentX < containerWidth / 2)
            }
            .start()
    }

    fun prepareForHide(isLeft: Boolean) {
        hideJob?.cancel()

        hideJob = coroutineScope.launch {
            delay(3000)
            // Still checked after the delay because the flag is cleared on each ACTION_DOWN.
            if (isReadyToHide) {
                if (isLeft) {
                    // Absolute target: half the view sits left of x=0.
                    slideOutLeft(-(width / 2).toFloat())
                } else {
                    // Relative move: from the snapped x = containerWidth − width − margin, adding
                    // width/2 + margin ends at containerWidth − width/2, so half the view is off
                    // screen.
                    slideOutRight((width / 2).toFloat())
                }
                isReadyToHide = false
                isHidden = true
                alpha = 0.5f // 确保隐藏时半透明
            }
        }
    }

    private fun slideOutLeft(newX: Float) {
        val animator = ObjectAnimator.ofFloat(this, "x", x, newX)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500
        animator.start()
    }

    private fun slideOutRight(newX: Float) {
        this.animate()
            .setInterpolator(DecelerateInterpolator())
            .setDuration(500)
            .xBy(newX + 12 * resources.displayMetrics.density)
            .start()
    }


}
