package com.example.sadas.view

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.sadas.R
import com.example.sadas.utils.dpToPx
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The load-more footer of every SmartRefreshLayout: a spinner, or the no-more-data text. */
class SadaRefreshFootView(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {
    private val progressBar = ProgressBar(context)
    private val noMoreText = TextView(context).apply { setText(R.string.no_more_text) }

    init {
        gravity = Gravity.CENTER
        minimumHeight = 50f.dpToPx().toInt()
        addView(progressBar, RelativeLayout.LayoutParams(24f.dpToPx().toInt(), 24f.dpToPx().toInt()))
        addView(noMoreText)
        noMoreText.visibility = GONE
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        progressBar.visibility = if (noMoreData) GONE else VISIBLE
        noMoreText.visibility = if (noMoreData) VISIBLE else GONE
        return true
    }
}
