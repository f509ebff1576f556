/*
 * An abstract FrameLayout that creates an MRenderView inside a container chosen by the subclass
 * and acts as its surface listener and video parameter source. The surface callbacks here do
 * nothing, so subclasses override them and setDisplay to connect the player. MVideoType.TYPE
 * switches the render view's layout between wrap and match.
 */
package com.zennefen.media.core.view.render

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zennefen.media.core.listener.IMediaSurfaceListener
import com.zennefen.media.util.MMeasureHelper
import com.zennefen.media.util.MVideoType

abstract class MTextureRenderView : FrameLayout, IMediaSurfaceListener,
    MMeasureHelper.MeasureFormVideoParamsListener {

    var mTextureView: MRenderView? = null
    var mSurface: Surface? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs
    ) {


    }
    /**
     * 添加渲染控件
     */
    open fun addTextureView(round: Float) {
        // Each call builds a new MRenderView and replaces the stored reference. This view is
        // passed as both the surface listener and the params listener, and the rotation is always
        // 0.
        val renderView = MRenderView()
        renderView.addView(
            context, getTextureViewContainer(),
            rotate, this, this, round

        )
        mTextureView = renderView
    }

    /**
     * 渲染控件父级
     */
    abstract fun getTextureViewContainer(): ViewGroup?

    val rotate: Int
        get() = 0

    /**
     * When TYPE is nonzero the value is WRAP_CONTENT, and when it is 0 the value is MATCH_PARENT.
     * The same value is applied to width and height.
     */
    protected val textureParams: Int
        get() = if (MVideoType.TYPE != 0) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Does nothing before addTextureView or when the render view has no layout params. Otherwise
     * it writes the modified params back.
     */
    protected fun changeTextureViewShowType() {
        if (mTextureView != null) {
            val layoutParams = mTextureView!!.layoutParams
            if (null != layoutParams) {
                layoutParams.width = textureParams
                layoutParams.height = textureParams
                mTextureView!!.layoutParams = layoutParams

            }
        }
    }

    /**
     * These are empty defaults for subclasses to override.
     */
    override fun onSurfaceAvailable(surface: Surface?) {}
    override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) {}
    override fun onSurfaceDestroyed(surface: Surface?) {}
    override fun onSurfaceUpdated(surface: Surface?) {}

    /**
     * 设置surface
     */
    abstract fun setDisplay(surface: Surface?)


}
