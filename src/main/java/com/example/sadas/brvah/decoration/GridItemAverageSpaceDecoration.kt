/*
 * Sets each item's side and top offsets from its span count and column, read from a
 * GridLayoutManager or a StaggeredGridLayoutManager. Any other layout manager gets no offsets.
 */
package com.example.sadas.brvah.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.sadas.utils.dpToPx

/**
 * Equal gaps of [spaceDp] between the columns of a grid (or staggered grid) and between its rows;
 * the outer edges get none.
 */
open class GridItemAverageSpaceDecoration(spaceDp: Float = 10f) : RecyclerView.ItemDecoration() {
    private val space = spaceDp.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed has no adapter position and keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val (spanCount, column) = when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanCount to lm.spanSizeLookup.getSpanIndex(position, lm.spanCount)
            is StaggeredGridLayoutManager ->
                lm.spanCount to (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            else -> return
        }
        // Each column gives up the same width, so all items keep one width.
        outRect.left = (column * space / spanCount).toInt()
        // With 3 columns and 30 px: column 0 gets 0 left and 20 right, column 1 gets 10 and 10,
        // and column 2 gets 20 and 0. Each item loses 20 px, and neighbouring offsets add up to
        // 30.
        outRect.right = (space - (column + 1) * space / spanCount).toInt()
        // Only the first spanCount adapter positions count as the top row and get no top gap.
        if (position >= spanCount) outRect.top = space.toInt()
    }
}
