/*
 * Hosts the player screen. It swaps PlayerFragment and LyricsFragment in one container and closes
 * when a custom scroll layout reaches its closed state. Callers launch it through start, and
 * setupViews reads those intent extras back before it builds the fragments and shows the player.
 * It serves fragments through PlayFragmentCallbackListener, preferring MediaManager's current
 * track over the one passed in, and it announces its destruction on a bus channel.
 */
package com.zennefen.music.ui.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver

import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivityPlayerBinding
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.view.CusScrollLayout
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.loadJpgWithBlur

import timber.log.Timber

class PlayerActivity : BaseDownloadActivity<ActivityPlayerBinding, PlayerViewModel>(), PlayFragmentCallbackListener {
    companion object {
        @JvmStatic
        fun start(context: Context, musicType: MusicType, from: String) {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra("musicType", musicType)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    private lateinit var lyricsFragment: LyricsFragment
    private lateinit var playerFragment: PlayerFragment
    private var mCurrentMusicType: MusicType? = null
    private var mViewListener : ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Empty when the intent has no from extra; exposed through getFromStr.
     */
    private var from = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun getDownloadView(): Pair<View, Boolean> {
        return Pair(binding.frameDownload, true)
    }

    override fun getViewBinding(): ActivityPlayerBinding =
        ActivityPlayerBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<PlayerViewModel> = PlayerViewModel::class.java

    override fun setupViews() {
        super.setupViews()
        mCurrentMusicType = intent.getParcelableExtra("musicType")
        from = intent.getStringExtra("from") ?: ""
        // Both fragments are created here, before switchPlayerUI, because switching needs the
        // lateinit playerFragment; later switches pass these same instances.
        playerFragment = PlayerFragment()
        lyricsFragment = LyricsFragment()
        initWakeLock()
        initScroll()
        switchPlayerUI()
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
    }

    private fun switchPlayerUI() {
        switchContent(R.id.frame_root, null, playerFragment, "playerFragment")
    }

    fun switchLyrics() {
        switchContent(R.id.frame_root, null, lyricsFragment, "LyricsFragment")
    }

    override fun setListener() {
        super.setListener()
    }

    private fun initWakeLock() {
    }

    private fun initScroll() {
        // Runs after layout, so the scroll layout's height is known; that height becomes the
        // maximum drag offset.
        mViewListener = ViewTreeObserver.OnGlobalLayoutListener {
            val mHeightY: Int = binding.layoutScroll.height
            //此处设置是否拖动
            binding.layoutScroll.setDragPriority(false)
            //此处设置最大移动高度
            binding.layoutScroll.setMaxOffset(mHeightY)
            val viewTreeObserver: ViewTreeObserver? = binding.layoutScroll.viewTreeObserver
            // Removing itself makes the setup run only on the first layout pass. The field is
            // assigned before the listener can fire, so the removal finds it.
            viewTreeObserver?.removeOnGlobalLayoutListener(mViewListener)
            //此处设置关闭后显示的区域高度
            binding.layoutScroll.setToOpen(0)
            //此处设置移动百分比,大于此百分比放手后直接移动到相应位置
            binding.layoutScroll.setOffsetFactor(0.2f)
        }
        val viewTreeObserver = binding.layoutScroll.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(mViewListener)

        binding.layoutScroll.setOnScrollChangedListener(object : CusScrollLayout.OnScrollChangedListener {
            override fun onChildScroll(top: Int) {}
            override fun onScrollProgressChanged(currentProgress: Float) {}
            override fun onScrollFinished(currentStatus: CusScrollLayout.Status?) {
                if (currentStatus == CusScrollLayout.Status.OPENED) {
                    Timber.d("滚动状态：open")
                } else if (currentStatus == CusScrollLayout.Status.CLOSED) {
                    Timber.d("滚动状态：CLOSED")
                    // Dragging the layout to its closed state dismisses the whole screen.
                    finish()
                }
            }
        })
        binding.layoutScroll.isEnabled = false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers of this bus key are told the player screen is gone.
        Bus.with<Boolean>("PLAYER_ACTIVITY_IS_DESTROY").post(true)
    }

    fun exitLyricsFragment() {
        switchPlayerUI()
    }

    fun updateBackground(musicType: MusicType) {
        binding.ivBg.loadJpgWithBlur(musicType.cover, radius = 50)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Timber.d("退出事件监听 keyCode=$keyCode")
        return super.onKeyDown(keyCode, event)
    }

    fun getFromStr() : String {
        return from
    }

    override fun getCurrentMusicType(): MusicType? {
        // Prefers the track MediaManager reports as current and falls back to the cached one, then
        // caches the result, so a track change during playback updates mCurrentMusicType.
        val currentMusic = MediaManager.getCurrentMusic() ?: mCurrentMusicType
        mCurrentMusicType = currentMusic
        return currentMusic
    }

    override fun getInitMusicType(): MusicType? {
        // Returns the last value cached by getCurrentMusicType. This matches the intent's track
        // only until getCurrentMusicType first sees a different current track.
        return mCurrentMusicType
    }
}
