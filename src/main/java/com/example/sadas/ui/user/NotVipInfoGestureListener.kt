/*
 * Turns a drag at the end of the non-VIP info list into a click on the fragment's info container.
 */
package com.example.sadas.ui.user

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.jvm.internal.Ref

internal class NotVipInfoGestureListener(
        private val isAtLastItem: Ref.BooleanRef,
        private val fragment: UserFragment
) : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // A negative distanceX means the finger moved rightward, and it must move over 30 px
        // between two onScroll events to trigger the click.
        if (isAtLastItem.element && distanceX < -30f) {
            fragment.binding.llNotVipInfoContainer.performClick()
        }
        return false
    }

}
