/*
 * Follows the guide's lifecycle: removing the guide smoothly closes the playlist's recycle menu,
 * while showing it does nothing.
 */
package com.zennefen.music.ui.playlist

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener

class GuideRemovedListener(private val fragment: PlayListFragment) : OnGuideChangedListener {
    override fun onRemoved(controller: Controller?) {
        fragment.binding.recycle.smoothCloseMenu()
    }

    override fun onShowed(controller: Controller?) {

    }
}
