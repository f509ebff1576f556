/*
 * Hosts full-screen short video playback. The companion startActivity overloads pack the video id,
 * sub-episode hand-off data and source tracking ids into intent extras, and initView unpacks them
 * into a single ShortVideoListFragment placed in flContent. The window is marked secure and the
 * status bar is hidden before that fragment is added. A task widget (ctfwvWidget) is tagged with
 * the video id and PAGE_ID, queried again when a login-state event reports true, and notified on
 * configuration changes. Callers can request landscape or portrait and pause or resume the
 * widget's progress through the public methods.
 */
package com.example.sadas.a_short_video.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityShortVideoDetailBinding
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.utils.Bus
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * 短视频详情
 */
class ShortVideoDetailActivity : BaseVmActivity<BaseViewModel, ActivityShortVideoDetailBinding>() {
    /**
     * Captured once in initView and not updated by onConfigurationChanged in this class.
     */
    var screenWidth = 0
    var screenHeight = 0

    companion object {
        /**
         * Page id sent to the task widget together with the video id.
         */
        const val PAGE_ID = "dramaPlayPage"

        /**
         * Extra keys shared by both startActivity overloads and initView; changing one on only one
         * side breaks the hand-off between them.
         */
        private const val VIDEO_ID_KEY = "video_id_key"// 视频id
        private const val FROM_SUB_EPISODE_VIDEO_ID_KEY = "from_sub_episode_video_id_key"
        private const val FROM_SUB_EPISODE_VIDEO_PROGRESS_KEY =
            "from_sub_episode_video_progress_key"
        private const val CONTINUE_PLAY_FROM_SUB_EPISODE_VIDEO_KEY =
            "continue_play_from_sub_episode_video_key"
        private const val FROM_PAGE_ID_KEY =
            "from_page_id_key"
        private const val FROM_EVENT_ID_KEY =
            "from_event_id_key"
        private const val FROM_VIDEO_ID_KEY =
            "from_video_id_key"


        /**
         * 跳转短视频播放页面方法
         * @param videoId         视频id
         * @param fromSubEpisodeVideoId     子剧集播放的新剧id(从子集推荐点击切换新剧进入)
         * @param fromSubEpisodeVideoProgress   子剧集播放的新剧id的进度(从子集推荐点击切换新剧进入)
         * @param continuePlayFromSubEpisodeVideo    是否继续播放(true代表子集的推荐点击之前是播放状态，点击子集推荐切换新剧之后也需要自动播放)。
         * @param fromPageId   跳转来源页面id
         * @param fromEventId  跳转来源事件id
         * @param fromVideoId  跳转来源视频id
         */
        fun startActivity(
            context: Context?,
            videoId: String,
            fromSubEpisodeVideoId: String?,
            fromSubEpisodeVideoProgress: Long?,
            continuePlayFromSubEpisodeVideo: Boolean?,
            fromPageId: String?,
            fromEventId: String?,
            fromVideoId: String?
        ) {
            // A null context skips navigation without any error.
            if (context != null) {
                val intent = Intent(context, ShortVideoDetailActivity::class.java)
                intent.putExtra(VIDEO_ID_KEY, videoId)
                intent.putExtra(FROM_SUB_EPISODE_VIDEO_ID_KEY, fromSubEpisodeVideoId)
                // The nullable progress and continue flag are stored as given; initView reads them
                // with getLongExtra and getBooleanExtra, so a null value comes back as 0L and
                // false.
                intent.putExtra(FROM_SUB_EPISODE_VIDEO_PROGRESS_KEY, fromSubEpisodeVideoProgress)
                intent.putExtra(
                    CONTINUE_PLAY_FROM_SUB_EPISODE_VIDEO_KEY,
                    continuePlayFromSubEpisodeVideo
                )
                intent.putExtra(FROM_PAGE_ID_KEY, fromPageId)
                intent.putExtra(FROM_EVENT_ID_KEY, fromEventId)
                intent.putExtra(FROM_VIDEO_ID_KEY, fromVideoId)
                context.startActivity(intent)
            }
        }


        // 跳转短视频播放页面方法（携带intent），需要携带启动intent的，比如深链
        fun startActivity(
            context: Context?, intent: Intent,
            videoId: String,
            fromSubEpisodeVideoId: String?,
            fromSubEpisodeVideoProgress: Long?,
            continuePlayFromSubEpisodeVideo: Boolean?,
            fromPageId: String?,
            fromEventId: String?,
            fromVideoId: String?
        ) {
            // Reuses the caller's intent so its data and flags, such as a deep link, travel along;
            // setClassName retargets it to this activity, and the puts below overwrite any extras
            // with the same names.
            if (context != null) {
                intent.setClassName(context, ShortVideoDetailActivity::class.java.name)
                intent.putExtra(VIDEO_ID_KEY, videoId)
                intent.putExtra(FROM_SUB_EPISODE_VIDEO_ID_KEY, fromSubEpisodeVideoId)
                intent.putExtra(FROM_SUB_EPISODE_VIDEO_PROGRESS_KEY, fromSubEpisodeVideoProgress)
                intent.putExtra(
                    CONTINUE_PLAY_FROM_SUB_EPISODE_VIDEO_KEY,
                    continuePlayFromSubEpisodeVideo
                )
                intent.putExtra(FROM_PAGE_ID_KEY, fromPageId)
                intent.putExtra(FROM_EVENT_ID_KEY, fromEventId)
                intent.putExtra(FROM_VIDEO_ID_KEY, fromVideoId)
                context.startActivity(intent)
            }
        }
    }

    override fun getViewBinding(): ActivityShortVideoDetailBinding {
        return ActivityShortVideoDetailBinding.inflate(layoutInflater)
    }

    override fun layoutRes(): Int = R.layout.activity_short_video_detail

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    /**
     * The annotation only tells lint that the body needs API 26; it does not guard the call at
     * runtime.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("SourceLockedOrientationActivity")
    override fun initView() {
        // FLAG_SECURE also keeps the window content out of screenshots and the recent-apps
        // preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE) //防录屏
        // A missing video id extra is passed as an empty string rather than null.
        binding.ctfwvWidget.setFromId(intent.getStringExtra(VIDEO_ID_KEY) ?: "", PAGE_ID)
        screenWidth = getScreenWidth(this)
        screenHeight = getScreenHeight(this)

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarColor("#000000")  // 设置导航栏背景色
            .navigationBarDarkIcon(false)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()

        // The list fragment is added right away, even after the state has been saved, so it exists
        // before initView returns; a recreated activity keeps its restored instance instead.
        if (supportFragmentManager.findFragmentById(R.id.flContent) == null) {
            // Arguments are positional: source page, event and video ids, then the target video
            // and sub-episode ids, then progress and the continue flag, matching newInstance's
            // parameter order.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.flContent,
                    ShortVideoListFragment.newInstance(
                        intent.getStringExtra(FROM_PAGE_ID_KEY),
                        intent.getStringExtra(FROM_EVENT_ID_KEY),
                        intent.getStringExtra(FROM_VIDEO_ID_KEY),
                        intent.getStringExtra(VIDEO_ID_KEY),
                        intent.getStringExtra(FROM_SUB_EPISODE_VIDEO_ID_KEY),
                        intent.getLongExtra(
                            FROM_SUB_EPISODE_VIDEO_PROGRESS_KEY, 0L
                        ),
                        intent.getBooleanExtra(
                            CONTINUE_PLAY_FROM_SUB_EPISODE_VIDEO_KEY, false
                        )
                    )
                ).commitNowAllowingStateLoss()
        }

    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initObserver() {
        // Registered with this activity as lifecycle owner, so updates stop once it is destroyed;
        // false values do nothing.
        Bus.with<Boolean>("user_login_state_changed").observe(this, {
            if (it) {
                // 登录后，任务挂件可见时重新获取当前节点信息
                binding.ctfwvWidget.takeIf { widget -> widget.visibility == View.VISIBLE }
                    ?.getCurNodeInfo()
            }
        })


    }

    fun switchToLandscape() {
        // The guard avoids asking again for the current orientation; an actual change triggers a
        // configuration change, which is handled in onConfigurationChanged or by recreation,
        // depending on how the activity is declared.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    fun switchToPortrait() {
        // Same guard as in switchToLandscape.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // super runs first so the activity's resources reflect newConfig before the widget reacts.
        super.onConfigurationChanged(newConfig)
        binding.ctfwvWidget.onViewConfigurationChanged()
    }

    /**
     * Lets other code pause or resume the widget's progress without touching binding; the flag is
     * passed to the widget unchanged.
     */
    fun pauseOrStartTaskWidgetProgress(isPause: Boolean) {
        binding.ctfwvWidget.pauseOrRestartProgress(isPause)
    }

}
