/*
 * A video view that inflates its own layout, hosts a texture render surface and hands that surface
 * to an IMediaManager, showing or hiding a thumbnail as playback status changes. prepare stores
 * the manager and then either reuses a still-valid surface or asks the base class to build a
 * texture view. When a surface becomes available it goes straight to the manager, or only to the
 * media surface listener if one is set. Attaching registers a status listener with
 * MusicListenerHelper under this view's hash code, and detaching unregisters that same key, so the
 * two calls stay paired across attach cycles.
 */
package com.zennefen.media.core.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import com.zennefen.media.core.listener.IMediaSurfaceListener
import com.zennefen.media.core.manager.IMediaManager
import com.zennefen.media.core.player.impl.BasePlayerManager
import com.zennefen.media.core.view.render.MTextureRenderView
import com.zennefen.media.helper.MusicListenerHelper
import com.zennefen.media.lib.databinding.BaseVideoLayoutBinding
import com.lanbetix.common.zennefen.R
import com.lanbetix.common.zennefen.utils.loadImage
import timber.log.Timber

class MediaPlayerView : MTextureRenderView {

    /**
     * Set by prepare or setVideoManager; while null, surface handoffs do nothing and video size
     * queries return 0.
     */
    private var manager: IMediaManager? = null

    private lateinit var baseVideoLayoutBinding: BaseVideoLayoutBinding

    private var mediaSurfaceListener: IMediaSurfaceListener? = null
    /**
     * Read from the mediaRadius attribute in initView and passed to every addTextureView call from
     * this class; stays 0 when no attributes are given or in edit mode.
     */
    private var cornerRadius = 0f

    /**
     * Display size in pixels, captured once during init and left at 0 in edit mode.
     */
    var mScreenWidth = 0
    var mScreenHeight = 0

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(attributeSet)
    }

    constructor(context: Context) : super(context) {
        initView(null)
    }

    private fun initView(attributeSet: AttributeSet?) {
        baseVideoLayoutBinding = BaseVideoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // In the layout editor only the binding is inflated, so the preview shows the layout while
        // display metrics and the corner radius attribute are skipped.
        if (isInEditMode) {
            return
        }

        mScreenWidth = context.resources.displayMetrics.widthPixels
        mScreenHeight = context.resources.displayMetrics.heightPixels

        Timber.d("播放器测试  initView()")

        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MediaPlayerView)
            cornerRadius = typedArray.getDimension(R.styleable.MediaPlayerView_mediaRadius, 0f)
            typedArray.recycle()
        }
    }

    override fun setDisplay(surface: Surface?) {
        manager?.setSurfaceView(surface)
    }

    private fun unbindSurface(surface: Surface?) {
        manager?.unBindSurface(surface)
    }

    /**
     * The manager is stored before addTextureView because that call may at once pass an existing
     * valid surface to manager.setSurfaceView.
     */
    fun prepare(manager: IMediaManager) {
        this.manager = manager

        Timber.d("播放器测试  开始prepareSurfaceView")
        addTextureView(cornerRadius)
    }

    private fun initGlobListener() {
        // A new listener is built on each attach and registered under this view's hash code, the
        // key onDetachedFromWindow uses to unregister it.
        mMusicStatusListener = object : MusicListenerHelper.MusicStatusListener {
            override fun onMusicStatusChange(status: Int, extraParam: Any?) {
                when (status) {
                    // IS_CHANGED shows the thumbnail again for the new media; IS_PLAYING hides
                    // it.
                    BasePlayerManager.IS_CHANGED -> {
                        Timber.d("测试MediaPlayerView     onChangedMedia")
                        showThumb()
                    }
                    BasePlayerManager.IS_PREPARED -> {
                        Timber.d("测试MediaPlayerView     onPrepared")
                    }
                    BasePlayerManager.IS_LOADING -> {
                        Timber.d("测试MediaPlayerView     onLoading")
                    }
                    BasePlayerManager.IS_MODE_CHANGED -> {
                        Timber.d("测试MediaPlayerView  onPlayerListChanged")
                    }
                    BasePlayerManager.IS_SURFACE_CHANGED -> {
                        // The surface arrives through extraParam; a value that is not a Surface
                        // becomes null and is logged as hash 0.
                        val surfaceByVideoManager = extraParam as? Surface
                        Timber.d("hashcode值：${this@MediaPlayerView.hashCode()}    赋值的surface=${this@MediaPlayerView.mSurface}  绑定的surface ${surfaceByVideoManager?.hashCode() ?: 0} ")
                    }
                    BasePlayerManager.IS_VIDEO_SIZE_CHANGED -> {
                        Timber.d("测试MediaPlayerView     onVideoSizeChanged")
                        val mVideoWidth = manager?.videoWidth ?: 0
                        val mVideoHeight = manager?.videoHeight ?: 0
                        // A zero width or height means the frame size is not known yet, so no
                        // relayout happens; for example 1920x1080 with a texture view present
                        // triggers requestLayout.
                        if (mVideoWidth != 0 && mVideoHeight != 0 && this@MediaPlayerView.mTextureView != null) {
                            Timber.d("测试MediaPlayerView     调用了requestLayout()   mVideoWidth=$mVideoWidth  mVideoHeight=$mVideoHeight mTextureView=${this@MediaPlayerView.mTextureView}")
                            this@MediaPlayerView.mTextureView?.requestLayout()
                        }
                    }
                    BasePlayerManager.IS_PAUSE -> {
                        Timber.d("测试MediaPlayerView     onPause")
                    }
                    BasePlayerManager.IS_PLAYING -> {
                        Timber.d("测试MediaPlayerView     onPlaying")
                        hideThumb()
                    }
                    BasePlayerManager.IS_ERROR -> {
                        Timber.d("测试MediaPlayerView   onError  what=${extraParam} ")
                    }
                    BasePlayerManager.IS_STOP -> {
                        Timber.d("测试MediaPlayerView     onCompletion")
                    }
                }
            }

            override fun onProgressChange(currentProgressMs: Long, totalDurationMs: Long) {

            }

        }

        Timber.d(" this@MediaPlayerView.hashCode()=${this@MediaPlayerView.hashCode()}")

        MusicListenerHelper.registerMusicListener(this@MediaPlayerView.hashCode().toString(), mMusicStatusListener!!)
    }

    fun hideThumb() {
        baseVideoLayoutBinding.thumb.visibility = View.INVISIBLE
    }

    fun showThumb() {
        baseVideoLayoutBinding.thumb.visibility = View.VISIBLE
    }

    /**
     * With no listener set, the surface goes straight to the manager through setDisplay; with a
     * listener, only the listener receives it, and the manager is not bound here.
     */
    override fun onSurfaceAvailable(surface: Surface?) {
        Timber.d("hashcode值：${this.hashCode()}  onSurfaceAvailable  赋值的surface=$surface")
        mSurface = surface

        if (mediaSurfaceListener == null) {
            setDisplay(mSurface)
        } else {
            mediaSurfaceListener?.onSurfaceAvailable(surface)
        }
    }

    override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) {
        Timber.d("测试  onSurfaceSizeChanged   surface=$surface   width=$width  height=$height")
        super.onSurfaceSizeChanged(surface, width, height)
        mediaSurfaceListener?.onSurfaceSizeChanged(surface, width, height)
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        Timber.d("hashcode值：${this.hashCode()}  onSurfaceDestroyed")
        // The surface must be unbound before mSurface = null, since mSurface returns null
        // afterwards and the manager would be asked to unbind nothing.
        unbindSurface(mSurface)
        mSurface = null
        // The listener is told after this view has already unbound and cleared its own surface.
        mediaSurfaceListener?.onSurfaceDestroyed(surface)
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
    }

    override fun getCurrentVideoHeight(): Int {
        return manager?.videoHeight ?: 0
    }

    override fun getCurrentVideoWidth(): Int {
        return manager?.videoWidth ?: 0
    }

    /**
     * Sample aspect ratio is always reported as 0, and the setters below discard whatever they are
     * given.
     */
    override fun getVideoSarNum(): Int {
        return 0
    }

    override fun getVideoSarDen(): Int {
        return 0
    }

    override fun setCurrentVideoHeight(height: Int) {

    }

    override fun setCurrentVideoWidth(width: Int) {

    }

    override fun setVideoSarNum(value: Int) {

    }

    override fun setVideoSarDen(value: Int) {

    }

    /**
     * A surface that still exists and is valid is handed to the manager again instead of a new
     * texture view being created; the base class builds one only when there is no surface or it is
     * invalid.
     */
    override fun addTextureView(cornerRadius: Float) {
        val isSurfaceValid = mSurface?.isValid
        if (mSurface != null && isSurfaceValid!!) {
            manager?.setSurfaceView(mSurface)
            return
        }
        super.addTextureView(cornerRadius)
    }

    /**
     * Unlike prepare, this only swaps the manager and does not rebind the current surface or touch
     * the texture view.
     */
    fun setVideoManager(manager: IMediaManager) {
        this.manager = manager
    }

    fun setMediaSurfaceListener(mediaSurfaceListener: IMediaSurfaceListener) {
        this.mediaSurfaceListener = mediaSurfaceListener
    }

    fun onResume() {
        // Re-runs addTextureView after 500 ms, so a still-valid surface is rebound to the manager
        // or a new texture view is made.
        postDelayed({ addTextureView(cornerRadius) }, 500)
    }

    /**
     * Holds the listener created in initGlobListener; releaseListener only drops this reference
     * and does not unregister it from MusicListenerHelper.
     */
    private var mMusicStatusListener: MusicListenerHelper.MusicStatusListener? = null
    private fun releaseListener() {
        mMusicStatusListener = null
    }

    fun requestSurfaceLayout() {
        this.mTextureView?.requestLayout()
    }

    fun onPause() {
        // Detaches output by giving the manager a null surface, while mSurface is kept so onResume
        // can hand the same surface back if it is still valid.
        manager?.setSurfaceView(null)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    //隐藏surfaceView
    fun hideSurfaceView() {
        // Hides only the render view returned by getShowView, not this whole view, and GONE also
        // removes it from layout.
        mTextureView?.getShowView()?.visibility = GONE
    }

    //显示surfaceView
    fun showSurfaceView() {
        mTextureView?.getShowView()?.visibility = VISIBLE
    }

    fun getSurface(): Surface? {
        return mSurface
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Timber.d("onDetachedFromWindow")
        // Uses the same hash-code key as initGlobListener, so the listener registered on attach is
        // the one removed.
        MusicListenerHelper.unRegisterMusicListener(this.hashCode().toString())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.d("onAttachedToWindow")
        initGlobListener()
    }

    /**
     * Returns the surfaceContainer of the inflated layout as the texture view container.
     */
    override fun getTextureViewContainer(): ViewGroup {
        return baseVideoLayoutBinding.surfaceContainer
    }

    fun loadCoverImage(
        source: Any?,
        placeImage: Int?,
        errorImage: Int?,
        cornerRadius: Float = 0f,
        isOval: Boolean = false,
    ) {
        // Loads into thumbImage, while showThumb and hideThumb toggle the thumb view; the
        // cornerRadius here is separate from the view's mediaRadius.
        baseVideoLayoutBinding.thumbImage.loadImage(source, placeImage, errorImage, cornerRadius, isOval)
    }
}
