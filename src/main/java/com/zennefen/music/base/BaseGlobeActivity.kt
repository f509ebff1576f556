/*
 * Adds a floating mini-player bar to the bottom of each screen built on this activity and keeps it
 * in step with the shared player. onCreate inflates the bar, wires its clicks and registers the
 * activity as a music listener. It then waits for the first layout of the subclass's globe view to
 * work out a bottom margin and attach the bar to the window's root view. Player status and
 * progress callbacks drive the circular progress control, the spinning cover and the track
 * details, and each status is re-posted on the Bus. The bar's height is published through
 * floatGlobeHeight and a Bus event so screens can pad their content.
 */
package com.zennefen.music.base

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.palette.graphics.Palette
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zennefen.media.core.player.impl.BasePlayerManager
import com.zennefen.media.helper.MusicListenerHelper
import com.zennefen.music.R
import com.zennefen.music.databinding.LayoutFloatPlayBinding
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.net.GlobNetUtil
import com.zennefen.music.ui.main.MainMusicActivity
import com.zennefen.music.ui.pay.SongPayActivity
import com.zennefen.music.ui.player.PlayerActivity
import com.zennefen.music.ui.playlist.CurrentPlayListDialog
import com.zennefen.music.ui.vip.VipPayActivity
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.manager.ActivityManager
import com.lanbetix.common.zennefen.manager.isVip
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriceType
import com.lanbetix.common.zennefen.net.bean.PriorityPlayType
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.view.CircularImageView

import timber.log.Timber

/**
 * Subclasses supply getGlobeView(), the view whose position on screen decides where the bar sits.
 * The bar is only added to the window inside that view's first global layout callback, so it is
 * absent until that view has been laid out.
 */
abstract class BaseGlobeActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseDownloadActivity<VB, VM>(), MusicListenerHelper.MusicStatusListener {
    /**
     * Null until addGlobalView inflates it; every use goes through ?. so callbacks that arrive
     * earlier change nothing.
     */
    private var globalViewBinding: LayoutFloatPlayBinding? = null
    /**
     * Assigned in addGlobalView during onCreate; onResume and the status callbacks call it
     * directly, so they rely on onCreate having run first.
     */
    private lateinit var rotateAnimator: ObjectAnimator

    /**
     * Bar height in pixels for screens to observe: 0 after hideGlobalView, the bar's current
     * height in showGlobalView, and its measured height after the first layout once attached.
     */
    var floatGlobeHeight = MutableLiveData<Int>()
    abstract fun getGlobeView(): View
    /**
     * True from onPause/onStop until onResume; while true, updateMusicInfo skips the background
     * recolour and onResume redoes it.
     */
    private var isPause = false

    open var fromPage = ""
    /**
     * Passed to PlayerActivity and BigDataUtil.onPageStop when the bar is tapped.
     */
    open var currentPage = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addGlobalView(getGlobeView())
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // Only reacts when the refreshed item is the current track; a full re-render also
        // re-queries the collect state.
        viewModel.vipStateRefresh.observe(this) {
            val currentMusic = MediaManager.getCurrentMusic()
            if (currentMusic != null && it.music_id == currentMusic.music_id) {
                updateMusicInfo(currentMusic)
            }
        }
        // The payload is ignored; the current track's collect state is asked for again through
        // checkCollectState rather than read from the event.
        Bus.observe<Pair<String, Boolean>>(
            "COLLECT_STATE_CHANGED",
            this
        ) { resultState ->
            val currentMusic = MediaManager.getCurrentMusic()
            if (currentMusic != null) {
                checkCollectState(currentMusic)
            }
        }
        Bus.observe<List<Pair<String, Boolean>>>(
            "COLLECT_STATE_BATCH_CHANGED",
            this
        ) {
            val currentMusic = MediaManager.getCurrentMusic()
            if (currentMusic != null) {
                checkCollectState(currentMusic)
            }
        }
        // A login or membership change can alter whether the current track is playable, so its pay
        // state is checked again.
        Bus.observe<Boolean>("LOGIN_MEMBER_STATE_CHANGE", this) {
            val currentMusic = MediaManager.getCurrentMusic()
            if (currentMusic != null) {
                viewModel.checkPayState(currentMusic)
            }
        }
        // Same re-check after a payment succeeds on the channel named by operateFun.
        Bus.observe<String>(BaseApplicationManager.operateFun.paySuccessChannel(), this) {
            val currentMusic = MediaManager.getCurrentMusic()
            if (currentMusic != null) {
                viewModel.checkPayState(currentMusic)
            }
        }
    }

    private fun addGlobalView(view: View) {
        // The bar is added to the topmost view of the window, not to the subclass layout, and lies
        // over it with bottom gravity.
        val parentLayout: ViewGroup = binding.root.rootView as ViewGroup
        globalViewBinding = LayoutFloatPlayBinding.inflate(layoutInflater)
        val layoutParams = createLayoutParams()
        globalViewBinding?.root?.layoutParams = layoutParams
        setUpGlobeView()
        // ConstraintLayout globe views get a margin measured from their bottom edge, other views
        // from their top edge; the actual addView happens later inside the layout callback.
        if (view is ConstraintLayout) {
            setGlobalViewLayoutParams(view, parentLayout, layoutParams)
        } else {
            adjustGlobalViewOnLayout(view, parentLayout, layoutParams)
        }
        globalViewBinding?.apply {
            // Text size is 11 dp for the "uy" API language and 13 dp for any other.
            if (MultiLanguageUtil.apiLanguage == "uy") {
                tvVip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            } else {
                tvVip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            }
            ivCover.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Only builds the animator; it is started on IS_PLAYING or in onResume.
            createAnimAndStart(ivCover)
            // Unlike the one-shot listener in notifyGlobeHeight, this one fires on every layout
            // pass of the bar and stays until onDestroy removes it, which is why it is kept in a
            // field.
            globalViewLayoutListener =
                ViewTreeObserver.OnGlobalLayoutListener {
                    Timber.tag("高度变化监听").d("当前高度是${root.height}")
                    Bus.post(
                        "FLOAT_GLOBE_HEIGHT_CHANGED",
                        root.height
                    )
                }
            Timber.tag("高度变化监听").d("添加了回调")
            root.viewTreeObserver.addOnGlobalLayoutListener(globalViewLayoutListener)
        }
        // With no current track the bar starts hidden and the published height is 0.
        if (MediaManager.getCurrentMusic() == null) {
            hideGlobalView()
        } else {
            showGlobalView()
        }
    }

    private var globalViewLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Last track rendered by updateMusicInfo; read by the VIP button and onResume, and null until
     * the first render.
     */
    private var musicType: MusicType? = null

    private fun createAnimAndStart(
        ivCover: CircularImageView,
    ) {
        // One full turn every 20 s at constant speed, repeating forever; pause and resume keep the
        // current angle.
        rotateAnimator = ObjectAnimator.ofFloat(ivCover, "rotation", 0f, 360f).apply {
            duration = 20000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
    }


    /**
     * The same params object is later mutated by the layout callback to set bottomMargin.
     */
    private fun createLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * @param nestedScrollableContent 可以到屏幕下面的布局
     */
    private fun setGlobalViewLayoutParams(
        nestedScrollableContent: View, parentLayout: ViewGroup,
        layoutParams: FrameLayout.LayoutParams
    ) {
        // Example: window 2000 px tall, content top at 300 px and height 1500 px gives a bottom at
        // 1800 px, so bottomMargin is 200 and the bar's bottom lines up with the content's bottom.
        nestedScrollableContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 计算全局浮窗的 bottomMargin，基于 NestedScrollView 的位置和其底部距离屏幕底部的距离
                val windowHeight =
                    this@BaseGlobeActivity.window.decorView.height // 获取整个窗口的高度
                val location = IntArray(2)
                nestedScrollableContent.getLocationOnScreen(location) // 获取 NestedScrollView 在窗口中的位置
                val scrollableBottom =
                    location[1] + nestedScrollableContent.height // NestedScrollView 的底部位置

                // 计算浮窗应该放置在屏幕底部的位置
                val bottomMargin = windowHeight - scrollableBottom
                layoutParams.bottomMargin = bottomMargin
                globalViewBinding?.root?.setLayoutParams(layoutParams)
                // The listener removes itself straight after this, so addView runs once; a second
                // addView of a view that already has a parent would throw IllegalStateException.
                parentLayout.addView(globalViewBinding?.root)

                nestedScrollableContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The bar's height is not known until it has been laid out itself, so it is
                // reported from a further layout callback.
                this@BaseGlobeActivity.notifyGlobeHeight()
            }
        })
    }

    private fun adjustGlobalViewOnLayout(
        nestedScrollableContent: View,
        parentLayout: ViewGroup,
        layoutParams: FrameLayout.LayoutParams
    ) {
        nestedScrollableContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val windowHeight = this@BaseGlobeActivity.window.decorView.height
                val location = IntArray(2)
                nestedScrollableContent.getLocationOnScreen(location)

                // Example: window 2000 px tall, view top at 1850 px gives a margin of 150, so the
                // bar sits directly above that view instead of overlapping it.
                val adjustedBottomMargin = windowHeight - location[1]


                layoutParams.bottomMargin = adjustedBottomMargin
                globalViewBinding?.root?.setLayoutParams(layoutParams)
                parentLayout.addView(globalViewBinding?.root)

                nestedScrollableContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                this@BaseGlobeActivity.notifyGlobeHeight()
            }
        })
    }

    /**
     * One-shot: waits for the bar's own next layout, publishes its height to floatGlobeHeight,
     * then removes itself.
     */
    private fun notifyGlobeHeight() {
        globalViewBinding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                globalViewBinding?.root?.let { root ->
                    floatGlobeHeight.value = root.height
                }
                // 移除监听器
                globalViewBinding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Sets the starting state of the progress control from the player, checking playing first,
     * then loading, then paused.
     */
    private fun setUpGlobeView() {
        globalViewBinding?.apply {
            val currentMusic = MediaManager.getCurrentMusic()
            if (currentMusic != null) {
                if (MediaManager.isPlaying) {
                    circularProgressBar.play()
                } else if (MediaManager.isLoading()) {
                    circularProgressBar.loading()
                } else {
                    circularProgressBar.pause()
                }
                updateMusicInfo(currentMusic)
            }
            circularProgressBar.setDebouncedClickListener {
                // Taps are ignored while the control shows loading, so a second request is not
                // sent during buffering.
                if (!circularProgressBar.isLoadingState()) {
                    MediaManager.playOrPause()
                }
            }
            ivCollect.setDebouncedClickListener {
                MediaManager.getCurrentMusic()?.apply {
                    // A value of 2 is treated as not collected and 1 as collected; the icon flips
                    // at once and the stored value changes only when the request succeeds.
                    // When the request ends (finish, success or failure) the icon is set again
                    // from the stored value, so a failed request puts it back.
                    if (is_collect == 2) {
                        ivCollect.isSelected = true
                        GlobNetUtil.makeCollect(
                            this,
                            { is_collect = 1 },
                            {
                                // The id check keeps a late response for a track that has since
                                // been replaced from overwriting the icon of the new track.
                                if (MediaManager.getCurrentMusic()?.music_id == music_id) {
                                    ivCollect.isSelected = is_collect == 1
                                }
                            })
                    } else {
                        ivCollect.isSelected = false
                        GlobNetUtil.makeCollect(
                            this,
                            { is_collect = 2 },
                            {
                                if (MediaManager.getCurrentMusic()?.music_id == music_id) {
                                    ivCollect.isSelected = is_collect == 1
                                }
                            })
                    }
                }
            }
            frameList.setDebouncedClickListener {
                // Opens the current play queue as a dialog.
                CurrentPlayListDialog().show(
                    supportFragmentManager,
                    "CurrentPlayListDialog"
                )
            }
            consRoot.setDebouncedClickListener {
                // Opens the full player for the current track, passing currentPage, and records
                // that this page stopped; nothing happens when no track is loaded.
                MediaManager.getCurrentMusic()?.let {
                    PlayerActivity.start(
                        this@BaseGlobeActivity,
                        it,
                        currentPage
                    )
                    BigDataUtil.onPageStop(currentPage)
                }
            }
            // 15 dp start and end margins for the VIP badge and the bar body, converted to pixels
            // for the current display density.
            llVip.layoutParams = (llVip.layoutParams as? FrameLayout.LayoutParams)?.apply {
                marginStart =
                    DisplayUtils.dpToPx(
                        this@BaseGlobeActivity,
                        15f
                    )
                        .toInt()
                marginEnd =
                    DisplayUtils.dpToPx(
                        this@BaseGlobeActivity,
                        15f
                    )
                        .toInt()
            }
            consRoot.layoutParams = (consRoot.layoutParams as? FrameLayout.LayoutParams)?.apply {
                marginStart =
                    DisplayUtils.dpToPx(
                        this@BaseGlobeActivity,
                        15f
                    )
                        .toInt()
                marginEnd =
                    DisplayUtils.dpToPx(
                        this@BaseGlobeActivity,
                        15f
                    ).toInt()
            }
            // A VIP track for a non-VIP user opens VipPayActivity; an unbought paid track opens
            // SongPayActivity. Otherwise the tap does nothing, and it also does nothing before the
            // first track has been rendered.
            llVip.setDebouncedClickListener {
                musicType?.apply {
                    if (price_type == PriceType.VIP_TYPE.code) {
                        if (!isVip()) {
                            startActivity(Intent(this@BaseGlobeActivity, VipPayActivity::class.java))
                        }
                    } else if (price_type == PriceType.PAY_TYPE.code) {
                        if (!is_buy) {
                            SongPayActivity.startActivity(
                                this@BaseGlobeActivity,
                                this
                            )
                        }
                    }
                }
            }
        }
        // Registered under the binding class's simple name; onDestroy unregisters with the same
        // key.
        MusicListenerHelper.registerMusicListener(
            binding::class.java.simpleName,
            this@BaseGlobeActivity
        )
    }

    /**
     * Caches the track and redraws the bar. The badge is never shown for MP4-priority tracks. VIP
     * tracks show it only to non-VIP users, and paid tracks show it until bought; any other price
     * type hides it.
     */
    private fun updateMusicInfo(musicType: MusicType) {
        this.musicType = musicType
        globalViewBinding?.apply {
            root.apply {
                tvName.text = "${musicType.author} - ${musicType.music_name}"
                if (musicType.priorityType == PriorityPlayType.PRIORITY_PLAY_MP4.code) {
                    llVip.visibility = View.GONE
                } else {
                    if (musicType.price_type == PriceType.VIP_TYPE.code) {
                        if (!isVip()) {
                            llVip.visibility = View.VISIBLE
                            llVip.background =
                                getDrawable(R.drawable.img_tab_vip_bg)
                            ivVip.background = getDrawable(R.drawable.icon_home_vip)
                            tvVip.text = getString(R.string.vip_listen)
                        } else {
                            llVip.visibility = View.GONE
                        }
                    } else if (musicType.price_type == PriceType.PAY_TYPE.code) {
                        if (musicType.is_buy) {
                            llVip.visibility = View.GONE
                        } else {
                            llVip.visibility = View.VISIBLE

                            llVip.background =
                                getDrawable(R.drawable.img_tab_fufei_bg)
                            ivVip.background = getDrawable(R.drawable.icon_home_pay)
                            tvVip.text = getString(R.string.pay_listen)
                        }
                    } else {
                        llVip.visibility = View.GONE
                    }
                }

                // Progress and the cached collect flag are drawn first, then checkCollectState may
                // correct the flag from the server.
                updateProgress()
                ivCollect.isSelected = musicType.is_collect == 1
                // An empty cover falls back to scape_cover; the background below uses the same
                // choice.
                ivCover.loadImage(
                    if (musicType.cover.isEmpty()) musicType.scape_cover else musicType.cover,
                    null,
                    null,
                    0f,
                    true
                )
                //页面未暂停时才更新背景
                if (!isPause) {
                    setBackgroundWithGlide(if (musicType.cover.isEmpty()) musicType.scape_cover else musicType.cover)
                }
                checkCollectState(musicType)
            }
        }
    }

    /**
     * Applies a collect result only if it is for the track that is current when the response
     * arrives, and stores it as 1 for collected and 2 for not collected.
     */
    private fun updateCollectState(result: Pair<String, Boolean>) {
        globalViewBinding?.apply {
            val currentMusic = MediaManager.getCurrentMusic()
            currentMusic?.apply {
                if (result.first == music_id) {
                    is_collect = if (result.second) 1 else 2
                    ivCollect.isSelected = is_collect == 1
                }
            }
        }
    }

    private fun checkCollectState(musicType: MusicType) {
        // Queries a one-item list; a null or empty reply leaves the icon as it is.
        GlobNetUtil.isCollected(
            mutableListOf(musicType),
            resultListener = {
                if (it.isNullOrEmpty()) return@isCollected
                val result = Pair(it[0].music_id ?: "", it[0].is_collect == 1)
                updateCollectState(result)
            })
    }

    /**
     * Reads duration and position from the player and pushes both to the progress control.
     */
    private fun updateProgress() {
        val duration = MediaManager.getDuration()
        val progress = MediaManager.getCurrentProgress()
        globalViewBinding?.circularProgressBar.apply {
            this?.setProgress(progress, duration)
        }
    }

    /**
     * Glide is tied to this activity's lifecycle; once the bitmap arrives, Palette works out its
     * colours asynchronously and the gradient is applied in its callback.
     */
    private fun setBackgroundWithGlide(imageSource: String?) {
        Glide.with(this)
            .asBitmap()
            .load(imageSource)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    Palette.from(resource).generate { palette ->
                        palette?.let {
                            val dominantColor = extractDominantColor(it)
                            applyBackgroundGradient(dominantColor)
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed load gives a flat #2C2C2C background, as both gradient ends are the
                    // same colour.
                    applyBackgroundGradient(Color.parseColor("#2C2C2C"), Color.parseColor("#2C2C2C"))
                }


                // Nothing to release here, since the bitmap is only read for its colours and not
                // kept.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Each getter returns the default when its swatch is missing, so the first colour that differs
     * is the first swatch present in the order dark vibrant, light muted, vibrant, muted. Example:
     * no dark vibrant but a light muted swatch gives the light muted colour. A swatch equal to the
     * default counts as missing.
     */
    private fun extractDominantColor(palette: Palette): Int {
        val defaultColor = Color.parseColor("#5F805F") // 设置一个默认颜色
        val colorOptions = listOf(
            palette.getDarkVibrantColor(defaultColor),
            palette.getLightMutedColor(defaultColor),
            palette.getVibrantColor(defaultColor),
            palette.getMutedColor(defaultColor)
        )
        return colorOptions.firstOrNull { it != defaultColor } ?: defaultColor
    }

    /**
     * Left-to-right gradient from the cover colour to endColor. The cornerRadii values are x/y
     * pairs for top-left, top-right, bottom-right and bottom-left.
     */
    private fun applyBackgroundGradient(
        dominantColor: Int,
        endColor: Int = Color.parseColor("#1d1d1d")
    ) {
        val bottomSheetRadius = DisplayUtils.dpToPx(this, 11f)
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(dominantColor, endColor)
        ).apply {
            // In MainMusicActivity only the top corners are rounded; every other screen rounds all
            // four.
            if (this@BaseGlobeActivity is MainMusicActivity) {
                cornerRadii = floatArrayOf(
                    bottomSheetRadius,
                    bottomSheetRadius,
                    bottomSheetRadius,
                    bottomSheetRadius,
                    0F,
                    0F,
                    0F,
                    0F
                )
            } else {
                cornerRadii = floatArrayOf(
                    bottomSheetRadius,
                    bottomSheetRadius,
                    bottomSheetRadius,
                    bottomSheetRadius,
                    bottomSheetRadius,
                    bottomSheetRadius,
                    bottomSheetRadius,
                    bottomSheetRadius
                )
            }
        }

        // Overlay that fades from dark to fully transparent, with only the left-hand corners
        // rounded; MainMusicActivity uses bg_float_grident instead.
        val hintGradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#1E1E1E"), Color.parseColor("#00000000"))
        ).apply {
            cornerRadii = floatArrayOf(
                bottomSheetRadius,
                bottomSheetRadius,
                0F,
                0F,
                0F,
                0F,
                bottomSheetRadius,
                bottomSheetRadius
            )

        }

        globalViewBinding?.ivBg?.setImageDrawable(
            if (this@BaseGlobeActivity is MainMusicActivity) {
                ContextCompat.getDrawable(this, R.drawable.bg_float_grident)
            } else hintGradient
        )
        globalViewBinding?.consRoot?.background = gradientDrawable
    }

    fun showGlobalView() {
        // Subclasses that turn off isCanShowGlobalView never have the bar shown from here.
        if (!isCanShowGlobalView) return
        globalViewBinding?.root?.apply {
            // The height is published before the visibility check, so it is re-sent even when the
            // bar is already visible.
            floatGlobeHeight.value = height
        }
        if (globalViewBinding?.root?.isVisible == true) {
            return
        }
        globalViewBinding?.root?.visibility = View.VISIBLE
    }

    fun hideGlobalView() {
        // GONE plus a height of 0 lets screens drop any padding they kept for the bar.
        globalViewBinding?.root?.visibility = View.GONE
        floatGlobeHeight.value = 0
    }


    /**
     * Unregisters the music listener under the key used in setUpGlobeView and removes the height
     * listener added in addGlobalView.
     */
    override fun onDestroy() {
        super.onDestroy()
        MusicListenerHelper.unRegisterMusicListener(binding::class.java.simpleName)
        globalViewBinding?.apply {
            root.viewTreeObserver.removeOnGlobalLayoutListener(globalViewLayoutListener)
        }
    }

    override fun onMusicStatusChange(status: Int, extraParam: Any?) {
        // Callbacks are ignored once the activity is finishing. The cover animator is only driven
        // when this activity is the current one, so screens lower in the stack keep theirs still.
        // Each handled status is re-posted as PLAY_STATE_CHANGED.
        if (isFinishing) return
        // status codes reported by the player
        when (status) {
            BasePlayerManager.IS_LOADING -> {
                if (this == ActivityManager.getCurrentActivity()) {
                    rotateAnimator.cancel()
                }
                globalViewBinding?.circularProgressBar?.loading()
                Bus.post("PLAY_STATE_CHANGED", status)
            }

            BasePlayerManager.IS_ERROR -> {
                globalViewBinding?.circularProgressBar?.pause()
                Bus.post("PLAY_STATE_CHANGED", status)
            }

            BasePlayerManager.IS_STOP -> {
                globalViewBinding?.circularProgressBar?.stop()
                Bus.post("PLAY_STATE_CHANGED", status)
            }

            BasePlayerManager.IS_PLAYING -> {
                if (this == ActivityManager.getCurrentActivity()) {
                    // isStarted stays true while the animator is paused, so resume continues from
                    // the paused angle; start begins again from 0.
                    if (rotateAnimator.isStarted) {
                        rotateAnimator.resume()
                    } else {
                        rotateAnimator.start()
                    }
                }
                globalViewBinding?.circularProgressBar?.play()
                showGlobalView()
                Bus.post("PLAY_STATE_CHANGED", status)
            }

            // Track changed: the cover angle is reset and the bar redrawn; the Bus post is skipped
            // when there is no current track.
            BasePlayerManager.IS_CHANGED -> {
                globalViewBinding?.apply {
                    ivCover?.apply {
                        if (this@BaseGlobeActivity == ActivityManager.getCurrentActivity()) {
                            if (rotateAnimator.isStarted) {
                                rotation = 0f
                            }
                        }
                    }
                }
                MediaManager.getCurrentMusic()?.let {
                    updateMusicInfo(it)
                    Bus.post("PLAY_STATE_CHANGED", status)
                }

            }

            BasePlayerManager.IS_PAUSE -> {
                if (this == ActivityManager.getCurrentActivity()) {
                    rotateAnimator.pause()
                }
                globalViewBinding?.circularProgressBar?.pause()
                Bus.post("PLAY_STATE_CHANGED", status)
            }

            // The bar is redrawn and shown only when a track is loaded, but the status is posted
            // in every case.
            BasePlayerManager.IS_PREPARED -> {
                MediaManager.getCurrentMusic()?.let {
                    updateMusicInfo(it)
                    showGlobalView()
                }
                Bus.post("PLAY_STATE_CHANGED", status)
            }

            BasePlayerManager.IS_MODE_CHANGED -> {
                Bus.post("PLAY_STATE_CHANGED", status)
            }

            BasePlayerManager.IS_SURFACE_CHANGED -> {
                Bus.post("PLAY_STATE_CHANGED", status)
            }
        }
    }

    override fun onProgressChange(currentProgressMs: Long, totalDurationMs: Long) {
        // Progress goes to the bar's control and then to the subclass hook.
        globalViewBinding?.circularProgressBar?.setProgress(currentProgressMs, totalDurationMs)
        onMusicProgressChange(currentProgressMs, totalDurationMs)
    }


    /**
     * Hook for subclasses that need progress ticks; does nothing by default.
     */
    open fun onMusicProgressChange(currentProgressMs: Long, totalDurationMs: Long) {}

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onStop() {
        super.onStop()
        isPause = true
    }

    /**
     * Subclasses set this to false to keep the bar from being shown; hideGlobalView is not
     * affected by it.
     */
    open var isCanShowGlobalView = true

    /**
     * Runs only after a track has been rendered. It repaints the background, which was skipped
     * while paused, and brings the cover animator back in line with whether the player is playing.
     */
    override fun onResume() {
        super.onResume()
        isPause = false

        if (musicType != null) {
            setBackgroundWithGlide(if (musicType?.cover.isNullOrEmpty()) musicType?.scape_cover else musicType?.cover)
            if (MediaManager.isPlaying) {
                if (rotateAnimator.isStarted) {
                    rotateAnimator.resume()
                } else {
                    rotateAnimator.start()
                }
            } else {
                rotateAnimator.pause()
            }
        }
    }
}
