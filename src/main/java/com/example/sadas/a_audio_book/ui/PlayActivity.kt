/*
 * Audiobook playback screen that reads its launch extras, loads either an online album or a
 * downloaded file through PlayViewModel, and then mirrors the shared PlayManager player in its
 * controls. initView builds the description/comment pager and the series strip, initData starts
 * the load, and only after onPageLoadSuccess does the screen observe PlayManager's current
 * sub-episode, progress and play state. Buttons, the seek bar and dialogs send commands to
 * PlayManager, while event-bus messages refresh likes, collections, speed, task progress and ad
 * visibility. Offline mode removes or disables the network-only parts. The selected series index,
 * mViewModel.mediaId and the guide queue are state shared across these callbacks.
 */
package com.example.sadas.a_audio_book.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.dialog.AudioBookChapterListDialog
import com.example.sadas.a_audio_book.dialog.ChooseSpeedDialogFragment
import com.example.sadas.a_audio_book.dialog.ChooseTimeOffDialogFragment
import com.example.sadas.a_audio_book.dialog.PlayMoreOperateDialogFragment
import com.example.sadas.a_audio_book.entity.AudioBookSeriesEntity
import com.example.sadas.a_audio_book.play.NoticeAudioPlayer
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_audio_book.viewmodel.PlayViewModel
import com.example.sadas.a_ttadv.request.TTAdManagerHolder
import com.example.sadas.a_ttadv.request.advQueue
import com.example.sadas.a_ttadv.request.loadNativeAd
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.databinding.ActivityPlayBinding
import com.example.sadas.databinding.ItemSeriesBinding
import com.example.sadas.dialog.PrivacyPolicyAgreeDialogFragment
import com.example.sadas.dialog.ShareDialogFragment
import com.example.sadas.download.ui.ChooseChapterDownloadActivity
import com.example.sadas.entity.GuideInfo
import com.example.sadas.entity.MediaSubEpisodeInfo
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.hideSoftInput
import com.example.sadas.ext.isYesterdayOrEarlier
import com.example.sadas.ext.makeOnceRotateAnimator
import com.example.sadas.ext.needHideSoftInput
import com.example.sadas.ext.payFor
import com.example.sadas.ext.screenHeight
import com.example.sadas.ext.screenWidth
import com.example.sadas.ext.shareWeb
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.textSize
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.GuideBarReportData
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.report_data.entity.PlayPageClickReportData
import com.example.sadas.store.enableCommentModule
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.store.isLogin
import com.example.sadas.store.isUy
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.task.TaskCommonApiHelper
import com.example.sadas.utils.Bus
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.MillisecondCalculator
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import com.example.sadas.vip.VipActivity
import com.gyf.immersionbar.ImmersionBar
import com.lzx.starrysky.playback.ExoPlayback
import com.lzx.starrysky.utils.orDef
import com.zhpan.bannerview.BannerViewPager

class PlayActivity : BaseVmActivity<PlayViewModel, ActivityPlayBinding>() {
    /**
     * 销毁时是否暂停播放。
     */
    private var isBookStart = false

    /**
     * 是否是离线播放模式。
     */
    private var isOfflineMode = false

    /**
     * 保存当前播放系列下标。
     */
    private var curPosition = 0

    /**
     * 有声书系列适配器。
     */
    private lateinit var seriesAdapter: BaseBindingAdapter<ItemSeriesBinding, AudioBookSeriesEntity>

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. While set, the playProgress
     * observer stops moving the thumb so it does not fight the user's finger, and
     * onProgressChanged shows the floating time hint.
     */
    private var seekBarIsDragging = false

    /**
     * 是否需要自动播放。
     */
    private var isNeedAutoPlay = true

    /**
     * 来自哪个类型 key。
     */
    private var fromTypeKey = -1

    /**
     * FIFO queue of onboarding guides not yet shown. addGuideInfo fills it and displayNextGuide
     * drains it one guide per tap.
     */
    private val waitDisplayGuideList = arrayListOf<GuideInfo>()

    /**
     * One formatter shared by the progress observer, the drag hint and the total-duration label.
     * Each caller sets millisecond and then reads hourText, minuteText and secondText straight
     * away, so the three uses must not interleave.
     */
    private val millisecondCalculator = MillisecondCalculator(false)

    override fun layoutRes() = R.layout.activity_play

    override fun viewModelClass(): Class<PlayViewModel> = PlayViewModel::class.java

    override fun getViewBinding(): ActivityPlayBinding = ActivityPlayBinding.inflate(layoutInflater)

    /**
     * Reads all launch extras into fields before anything else uses them. In offline mode it
     * removes the task widget from the layout, which is why every later ctfwvWidget call is
     * guarded by !isOfflineMode.
     */
    override fun initView() {
        isOfflineMode = intent.getBooleanExtra(IS_OFFLINE_MODE, false)
        if (!isOfflineMode) {
            binding.ctfwvWidget.setFromId(intent.getStringExtra(MEDIA_ID_KEY) ?: "", PAGE_ID)
        } else {
            binding.clRoot.removeView(binding.ctfwvWidget)
        }
        isBookStart = intent.getBooleanExtra(IS_BOOK_START_KEY, false)
        isNeedAutoPlay = intent.getBooleanExtra(IS_NEED_AUTO_PLAY_KEY, true)
        fromTypeKey = intent.getIntExtra(FROM_TYPE_KEY, -1)

        changeStatusBarDarkMode(true)

        // The comment input bar needs both the comment module switch and online mode, the same
        // condition that decides whether the pager gets a comment page.
        binding.llCommentInputContainer.visibility = if (enableCommentModule && !isOfflineMode) View.VISIBLE else View.GONE

        // Offline mode greys out download, collect and playlist with one tint and disables their
        // containers, so their click handlers never fire.
        if (isOfflineMode) {
            val disabledColor = getColorCompat(R.color.c_c5c5c5)
            val disabledColorStateList = ColorStateList.valueOf(disabledColor)
            binding.ivDownload.imageTintList = disabledColorStateList
            binding.tvDownload.setTextColor(disabledColor)
            binding.llDownload.isEnabled = false
            binding.ivCollectState.imageTintList = disabledColorStateList
            binding.tvCollectStateText.setTextColor(disabledColor)
            binding.tvCollectStateText2.setTextColor(disabledColor)
            binding.llCollectContainer.isEnabled = false
            binding.ivChoose.imageTintList = disabledColorStateList
            binding.tvChoose.setTextColor(disabledColor)
            binding.llChoosePlaylistContainer.isEnabled = false

            binding.llPlayCount.visibility = View.GONE
        }

        // The pager holds two pages (description, comments) only when comments are enabled and
        // online, otherwise just the description. Code elsewhere that assumes page 1 is
        // PlayCommentFragment checks the same condition or casts with as?.
        binding.vpMediaContent.adapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            if (enableCommentModule && !isOfflineMode) {
                listOf<Fragment>(
                    PlayDescFragment.newInstance(
                        intent.getStringExtra(MEDIA_ID_KEY) ?: "",
                        isOfflineMode
                    ),
                    PlayCommentFragment.newInstance(
                        intent.getStringExtra(MEDIA_ID_KEY) ?: "",
                        if (fromTypeKey > 0) "$fromTypeKey" else ""
                    )
                )
            } else {
                listOf<Fragment>(
                    PlayDescFragment.newInstance(
                        intent.getStringExtra(MEDIA_ID_KEY) ?: "",
                        isOfflineMode
                    )
                )
            },
            if (enableCommentModule && !isOfflineMode) {
                listOf(getString(R.string.introduction_text), getString(R.string.comment_text))
            } else {
                listOf(getString(R.string.introduction_text))
            }
        )
        // A limit of 2 keeps both pages alive, so the comment fragment fetched from the adapter
        // keeps its state when the description tab is shown.
        binding.vpMediaContent.offscreenPageLimit = 2
        binding.stlMediaContentTab.setViewPager(binding.vpMediaContent)
        updateTabUI()

        // Any fromTypeKey of 0 or more opens on the comment tab, while the default -1 stays on the
        // description.
        if (fromTypeKey >= 0) {
            binding.vpMediaContent.setCurrentItem(1, false)
        }

        seriesAdapter = SeriesAdapter(arrayListOf())

        // reverseLayout is true, so the first series is laid out at the end edge of the horizontal
        // list.
        binding.rvSeries.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)
        binding.rvSeries.adapter = seriesAdapter

        // A series tap moves the selection, which also rewrites mViewModel.mediaId. It then
        // reloads with an empty sub-episode id so the new series starts from the view model's
        // default, and points the comment page at the new media id.
        seriesAdapter.setOnItemClickListener { _, _, position -> // 切换系列，更新UI
            selectSeries(position)
            reportEventClickData("series")
            mViewModel.init(mViewModel.mediaId, "") // 重新请求接口，并进行播放
            if (enableCommentModule && !isOfflineMode) {
                (binding.vpMediaContent.adapter as? BaseFragmentPagerAdapter)?.getItem(1)?.let {
                    if (it is PlayCommentFragment) {
                        it.refresh(mViewModel.mediaId)
                    }
                }
            }
        }
    }

    /**
     * Clears the flag on the previously selected item and sets it on the new one, redrawing only
     * those two rows. It also switches mViewModel.mediaId to that series' resource id, so callers
     * must reload data afterwards. Both curPosition and position must be valid indices in
     * seriesAdapter.data.
     */
    fun selectSeries(position: Int) {
        seriesAdapter.data[curPosition].isSelected = false
        seriesAdapter.notifyItemChanged(curPosition)

        curPosition = position
        seriesAdapter.data[curPosition].isSelected = true
        seriesAdapter.notifyItemChanged(curPosition)

        mViewModel.mediaId = seriesAdapter.data[curPosition].seriesResourceId
    }

    /**
     * Offline playback reads a downloaded file by media and sub-episode id. Online playback
     * requests the album and passes the auto-play flag. This is also the retry path from
     * pageStateErrorRetryAction.
     */
    override fun initData() {
        if (isOfflineMode) {
            mViewModel.initDownloadFile(
                intent.getStringExtra(MEDIA_ID_KEY) ?: "",
                intent.getStringExtra(SUB_EPISODE_ID_KEY) ?: ""
            )
        } else {
            mViewModel.init(
                intent.getStringExtra(MEDIA_ID_KEY) ?: "",
                intent.getStringExtra(SUB_EPISODE_ID_KEY) ?: "",
                isNeedAutoPlay
            )
            // Without a media id there is no series to list, so the strip is hidden up front.
            if (intent.getStringExtra(MEDIA_ID_KEY).isNullOrEmpty()) {
                binding.rvSeries.visibility = View.GONE
            }
        }
    }

    /**
     * Asks the view model whether an ad may show. If so, a native ad loads only after the user has
     * agreed to the privacy policy and the ad SDK is ready. A SDK that is not ready is initialised
     * with a toast, so a later sub-episode change can try again, and a user who has not agreed
     * sees the privacy dialog instead.
     */
    private fun adSwitch() {
        val activity = this
        mViewModel.adSwitch(1, 1) {
            if (it) {
                if (getSpValue("agree_privacy_policy_key", false)) {
                    if (TTAdSdk.isSdkReady()) {
                        loadNativeAd(
                            AdSwitchAdAttachAction(activity),
                            AdSwitchAddAdInfoAction(activity), 300
                        )
                    } else {
                        ToastUtils.showToast(activity, activity.getStringCompat(R.string.be_acquiring_adv_text))
                        TTAdManagerHolder.init(activity)
                    }
                } else {
                    PrivacyPolicyAgreeDialogFragment.newInstance().show(activity.supportFragmentManager)
                }
            }
        }
    }

    override fun initListener() {
        binding.llDownload.singleClick {
            // Download needs a loaded media id, so taps before the album has loaded do nothing.
            if (mViewModel.mediaId.isEmpty()) return@singleClick
            ChooseChapterDownloadActivity.startActivity(
                this,
                mViewModel.mediaId,
                mViewModel.albumName,
                mViewModel.albumNameCn,
                mViewModel.posterUrl,
                mViewModel.albumDesc,
                PAGE_ID,
                mViewModel.mainVip
            )
        }

        // The layout listener runs on every global layout and tracks soft keyboard height; it is
        // removed again in onDestroy.
        binding.clRoot.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener)

        arrayOf(binding.ivCloseNormal, binding.ivCloseScroll).forEach {
            it.singleClick { finish() }
        }

        binding.ivWechatShare.singleClick {
            // Share from the title bar works only once the scrolled title is mostly visible, alpha
            // above 0.3, which means scrollY above 90 with the 300 px fade below.
            if (binding.titleScrollState.alpha > 0.3f) share()
        }

        binding.ivAdClose.singleClick { closeAdView() }

        binding.tvBuyVipCloseAd.singleClick {
            VipActivity.startActivity(
                this,
                -1,
                PAGE_ID,
                null,
                intent.getStringExtra(MEDIA_ID_KEY),
                "album",
                "0",
                "0"
            )
        }

        // Cross-fades the two title bars across the first 300 px of scroll. For example, scrollY
        // 150 gives alpha 0.5, so both bars sit at half opacity and the status bar stays light,
        // because dark mode needs alpha above 0.5.
        binding.cslContent.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            val alpha = scrollY / 300f
            binding.titleNormalState.alpha = 1 - alpha
            binding.titleScrollState.alpha = alpha
            changeStatusBarDarkMode(alpha > 0.5f)
        }

        // The tab row draws a bottom border only while the sticky view being replaced is null, and
        // turns transparent otherwise.
        binding.cslContent.setOnStickyChangeListener { oldStickyView, newStickyView ->
            binding.flTabContainer.setBackgroundResource(if (oldStickyView == null) R.drawable.shape_border_bottom_bg_color_three else R.drawable.shape_solid_transparent)
        }

        // Posted so that it runs after layout, when the title bar height and the seek bar thumb
        // offset are measured. The sticky tab row then stops below the title, and the time labels
        // are inset by 1.5 thumb offsets so they line up with the thumb's range.
        binding.cslContent.post {
            binding.cslContent.setStickyOffset(binding.titleNormalState.height)

            binding.tvCurrentProgressTime.updateLayoutParams<LinearLayout.LayoutParams> {
                marginStart = (binding.sbPlayProgress.thumbOffset * 1.5f).toInt()
            }
            binding.tvMaxProgressTime.updateLayoutParams<LinearLayout.LayoutParams> {
                marginEnd = (binding.sbPlayProgress.thumbOffset * 1.5f).toInt()
            }
        }

        // Like and collect need a login; without one the login screen opens. The click is reported
        // either way.
        binding.llLikeContainer.singleClick {
            if (!isLogin) {
                QuickLoginActivity.startActivity(this)
            } else {
                PlayManager.likeOrDislikeCurrentPlayMediaSubEpisode()
            }
            reportEventClickData("like")
        }

        binding.llCollectContainer.singleClick {
            if (!isLogin) {
                QuickLoginActivity.startActivity(this)
            } else {
                PlayManager.collectOrUnCollectCurrentMedia()
            }

            reportEventClickData("collect")
        }

        // The chapter list dialog receives the current album fields from the view model, and a
        // tapped sub-episode is handled by InitListenerPlayAction.
        binding.llChoosePlaylistContainer.singleClick {
            AudioBookChapterListDialog.newInstance(
                mViewModel.mediaId,
                mViewModel.albumName,
                mViewModel.albumNameCn,
                mViewModel.posterUrl,
                mViewModel.albumDesc,
                mViewModel.mainVip
            ).apply {
                onSubEpisodeClickListener = InitListenerPlayAction
            }.show(supportFragmentManager)
            reportEventClickData("select")
        }

        binding.ivPlayPrev.singleClick(InitListenerPlayPrevAction)

        binding.ivPlayNext.singleClick(InitListenerPlayNextAction)

        binding.llMoreOperate.singleClick {
            PlayMoreOperateDialogFragment.newInstance().apply {
                onFeedbackClickListener = InitListenerFeedbackAction(this@PlayActivity)
            }.show(supportFragmentManager)
            reportEventClickData("more")
        }

        binding.tvMultipleSpeed.singleClick {
            ChooseSpeedDialogFragment.newInstance().show(supportFragmentManager)
        }

        binding.ivTime.singleClick {
            ChooseTimeOffDialogFragment.newInstance().apply {
                onCustomTimeOffClickListener = InitListenerCustomTimeOffAction(this@PlayActivity)
                onChooseTimeToOff = InitListenerTimedOffStopAction
            }.show(supportFragmentManager)
            reportEventClickData("fixed")
        }

        // Tab clicks switch the page, and only the comment tab (index 1) is reported.
        binding.stlMediaContentTab.setOnTabClickListener { position ->
            binding.vpMediaContent.setCurrentItem(position)
            if (position == 1) {
                reportEventClickData("comment")
            }
        }

        // Each page change resizes the pager, because the consecutive scroller needs an explicit
        // height per page, and refreshes the tab text sizes.
        binding.vpMediaContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTabUI()
                updateMediaContentHeight()
            }
        })

        // On the send key the comment is published, the keyboard is hidden and the field is
        // cleared. Returning false leaves the action unconsumed in every case.
        binding.etCommentInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                reportEventClickData("sendComment")
                mViewModel.fetchPublishComment(mViewModel.mediaId, binding.etCommentInput.text.toString())
                binding.etCommentInput.hideSoftInput()
                binding.etCommentInput.clearFocus()
                binding.etCommentInput.setText("")
            }
            false
        }

        // Focusing the input scrolls the tab row under the title and opens the comment page.
        // Without a login the focus is dropped again and the login screen opens, so a logged-out
        // user cannot type.
        binding.etCommentInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                reportEventClickData("write")
                binding.cslContent.scrollToChildWithOffset(binding.flTabContainer, binding.titleNormalState.height)
                binding.vpMediaContent.setCurrentItem(1, false)
                if (!isLogin) {
                    binding.etCommentInput.hideSoftInput()
                    binding.etCommentInput.clearFocus()
                    QuickLoginActivity.startActivity(this)
                }
            }
        }

        binding.llReadOriginal.singleClick {
            reportEventClickData("read")
            ReadOriginalActivity.startActivity(
                this,
                mViewModel.mediaId,
                mViewModel.albumName,
                mViewModel.albumNameCn,
                mViewModel.posterUrl,
                mViewModel.albumDesc,
                mViewModel.mainVip
            )
        }

        updateMediaContentHeight()

        // Rewinds 15 s from the seek bar position. For example, at 60000 ms it seeks to 45000 and
        // records 45000 in ExoPlayback.needSeekToProgress. At 10000 ms the target would be -5000,
        // so it seeks to 0 and the value stays -1.
        binding.flPlayFastBackWard.singleClick {
            binding.ivPlayFastBackWard.makeOnceRotateAnimator(500L, true).start()
            ExoPlayback.needSeekToProgress = -1
            val seekToP = binding.sbPlayProgress.progress - 15000L
            if (seekToP > 0) {
                PlayManager.seekTo(seekToP)
                ExoPlayback.needSeekToProgress = seekToP
            } else {
                PlayManager.seekTo(0)
            }
        }

        // Skips 15 s ahead while that stays within the seek bar max. Past the end, the path
        // depends on the repeat mode and on whether a next sub-episode exists (ivPlayNext
        // enabled). Under mode 100 it either jumps to the next sub-episode or clamps to the end,
        // or plays notice audio if there is no next. Under any other mode it seeks back to 0.
        binding.flPlayFastForward.singleClick {
            // 快进
            binding.ivPlayFastForward.makeOnceRotateAnimator(500L, false).start()
            val seekToP = binding.sbPlayProgress.progress + 15000L
            if (seekToP <= binding.sbPlayProgress.max) {
                PlayManager.seekTo(seekToP)
                ExoPlayback.needSeekToProgress = seekToP
            } else {
                if (PlayManager.getCurrentRepeatMode() == 100) {
                    if (!binding.ivPlayNext.isEnabled) {
                        if (PlayManager.playState.value != 4) {
                            PlayManager.seekTo(binding.sbPlayProgress.max.toLong())
                            ExoPlayback.needSeekToProgress = binding.sbPlayProgress.max.toLong()
                            if (PlayManager.playState.value == 1) {
                                PlayManager.restorePlay()
                            }
                        } else {
                            NoticeAudioPlayer.startPlayNoticeAudio(1) {}
                        }
                    } else {
                        PlayManager.playNext()
                    }
                } else {
                    // In the other repeat modes it restarts at 0, with auto-play requested unless
                    // the play state is 1.
                    val needAutoPlay = PlayManager.playState.value != 1
                    PlayManager.seekTo(0, needAutoPlay)
                }
            }
        }

        // The seek bar drives three things: the buffering animation position, the drag-time hint,
        // and the actual seek when the drag ends.
        binding.sbPlayProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.lavAudioBuffering.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Places the buffering animation over the thumb. For example, progress 30000
                    // of max 60000, width 1000 and thumbOffset 20 give 0.5 × (1000 − 60) + 10 =
                    // 480 px. The same formula is repeated in the playProgress observer.
                    leftMargin = (progress.toDouble() / seekBar.max * (seekBar.width - seekBar.thumbOffset * 3)).toInt() + seekBar.thumbOffset / 2
                }
                if (seekBarIsDragging) {
                    binding.tvHintProgress.text = millisecondCalculator.run {
                        this.millisecond = progress.toLong()
                        "$hourText:$minuteText:$secondText"
                    }
                    if (binding.llHintProgress.visibility == View.GONE) {
                        binding.llHintProgress.visibility = View.VISIBLE
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekBarIsDragging = true
            }

            // Seeks only on release, not on every drag tick. needSeekToProgress keeps the released
            // position only when the play state is 4, and the hint stays visible for another
            // second.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBarIsDragging = false
                PlayManager.seekTo(seekBar.progress.toLong())
                if (PlayManager.playState.value != 4) {
                    ExoPlayback.needSeekToProgress = -1
                } else {
                    ExoPlayback.needSeekToProgress = seekBar.progress.toLong()
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.llHintProgress.visibility = View.GONE
                }, 1000)
            }
        })

        // In any play state other than 4, the button's selected flag is flipped first and the new
        // value decides the action: cleared resumes and set pauses. In state 4 it moves to the
        // next sub-episode, or plays notice audio when next is disabled.
        binding.ivPlayPauseOrStart.singleClick {
            LogHelper.e("PlayManager.playState.value: " + PlayManager.playState.value.toString())
            if (PlayManager.playState.value != 4) {
                binding.ivPlayPauseOrStart.isSelected = !binding.ivPlayPauseOrStart.isSelected
                if (!binding.ivPlayPauseOrStart.isSelected) {
                    PlayManager.restorePlay()
                } else {
                    PlayManager.pause()
                }
            } else {
                if (!binding.ivPlayNext.isEnabled) { // 是否是最后一首，是最后一首做特殊处理
                    NoticeAudioPlayer.startPlayNoticeAudio(1) {}
                } else {
                    PlayManager.playNext()
                }
            }
        }
    }

    /**
     * Starts at -1 so the first layout pass is always handled, since no real difference equals it.
     */
    private var prevViewPlaceHolderHeight = -1

    /**
     * Kept as a single field so that removeOnGlobalLayoutListener in onDestroy receives the same
     * instance that initListener added.
     */
    private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener { keyboardListener() }

    private fun keyboardListener() {
        runCatching {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            // Keyboard height is the part of the root hidden below the visible frame. For example,
            // a 2000 px root with visible bottom 1200 reserves an 800 px spacer, and 0 or less
            // hides the spacer.
            val viewPlaceHolderHeight = binding.clRoot.height - rect.bottom
            // 软件盘显示或者关闭不会同时调用，这里加一层判断，防止重复刷新
            if (prevViewPlaceHolderHeight == viewPlaceHolderHeight) {
                return@runCatching
            }
            prevViewPlaceHolderHeight = viewPlaceHolderHeight

            if (viewPlaceHolderHeight > 0) {
                binding.viewKeyboardSpace.updateLayoutParams {
                    height = viewPlaceHolderHeight
                }
                binding.viewKeyboardSpace.visibility = View.VISIBLE
            } else {
                binding.viewKeyboardSpace.visibility = View.GONE
            }
        }.onFailure { it.printStackTrace() }
    }

    override fun initObserver() {
        mViewModel.adTipsEntity.observe(this) {
            if (it.showTips) {
                showWatchNowVideoTip(it.tips)
            }
        }

        // Copies the series list into PlayManager's shared list, then selects and scrolls to the
        // entry whose resource id matches the current media id. An empty list hides the strip and
        // leaves the adapter untouched.
        mViewModel.seriesListData.observe(this) {
            PlayManager.seriesListData.clear()
            PlayManager.seriesListData.addAll(it)

            binding.rvSeries.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE

            if (it.isEmpty()) return@observe

            it.indexOfFirst { entity ->
                entity.seriesResourceId == mViewModel.mediaId
            }.also { index ->
                curPosition = index
                it[index].isSelected = true
                seriesAdapter.setList(it)
                binding.rvSeries.scrollToPosition(index)
            }
        }

        Bus.getLiveEventBus<Boolean>("play_more_operate_dialog_share_btn_event").observe(this) {
            share()
        }

        Bus.getLiveEventBus<ChooseSpeedDialogFragment.MultipleSpeed>("multiple_speed_select").observe(this) {
            binding.tvMultipleSpeed.text = it.text
            PlayManager.onDerailleur(it.multipleSpeed)
        }

        Bus.getLiveEventBus<Boolean>("media_play_count_added").observe(this) {
            binding.tvPlayCount.text = PlayManager.currentPlayMediaSubEpisodeInfo.value?.playCount.toString()
        }

        // Like and dislike successes share one handler that rereads both values from PlayManager's
        // current sub-episode. A null sub-episode falls back to the orDef default for the liked
        // flag.
        arrayOf("media_sub_episode_like_success", "media_sub_episode_dislike_success").forEach { key ->
            Bus.getLiveEventBus<String>(key).observe(this) {
                binding.ivLikeState.isSelected = PlayManager.currentPlayMediaSubEpisodeInfo.value?.liked.orDef()
                binding.tvLikeCount.text = PlayManager.currentPlayMediaSubEpisodeInfo.value?.likeCount.toString()
            }
        }

        // Collect and uncollect successes refresh the icon and the label from the same collected
        // flag.
        arrayOf("media_collect_success", "media_un_collect_success").forEach {
            Bus.getLiveEventBus<String>(it).observe(this) {
                binding.ivCollectState.isSelected = PlayManager.currentPlayMediaSubEpisodeInfo.value?.collected.orDef()
                val collected = PlayManager.currentPlayMediaSubEpisodeInfo.value?.collected.orDef()
                binding.tvCollectStateText.text = getString(if (collected) R.string.collect_text else R.string.not_collect_text)
            }
        }

        Bus.getLiveEventBus<Int>("select_audio_book_series").observe(this) {
            // 切换系列，更新UI
            selectSeries(it)
        }

        if (!isOfflineMode) {
            Bus.getLiveEventBus<Int>("TASK_LISTEN_STORY_GET_GOLD").observe(this) {
                binding.ctfwvWidget.completeCurListenBookTaskNode(it)
            }
        }

        // Any login change resets the listen timer. Logging out closes the screen; logging in
        // refreshes the task widget and hides the ad for members.
        Bus.getLiveEventBus<Boolean>("user_login_state_changed").observe(this) {
            TaskCommonApiHelper.resetListenPlayTime() // 登录状态发生改变，重置听书计时参数
            if (!it) {
                this.finish()
            } else {
                if (!isOfflineMode && binding.ctfwvWidget.visibility == View.VISIBLE) {
                    binding.ctfwvWidget.getCurNodeInfo()
                }
                if (getSpValue("is_member", false) && binding.advContainer.visibility == View.VISIBLE) {
                    closeAdView()
                }
            }
        }

        // Only a payment whose payFor() value is "1" hides the ad.
        Bus.getLiveEventBus<String>("sada_pay_success").observe(this) {
            if (it.payFor() == "1") {
                closeAdView()
            }
        }
    }

    override fun providePageStateContainer(): View = binding.clRoot

    /**
     * Runs once the album has loaded; player observers are registered only here, so none fire
     * before data exists. A sub-episode id from the launch intent is started explicitly.
     */
    override fun onPageLoadSuccess() {
        intent.getStringExtra(SUB_EPISODE_ID_KEY).let {
            if (!it.isNullOrEmpty()) {
                PlayManager.startPlay(it)
            }
        }

        // Each change of the current sub-episode rebuilds its UI and enables prev/next unless it
        // is the first or last sub-episode.
        PlayManager.currentPlayMediaSubEpisodeInfo.observe(this) {
            setupMediaSubEpisodeUI(it)

            binding.ivPlayPrev.isEnabled = !PlayManager.isFirstSubEpisodeMedia(it.id)
            binding.ivPlayNext.isEnabled = !PlayManager.isLastSubEpisodeMedia(it.id)
        }

        // While dragging, only the time label follows playback. The label is clamped to the seek
        // bar max: for example, 61000 against a max of 60000 shows the time for 60000.
        PlayManager.playProgress.observe(this) {
            if (!seekBarIsDragging) {
                binding.sbPlayProgress.progress = it.toInt()
                binding.lavAudioBuffering.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftMargin = (it / binding.sbPlayProgress.max.toDouble() * (binding.sbPlayProgress.width - binding.sbPlayProgress.thumbOffset * 3)).toInt() + binding.sbPlayProgress.thumbOffset / 2
                }
            }
            binding.tvCurrentProgressTime.text = millisecondCalculator.run {
                if (it <= binding.sbPlayProgress.max) {
                    this.millisecond = it
                } else {
                    this.millisecond = binding.sbPlayProgress.max.toLong()
                }
                "$hourText:$minuteText:$secondText"
            }
        }

        // Every state change redraws the series list and maps the state onto the button, the
        // buffering animation and the task widget timer. State 0 clears the button and pauses the
        // timer, states 1 and 3–5 set the button and run the timer, and state 2 also shows the
        // buffering animation.
        PlayManager.playState.observe(this) {
            seriesAdapter.notifyDataSetChanged()

            when (it) {
                0 -> {
                    binding.ivPlayPauseOrStart.isSelected = false
                    binding.lavAudioBuffering.visibility = View.GONE
                    if (!isOfflineMode) {
                        binding.ctfwvWidget.pauseOrRestartProgress(false)
                    }
                }
                1, 3, 4, 5 -> {
                    binding.ivPlayPauseOrStart.isSelected = true
                    binding.lavAudioBuffering.visibility = View.GONE
                    if (!isOfflineMode) {
                        binding.ctfwvWidget.pauseOrRestartProgress(true)
                    }
                }
                2 -> {
                    binding.ivPlayPauseOrStart.isSelected = true
                    binding.lavAudioBuffering.visibility = View.VISIBLE
                    if (!isOfflineMode) {
                        binding.ctfwvWidget.pauseOrRestartProgress(true)
                    }
                }
            }
        }

        changeStatusBarDarkMode(false)

        // The timer guide is anchored at the centre of the time button's on-screen rectangle. The
        // comment guide, queued second, appears only after the first one is tapped.
        val rect = Rect()
        binding.ivTime.getGlobalVisibleRect(rect)
        addGuideInfo(GuideInfo(2, rect.centerX(), rect.centerY()))
        if (enableCommentModule) {
            addGuideInfo(GuideInfo(3, -1, -1))
        }

        // When this screen shows the media PlayManager already has and the play state is 1, it
        // replays a tap on the play button, which goes through that button's click handler above.
        val isSameMedia = mViewModel.mediaId == PlayManager.currentPlayMediaId
        if (isSameMedia && PlayManager.playState.value == 1) {
            binding.ivPlayPauseOrStart.performClick()
        }
    }

    override fun pageStateErrorRetryAction() {
        initData()
    }

    /**
     * Lets the comment input hide the keyboard based on the touch before normal dispatch, so the
     * event still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        binding.etCommentInput.needHideSoftInput(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        if (!isOfflineMode) {
            ReportDataHelper.onPageStart(PAGE_ID)
        }
    }

    /**
     * Online only: ends page timing and reports a page-leave event from pageInTime to now. The
     * source ids default to "0" when absent.
     */
    override fun onPause() {
        super.onPause()
        if (!isOfflineMode) {
            ReportDataHelper.onPageEnd(PAGE_ID)
            ReportDataHelper.reportEvent(
                "eventPageVisit",
                PageLeaveReportData(
                    PAGE_ID,
                    "\u6709\u58f0\u4e66\u64ad\u653e\u9875",
                    "$pageInTime",
                    "${System.currentTimeMillis()}",
                    intent.getStringExtra(FROM_PAGE_ID_KEY) ?: "0",
                    intent.getStringExtra(FROM_EVENT_ID_KEY) ?: "0",
                    "0",
                    intent.getStringExtra(FROM_AUDIO_ID_KEY) ?: "0"
                )
            )
        }
    }

    /**
     * 上报点击事件。
     */
    private fun reportEventClickData(clickType: String) {
        // Offline sessions report nothing, and nothing is sent while no sub-episode is current.
        if (!isOfflineMode) {
            PlayManager.currentPlayMediaSubEpisodeInfo.value?.apply {
                ReportDataHelper.reportEvent(
                    "eventPlayPageClick",
                    PlayPageClickReportData(
                        clickType,
                        "album",
                        this.albumNameCn,
                        this.albumSubsetNameCn,
                        this.index.toString()
                    )
                )
            }
        }
    }

    /**
     * Pauses playback only when the screen was opened with isBookStart. It also detaches the
     * keyboard listener and destroys the shared ad queue if one exists.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (isBookStart) {
            PlayManager.pause()
        }

        binding.clRoot.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)

        advQueue?.destroy()
    }

    /**
     * 设置媒体子目录 ui
     */
    private fun setupMediaSubEpisodeUI(mediaSubEpisodeInfo: MediaSubEpisodeInfo) {
        // The read-original entry appears only for sub-episodes that have text content.
        binding.llReadOriginal.visibility = if (mediaSubEpisodeInfo.content.isNotEmpty()) View.VISIBLE else View.GONE

        if (enableShortVideoModule) {
            // advContainer's tag remembers the sub-episode the ad was last requested for, so
            // repeated emissions for the same sub-episode do not request it again.
            if (binding.advContainer.tag != null && binding.advContainer.tag == mediaSubEpisodeInfo.id) {
                // 无需处理
            } else {
                binding.advContainer.tag = mediaSubEpisodeInfo.id
                adSwitch()
            }
        }

        findViewById<BannerViewPager<String>>(R.id.bvpMediaBanner).apply {
            setAdapter(BannerImageAdapter())
            create(mediaSubEpisodeInfo.imageUrlList)
        }

        binding.tvSubEpisodeIndex.text = String.format(getString(R.string.sub_episode_index_text), mediaSubEpisodeInfo.index.toString())
        binding.tvSubEpisodeName.text = mediaSubEpisodeInfo.name
        binding.tvPlayCount.text = mediaSubEpisodeInfo.playCount.toString()
        binding.ivLikeState.isSelected = mediaSubEpisodeInfo.liked
        binding.tvLikeCount.text = mediaSubEpisodeInfo.likeCount.toString()
        binding.ivCollectState.isSelected = mediaSubEpisodeInfo.collected
        binding.tvCollectStateText.text = getString(if (mediaSubEpisodeInfo.collected) R.string.collect_text else R.string.not_collect_text)
        // The seek bar runs in milliseconds: its max is the duration, and the total-time label and
        // the drag hint's "/total" suffix are formatted from the same value.
        binding.sbPlayProgress.max = mediaSubEpisodeInfo.duration.toInt()
        millisecondCalculator.run {
            this.millisecond = mediaSubEpisodeInfo.duration
            "$hourText:$minuteText:$secondText".also { totalProgressText ->
                binding.tvMaxProgressTime.text = totalProgressText
                binding.tvHintProgressTotal.text = "/$totalProgressText"
            }
        }
        binding.tvMultipleSpeed.text = "${PlayManager.multipleSpeed}X"

        // Passes the comment count so the comment tab label shows it.
        updateTabUI(mediaSubEpisodeInfo.commentsNum)
    }

    /**
     * Queues a guide only if its SharedPreferences flag is unset, and starts showing only when no
     * guide is on screen. When nothing is queued, displayNextGuide just keeps the container
     * hidden.
     */
    private fun addGuideInfo(guideInfo: GuideInfo) {
        // 判断是否已经展示过了，如果没有展示则添加展示
        if (!getSpValue("guide_display_prefix_key_" + guideInfo.guideId, false)) {
            waitDisplayGuideList.add(guideInfo)
        }
        if (binding.clGuideContainer.visibility == View.VISIBLE) return // 如果已经有引导显示了，则不显示

        displayNextGuide()
    }

    /**
     * Pops the next guide, shows its layer and marks it as shown right away, so it never repeats
     * even if the user leaves mid-guide. Tapping the layer advances the queue, and an empty queue
     * hides the container.
     */
    private fun displayNextGuide() {
        val info = waitDisplayGuideList.removeFirstOrNull()
        if (info == null) {
            binding.clGuideContainer.visibility = View.GONE
            return
        }
        binding.clGuideContainer.visibility = View.VISIBLE
        binding.clTimeGuide.visibility = if (info.guideId == 2) View.VISIBLE else View.GONE
        binding.clCommentGuide.visibility = if (info.guideId == 3) View.VISIBLE else View.GONE
        putSpValue("guide_display_prefix_key_" + info.guideId, true)

        if (info.guideId == 2) {
            binding.ivTimeGuideView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Offsets the highlight by 20 dp up and left so that it is centred on the recorded
                // point.
                topMargin = info.guideViewY - 20f.dpToPx().toInt()
                leftMargin = info.guideViewX - 20f.dpToPx().toInt()
            }
            binding.clTimeGuide.singleClick { // 第一步被点击后隐藏第一步，展示第二步
                displayNextGuide()
            }
        } else if (info.guideId == 3) {
            binding.clCommentGuide.singleClick {
                displayNextGuide()
            }
        }
    }

    /**
     * Enlarges the selected tab label to 16 sp and others to 13 sp. When a count is given and a
     * comment page exists, the comment label shows it in parentheses. Any count string containing
     * "999", such as "999" or "1999", shows the capped text, whose order depends on isUy; "42"
     * shows as-is.
     */
    private fun updateTabUI(commentsNum: String? = "") {
        for (i in 0..1) {
            binding.stlMediaContentTab.getTabAt(i)?.findViewById<TextView>(R.id.tvTab)?.apply {
                this.textSize = if (this.isSelected) 16F else 13F
            }
        }
        if (!commentsNum.isNullOrEmpty() && (binding.vpMediaContent.adapter?.count ?: 0) > 1) {
            val maxText = if (isUy) "+999" else "999+"
            binding.stlMediaContentTab.getTabAt(1)?.findViewById<TextView>(R.id.tvTab)?.apply {
                this.text = "${getString(R.string.comment_text)}(${if (commentsNum.contains("999")) maxText else commentsNum})"
            }
        }
    }

    /**
     * Gives the pager an explicit height for the current page. The description page is a fixed 236
     * dp, or 120 dp offline with the bottom spacer hidden. The comment page asks the fragment for
     * its height given the space taken by the title, the tabs, 60 dp and the navigation bar, and
     * falls back to the screen height when the fragment is not available.
     */
    fun updateMediaContentHeight() {
        val currentTabPosition = binding.vpMediaContent.currentItem
        var viewHeight = 0
        if (currentTabPosition == 0) {
            viewHeight = if (isOfflineMode) {
                binding.vSpaceBottom.visibility = View.GONE
                120f.dpToPx()
            } else {
                236f.dpToPx()
            }.toInt()
        } else {
            val commentFragment = (binding.vpMediaContent.adapter as? BaseFragmentPagerAdapter)?.getItem(1) as? PlayCommentFragment
            viewHeight = commentFragment?.getContentHeight(
                (binding.titleScrollState.height + binding.flTabContainer.height + 60f.dpToPx().toInt() + ImmersionBar.getNavigationBarHeight(this))
            ) ?: screenHeight
        }
        binding.vpMediaContent.updateLayoutParams<ConsecutiveScrollerLayout.LayoutParams> {
            height = viewHeight
        }
    }

    /**
     * Shares the current sub-episode as a web page to a friend or to the friend circle. The title
     * combines the name and formatted index, and the thumbnail is the first image or an empty
     * string.
     */
    private fun startShare(shareToFriend: Boolean) {
        PlayManager.currentPlayMediaSubEpisodeInfo.value?.apply {
            SadaApplication.wxApi.shareWeb(
                "${this.name}  ${String.format("%s-قىسىم", this.index)}",
                this.mediaDesc,
                this.shareUrl,
                this.imageUrlList.firstOrNull() ?: "",
                shareToFriend
            )
        }
    }

    /**
     * first update comment success so update tab and selected。
     */
    fun firstUpdateCommentSuccess() {
        // Same rule as initView: a fromTypeKey of 0 or more opens the comment tab, and here the
        // tab row is also scrolled smoothly under the title.
        if (fromTypeKey >= 0) {
            binding.vpMediaContent.setCurrentItem(1, false)
            binding.cslContent.smoothScrollToChildWithOffset(binding.flTabContainer, binding.titleNormalState.height)
        }
    }

    private fun showWatchNowVideoTip(tips: String) {
        // Shows the banner only when the stored close time, 0 if never closed, counts as yesterday
        // or earlier, so closing it hides it until then.
        if (getSpValue("play_activity_show_watch_video_get_vip_tip_time", 0L).isYesterdayOrEarlier()) {
            binding.layoutTipDialog.tvTipDialogContent.text = tips
            binding.layoutTipDialog.tvTipDialogContent.textSize(11f, 13f)
            binding.layoutTipDialog.ivTipDialogBtn.setImageResource(R.drawable.ic_watch_now)
            binding.layoutTipDialog.ivTipDialogBtn.updateLayoutParams<FrameLayout.LayoutParams> {
                if (isUy) {
                    this.width = 110f.dpToPx().toInt()
                    this.height = 38.5f.dpToPx().toInt()
                } else {
                    this.width = 80f.dpToPx().toInt()
                    this.height = 45f.dpToPx().toInt()
                }
            }
            binding.layoutTipDialog.flTipDialogContainer.updateLayoutParams<ConsecutiveScrollerLayout.LayoutParams> {
                // The height keeps a 335:49 ratio of the screen width minus 20 dp. For example,
                // 1080 px at density 3 gives (1080 − 60) × 49 / 335 ≈ 149 px; otherwise the height
                // is 49 dp.
                this.height = (if (screenHeight > 0 && screenHeight > 0) (screenWidth - 20f.dpToPx()) * 49 / 335 else 49f.dpToPx()).toInt()
            }
            binding.layoutTipDialog.flTipDialogContainer.visibility = View.VISIBLE
            binding.spaceWatchVideoGetVipTip.visibility = View.VISIBLE
            // Tapping the banner reports "1" and loads a reward ad for the subset and episodes in
            // the current tips entity, if there is one.
            binding.layoutTipDialog.flTipDialogContainer.singleClick {
                report("1")
                mViewModel.adTipsEntity.value?.apply {
                    mViewModel.loadRewardAd(this.subsetId, "1", this.episodes)
                }
            }
            binding.layoutTipDialog.ivCloseDialogTip.singleClick {
                report("0")
                binding.layoutTipDialog.flTipDialogContainer.visibility = View.GONE
                binding.spaceWatchVideoGetVipTip.visibility = View.GONE
                // Storing the current time restarts the once-per-day check above.
                putSpValue("play_activity_show_watch_video_get_vip_tip_time", System.currentTimeMillis())
            }
        }
    }

    /**
     * Online only: reports which banner button was used, "1" for watch and "0" for close.
     */
    private fun report(buttonType: String) {
        if (!isOfflineMode) {
            ReportDataHelper.reportEvent(
                "eventGuideBar",
                GuideBarReportData(
                    "\u6fc0\u52b1\u89c6\u9891\u6a2a\u5e45",
                    buttonType
                )
            )
        }
    }

    /**
     * Hides the ad, its close button and the buy-VIP link together; login, payment and the close
     * tap all use this.
     */
    private fun closeAdView() {
        binding.advContainer.visibility = View.GONE
        binding.ivAdClose.visibility = View.GONE
        binding.tvBuyVipCloseAd.visibility = View.GONE
    }

    /**
     * Shows the share dialog and reports the click; the sub-episode is only read when a share
     * target is picked.
     */
    private fun share() {
        ShareDialogFragment.newInstance().apply {
            setOnClickShareToFriend {
                startShare(true)
            }
            setOnClickShareToFriendCircle {
                startShare(false)
            }
        }.show(supportFragmentManager)
        reportEventClickData("share")
    }

    companion object {
        private const val MEDIA_ID_KEY = "media_id_key"
        private const val SUB_EPISODE_ID_KEY = "sub_episode_id_key"
        private const val FROM_PAGE_ID_KEY = "from_page_id_key"
        private const val FROM_EVENT_ID_KEY = "from_event_id_key"
        private const val FROM_AUDIO_ID_KEY = "from_audio_id_key"
        private const val IS_BOOK_START_KEY = "is_book_start_key"
        private const val IS_NEED_AUTO_PLAY_KEY = "is_need_auto_play_key"
        private const val FROM_TYPE_KEY = "from_type_key"
        private const val IS_OFFLINE_MODE = "is_offline_mode"

        const val PAGE_ID = "albumPlayPage"

        /**
         * Finishes every open play screen before opening a new one, even when context is null and
         * nothing is started. A mediaId equal to "-1008323" is replaced with PlayManager's current
         * media id.
         */
        fun startActivity(
            context: Context?,
            mediaId: String,
            subEpisodeId: String?,
            fromPageId: String?,
            fromEventId: String?,
            fromAudioId: String?,
            isBookStart: Boolean = false,
            isNeedAutoPlay: Boolean = true,
            fromTypeKey: Int = -1,
            isOffLineMode: Boolean = false
        ) {
            SadaActivityManager.finishAllPlayActivity()

            if (context != null) {
                context.startActivity(
                    Intent(context, PlayActivity::class.java).apply {
                        putExtra(MEDIA_ID_KEY, if (mediaId == "-1008323") PlayManager.currentPlayMediaId else mediaId)
                        putExtra(SUB_EPISODE_ID_KEY, subEpisodeId)
                        putExtra(FROM_PAGE_ID_KEY, fromPageId)
                        putExtra(FROM_EVENT_ID_KEY, fromEventId)
                        putExtra(FROM_AUDIO_ID_KEY, fromAudioId)
                        putExtra(IS_BOOK_START_KEY, isBookStart)
                        putExtra(IS_NEED_AUTO_PLAY_KEY, isNeedAutoPlay)
                        putExtra(FROM_TYPE_KEY, fromTypeKey)
                        putExtra(IS_OFFLINE_MODE, isOffLineMode)
                    }
                )
            }
        }

        /**
         * Same as the overload above but reuses the caller's intent and redirects it to this
         * screen. IS_OFFLINE_MODE is not written, so the intent keeps any value it already
         * carries, and otherwise the screen starts online.
         */
        fun startActivity(
            context: Context?,
            intent: Intent,
            mediaId: String,
            subEpisodeId: String?,
            fromPageId: String?,
            fromEventId: String?,
            fromAudioId: String?,
            isBookStart: Boolean = false,
            isNeedAutoPlay: Boolean = true,
            fromTypeKey: Int = -1
        ) {
            SadaActivityManager.finishAllPlayActivity()

            if (context != null) {
                context.startActivity(
                    intent.apply {
                        this.setClassName(context, PlayActivity::class.java.name)
                        putExtra(MEDIA_ID_KEY, if (mediaId == "-1008323") PlayManager.currentPlayMediaId else mediaId)
                        putExtra(SUB_EPISODE_ID_KEY, subEpisodeId)
                        putExtra(FROM_PAGE_ID_KEY, fromPageId)
                        putExtra(FROM_EVENT_ID_KEY, fromEventId)
                        putExtra(FROM_AUDIO_ID_KEY, fromAudioId)
                        putExtra(IS_BOOK_START_KEY, isBookStart)
                        putExtra(IS_NEED_AUTO_PLAY_KEY, isNeedAutoPlay)
                        putExtra(FROM_TYPE_KEY, fromTypeKey)
                    }
                )
            }
        }
    }
}
