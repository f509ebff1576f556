/*
 * Slides its content down by scrolling itself to minus the offset, so the offset is how far the
 * content sits below its rest. onInterceptTouchEvent takes the gesture once the finger passes the
 * touch slop and takesTouch agrees. onTouchEvent then follows the finger between minOffset and
 * maxOffset and, on release, moveTo animates to one end. Every offset change goes through
 * setOffset, which reports the pixel offset and the 0..1 progress. status changes only when an
 * animation ends.
 */
package com.zennefen.music.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Layout whose content slides down from the open offset (top) to the closed offset (max offset)
 * by a vertical drag. It takes the drag when it has drag priority or the touch starts outside the
 * valid child view; on release it settles on the status the drag passed the offset factor towards.
 */
class CusScrollLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class Status { OPENED, CLOSED }

    interface OnScrollChangedListener {
        /** 0 open .. 1 closed. */
        fun onScrollProgressChanged(currentProgress: Float)
        fun onScrollFinished(currentStatus: Status?)
        fun onChildScroll(top: Int)
    }

    private var minOffset = 0
    private var maxOffset = 0
    private var offsetFactor = 0.5f
    private var dragPriority = true
    private var validChild: View? = null
    private var listener: OnScrollChangedListener? = null
    private var status = Status.OPENED
    private var offset = 0
    private var downY = 0f
    private var downOffset = 0
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var animator: ValueAnimator? = null

    fun setMaxOffset(offset: Int) { maxOffset = offset }

    fun setOffsetFactor(factor: Float) { offsetFactor = factor }

    fun setDragPriority(priority: Boolean) { dragPriority = priority }

    fun setValidChildTouchView(view: View?) { validChild = view }

    fun setOnScrollChangedListener(l: OnScrollChangedListener?) { listener = l }

    fun setToOpen(openOffset: Int) {
        minOffset = openOffset
        moveTo(minOffset, Status.OPENED)
    }

    fun setToClosed(closedOffset: Int) {
        maxOffset = closedOffset
        moveTo(maxOffset, Status.CLOSED)
    }

    private fun setOffset(y: Int) {
        offset = y
        scrollTo(0, -y)
        listener?.onChildScroll(y)
        // Skipped when maxOffset is not above minOffset, which would divide by zero; with min 0,
        // max 600 and y 150 the progress is 0.25.
        if (maxOffset > minOffset) listener?.onScrollProgressChanged((y - minOffset).toFloat() / (maxOffset - minOffset))
    }

    private fun moveTo(target: Int, to: Status) {
        // Cancelling a running animation also runs its end listener, so status first takes that
        // animation's target before this one starts from the current offset.
        animator?.cancel()
        animator = ValueAnimator.ofInt(offset, target).apply {
            duration = 200
            addUpdateListener { setOffset(it.animatedValue as Int) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(a: android.animation.Animator) {
                    status = to
                    listener?.onScrollFinished(to)
                }
            })
            start()
        }
    }

    private fun takesTouch(ev: MotionEvent): Boolean {
        val child = validChild ?: return dragPriority
        val r = Rect().also { child.getHitRect(it) }
        // The child's hit rect is in unscrolled coordinates while the content shows offset pixels
        // lower, hence ev.y - offset; with offset 300, a touch at y 500 tests y 200.
        return dragPriority || !r.contains(ev.x.toInt(), ev.y.toInt() - offset)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downY = ev.y; downOffset = offset; dragging = false }
            // Once this returns true the children get ACTION_CANCEL and the rest of the gesture
            // comes to onTouchEvent, with downY still the press point, so the first move already
            // adds the slop travel.
            MotionEvent.ACTION_MOVE -> if (abs(ev.y - downY) > touchSlop && takesTouch(ev)) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downY = ev.y; downOffset = offset }
            // With min 0, max 600 and downOffset 0, a finger 250 px lower gives 250 and 800 px
            // lower stops at 600; coerceAtLeast keeps coerceIn from throwing when maxOffset is
            // below minOffset.
            MotionEvent.ACTION_MOVE -> setOffset((downOffset + (ev.y - downY).toInt()).coerceIn(minOffset, maxOffset.coerceAtLeast(minOffset)))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val limit = (maxOffset - minOffset) * offsetFactor
                // With min 0, max 600 and factor 0.5 the limit is 300: an open layout closes past
                // offset 300, and a closed one opens only when dragged up to offset 300 or less.
                val toClosed = if (status == Status.OPENED) offset - minOffset > limit else maxOffset - offset < limit
                if (toClosed) moveTo(maxOffset, Status.CLOSED) else moveTo(minOffset, Status.OPENED)
            }
        }
        return true
    }
}
