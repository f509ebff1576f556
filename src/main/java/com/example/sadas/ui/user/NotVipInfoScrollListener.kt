/*
 * Updates the non-VIP flag after each scroll to say whether the list's last item is completely
 * visible.
 */
package com.example.sadas.ui.user

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

internal class NotVipInfoScrollListener(private val isAtLastItem: Ref.BooleanRef) :
        RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager
        // Non-linear layout managers skip the update. With 5 items, a last fully visible position
        // of 4 sets true and 3 sets false; an empty list also yields true.
        if (layoutManager is LinearLayoutManager) {
            isAtLastItem.element =
                    layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        }
    }

}
