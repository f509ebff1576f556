/*
 * Keeps the shared audio-history flag current by checking, after each scroll, whether the list's
 * final item is completely visible.
 */
package com.example.sadas.ui.user

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

internal class AudioHistoryScrollListener(private val isAudioHistoryAtLastItem: Ref.BooleanRef) :
        RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager
        // Other layout managers leave the flag unchanged. With 10 items, position 9 gives true and
        // position 8 gives false; an empty list compares -1 with -1, giving true.
        if (layoutManager is LinearLayoutManager) {
            isAudioHistoryAtLastItem.element =
                    layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        }
    }

}
