/*
 * Adds only a top offset and no side gaps. A layout manager that is not a grid counts as one
 * column, so every item except the first gets the gap.
 */
package com.example.sadas.brvah.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A gap of [spacing] px above every row of a grid but the first. */
class GridRowSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (position >= spanCount) outRect.top = spacing
    }
}
