/*
 * Hosts the five main tabs in a ViewPager and keeps the bottom bar, the centre play button and its
 * progress ring in step with PlayManager's LiveData. The tab to show comes from the launching
 * intent, from bus events or from taps. updateSelectTabUI is the one place that moves the pager
 * and sets the selected states. Startup dialogs are queued through DisplayOrderOperator, and each
 * onResume asks the view model again which media the centre button should play.
 */
package com.example.sadas.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityMainBinding
import com.example.sadas.dialog.ChooseUserInfoDialogFragment
import com.example.sadas.dialog.InsertScreenDialogFragment
import com.example.sadas.dialog.ListenMusicDialog
import com.example.sadas.dialog.OpenNotificationNoticeDialogFragment
import com.example.sadas.dialog.PrivacyPolicyAgreeDialogFragment
import com.example.sadas.dialog.TeenagersModelDialogFragment
import com.example.sadas.dialog.UpdateDialogFragment
import com.example.sadas.display_order.DisplayOrderOperator
import com.example.sadas.entity.GuideInfo
import com.example.sadas.ext.singleClick
import com.example.sadas.home.HomeFragment
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.store.homeIconType
import com.example.sadas.store.recommendScrollY
import com.example.sadas.ui.discover.BingeWatchFragment
import com.example.sadas.ui.listen.ListenFragment
import com.example.sadas.ui.user.UserFragment
import com.example.sadas.utils.Bus
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.putSpValue
import com.example.sadas.vip.NewVipFragment

/**
 * 主页: 底部tab与音乐模块一样倒序排列, 0:我的, 1:发现, 2:听(中间播放按钮), 3:会员(有短剧模块时按钮切到首页的短剧tab), 4:首页
 */
class MainActivity : BaseVmActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Kept as a field so handleIntent can call anchorToDailyShare on the same instance the pager
     * shows.
     */
    private val homeFragment = HomeFragment.newInstance()
    /**
     * Read once from the launching intent and passed on every getMediaIdToPlay call.
     */
    private var isCloseTeenagersRestartApp = false

    /** 切tab的事件(switch_home_tab/switch_to_vip_tab)常紧跟在打开本页的调用后发出, 却先于intent到达; 1秒内到达的intent落在事件要的tab */
    private var pendingTab = -1 to 0L

    override fun layoutRes(): Int = R.layout.activity_main

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun viewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun initView() {
        isCloseTeenagersRestartApp = intent.getBooleanExtra(IS_CLOSE_TEENAGERS_RESTART_APP_KEY, false)
        val fragments = listOf(
            UserFragment.newInstance(),
            BingeWatchFragment.newInstance(),
            ListenFragment.newInstance(),
            NewVipFragment.newInstance(-1),
            homeFragment
        )
        // A limit equal to the page count keeps all five fragments alive, so switching tabs never
        // recreates them.
        binding.vpMainContent.offscreenPageLimit = fragments.size
        binding.vpMainContent.adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments)
        binding.shortVideoTabText.setText(if (enableShortVideoModule) R.string.short_video_text else R.string.vip_text)
        binding.tvDiscoverTabText.setText(R.string.discover_text)
        listOf(binding.clGuideContainer, binding.clCustomerServiceGuide, binding.clDiscoverGuide, binding.clMusicGuide)
            .forEach { it.visibility = View.GONE }
        handleIntent(intent)
    }

    override fun initData() {
        // 启动弹窗按顺序逐个显示, 每个弹窗关闭或跳过时调用next
        DisplayOrderOperator().apply {
            put(PrivacyPolicyAgreeDialogFragment.newInstance())
            put(UpdateDialogFragment.newInstance())
            put(TeenagersModelDialogFragment.newInstance())
            put(ChooseUserInfoDialogFragment.newInstance())
            put(InsertScreenDialogFragment.newInstance())
            put(OpenNotificationNoticeDialogFragment.newInstance())
        }.startDisplayByOrder()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the centre button's media is looked up again each
        // time.
        mViewModel.getMediaIdToPlay(isCloseTeenagersRestartApp)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val isGoVip = intent.getBooleanExtra("isGoVip", false)
        // For example, switch_to_vip_tab at uptime 5000 sets pendingTab to (3, 5000). An intent
        // arriving at 5400 lands on tab 3 whatever it asks for, while one at 6200 uses its own
        // extra. The pending tab is cleared either way, so it affects one intent at most.
        val (pendingIndex, pendingTime) = pendingTab
        pendingTab = -1 to 0L
        // Without a tab extra, isGoVip true picks the VIP tab; otherwise the home tab is shown.
        updateSelectTabUI(
            if (pendingIndex >= 0 && SystemClock.uptimeMillis() - pendingTime < 1000) pendingIndex
            else intent.getIntExtra(SELECT_TAB_INDEX_KEY, if (isGoVip) TAB_VIP else TAB_HOME)
        )
        // The home fragment is asked to anchor to the share whichever tab was chosen.
        intent.getStringExtra("dailyShareId")?.let { homeFragment.anchorToDailyShare(it) }
        MainHelper.goByAction(this, intent)
    }

    override fun initListener() {
        binding.llUserTabContainer.singleClick {
            updateSelectTabUI(TAB_MINE)
            Bus.post("click_mine_tab", true)
        }
        binding.llDiscoverTabContainer.singleClick { updateSelectTabUI(TAB_DISCOVER) }
        // With the short video module on, this button shows the home tab and asks it over the bus
        // to open its short video section. The VIP index is then never selected from here.
        binding.llShortVideoTabContainer.singleClick {
            if (enableShortVideoModule) {
                updateSelectTabUI(TAB_HOME)
                Bus.post("switch_to_home_short_video_tab", true)
            } else {
                updateSelectTabUI(TAB_VIP)
            }
        }
        binding.llHomeTabContainer.singleClick {
            // 首页已选中且推荐页滑动超过一屏时, 首页按钮是"回到顶部"
            if (binding.vpMainContent.currentItem == TAB_HOME && homeIconType == 1) {
                Bus.post("RECOMMEND_SCROLL_TO_TOP", true)
            }
            updateSelectTabUI(TAB_HOME)
        }
        // 中间按钮: 播放当前/最近播放/推荐的第一个媒资
        binding.clListenTabContainer.singleClick {
            // mViewModel.mediaId holds media id, sub-episode id and whether the media has
            // sub-episodes. A null value or an empty id makes the tap do nothing.
            val (mediaId, subEpisodeId, hasSub) = mViewModel.mediaId.value ?: return@singleClick
            if (mediaId.isEmpty()) return@singleClick
            PlayActivity.startActivity(this, mediaId, if (hasSub) subEpisodeId else null, PAGE_ID, null, null)
        }
        // 客服引导: 点气泡或点遮罩都关闭
        listOf(binding.clCustomerServiceGuide, binding.clGuideContainer).forEach { guide ->
            guide.singleClick {
                binding.clGuideContainer.visibility = View.GONE
                binding.clCustomerServiceGuide.visibility = View.GONE
            }
        }
    }

    override fun initObserver() {
        // Bus events go through switchTabByEvent, which records the tab so that an intent arriving
        // right after does not override it.
        Bus.observe<Boolean>("switch_to_vip_tab", this) { switchTabByEvent(TAB_VIP) }
        // The Int payload is ignored; the event always selects the home tab.
        Bus.observe<Int>("switch_home_tab", this) { switchTabByEvent(TAB_HOME) }
        Bus.observe<Boolean>("home_icon_tab_change_state", this) { updateHomeIcon() }
        Bus.observe<String>("get_first_recommend_media_id", this) {
            mViewModel.firstRecommendMediaId = it
            // Asks again only when no media is chosen yet, so a recommendation fills an empty
            // centre button without replacing one already chosen.
            if (mViewModel.mediaId.value?.first.isNullOrEmpty()) mViewModel.getMediaIdToPlay(isCloseTeenagersRestartApp)
        }
        PlayManager.currentPlayMediaSubEpisodeInfo.observe(this) {
            binding.ivCurrentMediaImageUrl.loadImage(it.mediaImageUrl)
            mViewModel.getMediaIdToPlay(isCloseTeenagersRestartApp)
        }
        PlayManager.playProgress.observe(this) {
            val duration = PlayManager.currentPlayMediaSubEpisodeInfo.value?.duration ?: 0L
            // Progress is a percentage of the current duration: 30 of 120 gives 25. An unknown or
            // zero duration gives 0.
            binding.cpvCurrentMediaProgress.setProgress(if (duration > 0) it * 100f / duration else 0f)
        }
        // 0:播放中
        PlayManager.playState.observe(this) {
            // Any state other than 0 shows the normal play icon instead.
            binding.ivPlayingIcon.visibility = if (it == 0) View.VISIBLE else View.GONE
            binding.ivNormalPlay.visibility = if (it == 0) View.GONE else View.VISIBLE
        }
    }

    private fun switchTabByEvent(index: Int) {
        // uptimeMillis does not follow wall-clock changes, so a clock change cannot stretch or
        // shrink the one-second window in handleIntent.
        pendingTab = index to SystemClock.uptimeMillis()
        updateSelectTabUI(index)
    }

    fun updateSelectTabUI(index: Int) {
        binding.vpMainContent.setCurrentItem(index, false)
        binding.ivMine.isSelected = index == TAB_MINE
        binding.ivDiscoverTab.isSelected = index == TAB_DISCOVER
        binding.tvDiscoverTabText.isSelected = index == TAB_DISCOVER
        // The mine tab sets only its icon, and the centre button at index 2 has no selected state
        // here.
        binding.ivShortVideoTab.isSelected = index == TAB_VIP
        binding.shortVideoTabText.isSelected = index == TAB_VIP
        binding.ivHome.isSelected = index == TAB_HOME
        binding.tvHome.isSelected = index == TAB_HOME
        // The home label depends on the current page, so it is refreshed on every switch.
        updateHomeIcon()
    }

    private fun updateHomeIcon() {
        // homeIconType is stored outside this class and read by the home tab's click handler. It
        // is 1 only on the home tab when the recommend page has scrolled more than one screen
        // height, for example 2500 px on a 2340 px screen.
        homeIconType = if (binding.vpMainContent.currentItem == TAB_HOME &&
            recommendScrollY > resources.displayMetrics.heightPixels) 1 else 0
        binding.tvHome.setText(if (homeIconType == 1) R.string.go_top_text else R.string.home_text)
    }

    /**
     * 首页的引导: 0 客服气泡(只显示一次), 4 音乐频道引导(音乐模块开启且没选过不再提示时)
     */
    fun addGuideInfo(info: GuideInfo) {
        when (info.guideId) {
            // The flag is saved before the bubble is shown, so it never appears again even if it
            // is never closed.
            0 -> if (!getSpValue(CUSTOMER_SERVICE_GUIDE_KEY, false)) {
                putSpValue(CUSTOMER_SERVICE_GUIDE_KEY, true)
                binding.clCustomerServiceGuide.translationX = info.guideViewX.toFloat()
                binding.clCustomerServiceGuide.translationY = info.guideViewY.toFloat()
                binding.clGuideContainer.visibility = View.VISIBLE
                binding.clCustomerServiceGuide.visibility = View.VISIBLE
            }
            // The tag check stops a repeated guide call from stacking a second dialog. A null
            // music module counts as off.
            4 -> if (SadaApplication.mainMusicModule?.isShowMusicModel() == true &&
                !getSpValue("MUSIC_NOT_NOTICE", false) &&
                supportFragmentManager.findFragmentByTag("ListenMusicDialog") == null
            ) {
                ListenMusicDialog().show(supportFragmentManager, "ListenMusicDialog")
            }
        }
    }

    companion object {
        private const val PAGE_ID = "homePage"
        const val SELECT_TAB_INDEX_KEY = "select_tab_index_key"
        private const val IS_CLOSE_TEENAGERS_RESTART_APP_KEY = "isCloseTeenagersRestartApp"
        private const val CUSTOMER_SERVICE_GUIDE_KEY = "customer_service_guide_key"
        const val TAB_MINE = 0
        const val TAB_DISCOVER = 1
        const val TAB_VIP = 3
        const val TAB_HOME = 4

        /**
         * Opens MainActivity on the given tab. paramsBack can change the intent before it is
         * started.
         */
        fun startActivity(
            context: Context?,
            selectTabIndex: Int = TAB_HOME,
            isCloseTeenagersRestartApp: Boolean = false,
            paramsBack: ((Intent) -> Unit)? = null
        ) {
            context ?: return
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(SELECT_TAB_INDEX_KEY, selectTabIndex)
            intent.putExtra(IS_CLOSE_TEENAGERS_RESTART_APP_KEY, isCloseTeenagersRestartApp)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // paramsBack runs after the default extras are put, so it can override them.
            paramsBack?.invoke(intent)
            context.startActivity(intent)
        }
    }
}
