/*
 * Maps animation time to one breath. Output rises from 0 to 1 along a sine over the first third of
 * the input, then falls back to 0 along a squared sine over the remaining two thirds. Any input
 * outside [0,1) gives 0.
 */
package com.example.sadas.utils

import android.animation.TimeInterpolator
import kotlin.math.pow
import kotlin.math.sin

class BreatheInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
        val repeatCount = 3f // 循环次数
        val factor = 1.0f / 3.0f // 吸气/呼气时间比例
        val p1Proportion = 1.0f - factor
        val scaledInput = input * (2 * repeatCount)

        return when {
            // 吸气阶段
            scaledInput >= 0f && scaledInput < (1.0f - p1Proportion) * (2 * repeatCount) -> {
                val p1 = 2 * repeatCount * factor
                val cycle: Float = p1 / 2
                val passed: Float = scaledInput - cycle - 0f
                val angle = 3.1416f / p1 * passed
                (0.5 + 0.5 * sin(angle)).toFloat()
            }
            // 呼气阶段
            scaledInput >= (1.0f - p1Proportion) * (2 * repeatCount) && scaledInput < 2 * repeatCount -> {
                // Here passed = scaledInput - 8. The angle goes from -3π/2 at input 1/3 (output 1)
                // to -π/2 at input 1 (output 0). Squaring keeps the result in [0,1].
                val passed: Float = scaledInput - (repeatCount - factor) * (2 * repeatCount) / 2 - 0f
                val angle = 3.1416f / (p1Proportion * (2 * repeatCount)) * passed
                (0.5 + 0.5 * sin(angle)).pow(2.0).toFloat()
            }

            else -> 0.0f
        }
    }

}
