/*
 * Hides the load-more footer's end view until the list content reaches the bottom of the
 * RecyclerView.
 */
package com.zennefen.music.multi_load

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zennefen.music.R

class LoadDecoration :RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only a LoadMoreViewRootWrapper footer with a visible llLoadMoreEndVew is touched: it is
        // hidden and its padding cleared first, and the posted check reads bottom after layout.
        if(view is LoadMoreViewRootWrapper){
            val llEnd = view.findViewById<View>(R.id.llLoadMoreEndVew)
            if(llEnd != null){
                if(llEnd.visibility == View.VISIBLE){
                    view.visibility = View.INVISIBLE
                    view.setPadding(0,0,0,0)
                    view.post{
                        // Show the end view only when the list reaches the bottom of the RecyclerView
                        view.visibility = if((parent.height - view.bottom) > 0) View.INVISIBLE else View.VISIBLE
                    }
                }
            }
        }
    }
}
