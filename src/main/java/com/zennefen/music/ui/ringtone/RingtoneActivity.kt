/*
 * Lets the user pick a span of a track, one bar per second of audio, preview it and set it as a
 * ringtone. When the passed MusicType has no local mp3 or mp4 path, download fetches the remote
 * file into the app cache on an IO coroutine, writes the local path back onto that same MusicType
 * and returns to the main thread to call setInitView; otherwise setInitView runs at once.
 * setInitView prepares the one MediaPlayer and builds the bar strip and seek bar. From then on the
 * play button drives the three-state isPlaying through playMusic, pauseMusic, resumeMusic and
 * resetMusic, each timed by one cancellable coroutine job. Saving checks storage and
 * system-settings permissions and a 10 to 30 bar selection, then passes the span's start and end
 * milliseconds to RingtoneSettingManager.
 */
package com.zennefen.music.ui.ringtone

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import com.zennefen.music.R
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivityRingtoneBinding
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.manager.RingtoneSettingManager
import com.zennefen.music.ui.setup.SetUpModel
import com.zennefen.music.view.HorizontalRoundedRectanglesView
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.conl.PermissionEnum
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.FileUtil
import com.lanbetix.common.zennefen.utils.MusicUtils
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.view.PermissionCustomDialog
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Uses SetUpModel only for its showLoading flag and viewModelScope in setRingTone; the other
 * ViewModel hooks are left empty.
 */
class RingtoneActivity : BaseCommonActivity<ActivityRingtoneBinding, SetUpModel>() {

    /**
     * Set by playMusic from the bar at the strip's start index; when a span finishes, playback
     * seeks back here so the next play repeats the whole span.
     */
    private var startTime: Int = 0 // 播放开始时间 (毫秒)
    /**
     * End of the selected span; playMusic and resumeMusic each compute their stop delay as this
     * value minus the position they start from.
     */
    private var endTime: Int = 0 // 播放结束时间 (毫秒)
    /**
     * setPlayView branches on this: true pauses, false resumes from pausePosition, and null plays
     * the span from startTime; resetMusic returns early on null.
     */
    private var isPlaying: Boolean? = null //播放状态，true为正在播放 false为暂停 null为未播放 需要从开始时间播放
    /**
     * Holds at most one timing coroutine; playMusic and resumeMusic cancel the previous one before
     * launching, so an older timer cannot pause the new playback, and pause, reset and onDestroy
     * cancel it too.
     */
    private var job: Job? = null//协程任务类
    /**
     * Player position in milliseconds captured by pauseMusic; resumeMusic uses it both as the seek
     * target and to shorten the remaining delay.
     */
    private var pausePosition = 0
    /**
     * Random bar heights in dp, filled only while the list is empty and indexed by second, so a
     * later setRingToneView call reuses the same shape.
     */
    private val voiceLimitData = mutableListOf<Int>()

    companion object {
        @JvmStatic
        fun start(context: Context, musicType: MusicType) {
            val intent = Intent(context, RingtoneActivity::class.java)
            // MusicType travels as a Parcelable extra under the key that setupBundle reads back;
            // one that already carries a local file path skips the download step.
            intent.putExtra("musicType", musicType)
            context.startActivity(intent)
        }
    }


    /**
     * Shared by the HEAD and GET requests in download; both use the blocking execute, so they must
     * stay off the main thread.
     */
    internal val client = OkHttpClient()
    /**
     * One player for the whole screen: setInitView sets its data source and prepares it, the play
     * controls only seek, start and pause it, and onDestroy releases it.
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * Read from the intent in setupBundle; download writes the local path of the fetched file back
     * into it, and setInitView and setRingTone then read that path.
     */
    internal var musicType: MusicType? = null


    override fun getViewBinding(): ActivityRingtoneBinding {
        return ActivityRingtoneBinding.inflate(layoutInflater)
    }

    override fun getDownloadView(): Pair<View, Boolean> {
        return Pair(binding.rlTitleBar, false)
    }

    override fun isDarkFont(): Boolean {
        return false
    }

    override fun toggleDownload() {

    }

    override fun getViewModelClass(): Class<SetUpModel> {
        return SetUpModel::class.java
    }

    override fun setupBundle() {
        musicType = intent.getParcelableExtra("musicType")
    }

    override fun setupViews() {
        //假如下载了mp3或mp4就不用下载 直接显示界面
        if (!musicType?.download_file_mp3.isNullOrEmpty() || !musicType?.download_file_mp4.isNullOrEmpty()) {
            setInitView()
        } else {
            // The downloading panel stays up until download reports back through setDownloadView,
            // or switches to the fail panel at once when both remote URLs are empty.
            setStepView(StepStatus.FILE_DOWNLOADING.value)
            download()
        }

    }

    override fun setupData() {

    }

    override fun setObserveViewModel() {

    }

    internal fun setInitView() {
        // download delivers its result through a coroutine not tied to the activity, so this guard
        // keeps a late result from touching a destroyed screen's views and player.
        if (isDestroyed) return
        MediaManager.pause()
        if (musicType != null) {
            try {
                setStepView(StepStatus.FILE_SET.value)
                // Prefers the mp3 path and falls back to the mp4 one only when mp3 is null or
                // empty, the same choice setRingTone makes between clipMp3 and cropAudio.
                val audioPath = if (musicType?.download_file_mp3.isNullOrEmpty()) musicType?.download_file_mp4.toString() else musicType?.download_file_mp3.toString()
                // Tries MusicUtils.getAudioDuration, then MusicUtils.getDurationWithMediaPlayer,
                // and falls back to 0, which sends the screen to the fail panel instead of
                // preparing the player.
                val durationInMillis = MusicUtils.getAudioDuration(audioPath) ?: MusicUtils.getDurationWithMediaPlayer(audioPath) ?: 0L
                //如果时间大于0则可以正常播放
                if (durationInMillis > 0) {
                    // prepare runs synchronously on the main thread; an exception here or from
                    // setDataSource goes to the empty catch below, leaving the set panel from the
                    // step above on screen.
                    mediaPlayer.setDataSource(audioPath)
                    mediaPlayer.prepare() // 准备播放
                    // Truncated to whole seconds, so 95,800 ms gives 95; this count sizes the bar
                    // strip and seek bar, while the end label is built from the millisecond value.
                    val duration = (durationInMillis / 1000).toInt() // 获取音频总时长 (秒)

                    //设置时间
                    binding.tvEnd.text = convertLongToTimeFormat(durationInMillis)


                    // The strip covers at most 120 seconds: a 95 s track gets bars for seconds 0
                    // to 95, and a 300 s track gets bars for 0 to 120.
                    if (duration < 30L) {
                        setRingToneView(0, duration, durationInMillis, true)
                    } else if (duration < 120L) {
                        setRingToneView(0, duration, durationInMillis, true)
                    } else {
                        setRingToneView(0, 120, durationInMillis, true)
                    }

                    // 为了在view测量完后再set

                    binding.seekbar.post {
                        // 获取 SeekBar 的宽度
                        val seekBarWidth = binding.seekbar.width

                        // 禁用 split track
                        binding.seekbar.splitTrack = false
                        // Counts how many seconds the 120-second window can move, so a 300 s track
                        // gives max 180; a track shorter than 120 s uses its own duration.
                        val max = if (duration < 120) duration else duration - 120

                        binding.seekbar.max = max//设置进度条最大值

                        // 创建自定义的 GradientDrawable
                        val customDrawable = GradientDrawable().apply {
                            val cornerRadius = binding.seekbar.resources.displayMetrics.density * 8.5f
                            shape = GradientDrawable.RECTANGLE
                            this.cornerRadius = cornerRadius
                            setColor(getColor(R.color.color_15feac))
                            // The thumb width is the window's share of the track: a 300 s track on
                            // a 600 px seek bar gives 120 / 300 × 600 = 240 px, and tracks under
                            // 120 s get the full width; the height is 10 dp.
                            setSize(
                                if (duration >= 120) ((120.0 / duration) * seekBarWidth).toInt() else seekBarWidth,
                                (10 * binding.seekbar.resources.displayMetrics.density).toInt()
                            )
                        }


                        // 将自定义的 Drawable 设置为 SeekBar 的 ThumbDrawable
                        binding.seekbar.thumb = customDrawable
                        binding.seekbar.thumbOffset = 0 // 可选：根据需要设置 Thumb 的偏移量

                        // 初始化 SeekBar 进度为 0
                        binding.seekbar.progress = 0

                        // 监听 SeekBar 进度变化
                        binding.seekbar.setOnSeekBarChangeListener(
                            object : SeekBar.OnSeekBarChangeListener {
                                // All three callbacks are empty, so moving the seek bar changes
                                // neither the strip nor the player.
                                override fun onProgressChanged(
                                    seekBar: SeekBar?,
                                    progress: Int,
                                    fromUser: Boolean
                                ) {
                                }

                                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                            }
                        )
                    }
                } else {
                    //当音频不能播放时
                    setStepView(StepStatus.FILE_LOAD_FAIL.value)
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * 设置铃声试听时间显示的view
     * @param start 开始时间 例如0
     * @param end 结束时间 例如30
     * @param duration 音频总时长
     * @param playNow 是否马上播放
     */
    internal fun setRingToneView(start: Int, end: Int, duration: Long, playNow: Boolean) {
        // Each entry holds the bar height in px, the second index and the mm:ss label for that
        // second, one per second from start to end inclusive, so start 0 and end 30 give 31 bars.
        val clipBeans = mutableListOf<Triple<Int, Int, String>>()
        //设置随机数
        if (voiceLimitData.isEmpty()) {
            // duration is the track length in milliseconds here, so the list gets one random
            // height per millisecond (180,000 for a 3-minute track), which keeps every second
            // index used below within range.
            for (index in 0 until duration) {
                // Random.nextInt excludes its upper bound, so heights run from 3 to 129 dp.
                voiceLimitData.add(
                    Random.nextInt(3, 130),
                )
            }
        }
        // When start is greater than end, clipBeans stays empty and the view gets no bars.
        if (start <= end) {
            for (index in start..end) {
                val clipBean = Triple(
                    DisplayUtils.dpToPx(this, voiceLimitData[index].toFloat()).toInt(),
                    index,
                    convertLongToTimeFormat(index * 1000L)
                )
                clipBeans.add(clipBean)
            }
        }
        // The flag given to setRectangles is true only when the span is under 120 seconds, so
        // start 0 with end 120 passes false.
        if (end - start < 120) {
            binding.roundedRectanglesView.setRectangles(clipBeans, true)
        } else {
            binding.roundedRectanglesView.setRectangles(clipBeans, false)
        }

        //滑动终止动画后请求播放的回调
        binding.roundedRectanglesView.setOnDragCompleteListener(object : HorizontalRoundedRectanglesView.OnDragCompleteListener {
            // Called by the strip once a drag settles, with the new selected bar count; the tip is
            // refreshed and any running or paused preview is stopped, so the next tap plays the
            // new span from its start.
            override fun onDragComplete(rectangleCount: Int) {

                setTipView(rectangleCount)
                resetMusic()//如果正在播放则停止恢复播放按钮可以播放
            }

            override fun onPrepareStartAnim() {

            }
        })
        // Posted to the view's queue so the initial selection count is read after the rectangles
        // set above have been handled.
        binding.roundedRectanglesView.post {
            setTipView(binding.roundedRectanglesView.getDragCount())
        }
    }

    /**
     * 重置RoundedRectanglesView
     */
    internal fun resetMusic() {
        if (isPlaying == null) return  // 如果是未播放状态 则不需要
        // Clears isPlaying to null rather than false, so the next tap in setPlayView restarts from
        // startTime instead of resuming from pausePosition.
        try {
            mediaPlayer.pause()
            isPlaying = null
            job?.cancel()
            // ic_music_pause is the drawable shown whenever nothing is playing, matching
            // setPlayView and the end of both timers.
            binding.ivPlay.background = getDrawable(R.drawable.ic_music_pause)
            binding.roundedRectanglesView.resetAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 开始播放选中音频
     */
    private fun playMusic() {
        // Turns the second index stored in the start and end bars into milliseconds: bars at
        // seconds 5 and 25 give 5000 and 25000.
        startTime = binding.roundedRectanglesView.rectangles[binding.roundedRectanglesView.getStartIndex()].second * 1000
        endTime = binding.roundedRectanglesView.rectangles[binding.roundedRectanglesView.getEndIndex()].second * 1000
        // Cancels any earlier timer so it cannot pause this new playback when its own delay ends.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            try {
                mediaPlayer.seekTo(startTime) // 跳转到开始时间
                mediaPlayer.start()
                isPlaying = true
                binding.roundedRectanglesView.startAnimation()
                // Playback is ended by this timer, not by a player callback; with 5000 and 25000
                // the coroutine waits 20,000 ms.
                val duration = endTime - startTime
                // 延迟指定的时长
                delay(duration.toLong())
                // 停止动画，重置状态
                binding.roundedRectanglesView.stopAnimation()
                isPlaying = null
                // Reached only after the full delay: a job cancelled by pause or reset throws at
                // delay, which the IOException catch does not take, so these lines never run for
                // it.
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    mediaPlayer.seekTo(startTime)
                    binding.ivPlay.background = getDrawable(R.drawable.ic_music_pause)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 暂停播放
     */
    private fun pauseMusic() {
        try {
            // Taken before pausing; resumeMusic uses it both to seek and to compute how long is
            // left until endTime.
            pausePosition = mediaPlayer.currentPosition
            mediaPlayer.pause()
            // false rather than null makes the next tap in setPlayView call resumeMusic.
            isPlaying = false
            job?.cancel()
            binding.roundedRectanglesView.pauseAnimation()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 继续播放当前的音乐
     */
    private fun resumeMusic() {
        try {
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launch {
                try {
                    mediaPlayer.seekTo(pausePosition) // 跳转到暂停位置
                    mediaPlayer.start()
                    isPlaying = true
                    binding.roundedRectanglesView.resumeAnimation()
                    // The remaining time to the span's end: paused at 12,000 ms with endTime
                    // 25,000 gives a 13,000 ms delay.
                    val duration = endTime - pausePosition
                    // 延迟指定的时长
                    delay(duration.toLong())
                    // 停止动画，重置状态
                    binding.roundedRectanglesView.stopAnimation()
                    isPlaying = null
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        // Rewinds to startTime, not pausePosition, so a later play repeats the
                        // whole span.
                        mediaPlayer.seekTo(startTime)
                        binding.ivPlay.background = getDrawable(R.drawable.ic_music_pause)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }


        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * long转时间
     */
    private fun convertLongToTimeFormat(timeInMillis: Long): String {
        // Minutes are not wrapped at 60 and partial seconds are truncated: 125,000 ms gives 02:05,
        // and 3,725,000 ms gives 62:05.
        val minutes = timeInMillis / 1000 / 60
        val seconds = (timeInMillis / 1000) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    override fun setListener() {

        binding.tvCancel.setDebouncedClickListener {
            // The same button serves as retry on the fail panel: its text is compared with the
            // retry string, and a match restarts download instead of closing the screen.
            if (binding.tvCancel.text == getString(R.string.retry)) {
                download()
            } else {
                finish()
            }
        }

        listOf<View>(binding.ivBack, binding.tvCancelSupport).forEach {
            it.setDebouncedClickListener {
                finish()
            }
        }

        //点击播放
        binding.llListen.setDebouncedClickListener {
            setPlayView()
        }

        binding.tvSetRingtone.setDebouncedClickListener {
            // API 33 and above check READ_MEDIA_AUDIO; older levels check READ_EXTERNAL_STORAGE
            // and request it together with WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= 33) {//针对android13
                if (!PermissionX.isGranted(this, Manifest.permission.READ_MEDIA_AUDIO)) {
                    PermissionX.init(this)
                        .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                        .onForwardToSettings { _, _ ->
                            val dialog = PermissionCustomDialog(PermissionEnum.MUSIC.value)
                            // Runs when PermissionX forwards the request to the system settings
                            // screen, showing the app's own explanation dialog.
                            dialog.show(supportFragmentManager)
                        }.request { allGranted, _, _ ->
                            if (!allGranted) {
                                ToastManager.showCustomToast(this, R.string.open_storage_permission_tips)
                            }
                        }
                    // Returns even when the request is granted, because the request completes
                    // asynchronously; the user has to tap again before the remaining checks run.
                    return@setDebouncedClickListener
                }
            } else if (!PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onForwardToSettings { _, _ ->
                        val dialog = PermissionCustomDialog(PermissionEnum.STORAGE.value)
                        dialog.show(supportFragmentManager)
                    }.request { allGranted, _, _ ->
                        if (!allGranted) {
                            ToastManager.showCustomToast(this, R.string.open_storage_permission_tips)
                        }
                    }
                return@setDebouncedClickListener
            }

            // 检查设置权限
            if (!Settings.System.canWrite(this)) {
                // Settings.System.canWrite reports whether the app may modify system settings; if
                // not, the dialog is shown and the tap ends here without saving.
                val dialog = PermissionCustomDialog(PermissionEnum.SYSTEM_SETTING.value)
                dialog.show(supportFragmentManager)
                return@setDebouncedClickListener
            }

            // Accepts 10 to 30 bars inclusive, the same range for which setTipView hides its
            // warning.
            if (binding.roundedRectanglesView.getDragCount() < 10 || binding.roundedRectanglesView.getDragCount() > 30) {
                ToastManager.showCustomToast(this, R.string.set_ringtone_must_in_10_30)
                return@setDebouncedClickListener
            }
            setRingTone()
        }
    }

    /**
     * 设置铃声
     */
    private fun setRingTone() {
        // Set directly on the main thread; both callbacks clear it with postValue because the
        // clipping work is launched on Dispatchers.IO.
        viewModel.showLoading.value = true
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // An empty mp3 path sends the mp4 file to cropAudio, otherwise the mp3 goes to
            // clipMp3; both get the start and end bar seconds in milliseconds and music_name, or
            // the current time in milliseconds when music_name is null.
            if (musicType?.download_file_mp3.isNullOrEmpty()) {
                RingtoneSettingManager.cropAudio(
                    musicType?.download_file_mp4.toString(),
                    musicType?.music_name ?: System.currentTimeMillis().toString(),
                    binding.roundedRectanglesView.rectangles[binding.roundedRectanglesView.getStartIndex()].second.toLong() * 1000,
                    binding.roundedRectanglesView.rectangles[binding.roundedRectanglesView.getEndIndex()].second.toLong() * 1000,
                    { _, _ -> viewModel.showLoading.postValue(false) },
                    { _ -> viewModel.showLoading.postValue(false) }
                )
            } else {
                RingtoneSettingManager.clipMp3(
                    musicType?.download_file_mp3.toString(),
                    musicType?.music_name ?: System.currentTimeMillis().toString(),
                    binding.roundedRectanglesView.rectangles[binding.roundedRectanglesView.getStartIndex()].second.toLong() * 1000,
                    binding.roundedRectanglesView.rectangles[binding.roundedRectanglesView.getEndIndex()].second.toLong() * 1000,
                    { _, _ -> viewModel.showLoading.postValue(false) },
                    { _ -> viewModel.showLoading.postValue(false) }
                )
            }

        }
    }

    /**
     * 播放暂停继续的页面
     */
    private fun setPlayView() {
        // ic_music_pause is shown while paused or idle and ic_music_play while playing, the same
        // pairing resetMusic and the timers use.
        if (isPlaying == true) {
            pauseMusic()
            binding.ivPlay.background = getDrawable(R.drawable.ic_music_pause)
        } else {
            if (isPlaying == null) {
                playMusic()
            } else {
                resumeMusic()
            }
            binding.ivPlay.background = getDrawable(R.drawable.ic_music_play)
        }
    }

    /**
     * 下载文件
     */
    private fun download() {
        musicType?.let {
            // Fails at once when both remote URLs are empty; otherwise file_mp3 is preferred over
            // file, and isMp4 records that the fallback URL was used.
            if (it.file_mp3.isNullOrEmpty() && it.file.isNullOrEmpty()) {
                setStepView(StepStatus.FILE_LOAD_FAIL.value)
                return
            }
            Timber.e("开始下载:${it.music_name}")
            val name = it.music_name + "-" + it.author
            val fileUrl = if (it.file_mp3.isNullOrEmpty()) it.file else it.file_mp3
            // Takes the extension from the URL, or .mp4 or .mp3 depending on which URL was chosen
            // when the URL gives none.
            val fileType = MusicUtils.getFileExtensionFromUrl(fileUrl) ?: if (it.file_mp3.isNullOrEmpty()) ".mp4" else ".mp3"
            // The name and author plus the extension become the cache file name; when that file
            // already exists below, no GET request is made.
            val newFileName = FileUtil.hashFileName(name, fileType)
            val file = File(BaseApplicationManager.mBaseApp.cacheDir, newFileName)
            val isMp4 = it.file_mp3.isNullOrEmpty()
            // Runs on a scope not bound to the activity; the result comes back through
            // setDownloadView, and setInitView's isDestroyed check handles a result that arrives
            // late.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // 创建原始URL的Request对象来获取Content-Type
                    val originalUrl = if (it.file_mp3.isNullOrEmpty()) it.file else it.file_mp3
                    // A HEAD request returns only headers, so the Content-Type can settle the file
                    // extension before any body is downloaded.
                    val headRequest = Request.Builder().url(originalUrl.toString()).head().build()

                    // 执行HEAD请求
                    val headResponse = client.newCall(headRequest).execute()

                    // 获取Content-Type
                    val contentType = headResponse.header("Content-Type") ?: "audio/mpeg"
                    // The extension is the text after "audio/" in the Content-Type, without parameters. For example,
                    // "audio/mpeg" becomes ".mpeg", and a missing header defaults to that value.
                    // A type that is not audio keeps the extension chosen from the URL.
                    val mimeType = contentType.substringBefore(';').trim().lowercase()
                    val subtype = if (mimeType.startsWith("audio/")) mimeType.substring("audio/".length) else ""
                    val extension = if (subtype.isNotEmpty() && !subtype.contains('/')) ".$subtype" else fileType

                    var newFile = file
                    // With a hashed name ending in .mp3 and a Content-Type of audio/mpeg, the file
                    // becomes the same name ending in .mpeg; a name with no dot keeps its whole
                    // text and gets the extension appended.
                    if (!newFileName.endsWith(extension)) {//如果原始文件名字不等于请求返回content-type的值则修改文件名字
                        val fileNameWithoutExtension = newFileName.substringBeforeLast('.', newFileName)
                        val modifiedFileName: String = fileNameWithoutExtension + extension
                        newFile = File(BaseApplicationManager.mBaseApp.cacheDir, modifiedFileName)
                    }
                    // 文件已存在则直接使用
                    if (!newFile.exists()) {
                        // 开始下载,直接下载文件
                        val url = if (it.file_mp3.isNullOrEmpty()) it.file else it.file_mp3

                        val request = Request.Builder().url(url.toString()).build()
                        // use closes the response after the body is copied; a non-success status
                        // or a missing body throws IOException, which the catch below turns into
                        // the fail panel.
                        client.newCall(request).execute().use { response ->
                            if (!response.isSuccessful) throw IOException("Failed to download file: $response")

                            response.body?.byteStream()?.use { inputStream ->
                                newFile.outputStream().use { outputStream ->
                                    val buffer = ByteArray(1024)
                                    // Copies in 1 KB chunks until read returns -1 at the end of
                                    // the stream.
                                    var bytesRead = inputStream.read(buffer)
                                    while (bytesRead != -1) {
                                        outputStream.write(buffer, 0, bytesRead)
                                        bytesRead = inputStream.read(buffer)
                                    }
                                }
                            } ?: throw IOException("Empty response body")
                        }
                    }
                    // Stored on the shared MusicType, where setInitView and setRingTone read it.
                    if (isMp4) {
                        it.download_file_mp4 = newFile.absolutePath
                    } else {
                        it.download_file_mp3 = newFile.absolutePath
                    }
                    setDownloadView(true, isMp4, newFile)
                } catch (_: IOException){
                    // Only IOException is caught here, and the file passed is the one named before
                    // any rename.
                    setDownloadView(false, isMp4, file)
                }
            }

        }
    }

    private fun setDownloadView(isSuccess: Boolean, isMp4: Boolean, file: File) {
        // Switches back to the main thread because download calls this from Dispatchers.IO and
        // both branches touch views.
        CoroutineScope(Dispatchers.Main).launch {
            if (isSuccess) {
                setInitView()
            } else {
                setStepView(StepStatus.FILE_LOAD_FAIL.value)
            }

        }
    }



    /**
     * 设置视图展示
     */
    private fun setStepView(pageType: Int) {
        // Each StepStatus value shows exactly one of the three panels and hides the other two; any
        // other value changes nothing.
        when (pageType) {
            StepStatus.FILE_DOWNLOADING.value -> {
                binding.llDownloadRingtone.visibility = View.VISIBLE
                binding.llFail.visibility = View.GONE
                binding.llSetRingtone.visibility = View.GONE
            }

            StepStatus.FILE_LOAD_FAIL.value -> {
                binding.llDownloadRingtone.visibility = View.GONE
                binding.llFail.visibility = View.VISIBLE
                binding.llSetRingtone.visibility = View.GONE
            }

            StepStatus.FILE_SET.value -> {
                binding.llDownloadRingtone.visibility = View.GONE
                binding.llFail.visibility = View.GONE
                binding.llSetRingtone.visibility = View.VISIBLE
            }
        }
    }

    private fun setTipView(rectangleCount: Int) {
        binding.tvSelectSecond.text = getString(R.string.selected_second, rectangleCount)
        // The warning is hidden for counts 10 through 30, since rectangleCount < 31 is the same as
        // at most 30, matching the save check in setListener; outside that range its text says
        // whether the span is too short or too long.
        binding.tvMoreSecond.visibility = if (10 <= rectangleCount && rectangleCount < 31) View.INVISIBLE else View.VISIBLE
        if (rectangleCount < 10) {
            binding.tvMoreSecond.text = getString(R.string.less_second)
        } else if (rectangleCount > 30) {
            binding.tvMoreSecond.text = getString(R.string.more_second)
        }

    }

    /**
     * 铃声步骤
     */
    enum class StepStatus(val value: Int) {
        FILE_DOWNLOADING(1),//正在下载资源 则展示下载资源界面
        FILE_LOAD_FAIL(2),//资源下载失败
        FILE_SET(3),//资源下载后展示设置界面

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer before releasing the player, so a pending delay cannot resume and call
        // pause or seekTo on a released MediaPlayer.
        job?.cancel()
        mediaPlayer.release()
    }

}
