/*
 * Click handler that switches the play fragment to landscape, whatever view was clicked.
 */
package com.example.sadas.a_short_video.ui

import android.view.View

internal class SwitchLandscapeClickListener(private val fragment: ShortVideoPlayFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.switchToLandscape()
    }
}
