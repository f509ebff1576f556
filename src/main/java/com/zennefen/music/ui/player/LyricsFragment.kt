/*
 * Shows the current track's lyrics together with playback controls and a seek bar. The current
 * MusicType always comes from the host through the callback listener captured in onAttach.
 * setupViews registers the fragment with MusicListenerHelper, whose status and progress callbacks
 * then drive the play button, the lyric scrolling and the seek bar. PlayerViewModel loads lyrics
 * and pay state and reports back through LiveData observed in setObserveViewModel. Seeks past the
 * marker position must first pass PlayUtil's VIP check, and onDestroyView undoes the listener
 * registration made during setup.
 */
package com.zennefen.music.ui.player

import android.app.Activity
import android.content.Context
import android.os.Build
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
import com.zennefen.media.helper.MusicListenerHelper
import com.zennefen.music.R
import com.zennefen.music.databinding.FragmentLyricsLayoutBinding
import com.zennefen.music.ext.payForMusic
import com.zennefen.music.lyrics.LyricsReader
import com.zennefen.music.lyrics.widget.BaseLrcView
import com.zennefen.music.lyrics.widget.CusLyricsView
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.ui.pay.BasePayViewModel
import com.zennefen.music.ui.playlist.CurrentPlayListDialog
import com.zennefen.music.util.PlayUtil
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.fragment.BaseFragment
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.isVip
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriceType
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.utils.shareApp
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.TimeUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Fragment for displaying lyrics and controlling playback.
 */
class LyricsFragment : BaseFragment<FragmentLyricsLayoutBinding, PlayerViewModel>(), MusicListenerHelper.MusicStatusListener {

    // Listener for interacting with the Activity
    private var listener: PlayFragmentCallbackListener? = null

    // Guide controller for showing guided tour
    var guideSwitchLyrics: Controller? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLyricsLayoutBinding {
        return FragmentLyricsLayoutBinding.inflate(inflater)
    }

    override fun getViewModelClass() = PlayerViewModel::class.java

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback leaves listener null, so getMusicType
        // returns null and setupData and seek handling do nothing.
        listener = context as? PlayFragmentCallbackListener
    }

    override fun setupViews() {
        super.setupViews()
        // Everything here, including the music listener registration, runs only while a context is
        // attached; without it no status or progress callbacks reach this fragment.
        context?.let {
            binding.manyLy.setFontSize(DisplayUtils.dpToPx(it, 15f).toFloat())
            binding.manyLy.setHeightLightFontSize(DisplayUtils.dpToPx(it, 18f).toFloat())
            showGuideUI()
            // The key is the class's simple name; onDestroyView unregisters with the same key, so
            // the two must stay identical.
            MusicListenerHelper.registerMusicListener(javaClass.simpleName, this)
            // Set marker position for progress bar
            binding.progressBar.setMarkerPosition(MediaManager.getEndEndPositionMs() * 1000F)
        }
    }

    override fun setupData() {
        super.setupData()
        val musicType = getMusicType()
        // With no current track the lyrics view keeps its initial state and no load is requested.
        musicType?.let { updateLyricsData(it) }
    }

    private fun updateLyricsData(currMusicType: MusicType) {
        // The loading state is set before the request so the view shows it until the result
        // arrives through loadLyricsLiveData and updateLyrics.
        binding.manyLy.setLrcStatus(BaseLrcView.LrcState.LRCSTATUS_LOADING)
        // Load lyrics and update UI
        viewModel.loadLyrics(currMusicType)
        updatePlayerMusicInfo(currMusicType)
    }

    /**
     * Updates the player music information UI.
     */
    private fun updatePlayerMusicInfo(musicType: MusicType) {
        // Update song name
        binding.mtLyricsName.text = musicType.music_name
        // Update play state
        when {
            MediaManager.playingState() -> binding.playState.play()
            MediaManager.isLoading() -> binding.playState.loading()
            else -> binding.playState.pause()
        }
        // Progress is read from MediaManager at once rather than waiting for the next
        // onProgressChange, so a freshly shown track does not start with an empty seek bar.
        changeProgressUI(MediaManager.getCurrentProgress(), MediaManager.getDuration())
        updateBackground(musicType)
        updateVipState(musicType)
        checkPayState(musicType)
    }

    private fun checkPayState(musicType: MusicType) {
        viewModel.checkPayState(musicType)
    }

    override fun setListener() {
        super.setListener()
        binding.imgLyricsSwitch.setDebouncedClickListener {
            exitLyricsFragment()
        }
        binding.manyLy.setOnLrcClickListener(object : CusLyricsView.OnLrcClickListener {
            override fun onLrcPlayClicked(progress: Int) {
                // Tapping a lyric line goes through the same paywall check as dragging the seek
                // bar.
                checkCanPlayProgress(progress.toLong())
            }

        })
        binding.imgBack.setDebouncedClickListener {
            exit()
        }
        binding.imgShare.setDebouncedClickListener {
            shareApp(context, childFragmentManager)
        }
        binding.playState.setDebouncedClickListener {
            // Taps are ignored while the button shows its loading state, so a pending load is not
            // toggled.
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
            // Open the playlist dialog
            CurrentPlayListDialog().show(childFragmentManager, "CurrentPlayListDialog")
        }
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Only the final position on release is acted on; intermediate drag positions are
                // ignored.
                checkCanPlayProgress(seekBar.progress.toLong())
            }

        })
    }

    private fun checkCanPlayProgress(progress: Long) {
        getMusicType()?.let {
            // The threshold is the marker value times 1000, for example 30 becomes 30000, so a
            // release at 45000 needs the VIP check. If the check fails, seeking to the current
            // progress puts the playhead back where it was.
            if (progress > MediaManager.getEndEndPositionMs() * 1000) {
                if (PlayUtil.checkVipBeforeNextStep(
                        childFragmentManager,
                        it,
                        requireContext()
                    )
                ) {
                    MediaManager.seekToTime(progress)
                } else {
                    MediaManager.seekToTime(MediaManager.getCurrentProgress())
                }
            } else {
                MediaManager.seekToTime(progress)
            }
        }
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        viewModel.loadLyricsLiveData.observe(viewLifecycleOwner) {
            updateLyrics(it)
        }
        viewModel.failedLoadLyricsLiveData.observe(viewLifecycleOwner) {
            // Toast shown only while a context is attached; the failure value is shown through its
            // toString.
            context?.let { context ->
                ToastManager.showCustomToast(context, it.toString())
            }
        }
        viewModel.vipStateRefresh.observe(this) {
            updateVipState(it)
        }
        Bus.observe<String>(BaseApplicationManager.operateFun.paySuccessChannel(), viewLifecycleOwner) {
            // Only the two pay results accepted by checkPayForVip re-query pay state; other
            // pay-success messages are ignored.
            if (checkPayForVip(it)) {
                listener?.getCurrentMusicType()?.let { it1 -> checkPayState(it1) }
            }
        }
    }

    private fun updateLyrics(musicType: MusicType) {
        // Update the lyrics UI
        if (!musicType.localLyric.isNullOrEmpty()) {
            // Results for a track other than the one playing are dropped and only logged, so a
            // late load cannot show the wrong song's lyrics.
            if (musicType.music_id == MediaManager.getCurrentMusic()?.videoId) {
                musicType.localLyric?.let {
                    val mLyricsReader = LyricsReader()
                    mLyricsReader.loadLrc(File(it))
                    binding.manyLy.setMLyricsReader(mLyricsReader)
                    // When paused, the reader is installed without starting the scroll; a later
                    // status 2 calls play with the current progress.
                    if (MediaManager.isPlaying) {
                        val currentTime = MediaManager.getCurrentProgress()
                        binding.manyLy.play(currentTime)
                    }
                }
            } else {
                Timber.d("歌的id不同：musicType.music_id=${musicType.music_id}  MediaManager.getCurrentMusic()?.videoId=${MediaManager.getCurrentMusic()?.videoId ?: null}")
            }
        }
    }

    /**
     * Notifies the fragment of changes in playback state.
     */
    fun notifyChanged(state: Int) {
        // Guards the binding accesses below against status callbacks arriving before the view is
        // set up.
        if (!isInitialized()) {
            return
        }
        // Status codes not listed below leave the UI unchanged.
        when (state) {
            2 -> {
                // Update play state and lyrics
                binding.manyLy.play(MediaManager.getCurrentProgress())
                binding.playState.play()
            }

            1, 3, 4, 11 -> {
                // Update play state and pause lyrics
                binding.manyLy.pause()
                binding.playState.pause()
            }

            5 -> {
                // Reload lyrics for the current song, or leave if it has none
                getMusicType()?.let {
                    if (PlayUtil.checkIsLyrics(it)) {
                        updateLyricsData(it)
                    } else {
                        // A null music type also leaves the lyrics view through the elvis branch
                        // below.
                        exitLyricsFragment()
                    }
                } ?: exitLyricsFragment()
            }
        }
    }

    private fun showGuideUI() {
        guideSwitchLyrics = NewbieGuide.with(this)
            .setLabel("lyricsGuideBack")
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        binding.imgLyricsSwitch,
                        object : RelativeGuide(
                            R.layout.guide_back_cover_layout,
                            Gravity.RIGHT
                        ) {
                            override fun offsetMargin(
                                marginInfo: MarginInfo?,
                                parent: ViewGroup?,
                                guideView: View?
                            ) {
                                context?.let {
                                    // One twenty-fifth of the icon width is used as the scale
                                    // unit. For a 50 px wide icon the unit is 2, so the top margin
                                    // shrinks by 25 px and the left margin by 75 px.
                                    val perDpInt: Float =
                                        binding.imgLyricsSwitch.getWidth() / 25F
                                    marginInfo?.let {
                                        it.topMargin -= perDpInt.times(12.5).toInt()
                                        it.leftMargin -= perDpInt.times(37.5).toInt()
                                    }
                                    // Tapping the guide view itself also dismisses the guide
                                    // early.
                                    guideView?.setDebouncedClickListener {
                                        guideSwitchLyrics?.remove()
                                    }
                                }

                            }

                        })
            )
            .setOnLayoutInflatedListener { view, controller -> view?.setDebouncedClickListener { controller?.remove() } }
            .setShowCounts(1)
            .build()
        guideSwitchLyrics?.show()
        // Hide the guide automatically after three seconds
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            delay(3000L)
            withContext(Dispatchers.Main) {
                guideSwitchLyrics?.remove()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the lyrics view and stop listening for music status
        binding.manyLy.destroy()
        MusicListenerHelper.unRegisterMusicListener(javaClass.simpleName)
    }

    private fun getMusicType(): MusicType? {
        return listener?.getCurrentMusicType()
    }

    /**
     * Asks the hosting PlayerActivity to leave the lyrics view.
     */
    private fun exitLyricsFragment() {
        // Outside PlayerActivity the request is silently ignored.
        if (activity is PlayerActivity) {
            (activity as PlayerActivity).exitLyricsFragment()
        }
    }

    override fun onMusicStatusChange(status: Int, extraParam: Any?) {
        notifyChanged(status)
    }

    override fun onProgressChange(currentProgressMs: Long, totalDurationMs: Long) {
        changeProgress(currentProgressMs, totalDurationMs)
    }

    private fun changeProgress(currentProgressMs: Long, totalDurationMs: Long) {
        changeProgressUI(currentProgressMs, totalDurationMs)
    }

    private fun changeProgressUI(currentProgressMs: Long, totalDurationMs: Long) {
        // Durations and positions are in milliseconds, cast to Int for the SeekBar, so the seek
        // bar and checkCanPlayProgress work in the same unit.
        binding.progressBar.max = totalDurationMs.toInt()
        binding.progressBar.progress = currentProgressMs.toInt()
        // Labels are computed from whole seconds, for example 215400 ms becomes 215 before
        // formatting.
        binding.tvTotal.text = TimeUtils.calculateTime(totalDurationMs / 1000)
        binding.tvNow.text = TimeUtils.calculateTime(currentProgressMs / 1000)
    }

    private fun updateBackground(musicType: MusicType) {
        if (activity is PlayerActivity) {
            (activity as PlayerActivity).updateBackground(musicType)
        }
    }

    private fun updateVipState(musicType: MusicType) {
        // Ignores refreshes for any track other than the current one, so a late VIP result cannot
        // change the marker of a newer song.
        if (getMusicType()?.music_id != musicType.music_id) {
            return
        }
        if (musicType.price_type == PriceType.VIP_TYPE.code || musicType.price_type == PriceType.PAY_TYPE.code) {
            // Tracks that PlayUtil plays as MP4 first never show the marker.
            if (!PlayUtil.isPriorityPlayMp4(musicType)) {
                // In the inner branches, price_type 1 shows the marker to non-VIP users and
                // price_type 2 shows it until the track is bought. Other values leave the marker
                // as it was.
                if (musicType.price_type == 1) {
                    if (isVip()) {
                        binding.progressBar.isShowMarker = false
                    } else {
                        binding.progressBar.isShowMarker = true
                    }
                } else if (musicType.price_type == 2) {
                    if (musicType.is_buy()) {
                        binding.progressBar.isShowMarker = false
                    } else {
                        binding.progressBar.isShowMarker = true
                    }
                }
            } else {
                binding.progressBar.isShowMarker = false
            }
        } else {
            binding.progressBar.isShowMarker = false
        }
    }

    private fun checkPayForVip(extra: String): Boolean {
        // True only for single-track purchases and VIP purchases, as decoded by payForMusic.
        return extra.payForMusic() == BasePayViewModel.PAY_FOR_SINGLE_MUSIC || extra.payForMusic() == BasePayViewModel.PAY_FOR_VIP
    }

    private fun exit() {
        activity?.finish()
        // On Android 14 and later the close transition is registered with
        // overrideActivityTransition; older versions use overridePendingTransition right after
        // finish. Both slide the activity out toward the bottom with no enter animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity?.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                0,
                R.anim.activity_out_bottom
            )
        } else {
            activity?.overridePendingTransition(0, R.anim.activity_out_bottom)
        }
    }

}
