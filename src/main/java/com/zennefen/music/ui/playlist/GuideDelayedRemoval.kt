/*
 * Waits 3000 ms, then removes the fragment's delete guide on the main thread, if any.
 */
package com.zennefen.music.ui.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun removeGuideLater(fragment: PlayListFragment) {
    delay(3000)
    withContext(Dispatchers.Main) {
        fragment.guideDelete?.remove()
    }
}
