/*
 * Masks displayed text by wrapping the source in a CharSequence that reports the source's length
 * but returns a dot for every character, leaving the text itself unchanged.
 */
package com.example.sadas.utils

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

class PasswordTransformationMethod : TransformationMethod {
    private var mPasswordCharSequence: PasswordCharSequence? = null

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        mPasswordCharSequence = source?.let { PasswordCharSequence(it) }
        return mPasswordCharSequence
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {

    }

    private inner class PasswordCharSequence(private val mSource: CharSequence) :
        CharSequence {
        override fun get(index: Int): Char {
            return '\u25CF'
        }

        /**
         * The length matches the source, so cursor and selection offsets still line up with the
         * real text.
         */
        override val length: Int
            get() = mSource.length

        /**
         * This returns dots for the requested range, not the real source characters.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // Wrapping the sub-range keeps copied or measured slices masked too.
            return PasswordCharSequence(mSource.subSequence(startIndex, endIndex))
        }
    }
}
