/*
 * Shows a bottom sheet of actions for one song: its name, author, cover and pay tag, a sleep-timer
 * countdown when opened from the player, and whether the song is downloading or downloaded. Taps
 * lead to the playlist, timer, download, feedback, share and ringtone flows. Each resume refreshes
 * the views, and the countdown coroutine reads the MMKV keys "music_timer" and
 * "music_timer_switch" once a second until it is cancelled on stop or dismiss. Download state is
 * looked up on the IO dispatcher and applied on the main thread, which also writes local file
 * paths into the shared musicType that later actions pass on.
 */
package com.zennefen.music.view.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewMoreDialogLayoutBinding
import com.zennefen.music.ui.download.DownloadActivity
import com.zennefen.music.ui.edit.dialog.AddMusicToMenuDialog
import com.zennefen.music.ui.ringtone.RingtoneActivity
import com.zennefen.music.ui.setup.SongFeedBackActivity
import com.zennefen.music.util.DownloadUtils
import com.zennefen.music.util.PlayUtil
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.DownloadTask
import com.lanbetix.common.zennefen.net.bean.LocalMusicFile
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriceType
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.lanbetix.common.zennefen.utils.PermissionUtil
import com.lanbetix.common.zennefen.utils.TimeUtils
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.utils.shareApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomMoreDialog(
    private val fm: FragmentManager?, private val musicType: MusicType,
    private val isPlayerEnter: Boolean, private val sourcePage: String = ""
) : BaseDialog<ViewMoreDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(null, MusicType(), false)

    /**
     * Holds the countdown coroutine so that onStop and onDismiss can cancel it; each resume with
     * the switch on launches a new one and stores it here.
     */
    private var timerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        setupDialogAppearance()
    }

    override fun onStop() {
        super.onStop()
        timerJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen refreshes the timer text and
        // the download state.
        initViewData()
    }


    private fun initViewData() {
        binding.tvName.text = musicType.music_name
        binding.tvAuthor.text = musicType.author
        binding.ivCover.loadImage(musicType.cover)
        binding.llTimer.visibility = if (isPlayerEnter) View.VISIBLE else View.GONE
        PlayUtil.setVipStateImg(binding.tagVip, musicType)
        val isVip = musicType.price_type == PriceType.VIP_TYPE?.code
                || musicType.price_type == PriceType.PAY_TYPE?.code
        binding.tagVip.visibility = if (isVip) View.VISIBLE else View.GONE
        if (isPlayerEnter) {
            // Fills the text from the stored value at once; when the switch is off, startTimer
            // launches nothing, and this call leaves the text empty.
            setTimerView(MMKVUtil.decodeInt("music_timer"))
            startTimer()
        }
        setDownloadView()
    }

    private fun setupDialogAppearance() {
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.6f)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }


    private fun startTimer() {
        val timerSwitch = MMKVUtil.decodeBool("music_timer_switch")
        if (timerSwitch) {
            timerJob = viewLifecycleOwner.lifecycleScope.launch {
                // Emit the remaining timer every second; once the timer stops, emit the last value and finish
                flow<Int> {
                    while (true) {
                        // Stops once the switch is off or the value drops below zero. A value of 0
                        // still counts as running, and setTimerView shows an empty text for it.
                        // For example, 65 is formatted and shown, while -1 is emitted once, clears
                        // the text and ends the flow.
                        if (!isTimerRunning()) {
                            emit(MMKVUtil.decodeInt("music_timer"))
                            break
                        }
                        emit(MMKVUtil.decodeInt("music_timer"))
                        delay(1000)
                    }
                }.flowOn(Dispatchers.IO).collect {
                    setTimerView(it)
                }
            }
        }
    }

    private fun setTimerView(timerValue: Int) {
        val timerSwitch = MMKVUtil.decodeBool("music_timer_switch")
        // The text is empty whenever the switch is off or the value is 0 or less.
        binding.tvTimer.text =
            if (timerSwitch && timerValue > 0) TimeUtils.formatSeconds(timerValue) else ""
    }

    private fun isTimerRunning(): Boolean {
        val timerSwitch = MMKVUtil.decodeBool("music_timer_switch")
        if (timerSwitch) {
            val timerValue = MMKVUtil.decodeInt("music_timer")
            return timerValue >= 0
        }
        return false
    }


    private fun setDownloadView() {
        // The work runs in the view lifecycle scope, so it is cancelled if the view is destroyed
        // before the lookup ends.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val localMusic =
                BaseApplicationManager.zennefenRoom.localMusicDao().getLocalMusic(
                    musicType.music_id, musicType.music_name, musicType.author
                )
            // A task matches when its URL equals either the song's file or its file_mp3.
            val downloadTask = BaseApplicationManager.downloadManager.getDownloadTask().firstOrNull {
                it.downloadFile.downloadUrl == musicType.file
                        || it.downloadFile.downloadUrl == musicType.file_mp3
            }
            withContext(Dispatchers.Main) {
                updateDownloadView(localMusic, downloadTask)
            }
        }
    }


    private fun updateDownloadView(localMusic: LocalMusicFile?, downloadTask: DownloadTask?) {
        // The branch order matters: an active task wins, so a song with both a local record and a
        // running task shows "downloading".
        val (drawableRes, textRes) = when {
            downloadTask != null -> R.drawable.ic_download to R.string.downloading
            checkIfDownloaded(localMusic) -> R.drawable.ic_downloaded to R.string.downloaded
            else -> R.drawable.ic_download to R.string.download
        }
        binding.ivDownload.background = context?.getDrawable(drawableRes)
        binding.tvDownload.text = getString(textRes)
        // Only non-empty paths are copied, so an empty local path never overwrites a value already
        // set on musicType.
        localMusic?.also {
            if (it.localPath.isNotEmpty()) {
                musicType.download_file_mp4 = it.localPath
            }
            if (it.localMp3Path.isNotEmpty()) {
                musicType.download_file_mp3 = it.localMp3Path
            }
        }
    }


    /**
     * Compares only the URLs the song has. If file is empty, only mp3Path is checked. If file_mp3
     * is empty, only path is checked. Otherwise both must match. For example, with file empty and
     * file_mp3 "u", a record with mp3Path "u" counts as downloaded. A null record gives false.
     */
    private fun checkIfDownloaded(localMusic: LocalMusicFile?): Boolean {
        return localMusic?.let {
            if (musicType.file.isNullOrEmpty()) {
                it.mp3Path == musicType.file_mp3
            } else if (musicType.file_mp3.isNullOrEmpty()) {
                it.path == musicType.file
            } else {
                it.path == musicType.file && it.mp3Path == musicType.file_mp3
            }
        } ?: false
    }

    override fun listener() {
        super.listener()
        binding.llAddPlaylist.setDebouncedClickListener { showAddToPlaylistDialog() }
        binding.llTimer.setDebouncedClickListener { showTimerDialog() }
        binding.llDownload.setDebouncedClickListener {
            handleDownloadClick()
        }
        binding.llFeedback.setDebouncedClickListener { showFeedbackActivity() }
        binding.llShare.setDebouncedClickListener { shareApp(context, childFragmentManager) }
        binding.llRingtone.setDebouncedClickListener { requestStoragePermission() }
    }


    /**
     * dismiss runs even when no activity is attached and nothing new is shown.
     */
    private fun showAddToPlaylistDialog() {
        activity?.let { ac ->
            AddMusicToMenuDialog(mutableListOf(musicType))
                .show(ac.supportFragmentManager, "AddMusicToMenuDialog")
        }
        dismiss()
    }

    private fun showTimerDialog() {
        activity?.let {
            BottomTimerDialog().show(it.supportFragmentManager)
        }
        dismiss()
    }


    private fun handleDownloadClick() {
        // A song with status 2 gets the removed-song notice, and this sheet stays open.
        if (musicType.status == 2) {
            CenterDialog().apply {
                this@BottomMoreDialog.context?.let { title = it.getString(R.string.music_already_remove) }
            }.show(childFragmentManager)
            return
        }
        // fm must be non-null here. When the VIP check fails, the method returns and the sheet
        // stays open.
        if (!PlayUtil.checkVipBeforeNextStep(fm!!, musicType, requireContext())) return
        // The task list is read again at tap time rather than reusing the state shown in the view.
        val downloadTask = BaseApplicationManager.downloadManager.getDownloadTask().firstOrNull {
            it.downloadFile.downloadUrl == musicType.file
                    || it.downloadFile.downloadUrl == musicType.file_mp3
        }
        if (downloadTask != null) {
            ToastManager.showCustomToast(requireActivity(), R.string.downloading)
            startActivity(Intent(requireActivity(), DownloadActivity::class.java))
        } else {
            // Without a running task, the song goes to DownloadUtils with empty callbacks, so
            // nothing here reacts to the outcome.
            DownloadUtils.checkDownload(mutableListOf(musicType), fm!!, isPlayerEnter, false, {}, {}, {})
        }
        dismiss()
        // The analytics event is sent only when the opener gave a source page.
        if (sourcePage.isNotEmpty()) {
            BigDataUtil.uploadClickEvent("按钮", "download", sourcePage)
        }

    }

    private fun showFeedbackActivity() {
        SongFeedBackActivity.start(requireActivity(), musicType)
        dismiss()
    }

    private fun requestStoragePermission() {

        // Uses the same removed-song and VIP gates as the download action.
        if (musicType.status == 2) {
            CenterDialog().apply {
                this@BottomMoreDialog.context?.let { title = it.getString(R.string.music_already_remove) }
            }.show(childFragmentManager)
            return
        }

        if (!PlayUtil.checkVipBeforeNextStep(fm!!, musicType, requireContext())) return
        // The ringtone screen opens only after the storage permission is granted; on denial the
        // sheet stays open.
        PermissionUtil.checkAndRequestStoragePermission(this, object :
            PermissionUtil.PermissionListener {
            override fun callBack(result: Boolean) {
                if (result) {
                    // Unlike the download event, this one is sent even when sourcePage is empty.
                    BigDataUtil.uploadClickEvent("按钮", "ring", sourcePage, "", musicType.music_name)
                    RingtoneActivity.start(requireActivity(), musicType)
                    dismiss()
                }
            }
        })
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // The sheet closes when a message arrives on the payment-success channel; the observation
        // follows this dialog's lifecycle.
        Bus.receive<String>(BaseApplicationManager.operateFun.paySuccessChannel()).observe(this) {
            dismissAllowingStateLoss()
        }
    }


    fun show(manager: FragmentManager) {
        super.show(manager, "BottomMoreDialog")
    }

    override fun isCancel(): Boolean {
        return true
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewMoreDialogLayoutBinding {
        return ViewMoreDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels the countdown as soon as the sheet is dismissed, without waiting for onStop.
        timerJob?.cancel()
    }

    override fun setupViews() {

    }
}
