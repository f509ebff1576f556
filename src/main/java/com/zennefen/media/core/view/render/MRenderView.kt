/*
 * Creates a texture render view, wires its surface and video-size listeners, rotation and corner
 * radius, adds it centred and full size to the container, and keeps it so later layout calls reach
 * it.
 */
package com.zennefen.media.core.view.render

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zennefen.media.core.listener.IMediaSurfaceListener
import com.zennefen.media.util.MMeasureHelper

/**
 * 渲染控件的包装: 创建 MTextTureView 加到父级中居中显示
 */
class MRenderView {
    private var showView: MTextTureView? = null

    fun addView(
        context: Context, container: ViewGroup?, rotate: Int, surfaceListener: IMediaSurfaceListener,
        paramsListener: MMeasureHelper.MeasureFormVideoParamsListener, round: Float
    ) {
        val view = MTextTureView(context)
        view.setMSurfaceListener(surfaceListener)
        view.setVideoParamsListener(paramsListener)
        view.rotation = rotate.toFloat()
        view.setSurfaceViewCorner(round)
        // A null container leaves the view detached but still stored.
        container?.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
        ))
        // Each call replaces the reference; an earlier view is not removed from its container
        // here.
        showView = view
    }

    fun getShowView(): View? = showView

    /**
     * Null before addView, and setting it then does nothing.
     */
    var layoutParams: ViewGroup.LayoutParams?
        get() = showView?.layoutParams
        set(value) {
            showView?.layoutParams = value
        }

    fun requestLayout() {
        showView?.requestLayout()
    }
}
