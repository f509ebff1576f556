/*
 * Shows the text of the audio-book sub-episode that PlayManager is playing, next to playback
 * controls that drive PlayManager. LiveData observers push changes into the views: a new
 * sub-episode rebuilds the title, content and duration; progress moves the seek bar and the
 * buffering indicator; play state toggles the play button and the buffering indicator.
 * dispatchTouchEvent turns taps into page scrolls or a bottom menu toggle, with help from
 * toggleMenu and the cached tap rectangles. Reading time is measured from readStartTime, and a
 * report is sent both when the sub-episode changes and in onPause.
 */
package com.example.sadas.a_audio_book.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.sadas.R
import com.example.sadas.a_audio_book.dialog.AudioBookChapterListDialog
import com.example.sadas.a_audio_book.dialog.ChooseTimeOffDialogFragment
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_novel.viewmodel.ReadOriginalViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityReadOriginalBinding
import com.example.sadas.dialog.CustomTimeOffDialogFragment
import com.example.sadas.entity.MediaSubEpisodeInfo
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.touchEventInView
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PlayPageClickReportData
import com.example.sadas.report_data.entity.ReadScriptReportData
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.MillisecondCalculator
import com.example.sadas.utils.dpToPx

class ReadOriginalActivity : BaseVmActivity<ReadOriginalViewModel, ActivityReadOriginalBinding>() {
    companion object {
        /**
         * Intent key for the media id; the other extras use literal string keys, which the
         * playlist click handler reads back.
         */
        private const val MEDIA_ID_KEY = "media_id_key"
        /**
         * Does nothing when context is null; otherwise it packs every argument into extras and
         * starts the activity.
         */
        fun startActivity(
            context: Context?,
            mediaId: String,
            albumName: String,
            albumNameCn: String,
            posterUrl: String,
            albumDesc: String,
            mainVip: Boolean
        ) {
            context?.let {
                val intent = Intent(it, ReadOriginalActivity::class.java)
                // When mediaId equals exactly that literal string, the id PlayManager is currently
                // playing is stored instead of the argument.
                intent.putExtra(
                    MEDIA_ID_KEY,
                    if (mediaId == "-1008323") PlayManager.currentPlayMediaId else mediaId
                )
                intent.putExtra("albumName", albumName)
                intent.putExtra("albumNameCn", albumNameCn)
                intent.putExtra("posterUrl", posterUrl)
                intent.putExtra("albumDesc", albumDesc)
                intent.putExtra("mainVip", mainVip)
                it.startActivity(intent)
            }

        }
    }

    /**
     * One calculator formats both the current and the total time; each use sets millisecond first
     * and then reads the hour, minute and second texts, so the two uses must not overlap.
     */
    private val millisecondCalculator = MillisecondCalculator(false)
    /**
     * True while the user drags the thumb, so the playProgress observer does not pull the thumb
     * away mid-drag.
     */
    private var seekBarIsDragging = false
    /**
     * Null until the first sub-episode arrives; onPause skips its report while it is null.
     */
    private var curMediaSubEpisodeInfo: MediaSubEpisodeInfo? = null
    override fun layoutRes(): Int {
        return R.layout.activity_read_original
    }
    override fun viewModelClass(): Class<ReadOriginalViewModel> {
        return ReadOriginalViewModel::class.java
    }
    override fun getViewBinding(): ActivityReadOriginalBinding {
        return ActivityReadOriginalBinding.inflate(layoutInflater)
    }
    override fun initListener() {
        super.initListener()

        binding.sbPlayProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val lp = binding.lavAudioBuffering.layoutParams as ConstraintLayout.LayoutParams
                // Places the buffering animation under the thumb. Example: progress 500, max 1000,
                // width 600 and thumbOffset 20 give 0.5 × (600 − 60) = 270, plus 10, so the margin
                // is 280.
                lp.leftMargin = (progress * 1.0 / seekBar.max * (seekBar.width - seekBar.thumbOffset * 3)).toInt() + seekBar.thumbOffset / 2
                binding.lavAudioBuffering.layoutParams = lp
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekBarIsDragging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBarIsDragging = false
                // Seeks only on release, so a drag causes one seek; progress uses the units of
                // max, which setupMediaSubEpisodeUI sets from the sub-episode duration.
                PlayManager.seekTo(seekBar.progress.toLong())
            }
        })

        // A preset choice calls stopByTimedOff with false; the custom option opens a second dialog
        // whose choice passes true.
        singleClick(binding.ivTime){
            ChooseTimeOffDialogFragment.newInstance().apply {
                onCustomTimeOffClickListener = {
                    CustomTimeOffDialogFragment.newInstance().apply {
                        onChooseTimeToOff = {
                            PlayManager.stopByTimedOff(it,true)
                        }
                    }.show(supportFragmentManager)
                }
                onChooseTimeToOff = {
                    PlayManager.stopByTimedOff(it,false)
                }
            }.show(supportFragmentManager)
            // The dialog is already shown, so a missing current sub-episode only skips the "fixed"
            // click report.
            val mediaSubEpisodeInfo = PlayManager.currentPlayMediaSubEpisodeInfo.value ?: return@singleClick
            reportEventClickData("fixed", mediaSubEpisodeInfo)
        }

        singleClick(binding.ivChoosePlaylist){
            // Reads back the extras written by startActivity, with "" and false as defaults when
            // one is absent.
            val mediaId = intent.getStringExtra(MEDIA_ID_KEY) ?: ""
            val albumName = intent.getStringExtra("albumName") ?: ""
            val albumNameCn = intent.getStringExtra("albumNameCn") ?: ""
            val posterUrl = intent.getStringExtra("posterUrl") ?: ""
            val albumDesc = intent.getStringExtra("albumDesc") ?: ""
            AudioBookChapterListDialog.newInstance(
                mediaId,
                albumName,
                albumNameCn,
                posterUrl,
                albumDesc,
                intent.getBooleanExtra("mainVip", false)
            ).also {
                // Only the chosen sub-episode id is used, to start playback; the other two
                // callback values are ignored.
                it.onSubEpisodeClickListener = { mediaSubEpisodeId, _, _ ->
                    PlayManager.startPlay(mediaSubEpisodeId)
                }
            }.show(supportFragmentManager)
            val mediaSubEpisodeInfo = PlayManager.currentPlayMediaSubEpisodeInfo.value ?: return@singleClick
            reportEventClickData("select", mediaSubEpisodeInfo)
        }

        // Whether these buttons are enabled is set by the currentPlayMediaSubEpisodeInfo observer,
        // from whether the item is first or last.
        singleClick(binding.ivPlayPrev){
            PlayManager.playPrev()
        }
        singleClick(binding.ivPlayNext){
            PlayManager.playNext()
        }
        singleClick(binding.ivPlayPauseOrStart){
            // Selected means "not playing" here (playState 0, PLAYING, clears it; 1 to 5 set it), so
            // after the toggle an unselected button means resume and a selected one means pause.
            binding.ivPlayPauseOrStart.isSelected = !binding.ivPlayPauseOrStart.isSelected
            if (!binding.ivPlayPauseOrStart.isSelected) {
                PlayManager.restorePlay()
            } else {
                PlayManager.pause()
            }
        }

        singleClick(binding.ivBack){
            finish()
        }
    }

    override fun initObserver() {
        PlayManager.currentPlayMediaSubEpisodeInfo.observe(this){
            binding.ivPlayPrev.isEnabled = !PlayManager.isFirstSubEpisodeMedia(it.id)
            binding.ivPlayNext.isEnabled = !PlayManager.isLastSubEpisodeMedia(it.id)
            setupMediaSubEpisodeUI(it)
        }

        PlayManager.playProgress.observe(this){
            // The time text below still updates during a drag; only the bar and the indicator are
            // held back.
            if (!seekBarIsDragging) {
                // Setting progress in code also fires onProgressChanged, which recomputes the same
                // margin as the lines below.
                binding.sbPlayProgress.progress = it.toInt()
                val lp = binding.lavAudioBuffering.layoutParams as ConstraintLayout.LayoutParams
                lp.leftMargin = (it * 1.0 / binding.sbPlayProgress.max * (binding.sbPlayProgress.width - binding.sbPlayProgress.thumbOffset * 3)).toInt() + binding.sbPlayProgress.thumbOffset / 2
                binding.lavAudioBuffering.layoutParams = lp
            }
            binding.tvCurrentProgressTime.text = millisecondCalculator.run {
                millisecond = it
                hourText + ":" + minuteText + ":" + secondText
            }

        }
        // Values other than 0 to 5 leave the button and the indicator as they were.
        PlayManager.playState.observe(this){
            when (it) {
                0 -> {
                    binding.ivPlayPauseOrStart.isSelected = false
                    binding.lavAudioBuffering.visibility = View.GONE
                }
                1, 3, 4, 5 -> {
                    binding.ivPlayPauseOrStart.isSelected = true
                    binding.lavAudioBuffering.visibility = View.GONE
                }
                2 -> {
                    binding.ivPlayPauseOrStart.isSelected = true
                    binding.lavAudioBuffering.visibility = View.VISIBLE
                }
            }
        }

        changeStatusBarDarkMode(false)

        val timeOffViewRect = Rect()
        binding.ivTime.getGlobalVisibleRect(timeOffViewRect)
    }

    /**
     * Runs on each sub-episode change: records it for onPause, sends the reading report for the
     * time so far, restarts the timer and rebuilds the views.
     */
    private fun setupMediaSubEpisodeUI(mediaSubEpisodeInfo: MediaSubEpisodeInfo) {
        curMediaSubEpisodeInfo = mediaSubEpisodeInfo
        LogHelper.e(mediaSubEpisodeInfo.toString())
        // readStartTime is 0 only before the first sub-episode is set, so a reading-time report is
        // sent for every switch except the first.
        if (readStartTime != 0L){
            ReportDataHelper.reportEvent("eventReadScript", ReadScriptReportData(mediaSubEpisodeInfo.albumNameCn,mediaSubEpisodeInfo.albumSubsetNameCn,(System.currentTimeMillis() - readStartTime).toString(),mediaSubEpisodeInfo.index.toString()))
        }
        // Sets the start point that the next switch and onPause measure from, in epoch
        // milliseconds.
        readStartTime = System.currentTimeMillis()
        binding.tvTitle.text = getString(R.string.sub_episode_index_text).format(mediaSubEpisodeInfo.index.toString()) + mediaSubEpisodeInfo.name
        binding.tvTitle.text = mediaSubEpisodeInfo.name
        // The seek bar then counts in duration units, so progress from PlayManager and seekTo
        // share that scale.
        binding.sbPlayProgress.max = mediaSubEpisodeInfo.duration.toInt()
        binding.tvMaxProgressTime.text = millisecondCalculator.run {
            millisecond = mediaSubEpisodeInfo.duration
            hourText + ":" + minuteText + ":" + secondText
        }
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.tvContent.setTextColor(getColorCompat(R.color.text_color_eight))
        binding.tvContent.setText(mediaSubEpisodeInfo.content)
        binding.tvContent.setTypeFace(Typeface.createFromAsset(assets, "fonts/uy_font.TTF"))
        binding.tvContent.setLineSpacing(25)
        // New text starts from the top, whatever the scroll position was for the last sub-episode.
        binding.slv.smoothScrollTo(0,0)

    }







    /**
     * Becomes true once the finger has moved past the touch slop since ACTION_DOWN; on release,
     * tap zones act only while it is false.
     */
    private var isMove = false
    /**
     * 底部菜单进入动画
     */
    private var mBottomInAnim: Animation? = null
    /**
     * 底部菜单退出动画
     */
    private var mBottomOutAnim: Animation? = null

    /**
     * Shows or hides the bottom menu with the slide animations. Smooth scrolling is turned off
     * while the menu is visible and back on when it hides.
     */
    private fun toggleMenu() {
        initMenuAnim()
        if (binding.llBottomMask.visibility == View.VISIBLE) {
            binding.llBottomMask.startAnimation(mBottomOutAnim)
            binding.llBottomMask.visibility = View.GONE
            binding.slv.setSmoothScrollingEnabled(true)
        } else {
            binding.llBottomMask.startAnimation(mBottomInAnim)
            binding.llBottomMask.visibility = View.VISIBLE
            binding.slv.setSmoothScrollingEnabled(false)
        }
    }

    /**
     * Loads both animations once; only the in-animation is checked, because both are always set
     * together.
     */
    private fun initMenuAnim() {
        if (mBottomInAnim != null) return

        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)

        // The exit slide is forced to 200 ms, whatever the resource declares.
        mBottomOutAnim!!.duration = 200
    }
    /**
     * While the menu is visible, back only closes it; a second press leaves the activity.
     */
    override fun onBackPressed() {
        //拦截返回按钮
        if (binding.llBottomMask.visibility == View.VISIBLE) {
            toggleMenu()
            return
        }
        super.onBackPressed()
    }

    /**
     * ACTION_DOWN coordinates, used to test each move against the touch slop.
     */
    private var mStartX = 0
    private var mStartY = 0
    /**
     * The tap zones are built on the first tap that needs them and then reused for the activity's
     * lifetime.
     */
    private var mTopRect: RectF? = null
    private var mBottomRect: RectF? = null
    private var mCenterRect: RectF? = null
    /**
     * Sees every touch before the child views do. Only a tap, an ACTION_UP with no slop-sized
     * move, can be consumed; down and move events always pass through.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        val x = motionEvent.x.toInt()
        val y = motionEvent.y.toInt()
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = x
                mStartY = y
                isMove = false
            }
            MotionEvent.ACTION_MOVE -> if (!isMove) {
                val slop = ViewConfiguration.get(this).scaledTouchSlop
                isMove =
                    Math.abs(mStartX - motionEvent.x) > slop || Math.abs(mStartY - motionEvent.y) > slop
            }
            MotionEvent.ACTION_UP -> if (!isMove) {
                if (binding.llBottomMask.visibility == View.VISIBLE) {
                    // With the menu open, a tap outside it closes the menu and is consumed; a tap
                    // inside falls through to the menu's own views.
                    if (!(binding.llBottomMask.touchEventInView(motionEvent))) {
                        toggleMenu()
                        return true
                    }
                } else if (!(binding.llTitleParent.touchEventInView(motionEvent))) {

                    // Example: screen height 2000 px with 94.5 dp = 250 px gives top 250–600,
                    // center 600–1750 and bottom 1750–2000; taps above 250 px match no zone.
                    if (mTopRect == null) {
                        mTopRect = RectF(
                            0F,
                            dpToPx(94.5f),
                            getScreenWidth(this).toFloat(),
                            dpToPx(94.5f) + (getScreenHeight(this) - dpToPx(94.5f)) / 5f
                        )
                    }
                    if (mBottomRect == null) {
                        mBottomRect = RectF(
                            0F,
                            getScreenHeight(this) - dpToPx(94.5f),
                            getScreenWidth(this).toFloat(),
                            getScreenHeight(this).toFloat()
                        )
                    }
                    if (mCenterRect == null) {
                        mCenterRect = RectF(
                            0F,
                            dpToPx(94.5f) + (getScreenHeight(this) - dpToPx(94.5f)) / 5f,
                            getScreenWidth(this).toFloat(),
                            getScreenHeight(this).toFloat() - dpToPx(94.5f)
                        )
                    }
                    // RectF.contains includes the top edge and excludes the bottom one, so y = 600
                    // goes to the center zone, not the top one, and no tap matches two zones.
                    if (mTopRect!!.contains(x.toFloat(), y.toFloat())) {
                        // Scrolls back by one full screen height, not just by the visible height
                        // of the scroll view.
                        binding.slv.smoothScrollBy(0,-getScreenHeight(this))
                        return true
                    }

                    else if (mBottomRect!!.contains(x.toFloat(), y.toFloat())) {
                        binding.slv.smoothScrollBy(0,getScreenHeight(this))
                        return true
                    }
                    if (mCenterRect!!.contains(x.toFloat(), y.toFloat())) {
                        toggleMenu()
                        return true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * Zero until the first sub-episode is shown, which is what setupMediaSubEpisodeUI checks
     * before it reports.
     */
    var readStartTime = 0L

    /**
     * Sends a play-page click report with the given click type, the fixed source "album" and the
     * album names and index of the sub-episode.
     */
    private fun reportEventClickData(
        clickType: String,
        mediaSubEpisode: MediaSubEpisodeInfo
    ) {
        ReportDataHelper.reportEvent(
            "eventPlayPageClick",
            PlayPageClickReportData(
                clickType,
                "album",
                mediaSubEpisode.albumNameCn,
                mediaSubEpisode.albumSubsetNameCn,
                mediaSubEpisode.index.toString()
            )
        )
    }

    /**
     * Reports the reading time for the current sub-episode every time the screen pauses.
     * readStartTime is not reset here, so a later report measures from the same start point.
     */
    override fun onPause() {
        super.onPause()
        // Nothing is reported when no sub-episode has been shown yet.
        curMediaSubEpisodeInfo?.run {
            ReportDataHelper.reportEvent(
                "eventReadScript",
                ReadScriptReportData(
                    this.albumNameCn,
                    this.albumSubsetNameCn,
                    (System.currentTimeMillis() - readStartTime).toString(),
                    this.index.toString()
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping these references makes initMenuAnim load fresh animations if toggleMenu runs
        // again.
        mBottomInAnim = null
        mBottomOutAnim = null
    }

}
