/*
 * Click handler that removes the fragment's delete guide, if one is showing.
 */
package com.zennefen.music.ui.playlist

import android.view.View

class GuideCloseClickListener(private val fragment: PlayListFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.guideDelete?.remove()
    }
}
