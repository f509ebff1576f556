/*
 * Click handler that forwards a tap to the view's optional clearHistory callback.
 */
package com.zennefen.music.view

import android.view.View

internal class ClearHistoryClick(private val view: SearchGuideView) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        view.clearHistory?.invoke()
    }
}
