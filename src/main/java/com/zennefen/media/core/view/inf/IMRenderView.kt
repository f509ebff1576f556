/*
 * Contract for a video render target: it exposes its View, takes a surface event listener, and
 * reads video size parameters from a separately set listener.
 */
package com.zennefen.media.core.view.inf

import android.view.View

import com.zennefen.media.core.listener.IMediaSurfaceListener
import com.zennefen.media.util.MMeasureHelper

interface IMRenderView {



    fun getMSurfaceListener():IMediaSurfaceListener?
    /**设置surface回调*/
    fun setMSurfaceListener(surfaceListener:IMediaSurfaceListener)
    /**获取播放渲染层*/
    fun getRenderView():View?
    /**设置宽高回调*/
    fun setVideoParamsListener(listener:MMeasureHelper.MeasureFormVideoParamsListener)


}
