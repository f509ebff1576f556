package com.example.sadas.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The load-more footer's root, a type of its own so the list decoration can recognise it. */
class LoadMoreViewRootWrapper(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
