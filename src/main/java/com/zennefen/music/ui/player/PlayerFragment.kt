/*
 * Runs the player screen. It copies the shared MediaManager state into the views and turns taps
 * into MediaManager calls. The host activity, cast to PlayFragmentCallbackListener in onAttach,
 * supplies the initial and the current MusicType. setupViews uses that track to pick MV or audio
 * mode. The registered status callbacks (onMusicStatusChange, onProgressChange) keep the play
 * button, progress bar and track info in step. Collect and pay results come back through
 * PlayerViewModel LiveData and Bus events, and updateVipState decides whether the purchase banner
 * and the preview-end marker show.
 */
package com.zennefen.music.ui.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.lifecycle.viewModelScope

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.ThreadUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zennefen.media.core.player.impl.BasePlayerManager
import com.zennefen.media.helper.MusicListenerHelper
import com.zennefen.music.R
import com.zennefen.music.databinding.FragmentPlayerBinding
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.net.GlobNetUtil
import com.zennefen.music.ui.pay.SongPayActivity
import com.zennefen.music.ui.playlist.CurrentPlayListDialog
import com.zennefen.music.ui.vip.VipPayActivity
import com.zennefen.music.util.PlayUtil
import com.zennefen.music.view.dialog.BottomMoreDialog
import com.lanbetix.common.zennefen.base.fragment.BaseFragment
import com.lanbetix.common.zennefen.manager.isVip
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriceType
import com.lanbetix.common.zennefen.net.bean.PriorityPlayType
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.utils.shareApp
import com.lanbetix.common.zennefen.utils.TimeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * 播放页
 */
class PlayerFragment : BaseFragment<FragmentPlayerBinding, PlayerViewModel>(),
    MusicListenerHelper.MusicStatusListener {
    /**
     * Host callback. It is null when the activity does not implement PlayFragmentCallbackListener,
     * and then every listener?. call below does nothing.
     */
    private var listener: PlayFragmentCallbackListener? = null
    /**
     * Last track passed to updatePlayingMusicInfo. onResume re-checks its pay state.
     */
    private var mCurrentMusicType: MusicType? = null
    /**
     * Pending UI coroutine from changeMedia. Each new one cancels the previous one, so during
     * rapid track changes only the latest update is applied.
     */
    private var uiJob: Job? = null

    override fun getViewModelClass(): Class<PlayerViewModel> {
        return PlayerViewModel::class.java
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null instead of throwing when the host does not implement
        // the callback interface.
        listener = context as? PlayFragmentCallbackListener
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlayerBinding {
        return FragmentPlayerBinding.inflate(inflater)
    }

    override fun setupViews() {
        super.setupViews()
        // The player is prepared and a mode is chosen only when the host provides an initial
        // track. Otherwise the views keep their layout defaults.
        listener?.getInitMusicType()?.let {
            initDefaultState(it)
        }
        // The value is multiplied by 1000 to match the bar's scale, which is milliseconds because
        // its max is set from totalDurationMs. onStopTrackingTouch uses the same scaling, so a
        // returned 30 places the marker at 30000.
        binding.progressBar.setMarkerPosition(MediaManager.getEndEndPositionMs() * 1000.0f)
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // Any "go_listen" event closes the hosting activity, whatever its payload.
        LiveEventBus.get("go_listen", java.lang.Boolean::class.java)
            .observe(this) {
                activity?.finish()
            }
        // Only the first result is used, and only while it still matches the current track. This
        // stops a late answer for a previous song from overwriting the heart icon. An is_collect
        // of 1 means collected.
        viewModel.isCollectedLiveData.observe(this) {
            it?.takeIf { !it.isEmpty() }?.apply {
                this[0].apply {
                    if (MediaManager.getCurrentMusic()?.music_id == music_id) {
                        val isCollect = is_collect
                        MediaManager.getCurrentMusic()?.set_collect(isCollect)
                        binding.imgCollect.isSelected = isCollect == 1
                    }
                }
            }
        }
        // Results of checkPayState arrive here. updateVipState drops any result whose music_id
        // differs from the host's current track.
        viewModel.vipStateRefresh.observe(this) {
            updateVipState(it)
        }
        //本地收藏状态变化刷新标签
        Bus.observe<List<String>>("COLLECT_STATE_BATCH_CHANGED", this) {
            MediaManager.getCurrentMusic()?.let {
                checkCollectState(it)
            }
        }
        Bus.observe<Pair<String, Boolean>>("COLLECT_STATE_CHANGED", this) {
            MediaManager.getCurrentMusic()?.let {
                checkCollectState(it)
            }
        }
    }


    override fun setListener() {
        super.setListener()
        // Each tab acts only when it is not already selected, so tapping the active tab does not
        // swap the URL again.
        binding.mtMv.setDebouncedClickListener {
            if (!binding.mtMv.isSelected) {
                listener?.getCurrentMusicType()?.let {
                    switchMv(it)
                }
            }
        }
        binding.mtMusic.setDebouncedClickListener {
            if (!binding.mtMusic.isSelected) {
                listener?.getCurrentMusicType()?.let {
                    switchMp3(it)
                }
            }


        }
        binding.imgBack.setDebouncedClickListener {
            exit()
        }
        binding.playState.setDebouncedClickListener {
            // Taps are ignored while the button shows loading, so no toggle is sent while the
            // player is still preparing.
            if (!binding.playState.isLoadingState()) {
                MediaManager.playOrPause()
            }
        }
        binding.imgPre.setDebouncedClickListener {
            MediaManager.previous()

        }
        binding.imgNext.setDebouncedClickListener {
            MediaManager.next()

        }
        binding.ivStyle.setDebouncedClickListener {
            MediaManager.changePlayMode()
        }
        binding.imgList.setDebouncedClickListener {
            //当前播放列表
            CurrentPlayListDialog().show(childFragmentManager, "CurrentPlayListDialog")
        }
        // An is_collect() of 2 means not collected. The flag and icon change only in the success
        // callback; the failure callbacks are empty, so the UI stays as it was. The click is
        // uploaded even when there is no current track.
        binding.relCollect.setDebouncedClickListener {
            MediaManager.getCurrentMusic()?.let { musicType ->
                if (musicType.is_collect() == 2) {
                    //未收藏-去收藏
                    GlobNetUtil.makeCollect(musicType, {
                        musicType.set_collect(1)
                        binding.imgCollect.isSelected = true
                    }, {})
                } else {
                    //已收藏-取消收藏
                    GlobNetUtil.makeCollect(musicType, {
                        binding.imgCollect.isSelected = false
                        musicType.set_collect(2)
                    }, {})
                }
            }
            BigDataUtil.uploadClickEvent("按钮", "like", "播放页")
        }
        binding.progressBar
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // Seeking happens only when the user releases the thumb. Nothing happens without a
                // context or a current track from the host.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    context?.let { context ->
                        listener?.getCurrentMusicType()?.let { musicType ->
                            if (musicType.priorityType == PriorityPlayType.PRIORITY_PLAY_MP3.code) {
                                // Only MP3-priority tracks are limited. With a value of 30 the
                                // limit is 30000 ms. A drop at 45000 asks checkVipBeforeNextStep.
                                // If that refuses, the player seeks to its current position, which
                                // pulls the thumb back before the marker.
                                if (seekBar.progress > MediaManager.getEndEndPositionMs() * 1000) {    //音乐的试听点 , seekBar拖动到试听结束时间以后
                                    val check = PlayUtil
                                        .checkVipBeforeNextStep(childFragmentManager, musicType, context)
                                    if (check) {
                                        MediaManager.seekToTime(seekBar.progress.toLong())
                                    } else {
                                        // 重置 progressBar  数据，防止progress 小 Marker 大
                                        MediaManager.seekToTime(MediaManager.getCurrentProgress())
                                    }
                                } else {
                                    MediaManager.seekToTime(seekBar.progress.toLong())
                                }
                            } else {
                                MediaManager.seekToTime(seekBar.progress.toLong())
                            }
                        }
                    }
                }
            })
        binding.imgLyricsUnselect.setDebouncedClickListener {
            MediaManager.getCurrentMusic()?.let {
                switchLyrics()
            }
        }
        binding.imgMore.setDebouncedClickListener {
            MediaManager.getCurrentMusic()?.let {
                val type = "播放页"
                BottomMoreDialog(childFragmentManager, it, true, type).show(childFragmentManager)
            }
        }
        binding.imgShare.setDebouncedClickListener {
            context?.let {
                shareApp(it ,childFragmentManager   )
            }
            // Sent even when the context is null and no share happened.
            BigDataUtil.uploadClickEvent("按钮", "share",
                "播放页")

        }
        // The banner opens VipPayActivity for VIP tracks and SongPayActivity for single-purchase
        // tracks. Any other price type does nothing.
        binding.lineVip.setDebouncedClickListener {
            context?.let { context ->
                listener?.getCurrentMusicType()?.let { musicType ->
                    when (musicType.price_type) {
                        PriceType.VIP_TYPE.code -> {
                            //VIP
                            context.startActivity(
                                Intent(
                                    context,
                                    VipPayActivity::class.java
                                )
                            )
                        }
                        PriceType.PAY_TYPE.code -> {
                            //单独付费
                            SongPayActivity.startActivity(context, musicType)
                        }
                    }
                }
            }
        }
        // The status listener is registered here and removed under the same key in onDestroyView.
        setPlayerListener()
    }


    /**
     * The player must be prepared first, because switchDefaultState may replace the URL and show
     * the thumbnail and surface on it. The repeat-mode icon is set last.
     */
    private fun initDefaultState(musicType: MusicType) {
        initPlayer()
        switchDefaultState(musicType)
        PlayUtil.initRepeatModeUI(binding.ivStyle)
    }

    private fun initPlayer() {
        binding.player.prepare(MediaManager)

    }

    /**
     * Does nothing for tracks without an MP4. If the track was MP3-priority, the priority flips,
     * MediaManager swaps the URL and a new pay check is sent. If it was already MP4-priority, only
     * the UI changes. The lyrics button is always hidden in MV mode.
     */
    private fun switchMv(musicType: MusicType) {
        Timber.d("切换到了mp4")
        if (PlayUtil.checkIsMp4(musicType)) {
            showMvUI()
            binding.imgLyricsUnselect.visibility = View.GONE
            if (musicType.priorityType == PriorityPlayType.PRIORITY_PLAY_MP3.code) {
                musicType.priorityType = PriorityPlayType.PRIORITY_PLAY_MP4.code
                MediaManager.replaceUrl(musicType, true)
                checkPayState(musicType)
            }
        }
    }

    /**
     * Returns early when the MV tab is already selected, so repeated track-change events do not
     * redo the views. The selected tab gets 15dp text and the other 13dp. The cover becomes
     * INVISIBLE, not GONE, so it keeps its layout space.
     */
    fun showMvUI() {
        if (binding.mtMv.isSelected) {
            return
        }
        else {
            binding.lineTitle.visibility = View.VISIBLE
            binding.mtMv.isSelected =true
            binding.mtMv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f)
            binding.mtMusic.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13f)
            binding.mtMusic.isSelected = false
            binding.player.visibility = View.VISIBLE
            binding.player.showThumb()
            binding.player.showSurfaceView()
            binding.imgMp3Cover.visibility = View.INVISIBLE
        }
    }

    /**
     * Unlike switchMv there is no MP4 check, so the audio UI always shows. The URL and pay state
     * are refreshed only when the track was MP4-priority.
     */
    private fun switchMp3(musicType: MusicType) {
        showMp3UI(musicType)
        if (musicType.priorityType == PriorityPlayType.PRIORITY_PLAY_MP4.code) {
            musicType.priorityType = PriorityPlayType.PRIORITY_PLAY_MP3.code
            MediaManager.replaceUrl(musicType, true)
            checkPayState(musicType)
        }
    }

    /**
     * Returns early when the audio tab is already selected. A null track hides the lyrics button.
     * The lyrics guide is offered only when that button ends up visible.
     */
    fun showMp3UI(musicType: MusicType?) {
        if (binding.mtMusic.isSelected) {
            return
        } else {
            binding.mtMv.isSelected = false
            binding.mtMusic.isSelected = true
            binding.mtMv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            binding.mtMusic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            binding.player.visibility = View.GONE
            binding.player.hideSurfaceView()
            binding.imgMp3Cover.visibility = View.VISIBLE
            binding.imgLyricsUnselect.visibility = if (musicType != null && TextUtils.isEmpty(musicType.lyric).not()) {
                View.VISIBLE
            } else View.GONE

            if (binding.imgLyricsUnselect.visibility == View.VISIBLE) {
                showGuideUI()
            }
        }
    }

    /**
     * Source tag for page analytics. It is empty when the host is not a PlayerActivity.
     */
    private fun getFromStr(): String {
        activity?.let {
            if (it is PlayerActivity) {
                return it.getFromStr()
            }
        }
        return ""
    }

    /**
     * The starting mode comes from the track's priority flag. Track info is filled in after the
     * mode is set.
     */
    private fun switchDefaultState(musicType: MusicType) {
        if (PlayUtil.isPriorityPlayMp4(musicType)) {
            //切换到mp4
            switchMv(musicType)
        } else {
            switchMp3(musicType)
        }
        updatePlayingMusicInfo(musicType)
    }

    /**
     * isCollected takes a list, so the single track is wrapped. The answer returns through
     * isCollectedLiveData.
     */
    private fun checkCollectState(musicType: MusicType) {
        viewModel.isCollected(mutableListOf(musicType))
    }

    /**
     * Delegated to PlayerActivity and ignored under any other host.
     */
    private fun switchLyrics() {
        activity?.let {
            if (it is PlayerActivity) {
                it.switchLyrics()
            }
        }
    }

    //重要：音乐播放状态更改回调
    private fun setPlayerListener() {
        MusicListenerHelper.registerMusicListener(javaClass.simpleName, this)
        if (MediaManager.isMute()) {
            MediaManager.setNeedMute(false)
        }
    }

    /**
     * extraParam is ignored; only the status code drives the UI.
     */
    override fun onMusicStatusChange(status: Int, extraParam: Any?) {
        notifyChanged(status)
    }



    private fun notifyChanged(event: Int) {
        // Events are dropped until isInitialized() is true, so binding is not touched before then.
        if (!isInitialized()) {
            return
        }
        when (event) {
            BasePlayerManager.IS_MODE_CHANGED -> {
                PlayUtil.initRepeatModeUI(binding.ivStyle)
            }
            BasePlayerManager.IS_PLAYING -> {
                // Hiding the thumbnail when playback starts uncovers the video surface in MV mode.
                binding.playState.play()
                binding.player.hideThumb()

            }
            BasePlayerManager.IS_STOP -> {
                binding.playState.pause()
            }
            BasePlayerManager.IS_LOADING -> {
                binding.playState.loading()
            }
            BasePlayerManager.IS_ERROR -> {
                binding.playState.pause()
                Timber.d("网络检测 错误监听")
            }
            // The new track is read from the host, not from the event.
            BasePlayerManager.IS_CHANGED -> { // 切换音乐
                changeMedia(listener?.getCurrentMusicType())
            }
            BasePlayerManager.IS_PAUSE -> {
                binding.playState.pause()
            }
        }
    }

    /**
     * Runs on Main in the view model's scope. It only redraws info and picks the mode from the new
     * track's priority. It does not replace URLs or check payment, unlike switchMv/switchMp3.
     */
    private fun changeMedia(musicType: MusicType?) {
        uiJob?.cancel()
        uiJob = viewModel.viewModelScope.launch(Dispatchers.Main) {
            musicType?.let {
                updatePlayingMusicInfo(it)
                if (PlayUtil.isPriorityPlayMp4(it)) {
                    showMvUI()
                }
                else {
                    showMp3UI(it)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updatePlayingMusicInfo(mMusicType: MusicType) {
        mCurrentMusicType = mMusicType
        try{
            if (MediaManager.getCurrentMusic()?.music_id == mMusicType.music_id) {
                if (MediaManager.playingState()) {
                    binding.playState.play()
                } else if(MediaManager.isLoading()){
                    binding.playState.loading()
                } else {
                    binding.playState.pause()
                }
                changeProgressUI(MediaManager.getCurrentProgress(), MediaManager.getDuration())
            } else {
                changeProgressUI(0, 0)
            }
            // The title row shows whenever the track has an MP4, in either mode. The lyrics button
            // shows only when lyrics exist and the track is not MP4-priority.
            binding.lineTitle.visibility = if (PlayUtil.checkIsMp4(mMusicType)) View.VISIBLE else View.GONE

            //Mp4 不需要歌词
            binding.imgLyricsUnselect.visibility =
                if (PlayUtil.checkIsLyrics(mMusicType) && (mMusicType.priorityType != PriorityPlayType.PRIORITY_PLAY_MP4.code)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // This sets the locally known state first. checkCollectState below then asks the view
            // model, which can correct it.
            binding.imgCollect.isSelected = mMusicType.is_collect() == 1
            binding.player.loadCoverImage(mMusicType.scape_cover, R.drawable.error_mv, R.drawable.error_mv)
            // Hides the thumbnail again when audio is already playing, since this method is not
            // followed by a new IS_PLAYING event.
            if (MediaManager.isPlaying) {
                binding.player.hideThumb()
            }
            binding.imgMp3Cover.loadImage(mMusicType.cover)
            Timber.d("加载的背景cover:${mMusicType.cover}")
            updateBackground(mMusicType)
            binding.mtName.text = mMusicType.music_name
            binding.mtAuthor.text = mMusicType.author
            checkCollectState(mMusicType)
            updateVipState(mMusicType)

        }catch (e:Exception){
            changeProgressUI(0, 0)
        }

    }

    /**
     * Progress ticks may come from a non-UI thread, so changeProgress moves them onto the UI
     * thread before touching views.
     */
    override fun onProgressChange(currentProgressMs: Long, totalDurationMs: Long) {
        changeProgress(currentProgressMs, totalDurationMs)
    }

    private fun changeProgress(currentProgressMs: Long, totalDurationMs: Long) {
        ThreadUtils.runOnUiThread {
            changeProgressUI(currentProgressMs, totalDurationMs)
        }

    }

    /**
     * Millisecond values are cut to Int for the bar. The labels get whole seconds, so 125400 ms is
     * passed as 125.
     */
    private fun changeProgressUI(currentProgressMs: Long, totalDurationMs: Long) {
        binding.progressBar.max = totalDurationMs.toInt()
        binding.progressBar.progress = currentProgressMs.toInt()
        binding.tvTotal.text = TimeUtils.calculateTime(totalDurationMs / 1000)
        binding.tvNow.text = TimeUtils.calculateTime(currentProgressMs / 1000)
    }

    /**
     * Kept in a field so that the guide's own click handler and the 3 s timer can both remove it.
     */
    var guideSwitchLyrics: Controller? = null
    /**
     * setShowCounts(1) under the "lyrics_guide" label limits the guide to one showing. The method
     * also returns at once when the lyrics button is hidden.
     */
    private fun showGuideUI() {
        if (binding.imgLyricsUnselect.visibility != View.VISIBLE) {
            return
        }
        guideSwitchLyrics = NewbieGuide.with(this)
            .setLabel("lyrics_guide")
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(binding.imgLyricsUnselect, object : RelativeGuide(R.layout.guide_switch_lyrics_layout,
                        Gravity.LEFT) {
                        override fun offsetMargin(margin: MarginInfo?, layout: ViewGroup?, targetView: View?) {
                            // Offsets scale with the button width. A width of 50 px gives a scale
                            // of 2, which moves the bubble 25 px up and takes 75 px off the right
                            // margin.
                            val scale = binding.imgLyricsUnselect.width / 25f
                            margin?.apply {
                                topMargin -= (scale * 12.5).toInt()
                                rightMargin -= (scale * 37.5).toInt()
                            }
                            // Tapping the highlighted button also dismisses the guide.
                            targetView?.setDebouncedClickListener {
                                guideSwitchLyrics?.remove()
                            }
                        }
                    }).setOnLayoutInflatedListener { view, controller ->
                        view.setDebouncedClickListener {
                            controller.remove()
                        }
                    }
            ).setShowCounts(1) //有且仅显示一次
            .build()
        guideSwitchLyrics?.show()
        // After 3000 ms the guide is removed on Main, whether or not the user already closed it.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            delay(3000)
            withContext(Dispatchers.Main) {
                guideSwitchLyrics?.remove()
            }
        }
    }

    private fun updateBackground(musicType: MusicType) {
        activity?.let {
            if (it is PlayerActivity) {
                it.updateBackground(musicType)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same class-name key as registration in setPlayerListener.
        MusicListenerHelper.unRegisterMusicListener(javaClass.simpleName)
    }

    /**
     * The result comes back through vipStateRefresh.
     */
    private fun checkPayState(musicType: MusicType) {
        viewModel.checkPayState(musicType)
    }

    /**
     * Ignores tracks that are not the host's current track, so a stale pay result cannot change
     * the banner.
     */
    private fun updateVipState(musicType: MusicType) {
        //如果不匹配当前同步数据
        if (listener?.getCurrentMusicType()?.music_id != musicType.music_id) return
        PlayUtil.setVipStateImg(binding.imgCharge, musicType)
        //展示Vip标签
        when (musicType.price_type) {
            // For a paid track in MV mode the banner and marker are hidden. In audio mode a VIP
            // track shows them unless the user is VIP, and a single-purchase track shows them
            // unless is_buy. Only the audio path asks MediaManager whether the music needs
            // refreshing. Free tracks hide both.
            PriceType.VIP_TYPE.code, PriceType.PAY_TYPE.code -> {
                if (PlayUtil.isPriorityPlayMp4(musicType)) {
                    binding.lineVip.visibility = View.INVISIBLE
                    binding.progressBar.isShowMarker = false
                } else {
                    when (musicType.price_type) {
                        PriceType.VIP_TYPE.code -> {
                            //VIP单曲
                            if (isVip()) {
                                binding.lineVip.visibility = View.INVISIBLE
                                binding.progressBar.isShowMarker = false
                            } else {
                                binding.lineVip.visibility = View.VISIBLE
                                binding.progressBar.isShowMarker = true
                            }
                            binding.mtVipDesc.text = getString(R.string.vip_listen_ing)
                            binding.imgVipTag.loadImage(R.drawable.ic_player_vip)

                        }
                        PriceType.PAY_TYPE.code -> {
                            if (musicType.is_buy) {
                                binding.lineVip.visibility = View.INVISIBLE
                                binding.progressBar.isShowMarker = false
                            } else {
                                binding.lineVip.visibility = View.VISIBLE
                                binding.progressBar.isShowMarker = true
                            }

                            binding.mtVipDesc.text = getString(R.string.vip_listen_ing_pay)
                            binding.imgVipTag.loadImage(R.drawable.ic_player_pay)
                        }
                    }
                    //检测是否需要更新音乐状态
                    MediaManager.checkIsNeedRefreshMusic(musicType)
                }
            }
            else -> {
                //FREE免费，不展示以及变更图标
                binding.lineVip.visibility = View.INVISIBLE
                binding.progressBar.isShowMarker = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks payment on return, for example after coming back from VipPayActivity or
        // SongPayActivity.
        mCurrentMusicType?.let { checkPayState(it) }
        // Page timing for analytics, closed in onStop.
        BigDataUtil.onPageStart("songPlayingPage", getFromStr())
    }

    override fun onStop() {
        super.onStop()
        BigDataUtil.onPageStop("songPlayingPage")
    }

    /**
     * Finishes the activity and sets the bottom slide-out. API 34 and later use
     * overrideActivityTransition; older versions use overridePendingTransition.
     */
    private fun exit() {
        activity?.finish()
        if (Build.VERSION.SDK_INT >= 34)
            activity?.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, R.anim.activity_out_bottom )
        else activity?.overridePendingTransition(0 , R.anim.activity_out_bottom)
    }


}
