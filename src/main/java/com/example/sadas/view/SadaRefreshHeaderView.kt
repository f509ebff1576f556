package com.example.sadas.view

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.example.sadas.utils.dpToPx
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The pull-to-refresh header of every SmartRefreshLayout: a spinner. */
class SadaRefreshHeaderView(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
    init {
        gravity = Gravity.CENTER
        minimumHeight = 60f.dpToPx().toInt()
        addView(ProgressBar(context), RelativeLayout.LayoutParams(30f.dpToPx().toInt(), 30f.dpToPx().toInt()))
    }
}
