/*
 * A TextureView that serves as a video render target. It wraps its SurfaceTexture in a Surface and
 * forwards availability, resize, update and destroy events to an IMediaSurfaceListener. When
 * MVideoType.sTextureMediaPlay is true, it keeps the first SurfaceTexture, puts it back on later
 * availability, and asks TextureView not to release it on destroy. Otherwise each new texture gets
 * a fresh Surface. Sizing and the video parameter getters work as in the SurfaceView variant, and
 * the spec sizes from the last measure are kept for the rounded corner outline.
 */
package com.zennefen.media.core.view.render

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider

import com.zennefen.media.core.listener.IMediaSurfaceListener
import com.zennefen.media.core.view.inf.IMRenderView
import com.zennefen.media.util.MMeasureHelper
import com.zennefen.media.util.MVideoType

@SuppressLint("NewApi")
class MTextTureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), IMRenderView, TextureView.SurfaceTextureListener,
    MMeasureHelper.MeasureFormVideoParamsListener {

    private var surfaceListener: IMediaSurfaceListener? = null
    private var mVideoParamsListener: MMeasureHelper.MeasureFormVideoParamsListener? = null
    private var measureHelper: MMeasureHelper? = null
    /**
     * Holds the first texture in keep mode so it can be reattached after the view is detached and
     * reattached.
     */
    private var mSaveTexture: SurfaceTexture? = null
    /**
     * The Surface handed to every listener call; the callback arguments themselves are not
     * forwarded.
     */
    private var mSurface: Surface? = null
    /**
     * Spec sizes from the last onMeasure, used to centre the corner outline.
     */
    private var widthSpecSize = 0
    private var heightSpecSize = 0

    init {
        measureHelper = MMeasureHelper(this, this)

    }

    override fun getMSurfaceListener(): IMediaSurfaceListener? {
        return surfaceListener
    }

    override fun setMSurfaceListener(surfaceListener: IMediaSurfaceListener) {
        // Texture events reach this view only after a listener is set.
        surfaceTextureListener = this
        this.surfaceListener = surfaceListener
    }

    override fun setVideoParamsListener(listener: MMeasureHelper.MeasureFormVideoParamsListener) {
        mVideoParamsListener = listener
    }

    override fun getRenderView(): View {
        return this
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (MVideoType.sTextureMediaPlay) {
            // First availability in keep mode saves the texture and wraps it once.
            if (mSaveTexture == null) {
                mSaveTexture = surface
                mSurface=Surface(surface)
            } else {
                // Later availability puts the saved texture back and drops the new one. mSurface
                // still wraps the saved texture, so the listener gets the same Surface again.
                setSurfaceTexture(mSaveTexture!!)
            }
        } else {
            // Without keep mode, a new Surface is built for each texture.
            mSurface=Surface(surface)
        }
        surfaceListener?.onSurfaceAvailable(mSurface)

    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceListener?.onSurfaceSizeChanged(mSurface,width,height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surfaceListener?.onSurfaceDestroyed(mSurface)
        // False tells TextureView not to release the texture. For example, with keep mode on and a
        // saved texture the result is false, so that texture survives for reattachment. With keep
        // mode off, or with nothing saved, the result is true.
        return !MVideoType.sTextureMediaPlay || mSaveTexture == null

    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        surfaceListener?.onSurfaceUpdated(mSurface)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureHelper?.let{
            it.prepareMeasure(widthMeasureSpec, heightMeasureSpec, rotation.toInt())
            // The spec sizes are stored for the outline, while the measured size itself comes from
            // the helper.
            widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
            heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(it.measuredWidth, it.measuredHeight)
        }

    }

    /**
     * Returns 0 until a params listener is set.
     */
    override fun getCurrentVideoWidth(): Int {
        return if(mVideoParamsListener!=null) mVideoParamsListener!!.getCurrentVideoWidth() else 0
    }

    /**
     * Setters ignore their value, because parameters come only from the delegated listener.
     */
    override fun setCurrentVideoWidth(value: Int) {}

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

    @SuppressLint("NewApi")
    fun setSurfaceViewCorner(radius: Float) {
        if (radius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // Centres a spec-sized rectangle inside the actual view. For example, a width
                    // of 1080 with widthSpecSize 1000 gives w = 40 and a left-to-right span of 40
                    // to 1040. If the view is smaller than the spec, the offset goes negative.
                    val w = (width - widthSpecSize) / 2f
                    val h = (height - heightSpecSize) / 2f
                    outline.setRoundRect(
                        Rect(
                            w.toInt(),
                            h.toInt(),
                            widthSpecSize + w.toInt(),
                            heightSpecSize + h.toInt()
                        ), radius
                    )
                }
            }
            // Only positive radii set the outline, so zero leaves earlier clipping unchanged.
            clipToOutline = true
        }

    }

}
