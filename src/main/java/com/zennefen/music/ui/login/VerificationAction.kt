/*
 * Contract for a verification-code input that sets its selected background color and its number of
 * figures, and notifies a listener of each change and of completed input.
 */
package com.zennefen.music.ui.login

interface VerificationAction {
    fun setSelectedBackgroundColor(selectedBackground: Int)

    fun setFigures(figures: Int)

    interface OnVerificationCodeChangedListener {
        fun onInputCompleted(s: CharSequence)
        fun onVerCodeChanged(s: CharSequence, start: Int, before: Int, count: Int)
    }

    fun setOnVerificationCodeChangedListener(listener: OnVerificationCodeChangedListener)
}
