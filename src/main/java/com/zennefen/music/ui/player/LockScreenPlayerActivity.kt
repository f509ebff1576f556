/*
 * Shows a full-screen player over the lock screen for the current track, with play/pause,
 * previous, next and a collect toggle, and closes on a horizontal swipe. setupViews sets the
 * window to show over the keyguard and installs SwipeBackHelper. Both setupData and player status
 * changes lead to updatePlayingMusicInfo, which reads MediaManager.getCurrentMusic() and asks the
 * view model for the collect state; isCollectedLiveData applies that answer only while it still
 * matches the current track. The status listener is registered in setListener under the class's
 * simple name and removed under the same key in onDestroy.
 */
package com.zennefen.music.ui.player

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewModelScope

import com.jude.swipbackhelper.SwipeBackHelper
import com.jude.swipbackhelper.SwipeListener
import com.zennefen.media.core.player.impl.BasePlayerManager
import com.zennefen.media.helper.MusicListenerHelper
import com.zennefen.music.R
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivityLockScreenPlayerLayoutBinding
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.net.GlobNetUtil
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.loadJpgWithBlur
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.utils.TimeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class LockScreenPlayerActivity :
    BaseCommonActivity<ActivityLockScreenPlayerLayoutBinding, PlayerViewModel>() {
    /**
     * Held in a field so onDestroy can drop the reference after unregistering it.
     */
    private var musicListener: MusicListenerHelper.MusicStatusListener? = null
    override fun getViewBinding(): ActivityLockScreenPlayerLayoutBinding {
        return ActivityLockScreenPlayerLayoutBinding.inflate(layoutInflater)
    }

    /**
     * No download view is supplied, and toggleDownload below is empty as well.
     */
    override fun getDownloadView(): Pair<View?, Boolean> = Pair(null, true)

    override fun setupViews() {
        super.setupViews()
        setLockWindow()
        // Portrait is locked on every API level except 26 (O), where the requested orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // onCreate must run before getCurrentPage configures the page, and it is paired with
        // SwipeBackHelper.onDestroy in onDestroy. With a close percent of 0.5, dragging past half
        // the screen width closes the activity. The listener below only logs.
        SwipeBackHelper.onCreate(this)
        SwipeBackHelper.getCurrentPage(this)
            .setSwipeBackEnable(true) //设置是否可滑动
            .setSwipeEdgePercent(0.8f) //可滑动的范围。百分比。1表示整个屏幕
            .setSwipeSensitivity(0.8f) //对横向滑动手势的敏感程度。0为迟钝 1为敏感
            .setScrimColor(Color.TRANSPARENT) //底层阴影颜色
            .setClosePercent(0.5f) //触发关闭Activity百分比
            .setSwipeRelateEnable(false) //是否与下一级activity联动
            .setDisallowInterceptTouchEvent(true)
            .addListener(object : SwipeListener {
                override fun onScroll(p0: Float, p1: Int) {
                    Timber.d("滑动的百分比与距离")
                }

                override fun onEdgeTouch() {
                    Timber.d("//当开始滑动")
                }

                override fun onScrollToClose() {
                    Timber.d("//当滑动关闭")
                }
            })
    }

    override fun setupData() {
        super.setupData()
        updatePlayingMusicInfo()
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // Only index 0 of the list is read. A reply whose music_id no longer matches the current
        // track, for example after a skip, is ignored. is_collect is written back into the current
        // MusicType because changeCollected decides its request from that field.
        viewModel.isCollectedLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                val data = it[0]
                if (MediaManager.getCurrentMusic()?.music_id == data.music_id) {
                    val isCollected = data.is_collect
                    MediaManager.getCurrentMusic()?.is_collect = isCollected
                    binding.relCollect.isSelected = isCollected == 1
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        musicListener = object : MusicListenerHelper.MusicStatusListener {
            override fun onMusicStatusChange(status: Int, extraParam: Any?) {
                editSongPlayState(status)
            }

            override fun onProgressChange(currentProgressMs: Long, totalDurationMs: Long) {

            }
        }
        // The key is the class's simple name, and onDestroy unregisters with the same key.
        MusicListenerHelper.registerMusicListener(this.javaClass.simpleName, musicListener!!)

        binding.relCollect.setDebouncedClickListener {
            changeCollected()
        }

        binding.imgPre.setDebouncedClickListener {
            MediaManager.previous()
        }

        binding.imgNext.setDebouncedClickListener {
            MediaManager.next()
        }
        binding.playState.setDebouncedClickListener {
            // Taps during buffering are ignored, so play/pause is not toggled while the button
            // shows loading.
            if (binding.playState.isLoadingState()) return@setDebouncedClickListener
            MediaManager.playOrPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the system bars are hidden and the date text is refreshed
        // each time the activity comes back to the foreground.
        hideSystemUI()
        binding.data.text=TimeUtils.getMDAndWeek()
    }

    /**
     * On API 27+ it calls setShowWhenLocked and asks KeyguardManager to dismiss the keyguard. The
     * window flags are added on every level, so older devices rely on the flags alone.
     */
    private fun setLockWindow() {
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // The safe cast means a missing KeyguardManager just skips the dismiss request instead of
        // throwing.
        if (Build.VERSION.SDK_INT >= 27 && keyguardManager != null) {
            keyguardManager.requestDismissKeyguard(this, null)
        }
    }


    /**
     * On API 28+ the window extends into the display cutout. It then draws edge to edge and hides
     * the status and navigation bars, and a swipe brings them back only for a moment. Any
     * exception is swallowed, which leaves the bars as they were.
     */
    private fun hideSystemUI() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            WindowCompat.setDecorFitsSystemWindows(window, false);
            val controller = WindowInsetsControllerCompat(window, window.decorView);
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;
        } catch (e: Exception) {
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup mirrors setup: the swipe helper, then the listener registered under the same
        // simple-name key.
        SwipeBackHelper.onDestroy(this)
        MusicListenerHelper.unRegisterMusicListener(this.javaClass.simpleName)
        musicListener = null
    }

    /**
     * Maps a player status to the button state; statuses not listed leave the UI unchanged. For
     * example, IS_STOP shows the pause icon, the same as IS_PAUSE.
     */
    private fun editSongPlayState(status: Int) {
        var needsUpdate = false
        when (status) {
            BasePlayerManager.IS_LOADING -> {
                binding.playState.loading()
            }

            BasePlayerManager.IS_STOP -> {
                binding.playState.pause()
            }

            BasePlayerManager.IS_PAUSE -> {
                binding.playState.pause()
            }

            BasePlayerManager.IS_PLAYING -> {
                binding.playState.play()
            }

            // A track change or prepare first shows loading. updatePlayingMusicInfo then sets the
            // button again from MediaManager.isPlaying and isLoading(), and also reloads cover,
            // title and collect state.
            BasePlayerManager.IS_CHANGED, BasePlayerManager.IS_PREPARED -> {
                binding.playState.loading()
                needsUpdate = true
            }
        }

        if (needsUpdate) {
            updatePlayingMusicInfo()
        }
    }

    /**
     * is_collect 1 means collected and 2 means not; any value other than 2 is treated as collected
     * and sends an uncollect request. The icon flips at once, but is_collect changes only in the
     * success callback; the finish callback (success or failure) sets the icon again from
     * is_collect, so a failed request puts it back.
     */
    private fun changeCollected() {
        MediaManager.getCurrentMusic()?.let {
            if (it.is_collect == 2) {
                binding.imgCollect.isSelected = true
                GlobNetUtil.makeCollect(it, {
                    it.is_collect = 1
                    showToast(resources.getString(R.string.aleady_add_to_like))
                }, {
                    if (MediaManager.getCurrentMusic()?.music_id == it.music_id) {
                        binding.imgCollect.isSelected = it.is_collect == 1
                    }
                }, false)
            } else {
                binding.imgCollect.isSelected = false
                GlobNetUtil.makeCollect(it, {
                    it.is_collect = 2
                    showToast(resources.getString(R.string.aleady_delte_to_like))
                }, {
                    if (MediaManager.getCurrentMusic()?.music_id == it.music_id) {
                        binding.imgCollect.isSelected = it.is_collect == 1
                    }
                }, false)
            }
        }
    }

    /**
     * Shows the in-layout toast for about 1000 ms. The coroutine runs in viewModelScope, so it is
     * cancelled when the view model is cleared. Each call starts its own timer: calls at 0 ms and
     * 600 ms both hide the toast at 1000 ms, so the second message stays for only 400 ms.
     */
    fun showToast(msg: String) {
        binding.toastText.text = msg
        binding.lineToast.visibility = View.VISIBLE
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            delay(1000)
            withContext(Dispatchers.Main) {
                binding.lineToast.visibility = View.GONE
            }
        }
    }
    /**
     * Refreshes play button, collect state, cover, blurred background and title from
     * MediaManager.getCurrentMusic(); does nothing when no track is current.
     */
    private fun updatePlayingMusicInfo() {
        MediaManager.getCurrentMusic()?.let { music ->
            if (MediaManager.isPlaying) {
                binding.playState.play()
            } else {
                if (MediaManager.isLoading()) {
                    binding.playState.loading()
                } else {
                    binding.playState.pause()
                }
            }
            binding.relCollect.isSelected = music.is_collect == 1
            // The cover prefers cover and falls back to scape_cover when cover is empty, with
            // error_music as the error image. The background below uses the opposite order.
            binding.imgCover.loadImage(if (music.cover.isEmpty()) music.scape_cover else music.cover,errorImage = com.lanbetix.common.zennefen.R.drawable.error_music)
            (if (music.scape_cover.isEmpty()) music.cover else music.scape_cover).let { url ->
                binding.ivBg.postDelayed({
                    // The blurred background loads 300 ms after being posted to the view, with
                    // radius 50. Posts from rapid track changes each still run in turn.
                    binding.ivBg.loadJpgWithBlur(
                        source = url,
                        radius = 50
                    )
                }, 300)
            }
            binding.mtName.text = music.music_name
            // The collect state is fetched again on every refresh, and the reply arrives through
            // the isCollectedLiveData observer in setObserveViewModel.
            checkCollectState(music)
        }
    }
    private fun checkCollectState(musicType: MusicType){
        viewModel.isCollected(mutableListOf(musicType))
    }
    override fun getViewModelClass() = PlayerViewModel::class.java

    override fun toggleDownload() {

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // NEW_TASK lets this be started from a non-activity Context such as a service or
            // receiver. EXCLUDE_FROM_RECENTS keeps the lock-screen player out of the recents list.
            val intent = Intent(context, LockScreenPlayerActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            )
            context.startActivity(intent)
        }
    }
}
