/*
 * Adds the ad view to the play screen and pops it in with an animation. A null view just clears
 * the container. The container is emptied first so only the new ad, or no ad, remains.
 */
package com.example.sadas.a_audio_book.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

internal class AdSwitchAdAttachAction(
    private val activity: PlayActivity
) : (View?) -> Unit {

    override fun invoke(adView: View?) {
        activity.binding.advContainer.removeAllViews()
        if (adView != null) {
            activity.binding.advContainer.addView(adView)
            // The post runs after the view has been added, so rlAd is visible and laid out before
            // the animation starts.
            activity.binding.rlAd.post {
                activity.binding.advContainer.visibility = View.VISIBLE
                activity.binding.ivAdClose.visibility = View.VISIBLE
                activity.binding.tvBuyVipCloseAd.visibility = View.VISIBLE
                val animatorSet = AnimatorSet()
                // Both axes go through 0, 1, 0.95 and back to 1 over 600 ms at a linear rate, so
                // each of the three steps takes about 200 ms and gives a small bounce.
                val animator1 =
                    ObjectAnimator.ofFloat(activity.binding.rlAd, "scaleX", 0.0f, 1.0f, 0.95f, 1.0f)
                val animator2 =
                    ObjectAnimator.ofFloat(activity.binding.rlAd, "scaleY", 0.0f, 1.0f, 0.95f, 1.0f)
                animatorSet.duration = 600
                animatorSet.interpolator = LinearInterpolator()
                animatorSet.playTogether(animator1, animator2)
                animatorSet.start()
            }
        }
    }
}
