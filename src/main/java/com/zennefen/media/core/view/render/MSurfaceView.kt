/*
 * A SurfaceView that serves as a video render target. It passes SurfaceHolder lifecycle events to
 * an IMediaSurfaceListener and takes its measured size from an MMeasureHelper. The helper is given
 * this view as both the view being measured and the source of video parameters. The view in turn
 * forwards the video width, height and SAR getters to a listener set with setVideoParamsListener,
 * and returns 0 until one is set. Surface events only arrive after setMSurfaceListener registers
 * the holder callback.
 */
package com.zennefen.media.core.view.render

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewOutlineProvider

import com.zennefen.media.core.listener.IMediaSurfaceListener
import com.zennefen.media.core.view.inf.IMRenderView
import com.zennefen.media.util.MMeasureHelper

import timber.log.Timber

class MSurfaceView @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null):
    SurfaceView(context,attrs), IMRenderView, SurfaceHolder.Callback2,
    MMeasureHelper.MeasureFormVideoParamsListener {

    /**
     * Set in init, so it is non-null for the life of the view.
     */
    private var measureHelper: MMeasureHelper? = null
    private var surfaceListener: IMediaSurfaceListener? = null
    private var mVideoParamsListener: MMeasureHelper.MeasureFormVideoParamsListener? = null

    init {
        // This view is passed twice, so when the helper reads video sizes it goes through the
        // getters below, which delegate to mVideoParamsListener.
        measureHelper = MMeasureHelper(this, this)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureHelper?.let {
            // The rotation in float degrees is truncated to Int, so 90.0f becomes 90.
            it.prepareMeasure(widthMeasureSpec, heightMeasureSpec, rotation.toInt())
            val measuredWidth = it.measuredWidth
            val measuredHeight = it.measuredHeight
            // The spec modes and sizes are read only for the log line and do not affect the
            // result.
            val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
            val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
            Timber.d("widthSpecMode=" + widthSpecMode + "   widthSpecSize=" + widthSpecSize)
            // The size comes only from the helper and super.onMeasure is not called. If the helper
            // were null, no dimension would be set.
            setMeasuredDimension(measuredWidth, measuredHeight)
        }

    }

    override fun getMSurfaceListener(): IMediaSurfaceListener? {
        return surfaceListener
    }

    override fun setMSurfaceListener(surfaceListener: IMediaSurfaceListener) {
        // The holder callback is registered here rather than in init, so surfaceCreated and the
        // other callbacks reach this view only after a listener is set.
        holder.addCallback(this)
        this.surfaceListener = surfaceListener
    }

    override fun setVideoParamsListener(listener: MMeasureHelper.MeasureFormVideoParamsListener) {
        mVideoParamsListener = listener
    }

    override fun getRenderView(): View {
        return this
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceListener?.onSurfaceAvailable(holder.surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceListener?.onSurfaceSizeChanged(holder.surface,width,height)
    }

    override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
        // Redraw requests are ignored.
        return
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceListener?.onSurfaceDestroyed(holder.surface)
    }

    /**
     * A radius of zero or less leaves any earlier outline and clipping in place. A positive radius
     * rounds a rectangle covering the full view, so a 400x300 view gets a 400x300 rounded
     * rectangle, recomputed from the current size on each outline query.
     */
    fun setSurfaceViewCorner(radius: Float) {
        if (radius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val rect = Rect(0, 0, view.width, view.height)
                    outline.setRoundRect(
                        Rect(
                            0,
                            0,
                            rect.right - rect.left - 0,
                            rect.bottom - rect.top - 0
                        ), radius
                    )
                }
            }
            clipToOutline = true
        }

    }

    /**
     * Returns 0 when no params listener is set, which keeps the helper's reads defined before
     * setVideoParamsListener is called.
     */
    override fun getCurrentVideoWidth(): Int {
        return if(mVideoParamsListener!=null) mVideoParamsListener!!.getCurrentVideoWidth() else 0
    }

    /**
     * Setters ignore their value, because video parameters come only from the delegated listener.
     */
    override fun setCurrentVideoWidth(value: Int) {

    }

    override fun getCurrentVideoHeight(): Int {
        return if(mVideoParamsListener!=null) mVideoParamsListener!!.getCurrentVideoHeight() else 0
    }

    override fun setCurrentVideoHeight(value: Int) {

    }

    override fun getVideoSarNum(): Int {
        return if(mVideoParamsListener!=null) mVideoParamsListener!!.getVideoSarNum() else 0
    }

    override fun setVideoSarNum(value: Int) {

    }

    override fun getVideoSarDen(): Int {
        return if(mVideoParamsListener!=null) mVideoParamsListener!!.getVideoSarDen() else 0
    }

    override fun setVideoSarDen(value: Int) {

    }
}
