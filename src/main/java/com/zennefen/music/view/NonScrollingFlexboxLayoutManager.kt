/*
 * Subclasses FlexboxLayoutManager, overriding horizontal scroll capability and the internal flex
 * line list, each by returning the parent's result unchanged.
 */
package com.zennefen.music.view

import android.content.Context

import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class NonScrollingFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally()
    }

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        return super.getFlexLinesInternal()
    }
}
