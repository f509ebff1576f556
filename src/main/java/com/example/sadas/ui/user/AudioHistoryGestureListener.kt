/*
 * Turns a drag at the end of the audio history list into a click on the fragment's history-more
 * view.
 */
package com.example.sadas.ui.user

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.jvm.internal.Ref

internal class AudioHistoryGestureListener(
        private val isAudioHistoryAtLastItem: Ref.BooleanRef,
        private val fragment: UserFragment) : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
    ): Boolean {
        // distanceX is the previous X minus the current X, so a value below -30 means the finger
        // moved over 30 px rightward since the last onScroll.
        if (isAudioHistoryAtLastItem.element && distanceX < -30f) {
            fragment.binding.tvHistoryMore.performClick()
        }
        return false
    }

}
