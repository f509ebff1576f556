/*
 * Callback that switches the fragment to landscape when built with isLandscape true and otherwise
 * does nothing.
 */
package com.example.sadas.a_short_video.ui

internal class SwitchToLandscapeAction(
    private val isLandscape: Boolean,
    private val fragment: ShortVideoPlayFragment
) : () -> Unit {
    override fun invoke() {
        if (isLandscape) {
            fragment.switchToLandscape()
        }
    }
}
