/*
 * Measures two-pointer gestures: the distance and midpoint between pointers 0 and 1, which the
 * event must both have, and the first pointer's offset from an earlier point.
 */
package com.zennefen.music.view.zoom

import android.view.MotionEvent
import kotlin.math.sqrt

object EventUtil {
    fun MotionEvent.getDistance(): Float {
        // sqrt(x * x + y * y)
        val x: Float = getX(0) - getX(1)
        val y: Float = getY(0) - getY(1)
        // Pointers at (0, 0) and (3, 4) give 5.
        return sqrt((x * x + y * y))
    }

    fun MotionEvent.getMiddlePoint(): Float2 {
        return Float2(
            (getX(1) + getX(0)) / 2,
            (getY(1) + getY(0)) / 2
        )
    }

    fun MotionEvent.getOffset(prePoint: Float2): Float2 {
        return Float2(x - prePoint.x, y - prePoint.y)
    }
}
