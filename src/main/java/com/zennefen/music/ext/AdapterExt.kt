/*
 * Refreshes just the rows a LinearLayoutManager shows, or the whole list when they reach its end;
 * exceptions are ignored.
 */
package com.zennefen.music.ext

import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.BindingAdapter
import timber.log.Timber

fun BindingAdapter.notifyVisibleItemChanged(layoutManager: LinearLayoutManager) {
    try {
        var first = layoutManager.findFirstVisibleItemPosition()
        var end = layoutManager.findLastVisibleItemPosition()
        if (first < 0 || end < 0) return
        end++
        if (mutable.size > end) {
            // A count, since end was incremented: first 3 and last 7 give end 8 and size 5.
            val size = end - first
            Timber.d("first=$first  end=$size ")
            notifyItemRangeChanged(first, size, "" + first + "to" + size)
        } else notifyDataSetChanged()
    } catch (e: Exception) {
    }
}
