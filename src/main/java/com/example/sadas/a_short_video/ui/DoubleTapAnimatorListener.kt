/*
 * Removes the Lottie double-tap animation view from the fragment's root layout once its animation
 * ends, so finished overlays do not pile up.
 */
package com.example.sadas.a_short_video.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.airbnb.lottie.LottieAnimationView

class DoubleTapAnimatorListener(private val fragment: ShortVideoPlayFragment, private val animationView: LottieAnimationView) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.clRoot.removeView(animationView)
    }
}
