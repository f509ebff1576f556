/*
 * A ViewPager whose swiping can be switched off: while isUserInputEnabled is false, it neither
 * intercepts nor handles touches, so drags do not change pages.
 */
package com.example.sadas.a_novel.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class UserInputEnabledViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var isUserInputEnabled = true

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isUserInputEnabled) super.onTouchEvent(ev) else false
    }

    /**
     * Declining interception still lets child views receive the touch stream.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isUserInputEnabled) super.onInterceptTouchEvent(ev) else false
    }

}
