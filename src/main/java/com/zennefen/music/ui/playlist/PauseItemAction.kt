/*
 * Deferred action that pauses one music item through PlayUtil when invoked.
 */
package com.zennefen.music.ui.playlist

import com.zennefen.music.util.PlayUtil
import com.lanbetix.common.zennefen.net.bean.MusicType

class PauseItemAction(private val item: MusicType) : () -> Unit {
    override fun invoke() {
        PlayUtil.pauseItem(item)
    }

}
