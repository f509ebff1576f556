/*
 * Places a guide layout below its anchor, nudges it upward by a scaled amount, and makes the
 * guide's own view close the guide when tapped.
 */
package com.zennefen.music.ui.playlist

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.model.RelativeGuide
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class GuideRelativeGuide(private val fragment: PlayListFragment, private val dx: Float, layout: Int) :
    RelativeGuide(layout, Gravity.BOTTOM) {
    override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo?, viewGroup: ViewGroup?, view: View?) {
        // A detached fragment leaves the margin and click handler untouched.
        if (fragment.context == null) {
            return
        }
        // Shift the guide up by 63 scaled units
        marginInfo?.apply {
            // For example, with dx 2.0 the top margin drops by 126.
            topMargin -= (dx * 63).toInt()
        }
        view?.setDebouncedClickListener(onClick = GuideCloseClickListener(fragment))
    }
}
