/*
 * Shrinks the pages beside the current one in a ViewPager2 and draws the farther pages inward.
 * Pages within [-1,1] scale linearly from 1.0 at 0 to SCALE at ±1. Beyond that they stay at SCALE
 * and shift toward the centre by halfGap per unit past 1. For example, with a width of 1000,
 * halfGap is 90, position 2 gives translationX -90, and position -0.5 gives a scale of 0.91.
 */
package com.example.sadas.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class MediaSlideRecommendTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val halfGap = page.width * 0.18f / 2
        when {
            position < -1 -> {    // [-Infinity,-1)
                page.scaleX = SCALE
                page.scaleY = SCALE
                page.translationX = -(1 + position) * halfGap
            }
            position <= 1 -> { // [-1,1]
                if (position < 0 ) {
                    page.scaleX = SCALE + 0.18f * (position + 1)
                    page.scaleY = SCALE + 0.18f * (position + 1)
                }else{
                    page.scaleX = SCALE + 0.18f * (1-position)
                    page.scaleY = SCALE + 0.18f * (1-position)

                }

                page.translationX = 0f
            }
            position > 1 -> { // (1,+Infinity]
                page.scaleX = SCALE
                page.scaleY = SCALE
                page.translationX = -(position - 1) * halfGap
            }

        }
    }

    companion object {

        private const val SCALE = 0.82f
    }
}
