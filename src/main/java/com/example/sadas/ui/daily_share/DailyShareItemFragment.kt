/*
 * Shows one daily share item taken from the fragment arguments and plays its audio through a
 * player that is built on the first play click. Each click handler sends a report event first;
 * like then opens login or calls the view model, share opens a dialog, and the card opens
 * PlayActivity. Player stage callbacks go through updatePlayUI, which switches the play button,
 * progress ring and buffering animation and sends start and end play reports. That reporting
 * shares isFirstReport, playTime and isReset with reset(), which onPause calls to stop and drop
 * the player. Bus events for like changes and logout rebind the views by calling initView again.
 */
package com.example.sadas.ui.daily_share

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.example.sadas.R
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentDailyShareItemBinding
import com.example.sadas.dialog.DailyShareDialogFragment
import com.example.sadas.entity.DailyShareItemInfo
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.EndPlayReportData
import com.example.sadas.report_data.entity.EverydayToAudioReportData
import com.example.sadas.report_data.entity.PlayPageClickReportData
import com.example.sadas.report_data.entity.StartPlayReportData
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.utils.Bus
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.LogHelper
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.StarrySkyPlayer
import com.lzx.starrysky.control.PlayerControl
import com.lzx.starrysky.manager.PlaybackStage

/**
 * Uses DailyShareViewModel for like requests and FragmentDailyShareItemBinding for its views.
 */
class DailyShareItemFragment :
    BaseVmFragment<DailyShareViewModel, FragmentDailyShareItemBinding>() {

    companion object {
        private const val DAILY_SHARE_ITEM_KEY = "daily_share_item_key"

        /**
         * Keeps the item in the arguments bundle so getDailyShareItemInfo can read it back later,
         * including after the system recreates the fragment.
         */
        fun newInstance(dailyShareItemInfo: DailyShareItemInfo): DailyShareItemFragment {
            return DailyShareItemFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(DAILY_SHARE_ITEM_KEY, dailyShareItemInfo)
                arguments = bundle
            }
        }
    }

    /**
     * Null until the first play click and again after reset; while it is non-null, a play click
     * resumes instead of building a new player.
     */
    private var player: PlayerControl? = null
    /**
     * Set by reset just before stopMusic so the IDLE stage caused by that stop clears state
     * instead of sending an end play report.
     */
    var isReset = false
    /**
     * Grows by 100 on each progress callback and goes back to 0 after every start or end report.
     */
    var playTime = 0L

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDailyShareItemBinding.inflate(inflater, container, false)

    /**
     * Returns without binding when the arguments hold no item; the bus observers call it again to
     * rebind from the same argument item.
     */
    override fun initView() {
        val dailyShareItemInfo = getDailyShareItemInfo() ?: return
        with(binding) {
            // Rounds only the top two corners, each by 15dp.
            ivDailyShareImage.loadImage(dailyShareItemInfo.imageUrl, ImageOptions().apply {
                topLeftRadius = dpToPx(15F)
                topRightRadius = dpToPx(15F)
            })
            tvYear.text = dailyShareItemInfo.publishYear
            tvMonth.text = dailyShareItemInfo.publishMonth
            tvDay.text = dailyShareItemInfo.publishDay
            tvDailyShareTitle.text = dailyShareItemInfo.title
            tvDailyShareContent.text = dailyShareItemInfo.content
            ivLikeState.isSelected = dailyShareItemInfo.liked
            // Converted to text because passing an Int to setText would be read as a string
            // resource id.
            tvLikeCount.text = dailyShareItemInfo.likeCount.toString()
        }
    }

    override fun initListener() {
        val dailyShareItemInfo = getDailyShareItemInfo() ?: return
        with(binding) {
            // isSelected is true only while updatePlayUI last saw PLAYING, so this tap pauses
            // during playback and otherwise starts or resumes.
            ivPlayState.singleClick {
                // 未选中时开始或恢复播放，选中（播放中）时暂停
                if (!binding.ivPlayState.isSelected) {
                    playOrResume(dailyShareItemInfo.audioUrl)
                } else {
                    player?.pauseMusic()
                }
            }
            llLikeContainer.singleClick {
                ReportDataHelper.reportEvent(
                    "eventPlayPageClick",
                    PlayPageClickReportData(
                        "like",
                        "everyday",
                        dailyShareItemInfo.publishYear + "/" + dailyShareItemInfo.publishMonth + "/" + dailyShareItemInfo.publishDay,
                        "0",
                        "1"
                    )
                )

                // With no context the tap does nothing more, although the report above has already
                // been sent.
                context?.apply {
                    if (!isLogin) {
                        QuickLoginActivity.startActivity(this)
                    } else {
                        // The view reacts to the like result only through the bus events observed
                        // in initObserver.
                        mViewModel.fetchLikeOrDislikeDailyShare(dailyShareItemInfo)
                    }
                }
            }
            ivShare.singleClick {
                ReportDataHelper.reportEvent(
                    "eventPlayPageClick",
                    PlayPageClickReportData(
                        "share",
                        "everyday",
                        dailyShareItemInfo.publishYear + "/" + dailyShareItemInfo.publishMonth + "/" + dailyShareItemInfo.publishDay,
                        "0",
                        "1"
                    )
                )
                // Shown on the child fragment manager so the dialog belongs to this fragment.
                DailyShareDialogFragment.newInstance(dailyShareItemInfo)
                    .show(childFragmentManager)
            }
            cslContainer.singleClick {
                ReportDataHelper.reportEvent(
                    "eventEverydayToAlbum",
                    EverydayToAudioReportData(
                        dailyShareItemInfo.publishYear + "/" + dailyShareItemInfo.publishMonth + "/" + dailyShareItemInfo.publishDay,
                        dailyShareItemInfo.resourceNameCn
                    )
                )
                PlayActivity.startActivity(
                    getContext(),
                    dailyShareItemInfo.resourceId,
                    null,
                    PAGE_ID,
                    null,
                    dailyShareItemInfo.resourceId
                )
            }
        }
    }

    override fun initObserver() {
        // Like and dislike success both lead to the same rebind.
        val eventList = arrayOf("daily_share_like_success", "daily_share_dislike_success")
        eventList.forEach {
            Bus.observe<String>(it, this) {
                initView()
            }
        }
        // Rebinds only when the payload is false; a login does nothing here.
        Bus.observe<Boolean>("user_login_state_changed", this) {
            if (!it) {
                initView()
            }
        }
    }

    private fun getDailyShareItemInfo(): DailyShareItemInfo? {
        // API 33 and above use the typed getParcelable, while older versions use the untyped
        // overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(DAILY_SHARE_ITEM_KEY, DailyShareItemInfo::class.java)
        } else {
            arguments?.getParcelable(DAILY_SHARE_ITEM_KEY)
        }
    }

    /**
     * Only the first call after construction or reset builds the player, registers both listeners
     * and starts the URL; later calls just restoreMusic.
     */
    private fun playOrResume(audioUrl: String) {
        if (player == null) {
            // Built with caching on and the notification off, then with() yields the PlayerControl
            // stored in player.
            player = StarrySkyPlayer(false).apply {
                setOpenCache(true)
                setNotificationSwitch(false)
            }.with()
            player!!.skipMediaQueue(true)
            player!!.playMusicByUrl(audioUrl)
            player!!.setOnPlayProgressListener(object : OnPlayProgressListener {
                override fun onPlayProgress(currPos: Long, duration: Long) {
                    // Percent of the track played, for example currPos 30000 and duration 120000
                    // gives 25; a duration of 0 makes the float division give NaN or Infinity
                    // instead of throwing.
                    binding.cpvProgress.setProgress((currPos.toFloat() / duration.toFloat()) * 100)
                    playTime += 100
                }
            }, "DailyShareProgressListener")
            val playerStageListener = object : OnPlayerEventListener {
                override fun onPlaybackStageChange(stage: PlaybackStage) {
                    updatePlayUI(stage.stage)
                    when (stage.stage) {
                        "IDLE" -> {
                            // An IDLE stage flagged as stop leaves the ring where it is, while any
                            // other IDLE clears it to 0.
                            if (!stage.isStop) {
                                binding.cpvProgress.setProgress(0F)
                            }
                        }

                        "ERROR" -> {
                            // The toast is skipped if the fragment is no longer attached to a
                            // context.
                            this@DailyShareItemFragment.context?.apply {
                                showToast(R.string.can_not_play_text)
                            }
                        }
                    }
                }
            }
            // The tags used here match the ones reset uses to remove the progress listener, while
            // the event listener is cleared outright.
            player!!.addPlayerEventListener(playerStageListener, "DailyShareEvenListener")
            // Fires BUFFERING by hand so the buffering animation shows and the play button hides
            // at once, before the player reports a stage.
            playerStageListener.onPlaybackStageChange(PlaybackStage().apply {
                stage = "BUFFERING"
            })
        } else {
            player?.restoreMusic()
        }
    }

    /**
     * isReset must be set before stopMusic so the IDLE callback from the stop takes the silent
     * branch in updatePlayUI.
     */
    private fun reset() {
        isReset = true
        player?.pauseMusic()
        player?.stopMusic()
        player?.removeProgressListener("DailyShareProgressListener")
        player?.clearPlayerEventListener()
        player?.clearPlayList()
        player?.release()
        player = null
        // The views are reset directly because the stage listener has already been cleared and
        // will not update them.
        binding.ivPlayState.isSelected = false
        binding.cpvProgress.visibility = View.INVISIBLE
        binding.cpvProgress.setProgress(0F)
    }

    private fun updatePlayUI(stage: String) {
        // The button shows for PLAYING, PAUSE, IDLE and ERROR and hides in other stages such as
        // BUFFERING, when only the buffering animation is visible.
        binding.ivPlayState.isVisible =
            arrayOf("PLAYING", "PAUSE", "IDLE", "ERROR").contains(stage)
        binding.ivPlayState.isSelected = stage == "PLAYING"
        binding.cpvProgress.isVisible = arrayOf("PLAYING", "PAUSE").contains(stage)
        binding.lavAudioBuffering.isVisible = stage == "BUFFERING"
        LogHelper.e("stage: $stage")
        when (stage) {
            "PLAYING" -> {
                // One start report per session: PAUSE leaves isFirstReport false, so resuming
                // after a pause sends no second start report.
                if (isFirstReport) {
                    isFirstReport = false
                    // Returning here leaves isFirstReport false even though no report was sent.
                    val dailyShareItemInfo = getDailyShareItemInfo() ?: return
                    ReportDataHelper.reportEvent(
                        "eventStartPlay",
                        StartPlayReportData(
                            "everyday",
                            dailyShareItemInfo.publishYear + "/" + dailyShareItemInfo.publishMonth + "/" + dailyShareItemInfo.publishDay,
                            "0",
                            "1",
                            false,
                            "1"
                        )
                    )
                    playTime = 0L
                }
            }

            "PAUSE" -> {
                // Every pause sends an end report with the time gathered since the last report,
                // then restarts the count, so a play, pause, resume, stop run sends two end
                // reports.
                val dailyShareItemInfo = getDailyShareItemInfo() ?: return
                ReportDataHelper.reportEvent(
                    "eventEndPlay",
                    EndPlayReportData(
                        "everyday",
                        dailyShareItemInfo.publishYear + "/" + dailyShareItemInfo.publishMonth + "/" + dailyShareItemInfo.publishDay,
                        "0",
                        "1",
                        playTime.toString(),
                        false,
                        false,
                        "1"
                    )
                )
                playTime = 0L
            }

            "IDLE" -> {
                // Acts only once a start report has been sent; an IDLE stage before the first
                // PLAYING is ignored.
                if (!isFirstReport) {
                    // 在切换日签item的时候，stop操作会触发这个方法执行
                    if (isReset) {
                        // Stop from reset: clears the counters and allows a new start report
                        // without sending an end report.
                        isReset = false
                        playTime = 0L
                        isFirstReport = true
                    } else {
                        val dailyShareItemInfo = getDailyShareItemInfo() ?: return
                        ReportDataHelper.reportEvent(
                            "eventEndPlay",
                            EndPlayReportData(
                                "everyday",
                                dailyShareItemInfo.publishYear + "/" + dailyShareItemInfo.publishMonth + "/" + dailyShareItemInfo.publishDay,
                                "0",
                                "1",
                                playTime.toString(),
                                false,
                                false,
                                "1"
                            )
                        )
                        isFirstReport = true
                        playTime = 0L
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page always stops playback and releases the player, so the next play tap
        // starts the audio from the beginning.
        reset()
    }

    override fun layoutRes(): Int = R.layout.fragment_daily_share_item

    override fun viewModelClass() = DailyShareViewModel::class.java

    /**
     * True while no start report is pending an end; set false by the PLAYING branch and true again
     * by the IDLE branch.
     */
    var isFirstReport: Boolean = true

    /**
     * Passed to PlayActivity when the card is clicked.
     */
    val PAGE_ID = "everyDayPage"
}
