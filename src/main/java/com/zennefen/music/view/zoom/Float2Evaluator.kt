/*
 * Interpolates linearly between two Float2 points for Android property animators, and keeps no
 * state between calls.
 */
package com.zennefen.music.view.zoom

import android.animation.TypeEvaluator

object Float2Evaluator : TypeEvaluator<Float2> {
    /**
     * Fraction 0.25 from (0, 0) to (8, 4) gives (2, 1); fractions outside 0..1 extrapolate past
     * the ends.
     */
    override fun evaluate(fraction: Float, startValue: Float2, endValue: Float2): Float2 {
        // p2 - p1
        val delta = Float2(endValue.x - startValue.x, endValue.y - startValue.y)
        // fraction * (p2 - p1)
        val scaledDelta = Float2(fraction * delta.x, fraction * delta.y)
        // p1 + fraction * (p2 - p1)
        return Float2(
            startValue.x + scaledDelta.x,
            startValue.y + scaledDelta.y
        )
    }
}
