/*
 * Plays one short-video episode, described by the VideoInfo parcelable in its arguments, and
 * drives the overlay UI around the player. Its mode depends on the host. Inside
 * ShortVideoDetailActivity it shows an unlock overlay, a title bar and a landscape switch.
 * Elsewhere the text block opens the detail screen. Player callbacks update the seek bar, upload
 * play history and send report events. The seek bar mirrors its progress into three display-only
 * bars. A main-looper handler hides the controls after a delay, and delayHideUi re-arms it.
 * Playback errors retry at most twice by refetching the episode list through the view model. The
 * player is restarted with whatever URL comes back.
 */
package com.example.sadas.a_short_video.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.Layout
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_short_video.viewmodel.ShortVideoPlayViewModel
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentShortVideoPlayBinding
import com.example.sadas.dialog.ShareDialogFragment
import com.example.sadas.dialog.ShortVideoSubEpisodeIndexListDialogFragment
import com.example.sadas.entity.VideoInfo
import com.example.sadas.ext.gone
import com.example.sadas.ext.invisible
import com.example.sadas.ext.isCharge
import com.example.sadas.ext.shareWeb
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.visible
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.EndPlayReportData
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.report_data.entity.PlayErrorReportData
import com.example.sadas.report_data.entity.PlayPageClickReportData
import com.example.sadas.report_data.entity.StartPlayReportData
import com.example.sadas.report_data.entity.reportPlayTimeOutTime
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.MillisecondCalculator
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzx.starrysky.utils.orDef

/**
 * The fragment is created only through newInstance, which fills the arguments that getVideoInfo
 * and the report code read back. onPause pauses the player and re-runs initView, so every resume
 * starts from a freshly reset overlay.
 */
@SuppressLint("ClickableViewAccessibility")
class ShortVideoPlayFragment : BaseVmFragment<ShortVideoPlayViewModel, FragmentShortVideoPlayBinding>() {

    /**
     * Kept so that onVideoComplete can check whether the episode picker is showing. While it is
     * showing, a finished episode restarts instead of opening the detail screen.
     */
    private var subEpisodeIndexDialogFragment: ShortVideoSubEpisodeIndexListDialogFragment? = null

    /**
     * The video's pixel size, copied from VideoInfo in initViewNew. changeLandscapePlayContainer
     * uses it to fit the player; a zero here leaves the player size unchanged.
     */
    var videoWidth = 0
    var videoHeight = 0

    /**
     * Reused for both the total and the current time text. Its millisecond value is set twice on
     * every progress change, first to the max and then to the progress.
     */
    private var millisecondCalculator = MillisecondCalculator(false)

    /**
     * True only while the unlock overlay is shown for a locked episode. While it is true,
     * delayHideUi schedules no auto-hide. The start and pause callbacks clear it.
     */
    var isShowUnLock = false

    /**
     * Set per mode in initViewNew. It is used for page start/end reports and is passed on to the
     * detail screen when an episode completes in list mode.
     */
    var PAGE_ID: String = ""
    /**
     * Position the player was seeked to on start. The poster stays up until a progress update goes
     * past this value.
     */
    var historyProgress = 0L

    // 播放进度超过历史进度后海报已被隐藏
    private var isHidePosterVisible = false

    /**
     * Gates the start report, play-time report and play count to once per poster cycle.
     * onVideoPosterVisible sets it back to true whenever the poster reappears.
     */
    private var firstPlay = true
    private var isPaused = false  // 默认第一次刚进来不用当做暂停 后面暂停了暂停状态才会变成真
    /**
     * Grows by 100 on each progress callback. The pause and complete reports send it, and only the
     * pause callback resets it to 0.
     */
    private var playTime: Int = 0
    /**
     * Wall-clock time at which the poster last became visible. The first start after that passes
     * it to reportPlayTimeOutTime.
     */
    private var playTimeOutTime: Long = 0
    /**
     * True while the user drags sbVideoProgress, so progress callbacks do not fight the drag.
     */
    private var seeking = false

    override fun layoutRes() = R.layout.fragment_short_video_play

    override fun viewModelClass() = ShortVideoPlayViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShortVideoPlayBinding {
        return FragmentShortVideoPlayBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Passes false so that a plain reset never auto-opens the unlock dialog; only the
        // unlock-reset event passes true.
        initViewNew(false)
    }

    @SuppressLint("SetTextI18n")
    private fun initViewNew(isShowDialog: Boolean) {
        PAGE_ID = if (isSpecificShortVideo()) "dramaPlayPage" else "videoTabPage"
        // Without a VideoInfo argument nothing is set up and the views keep their layout defaults.
        val videoInfo = getVideoInfo() ?: return
        videoWidth = videoInfo.width
        videoHeight = videoInfo.height
        binding.tvVideoNameInTitle.text = videoInfo.name
        // Shown as index over total, for example episode 3 of 20 gives "3/20".
        binding.tvVideoIndexInTitle.text = "${videoInfo.index}/${videoInfo.totalCount}"
        binding.tvVideoNum.text = videoInfo.index.toString() + ""
        binding.tvVideoNum.visibility = View.VISIBLE
        binding.tvVideoName.text = videoInfo.name
        binding.tvVideoDesc.text = videoInfo.desc
        // Posted so the TextView has been laid out and ellipsis counts exist. "More" appears only
        // when the last visible line is cut off. A null layout hides it.
        binding.tvVideoDesc.post {
            val layout: Layout? = binding.tvVideoDesc.layout
            val more = layout != null && layout.getEllipsisCount(layout.lineCount - 1) > 0
            binding.llVideoMoreContainer.isVisible = more
        }
        binding.ivVideoLikeState.isSelected = videoInfo.liked
        binding.tvVideoLikeCount.text = videoInfo.likeCount.toString()
        with(binding.sbVideoProgress) {
            // The range is the duration minus 200. For example, a 60000 ms episode gives a max of
            // 59800, and the three display bars below copy that max.
            max =
                (videoInfo.duration - 200).toInt()

        }

        binding.sbVideoHiddenShowProgress.max = binding.sbVideoProgress.max
        // The mirror bars are disabled so that only sbVideoProgress reacts to touches.
        binding.sbVideoHiddenShowProgress.isEnabled = false

        binding.sbVideoObviousShowProgress.max = binding.sbVideoProgress.max
        binding.sbVideoObviousShowProgress.isEnabled = false

        binding.sbVideoDragShowProgress.max = binding.sbVideoProgress.max
        binding.sbVideoDragShowProgress.isEnabled = false

        // Deferred to the root's queue so the sizing runs after this setup pass rather than inside
        // it.
        binding.clRoot.post {
            changeLandscapePlayContainer()
        }

        binding.videoPlayer.setUp(videoInfo.url, true, videoInfo.name)
        // Also posted, so the visibility choices below run after the earlier posted "more" check.
        // They override whatever state onPause left behind.
        binding.tvVideoDesc.post {
            binding.ivVideoPause.gone()
            binding.sbVideoHiddenShowProgress.invisible()
            binding.sbVideoObviousShowProgress.invisible()
            binding.llVideoDragShowProgressContainer.invisible()

            // List mode never locks: the text block opens the detail screen, and the info and text
            // containers stay visible.
            if (!isSpecificShortVideo()) {
                // 首页看短剧列表不需要解锁框
                binding.llVideoUnlockContainer.gone()
                binding.llVideoTextInfoContainer.singleClick(OpenDetailClickListener(this@ShortVideoPlayFragment, videoInfo))
                isShowUnLock = false
                binding.titleVideoInfo.gone() // 短剧标题 用来在横屏的时候展示
                binding.llLandscapePlayContainer.isVisible = videoInfo.isLandscapeVideo
                binding.sbVideoProgress.visible()
                binding.llVideoInfoContainer.visible()
                binding.llVideoTextInfoContainer.visible()
                binding.ivVideoPoster.loadImage(videoInfo.poster, ImageOptions())
                binding.llLandscapePlayContainer.singleClick(SwitchLandscapeClickListener(this@ShortVideoPlayFragment))
            } else {
                // An episode counts as locked only when all three hold: it is charged, it is not
                // bought, and it has no URL. With no URL there is nothing to play.
                if (videoInfo.viewMode.isCharge() && !videoInfo.isBuy && videoInfo.url.isEmpty()) {
                    binding.llVideoUnlockContainer.visible()
                    isShowUnLock = true
                    binding.titleVideoInfo.visible()
                    binding.sbVideoProgress.invisible()
                    binding.llVideoInfoContainer.visible()
                    // The locked episode shows a blurred poster behind the unlock overlay.
                    binding.ivVideoPoster.loadImage(videoInfo.poster, ImageOptions().apply {
                        blur = true
                    })
                    // Reached on the unlock-reset event when the episode is still locked, so the
                    // purchase dialog reopens on its own.
                    if (isShowDialog && isShowUnLock && isResumed) {
                        binding.llVideoUnlockContainer.performClick()
                    }
                } else {
                    // Free or bought episodes hide the info container. The controls bring it back
                    // through onVideoUiShow.
                    binding.llVideoUnlockContainer.gone()
                    isShowUnLock = false
                    binding.titleVideoInfo.gone()
                    binding.sbVideoProgress.visible()
                    binding.llVideoInfoContainer.gone()
                    binding.ivVideoPoster.loadImage(videoInfo.poster, ImageOptions())
                }
                // The landscape button exists only for videos flagged as landscape, in both
                // branches.
                binding.llLandscapePlayContainer.isVisible = videoInfo.isLandscapeVideo
                binding.llVideoTextInfoContainer.invisible()
                binding.llLandscapePlayContainer.singleClick(SwitchLandscapeClickListener(this@ShortVideoPlayFragment))
            }
        }
    }


    /**
     * The activity changes orientation, and the posted event reaches the observer at the end of
     * initListener, which recomputes the layout.
     */
    private fun switchToPortrait() {
        (activity as? ShortVideoDetailActivity)?.switchToPortrait()
        LiveEventBus.get("change_land_scape_play_container", Boolean::class.javaObjectType).post(true)

    }


    /**
     * Same event as switchToPortrait, but the controls also start their auto-hide countdown so the
     * landscape view clears.
     */
    internal fun switchToLandscape() {
        (activity as? ShortVideoDetailActivity)?.switchToLandscape()
        LiveEventBus.get("change_land_scape_play_container", Boolean::class.javaObjectType).post(true)
        delayHideUi()
    }


/* ********************************** |横竖屏| ********************************** */


    // 切换横竖屏播放容器

    private fun changeLandscapePlayContainer() {
        // The screen sizes are swapped in landscape, so width and height always describe the
        // visible area.
        val isPortrait = activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Outside ShortVideoDetailActivity both getters return 0, so updateVideoPlayerSize returns
        // early and the player keeps its size.
        val width = if (isPortrait) getWidth() else getHeight()
        val height = if (isPortrait) getHeight() else getWidth()


        // The landscape button shows only in portrait, for landscape videos. Once rotated, back or
        // unlock returns to portrait instead.
        with(binding.llLandscapePlayContainer) {
            isVisible = isPortrait && getVideoInfo()?.isLandscapeVideo == true
        }

        // For example, a 1920×1080 video in a 1080×2340 portrait area becomes 1080×607.
        updateVideoPlayerSize(videoWidth, videoHeight, width, height)

        // Cloned from the current root so only the episode-number bias changes. The number sits at
        // 0.58 of the height in portrait and 0.95 in landscape.
        val set = ConstraintSet()
        set.clone(binding.clRoot)
        set.setVerticalBias(
            R.id.tv_video_num, if (isPortrait) {
                0.58f
            } else {
                0.95f
            }
        )
        set.applyTo(binding.clRoot)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // Without a VideoInfo argument no gesture, player or button listener is attached.
        val videoInfo = getVideoInfo() ?: return

        // When there is no context this is null. The root then still consumes every touch but does
        // nothing with it.
        val gestureDetectorCompat = context?.run {
            GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {

                // Time of the last double tap, taken from elapsedRealtime so clock changes do not
                // affect it.
                private var lastTriggerDoubleTapTime = 0L

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // Single taps confirmed within one second after a double tap are dropped. For
                    // example, a double tap at 5000 ms followed by a tap confirmed at 5600 ms
                    // leaves the controls as they were.
                    if (SystemClock.elapsedRealtime() - lastTriggerDoubleTapTime < 1000L) {
                        return super.onSingleTapUp(e)
                    }
                    LogHelper.e("触发单击")
                    // The pause button's visibility stands for "controls shown", so a tap toggles
                    // between the two layouts.
                    if (binding.ivVideoPause.isVisible) {
                        onVideoUiHidden()
                    } else {
                        onVideoUiShow()
                    }
                    return super.onSingleTapUp(e)
                }

                // Logged-out users are sent to login and get no animation. Otherwise a like
                // animation plays at the touch point.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    LogHelper.e("触发双击")
                    lastTriggerDoubleTapTime = SystemClock.elapsedRealtime()
                    if (!isLogin()) {
                        QuickLoginActivity.startActivity(context)
                        return true
                    }
                    val lottieAnimationView = LottieAnimationView(context).apply {
                        setAnimation(R.raw.anim_video_like)
                    }
                    // Centered on the touch. For example, at density 3 the view is 195 px, so a
                    // tap at x 500 gives marginStart 403.
                    val size = 65f.dpToPx().toInt()
                    binding.clRoot.addView(
                        lottieAnimationView, ConstraintLayout.LayoutParams(size, size).apply {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            topMargin = e.rawY.toInt() - size / 2
                            marginStart = e.rawX.toInt() - size / 2
                        })
                    lottieAnimationView.playAnimation()
                    lottieAnimationView.addAnimatorListener(DoubleTapAnimatorListener(this@ShortVideoPlayFragment, lottieAnimationView))
                    // A double tap only ever likes. It goes through the like button, so the count,
                    // the request and the click report all run.
                    if (!videoInfo.liked) {
                        binding.ivVideoLikeState.performClick()
                    }

                    return true
                }
            })
        }

        // Returning true keeps every touch on the root, so the gesture detector always sees the
        // full sequence.
        binding.clRoot.setOnTouchListener { _, event ->
            gestureDetectorCompat?.onTouchEvent(event)
            true
        }
        // Any use of the pause button restarts the five-second hide countdown.
        binding.ivVideoPause.singleClick {
            delayHideUi()
            LogHelper.e("触发暂停播放")
            if (!binding.videoPlayer.gsyVideoManager.isPlaying) {
                binding.videoPlayer.start()
            } else {
                binding.videoPlayer.pause()
            }
        }

        // The poster is mirrored only after progress has passed historyProgress once. Until then
        // it stays up during the initial seek.
        binding.videoPlayer.onVideoPosterVisible = {
            if (isHidePosterVisible) {
                binding.ivVideoPoster.isVisible = it
            }
            if (it) {
                binding.ivVideoPause.gone()
            }
            if (it) {
                playTimeOutTime = System.currentTimeMillis()
                firstPlay = true
                playTime = 0
                isPaused = false
            }
        }

        binding.videoPlayer.onVideoStart = {
            LogHelper.e("onVideoStart")
            LogHelper.e("ivVideoPoster.isVisible: ${binding.ivVideoPoster.isVisible}")
            LogHelper.e("videoInfo.currentPlayProgress2: ${videoInfo.currentPlayProgress}")
            // 从上次的播放进度继续播放
            if (!isHidePosterVisible && videoInfo.currentPlayProgress != 0L && binding.ivVideoPoster.isVisible) {
                historyProgress = videoInfo.currentPlayProgress
                binding.videoPlayer.seekTo(videoInfo.currentPlayProgress)
                videoInfo.currentPlayProgress = 0
            }

            // The player's tag holds the error retry count set in the error callback; a nonzero
            // value with a pending saved position means this start follows a retry and must
            // restore that position even though the poster may already be hidden.
            val errorRetryCount = binding.videoPlayer.tag?.toString()?.toIntOrNull() ?: 0
            if (errorRetryCount > 0 && videoInfo.currentPlayProgress != 0L) {
                LogHelper.e("ivVideoPoster error try again: $errorRetryCount")
                historyProgress = videoInfo.currentPlayProgress
                binding.videoPlayer.seekTo(videoInfo.currentPlayProgress)
                videoInfo.currentPlayProgress = 0
            }

            PlayManager.pause()
            binding.ivVideoPause.setImageResource(R.drawable.ic_pause_gray)
            isShowUnLock = false
            startOrPauseWidgetProgress(false)
            mViewModel.fetchUploadUserShortVideoPlayHistory(
                videoInfo.videoId, videoInfo.subEpisodeVideoId, binding.sbVideoProgress.progress
            )
            if (firstPlay) {
                // 更新播放时长跟播放统计
                playTimeOutTime.reportPlayTimeOutTime(videoInfo.videoId, videoInfo.subEpisodeVideoId, "drama")
                firstPlay = false
                mViewModel.addDramaPlayCount(videoInfo.videoId, videoInfo.subEpisodeVideoId)
                ReportDataHelper.reportEvent(
                    "eventStartPlay", StartPlayReportData(
                        "drama", videoInfo.dramaNameCn, videoInfo.dramaSubsetNameCn,
                        videoInfo.index.toString(), videoInfo.viewMode.isCharge(), videoInfo.totalCount.toString()
                    )
                )
            }
            binding.tvVideoNum.gone()
        }

        binding.videoPlayer.onVideoPause = {
            LogHelper.e("onVideoPause")

            isShowUnLock = false
            binding.ivVideoPause.setImageResource(R.drawable.ic_play_gray)
            startOrPauseWidgetProgress(true)
            mViewModel.fetchUploadUserShortVideoPlayHistory(
                videoInfo.videoId, videoInfo.subEpisodeVideoId, binding.sbVideoProgress.progress
            )
            ReportDataHelper.reportEvent(
                "eventEndPlay", EndPlayReportData(
                    "drama", videoInfo.dramaNameCn, videoInfo.dramaSubsetNameCn,
                    videoInfo.index.toString(), playTime.toString(), videoInfo.viewMode.isCharge(), false,
                    videoInfo.totalCount.toString()
                )
            )
            playTime = 0
            isPaused = true
        }

        // While the user is dragging, the bar keeps the drag position but playTime still counts.
        binding.videoPlayer.onProgressUpdate = {
            if (!seeking) {
                binding.sbVideoProgress.progress = it.toInt()
            }
            playTime += 100

            if (it > historyProgress && !isHidePosterVisible) {
                if (binding.ivVideoPoster.isVisible) {
                    isHidePosterVisible = true
                    binding.ivVideoPoster.gone()
                }
            }

        }

        binding.videoPlayer.onVideoBuffering = {
            LogHelper.e("onVideoBuffering")
            startOrPauseWidgetProgress(true)

        }

        // The retry count lives in the player's tag. Counts 0 and 1 save the position, bump the
        // tag and refetch. The third error only reports. The specificVideoList observer restarts
        // playback.
        binding.videoPlayer.onVideoError = {
            LogHelper.e("onVideoError")
            startOrPauseWidgetProgress(true)
            val currentRetry = binding.videoPlayer.tag?.toString()?.toIntOrNull() ?: 0
            if (currentRetry < 2) {
                videoInfo.currentPlayProgress = binding.sbVideoProgress.progress.toLong()
                binding.videoPlayer.tag = currentRetry + 1
                mViewModel.fetchSpecificVideoList(videoInfo.videoId)
            } else {
                ReportDataHelper.reportEvent(
                    "eventPlayError", PlayErrorReportData(
                        "drama", videoInfo.videoId, videoInfo.subEpisodeVideoId
                    )
                )
            }
        }

        binding.videoPlayer.onVideoComplete = {
            LogHelper.e("onVideoComplete")
            startOrPauseWidgetProgress(true)
            val parent = parentFragment

            if (isSpecificShortVideo()) {
                (parent as? ShortVideoListFragment)?.switchToNextVideo()
            } else {
                // In list mode, while the episode picker is open, the same episode replays.
                // Otherwise the detail screen opens at this episode with the current progress.
                if (subEpisodeIndexDialogFragment?.dialog?.isShowing.orDef()) {
                    binding.videoPlayer.start()
                } else {
                    ShortVideoDetailActivity.startActivity(
                        binding.videoPlayer.context, videoInfo.videoId, videoInfo.subEpisodeVideoId,
                        binding.sbVideoProgress.progress.toLong(), false, PAGE_ID, null,
                        videoInfo.subEpisodeVideoId
                    )
                }
            }

            mViewModel.fetchUploadUserShortVideoPlayHistory(
                videoInfo.videoId, videoInfo.subEpisodeVideoId, binding.sbVideoProgress.progress
            )
            ReportDataHelper.reportEvent(
                "eventEndPlay", EndPlayReportData(
                    "drama", videoInfo.dramaNameCn, videoInfo.dramaSubsetNameCn,
                    videoInfo.index.toString(), playTime.toString(), videoInfo.viewMode.isCharge(), true,
                    videoInfo.totalCount.toString()
                )
            )
        }
        // In landscape, back returns to portrait. Only in portrait does it close the hosting
        // activity.
        binding.ivBack.singleClick {
            if (activity != null && activity!!.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                switchToPortrait()
            } else {
                (context as? Activity)?.finish()
            }
        }

        binding.llVideoUnlockContainer.singleClick {

            // The orientation is read before switching. The flag tells SwitchToLandscapeAction
            // whether a switch took place.
            val isSwitchToPortrait =
                activity != null && activity!!.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            if (isSwitchToPortrait) {

                switchToPortrait()
            }

            val parent = parentFragment
            (parent as? ShortVideoListFragment)?.showUnlockVideoDialog(
                videoInfo, binding.videoPlayer, SwitchToLandscapeAction(isSwitchToPortrait, this@ShortVideoPlayFragment)
            )
        }

        // Updates optimistically: liked flips and the count moves by one, for example 10 becomes
        // 11, before the request is sent. The click report is sent even when the user is not
        // logged in.
        binding.ivVideoLikeState.singleClick {
            delayHideUi()

            context?.let { c ->

                if (!isLogin()) {
                    QuickLoginActivity.startActivity(c)
                } else {
                    videoInfo.apply {
                        liked = !liked
                        likeCount = if (liked) likeCount + 1 else likeCount - 1
                    }
                    binding.ivVideoLikeState.isSelected = videoInfo.liked
                    binding.tvVideoLikeCount.text = videoInfo.likeCount.toString()
                    mViewModel.fetchLikeOrDislikeSubEpisodeVideo(
                        videoInfo.videoId, videoInfo.subEpisodeVideoId, videoInfo.liked
                    )
                }
            }

            reportEventClickData("like", videoInfo)
        }

        // The count text shares the like button's handler, as the playlist and share texts below
        // share theirs.
        binding.tvVideoLikeCount.singleClick {
            binding.ivVideoLikeState.performClick()
        }

        binding.ivVideoChoosePlaylist.singleClick {
            delayHideUi()
            // The reference is kept for onVideoComplete. The dialog is told whether the screen is
            // currently in landscape.
            subEpisodeIndexDialogFragment = ShortVideoSubEpisodeIndexListDialogFragment.newInstance(
                videoInfo.videoId, activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                videoInfo.subEpisodeVideoId
            )
                .apply {
                    setOnSubEpisodeIndexClickListener(ChooseEpisodeAction(this@ShortVideoPlayFragment, videoInfo, this))
                }.also {
                    it.show(childFragmentManager)
                }

            reportEventClickData("select", videoInfo)
        }

        binding.tvVideoChoosePlaylist.singleClick {
            binding.ivVideoChoosePlaylist.performClick()
        }

        binding.ivVideoShare.singleClick {
            delayHideUi()
            // Both share targets go through startShare via their action objects, each with the
            // fragment and this VideoInfo.
            ShareDialogFragment.newInstance().apply {
                setOnClickShareToFriend(ShareToFriendAction(this@ShortVideoPlayFragment, videoInfo))
                setOnClickShareToFriendCircle(ShareToFriendCircleAction(this@ShortVideoPlayFragment, videoInfo))
            }.show(childFragmentManager)

            reportEventClickData("share", videoInfo)
        }

        binding.tvVideoShare.singleClick {
            binding.ivVideoShare.performClick()
        }

        binding.sbVideoProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every change, whether from the user or from playback, is copied to the three
                // display bars and to the time text.
                binding.sbVideoHiddenShowProgress.progress = seekBar.progress
                binding.sbVideoObviousShowProgress.progress = seekBar.progress
                binding.sbVideoDragShowProgress.progress = seekBar.progress
                millisecondCalculator.millisecond = seekBar.max.toLong()
                val max =
                    "${millisecondCalculator.hourText}:${millisecondCalculator.minuteText}:${millisecondCalculator.secondText}"
                millisecondCalculator.millisecond = seekBar.progress.toLong()
                val progressStr =
                    "${millisecondCalculator.hourText}:${millisecondCalculator.minuteText}:${millisecondCalculator.secondText}"
                // Shows "progress / total", with the total in grey. The total comes from the bar
                // max, so it is 200 ms less than the duration.
                binding.tvVideoProgress.text = HtmlCompat.fromHtml(
                    "$progressStr<font color='#999999'> / ${max}<font/>", HtmlCompat.FROM_HTML_MODE_LEGACY, null, null
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.ivVideoPause.gone()
                // Drops any pending auto-hide so the controls stay put during the drag.
                mHandler.removeCallbacksAndMessages(null)
                binding.sbVideoHiddenShowProgress.invisible()
                binding.sbVideoObviousShowProgress.invisible()
                binding.llVideoDragShowProgressContainer.visible()
                if (!isSpecificShortVideo()) {
                    binding.titleVideoInfo.gone()
                    binding.llVideoInfoContainer.gone()
                    binding.llVideoTextInfoContainer.invisible()
                } else {
                    binding.titleVideoInfo.gone()
                    binding.llVideoInfoContainer.gone()
                    binding.llVideoTextInfoContainer.invisible()
                }
                // Set last so that progress callbacks stop overwriting the thumb from here on.
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                delayHideUi()
                val isPlaying = binding.videoPlayer.isInPlayingState
                // While playing, the thin hidden-state bar shows. While paused, the visible bar
                // and, in the detail screen, the info blocks show.
                binding.sbVideoHiddenShowProgress.isInvisible = isPlaying
                binding.sbVideoObviousShowProgress.isInvisible = !isPlaying
                binding.llVideoDragShowProgressContainer.invisible()
                if (!isSpecificShortVideo()) {
                    binding.titleVideoInfo.gone()
                    binding.llVideoInfoContainer.visible()
                    binding.llVideoTextInfoContainer.visible()
                } else {
                    binding.titleVideoInfo.isVisible = !isPlaying
                    binding.llVideoInfoContainer.isVisible = !isPlaying
                    binding.llVideoTextInfoContainer.invisible()
                }
                seeking = false

                // The seek happens only on release, using the bar value in milliseconds.
                binding.videoPlayer.seekTo(seekBar.progress.toLong())
            }
        })

        binding.llVideoMoreContainer.singleClick {
            // Expands the description to 7 lines. A tap on the text, handled below, collapses it
            // back to 3 only when it is expanded.
            binding.tvVideoDesc.maxLines = 7
            binding.llVideoMoreContainer.gone()
        }

        binding.tvVideoDesc.singleClick {
            if (binding.tvVideoDesc.maxLines == 7) {
                binding.tvVideoDesc.maxLines = 3
                binding.llVideoMoreContainer.visible()
            }
        }

        // Bound to the fragment's lifecycle. Orientation switches from any fragment of the screen
        // relayout this one.
        LiveEventBus.get("change_land_scape_play_container", Boolean::class.javaObjectType)
            .observe(this, Observer<Boolean> {
                changeLandscapePlayContainer()
            })
    }


    /**
     * Message 1 is the only message handled, and delayHideUi is the only sender shown. It clears
     * the queue and hides the controls.
     */
    val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                removeCallbacksAndMessages(null)
                onVideoUiHidden()
            }
        }
    }

    /**
     * Shows the pause button and the full bar, hides the unlock overlay, then re-arms the
     * auto-hide.
     */
    private fun onVideoUiShow() {
        binding.llVideoUnlockContainer.gone()
        binding.ivVideoPause.visible()
        binding.sbVideoProgress.visible()
        binding.sbVideoHiddenShowProgress.invisible()
        binding.sbVideoObviousShowProgress.visible()
        binding.llVideoDragShowProgressContainer.invisible()
        if (!isSpecificShortVideo()) {
            binding.titleVideoInfo.gone()
            binding.llVideoInfoContainer.visible()
            binding.llVideoTextInfoContainer.visible()
        } else {
            binding.titleVideoInfo.visible()
            binding.llVideoInfoContainer.visible()
            binding.llVideoTextInfoContainer.invisible()
        }
        delayHideUi()
    }

    /**
     * Leaves only the thin progress bar. In the detail screen the info blocks are hidden as well.
     */
    private fun onVideoUiHidden() {
        binding.llVideoUnlockContainer.gone()
        binding.titleVideoInfo.gone()
        binding.ivVideoPause.gone()
        binding.sbVideoProgress.visible()
        binding.sbVideoHiddenShowProgress.visible()
        binding.sbVideoObviousShowProgress.invisible()
        binding.llVideoDragShowProgressContainer.invisible()

        if (!isSpecificShortVideo()) {
            binding.llVideoInfoContainer.visible()
            binding.llVideoTextInfoContainer.visible()
        } else {
            binding.llVideoInfoContainer.gone()
            binding.llVideoTextInfoContainer.invisible()
        }
    }

    /**
     * Clears any pending hide first so only one is ever queued. The hide runs after 5000 ms, or
     * 100 ms when immediately is true.
     */
    private fun delayHideUi(immediately: Boolean = false) {
        mHandler.removeCallbacksAndMessages(null)
        if (isShowUnLock) {
            // 解锁模式下不自动隐藏
            return
        }
        mHandler.sendEmptyMessageDelayed(1, if (immediately) 100L else 5000L)
    }

    override fun initObserver() {

        // When an episode gets unlocked, only a fragment still showing its lock overlay rebuilds.
        // The event value says whether to reopen the dialog. A resumed fragment restarts playback
        // either way.
        LiveEventBus.get("short_video_unlock_state_reset", Boolean::class.javaObjectType)
            .observe(this, Observer<Boolean> {
                LogHelper.e("有集数被解锁了,重新设置UI----$it")

                if (isSpecificShortVideo() && binding.llVideoUnlockContainer.isVisible) {
                    initViewNew(it)
                }
                if (isResumed) {
                    binding.videoPlayer.start()
                }
            })

        mViewModel.specificVideoList.observe(this, Observer {
            // 播放出错重试后会走这里
            val videoInfo = getVideoInfo() ?: return@Observer
            // Matched by sub-episode id. If there is no match nothing happens and playback stays
            // stopped.
            val updateUrlInfo = it?.find { info -> info.subEpisodeVideoId == videoInfo.subEpisodeVideoId }

            LogHelper.d(
                "videoPlayUpdate",
                "newVideoInfo=$updateUrlInfo, oldVideoInfo = $videoInfo"
            )

            val parent = parentFragment
            updateUrlInfo?.let { newInfo ->
                if (newInfo.url != videoInfo.url) {
                    arguments?.putParcelable(VIDEO_INFO_KEY, newInfo)
                    (parent as? ShortVideoListFragment)?.updateSubEpisodeUrl(
                        newInfo.subEpisodeVideoId,
                        newInfo.url
                    )
                    binding.videoPlayer.setUp(newInfo.url, true, newInfo.name)
                }
                // This start reaches onVideoStart with a nonzero tag, which seeks back to the
                // position saved in onVideoError.
                binding.videoPlayer.start()
            }
        })
    }

    override fun onResume() {
        // Runs before super, while lazyLoaded is still false, so a locked episode opens the unlock
        // dialog on its first resume.
        if (isSpecificShortVideo() && !lazyLoaded && isShowUnLock) {
            binding.llVideoUnlockContainer.performClick()
        }
        super.onResume()
        // Recomputed on every resume in case the orientation changed while the fragment was in the
        // background.
        changeLandscapePlayContainer()
        binding.videoPlayer.start()
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.pause()
        // Zeroing the bar plus re-running initView returns the page to its initial layout for the
        // next resume.
        binding.sbVideoProgress.progress = 0
        initView()
        ReportDataHelper.onPageEnd(PAGE_ID)
        // The page-visit report falls back to "0" for any source id missing from the arguments.
        ReportDataHelper.reportEvent(
            "eventPageVisit", PageLeaveReportData(
                PAGE_ID, "短剧播放页", pageInTime.toString(),
                System.currentTimeMillis().toString(),
                arguments?.getString(FROM_PAGE_ID_KEY) ?: "0",
                arguments?.getString(FROM_EVENT_ID_KEY) ?: "0",
                arguments?.getString(FROM_VIDEO_ID_KEY) ?: "0",
                "0"
            )
        )
    }

    /**
     * Sends one click report per action type, such as like, select or share, tagged with the
     * episode's names and index.
     */
    private fun reportEventClickData(clickType: String, videoInfo: VideoInfo) {
        ReportDataHelper.reportEvent(
            "eventPlayPageClick", PlayPageClickReportData(
                clickType, "drama", videoInfo.dramaNameCn, videoInfo.dramaSubsetNameCn, videoInfo.index.toString()
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released and any queued hide is dropped, so no callback touches views
        // after they are gone.
        binding.videoPlayer.release()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Fits the video by width first, then by height if it is too tall. For example, 1080×1920 in
     * 1080×1800 first gives a height of 1920, so it becomes 1012×1800.
     */
    private fun updateVideoPlayerSize(
        videoWidth: Int, videoHeight: Int, videoAreaWidth: Int, videoAreaHeight: Int
    ) {
        // A zero video or area size leaves the current sizes untouched and also avoids dividing by
        // zero.
        if (videoWidth == 0 || videoHeight == 0 || videoAreaWidth == 0 || videoAreaHeight == 0) {
            return
        }


        var newWidth = videoAreaWidth
        var newHeight = (videoAreaWidth / videoWidth.toFloat() * videoHeight.toFloat()).toInt()

        // 高度超出容器时按高度等比缩放
        if (newHeight > videoAreaHeight) {
            newHeight = videoAreaHeight
            newWidth = (videoAreaHeight / videoHeight.toFloat() * videoWidth.toFloat()).toInt()
        }

        binding.videoPlayer.layoutParams = (binding.videoPlayer.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = newWidth
            height = newHeight
        }
        // The poster gets the same size, so it covers exactly the video frame.
        binding.ivVideoPoster.layoutParams = (binding.ivVideoPoster.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = newWidth
            height = newHeight
        }
    }

    private fun getVideoInfo(): VideoInfo? {
        // API 33 and above uses the typed overload; older versions use the untyped one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(VIDEO_INFO_KEY, VideoInfo::class.java)

        } else {
            arguments?.getParcelable(VIDEO_INFO_KEY)
        }
    }

    /**
     * The mode is decided only by whether the hosting context is the detail activity.
     */
    internal fun isSpecificShortVideo() = context is ShortVideoDetailActivity

    /**
     * Outside the detail activity this does nothing.
     */
    private fun startOrPauseWidgetProgress(isPause: Boolean) {
        (activity as? ShortVideoDetailActivity)?.pauseOrStartTaskWidgetProgress(isPause)
    }
    
    private fun getWidth(): Int {
        return (activity as? ShortVideoDetailActivity)?.screenWidth ?: 0
    }

    private fun getHeight(): Int {
        return (activity as? ShortVideoDetailActivity)?.screenHeight ?: 0
    }

    /**
     * The title is the name, two spaces, then the index placed into a fixed pattern. shareToFriend
     * is passed through to choose the share target.
     */
    internal fun startShare(shareToFriend: Boolean, videoInfo: VideoInfo) {
        SadaApplication.wxApi.shareWeb(
            videoInfo.name + "  " + String.format(
                "%s-قىسىم", videoInfo.index
            ), videoInfo.desc, videoInfo.shareUrl, videoInfo.poster, shareToFriend
        )
    }

    companion object {

        private const val VIDEO_INFO_KEY = "video_info_key"
        private const val FROM_PAGE_ID_KEY = "from_page_id_key"
        private const val FROM_EVENT_ID_KEY = "from_event_id_key"
        private const val FROM_VIDEO_ID_KEY = "from_video_id_key"
        /**
         * Any of the from ids may be null; onPause then reports "0" for it.
         */
        fun newInstance(
            videoInfo: VideoInfo, fromPageId: String?, fromEventId: String?, fromVideoId: String?
        ): ShortVideoPlayFragment {
            return ShortVideoPlayFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(VIDEO_INFO_KEY, videoInfo)
                    putString(FROM_PAGE_ID_KEY, fromPageId)
                    putString(FROM_EVENT_ID_KEY, fromEventId)
                    putString(FROM_VIDEO_ID_KEY, fromVideoId)
                }
            }
        }
    }
}
