package com.example.sadas.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid laid out against the view's own direction (right to left in a left-to-right page). */
class ReverseGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun isLayoutRTL() = !super.isLayoutRTL()
}
