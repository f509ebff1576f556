/*
 * Hosts a four-tab music screen in a ViewPager2 with swiping turned off, so tabs change only
 * through the bottom bar or event-bus messages, and every change goes through setTab. Start-up
 * runs in sequence: setupData starts the config request and update check, the update callback
 * leads into the notification and overlay permission steps, and the end of those steps sets the
 * shared timeShowFloat flag. A draggable buoy and its first-time guide appear only when that flag
 * and readyShowFloat are both true. readyShowFloat is set once buoy config arrives over the bus,
 * so either event may come first. Config also sets the play-queue size and the recently played
 * list, which loads once the music service is bound.
 */
package com.zennefen.music.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.zennefen.music.CommonApplicationManager
import com.zennefen.music.R
import com.zennefen.music.base.BaseGlobeActivity
import com.zennefen.music.databinding.ActivityMusicMainBinding
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.ui.main.home.HomeFragment
import com.zennefen.music.ui.main.me.MeFragment
import com.zennefen.music.ui.main.vip.VipFragment
import com.zennefen.music.ui.player.PlayerActivity
import com.zennefen.music.ui.search.SearchFragment
import com.zennefen.music.ui.setup.SetLockActivity
import com.zennefen.music.view.dialog.BottomLockListenDialog
import com.zennefen.music.view.dialog.CenterDialog
import com.zennefen.music.view.dialog.GuideDialog
import com.zennefen.music.view.dialog.PermissionDialog
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.activity.BaseFragmentActivity
import com.lanbetix.common.zennefen.manager.PermissionManager
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.BuoyConfig
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.lanbetix.common.zennefen.utils.TimeUtils
import com.lanbetix.common.zennefen.utils.launchTask
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setClickAndDoubleClickListeners
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class MainMusicActivity : BaseGlobeActivity<ActivityMusicMainBinding, MainModel>(),MainFragmentCallBack,
    BottomLockListenDialog.BottomLanguageDialogListener {
    /**
     * Explicit intent to SetLockActivity, built in setupBundle; this and the launcher are lateinit
     * and throw if read before setupBundle runs.
     */
    override lateinit var lockListenIntent: Intent
    override lateinit var lockListenLauncher: ActivityResultLauncher<Intent>
    /**
     * Receives the result code forwarded by lockListenLauncher; checkShowListen replaces it before
     * showing the lock-listen dialog, so only the latest callback gets a result.
     */
    var lockListenCallback: LockListenCallback? = null
    /**
     * Page id reported to BigDataUtil.onPageStop; it keeps its previous value when the page being
     * left is the VIP tab, because setTab matches only home, search and mine.
     */
    private var childFromPageId: String = ""
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    private var adapter: MainAdapter? = null
    /**
     * Image from the last BuoyConfig whose type was non-null, passed to GuideDialog; null until
     * such a config arrives.
     */
    private var customDrag:String? = null
    interface LockListenCallback {
        fun onResult(resultCode: Int)
    }

    /**
     * Derived from the current tab on every read and false only on the VIP tab; assigned values
     * are ignored.
     */
    override var isCanShowGlobalView: Boolean
        get() = !isShowVipFragment()
        set(value) {}

    /**
     * Ends the lock-listen step the same way granted permissions do: it sets the global flag and
     * retries the guide.
     */
    override fun close() {
        BaseApplicationManager.timeShowFloat = true
        checkShowGuide()
    }

    fun setLockListenResultCallback(lockListenCallback: LockListenCallback){
        this.lockListenCallback = lockListenCallback
    }

    override fun getViewBinding(): ActivityMusicMainBinding =
        ActivityMusicMainBinding.inflate(layoutInflater)

    override fun getDownloadView(): Pair<View?, Boolean> {
        return binding.vToolbar to true
    }

    /**
     * The Activity Result API requires registerForActivityResult before the activity reaches
     * STARTED, so this must stay in early setup; each result goes to whatever lockListenCallback
     * is set at that moment.
     */
    override fun setupBundle() {
        lockListenIntent = Intent().apply {
            setClass(this@MainMusicActivity, SetLockActivity::class.java)
        }
        lockListenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            lockListenCallback?.onResult(it.resultCode)
        }
    }

    override fun getGlobeView(): View {
        return binding.bottomNavigation
    }

    override fun isDarkFont(): Boolean {
        return false
    }

    override fun setupViews() {
        Timber.d("任务栈测试Music taskID=：${taskId}")
        currentPage = "homePage"
        // This order fixes the tab indices used everywhere else: 0 is me, 1 is search, size - 2
        // (2) is VIP and size - 1 (3) is home, so adding a fragment shifts the last two.
        fragmentList = mutableListOf(
            MeFragment(),
            SearchFragment.newInstance(""),
            VipFragment(),
            HomeFragment()
        )
        adapter = MainAdapter(this@MainMusicActivity,fragmentList)
        binding.viewpager2.adapter = adapter
        binding.viewpager2.isUserInputEnabled = false
        binding.viewpager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Same gate as checkShowGuide: nothing changes until the permission flow has
                // finished and buoy config has marked the buoy ready.
                if (BaseApplicationManager.timeShowFloat && readyShowFloat){
                    val guideDrag = MMKVUtil.get<Boolean>("guide_drag", false) ?: false
                    if (guideDrag){
                        // The buoy stays hidden for the rest of the day once it was removed
                        val lastTime = MMKVUtil.get<Long>("hide_drag_time", 0)
                        if (!TimeUtils.isSameDay(lastTime)){
                            // Once the guide has been seen, the buoy shows only on position 0, the
                            // me tab, and is gone on every other tab.
                            binding.vDragImage.visibility = when(position){
                                0 -> View.VISIBLE
                                else -> View.GONE
                            }
                        }
                    }
                }
                // The global view is hidden on the VIP tab and whenever MediaManager has no
                // current music.
                if (isShowVipFragment()){
                    hideGlobalView()
                }else{
                    if (MediaManager.getCurrentMusic() == null){
                        hideGlobalView()
                    }else{
                        showGlobalView()
                    }
                }
            }
        })

        // Posted so the first selection runs after setupViews returns; isAnim false jumps straight
        // to home (index 3 with four fragments) without animating through the other pages.
        binding.viewpager2.post {
            setTab(fragmentList.size - 1,false)
        }
        // The entry to the other module shows only when operateFun reports isFromMainModule.
        binding.llGoSada.visibility = if (!BaseApplicationManager.operateFun.isFromMainModule()){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    /**
     * Indexes fragmentList by the pager's current item, so the list and the adapter must keep the
     * same order.
     */
    private fun isShowVipFragment(): Boolean {
        return fragmentList[binding.viewpager2.currentItem] is VipFragment
    }

    private fun checkUpdate() {
        // The permission steps start only from this callback, so they wait for the update check.
        BaseApplicationManager.operateFun.checkUpdate(this){
            checkMainPermission()
        }
    }

    private fun checkMainPermission(){
        // The elvis fallback treats a null read as a first open.
        val isFirstOpen = MMKVUtil.get<Boolean>("is_first_open", true) ?: true
        if (isFirstOpen){
            // The settings result and the PermissionDialog callback both lead to checkShowListen.
            setSettingsResultCallback(object : BaseFragmentActivity.SettingsResultCallback {
                override fun onResult(resultCode: Int) {
                    checkShowListen()
                }
            })
            if (!PermissionX.areNotificationsEnabled(this)) {
                val dialog = PermissionDialog(settingsLauncher, settingIntent){
                    checkShowListen()
                }
                dialog.show(supportFragmentManager)
            }else{
                checkShowListen()
            }
            // The flag is cleared as soon as the dialog is shown or skipped, not after the user
            // answers, so a restart before answering takes the non-first-open path.
            MMKVUtil.put("is_first_open", false)
        }else{
            checkShowListen()
        }
    }

    private fun checkShowListen(){
        // If either permission is missing, notifications or the overlay window, the lock-listen
        // dialog opens; with both granted the flow goes straight to the guide.
        if (!PermissionX.areNotificationsEnabled(this) || !PermissionManager.isSystemAlertWindowPermissionGranted(this)){
            setLockListenResultCallback(object : LockListenCallback{
                override fun onResult(resultCode: Int) {
                    BaseApplicationManager.timeShowFloat = true
                    checkShowGuide()
                }
            })
            // The tag lookup stops a second copy from stacking when this runs again.
            if (supportFragmentManager.findFragmentByTag("BottomLockListenDialog") == null) {
                val fragment = BottomLockListenDialog()
                fragment.show(supportFragmentManager,"BottomLockListenDialog")
            }
        }else{
            BaseApplicationManager.timeShowFloat = true
            checkShowGuide()
        }
    }

    /**
     * Becomes true only when a BuoyConfig with a non-null type arrives; a config with a null type
     * sets it back to false.
     */
    private var readyShowFloat = false

    private fun checkShowGuide(){
        // Both flags must be true; the permission flow and the buoy config each call this, so the
        // guide shows after whichever of the two finishes last.
        if (BaseApplicationManager.timeShowFloat && readyShowFloat){
            val guideDrag = MMKVUtil.get<Boolean>("guide_drag", false) ?: false
            if (guideDrag){
                val lastTime = MMKVUtil.get<Long>("hide_drag_time", 0)
                if (!TimeUtils.isSameDay(lastTime)){
                    binding.vDragImage.visibility = View.VISIBLE
                    binding.vDragImage.prepareForHide(false)
                }
            }else{
                // First time: the buoy is made visible only so the posted block can measure its
                // distance from the bottom for GuideDialog, then it is hidden again.
                binding.vDragImage.visibility = View.VISIBLE
                binding.vDragImage.post {
                    val dialog = GuideDialog(customDrag,DisplayUtils.getViewDistanceFromBottom(binding.vDragImage))
                    dialog.show(supportFragmentManager)
                    binding.vDragImage.visibility = View.GONE
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        binding.llGoSada.setDebouncedClickListener {
            BaseApplicationManager.operateFun.intentToMainModule(this)
        }
        binding.llMe.setDebouncedClickListener {
            setTab(0)
        }

        binding.llSearch.setDebouncedClickListener {
            setTab(1)
        }

        binding.llVip.setDebouncedClickListener {
            // VIP is second to last, index 2 with four fragments.
            setTab(fragmentList.size - 2)
        }

        // A click on home while home is already selected posts jump_home_top instead of
        // reselecting the tab; the double-click action is empty.
        binding.llHome.setClickAndDoubleClickListeners(onClick = {
            if (binding.viewpager2.currentItem != fragmentList.size - 1){
                setTab(fragmentList.size - 1)
            }else{
                Bus.with<Boolean>("jump_home_top").post(true)
            }
        }) {
        }

        // Back moves the whole task to the background instead of finishing, so the activity and
        // its pages stay alive.
        onBackPressedDispatcher.addCallback {
            moveTaskToBack(true)
        }
    }

    private fun setTab(pos: Int, isAnim: Boolean = true){
        // Runs before setCurrentItem, so the page checks still describe the page being left;
        // selecting the current tab again reports nothing.
        if (binding.viewpager2.currentItem != pos){
            if (isSelectHomePage()){
                childFromPageId = "homePage"
            }else if (isSelectSearchPage()){
                childFromPageId = "searchPage"
            }else if (isSelectMinePage()){
                childFromPageId = "myPage"
            }
            Timber.tag("大数据上报").d("当前的childFromPageId  $childFromPageId")
            BigDataUtil.onPageStop(childFromPageId)
        }
        // Example with four fragments: pos 3 selects only the home icon and label, because it is
        // neither 0, 1 nor 2.
        binding.tvMe.isSelected = pos == 0
        binding.ivMe.isSelected = pos == 0

        binding.tvSearch.isSelected = pos == 1
        binding.ivSearch.isSelected = pos == 1

        binding.tvVip.isSelected = pos == fragmentList.size - 2
        binding.ivVip.isSelected = pos == fragmentList.size - 2

        binding.tvHome.isSelected = pos == fragmentList.size - 1
        binding.ivHome.isSelected = pos == fragmentList.size - 1

        if (isAnim){
            binding.viewpager2.setCurrentItem(pos)
        }else{
            binding.viewpager2.setCurrentItem(pos,false)
        }
        // The VIP tab gets a dark status-bar font and every other tab a light one; both branches
        // keep the same navigation bar color and leave full screen off.
        if (isShowVipFragment()){
            val bar = ImmersionBar.with(this, false)
            bar.transparentBar()
                .statusBarDarkFont(true)
                .navigationBarColor(com.lanbetix.common.zennefen.R.color.color_navi)
                .fullScreen(false)
                .init()
        }else{
            val bar = ImmersionBar.with(this, false)
            bar.transparentBar()
                .statusBarDarkFont(false)
                .navigationBarColor(com.lanbetix.common.zennefen.R.color.color_navi)
                .fullScreen(false)
                .init()
        }
        // Checked after the pager has moved, so currentPage names the new page; selecting VIP
        // leaves currentPage unchanged.
        if (isSelectHomePage()){
            currentPage = "homePage"
        }else if (isSelectSearchPage()){
            currentPage = "searchPage"
        }else if (isSelectMinePage()){
            currentPage = "myPage"
        }
    }

    override fun setupData() {
        super.setupData()
        viewModel.getConfig()
        // Config and the update check start together; loading the music list waits for configData,
        // not for the update check.
        checkUpdate()
        uploadLocalEvent()
    }

    private fun getLocalPlayList(){
        // Waits for the music service binding result; if binding fails, nothing is configured or
        // loaded.
        MediaManager.checkServiceState(object : MediaManager.BindServiceListener {
            override fun bindResult(success: Boolean) {
                if (success){
                    // The queue size falls back to 200 when config or current_play_count is
                    // missing, and the same count is requested for the recent list; the end
                    // position is set only when config exists.
                    MediaManager.setMaxCount(CommonApplicationManager.musicConfig?.current_play_count ?: 200)
                    CommonApplicationManager.musicConfig?.run {
                        MediaManager.setEndPositionMs(this.free_music_time)
                    }
                    viewModel.queryLocalPlayList(CommonApplicationManager.musicConfig?.current_play_count ?: 200)
                }
            }
        })
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // Each config emission replaces the shared musicConfig and runs the binding and list
        // loading again.
        viewModel.configData.observe(this){
            CommonApplicationManager.musicConfig = it
            getLocalPlayList()
        }
        Bus.with<Boolean>("show_float_dialog").observe(this){
            // A buoy removed earlier today is not shown again by this event, whatever value it
            // carries.
            val lastTime = MMKVUtil.get<Long>("hide_drag_time", 0)
            if (TimeUtils.isSameDay(lastTime)){
                return@observe
            }
            val enable = it
            binding.vDragImage.visibility = if(enable) View.VISIBLE else View.GONE
            if (enable){
                binding.vDragImage.prepareForHide(false)
            }
        }
        Bus.with<BuoyConfig>("float_dialog_data").observe(this) { config ->
            binding.vDragImage.loadImage(config.image)
            binding.vDragImage.setDragListener(BuoyDragListener(this@MainMusicActivity, config))
            // A null type turns off both the buoy and the guide; otherwise the image is kept for
            // GuideDialog and the guide check runs again.
            if (config.type == null){
                binding.vDragImage.visibility = View.GONE
                readyShowFloat = false
            }else{
                readyShowFloat = true
                customDrag = config.image
                checkShowGuide()
            }
        }
        Bus.with<String>("request_music_data").observe(this){
            // The fetched detail arrives through musicDetailLiveData below.
            viewModel.getMusicData(it,true)
        }
        viewModel.pageListData.observe(this){ t ->
            t?.records?.run {
                Timber.d("重新获取了最近播放列表：")
                MediaManager.replaceMusicList(this,false, BigDataSource().apply {
                    songType = 0
                    fromType = "10"
                })
            }
        }
        viewModel.musicDetailLiveData.observe(this){
            // The fetched song is added and played, the player screen opens, and the page the user
            // left is reported as stopped.
            it?.run {
                MediaManager.addMusic(this,isNeedPlay = true, bigDataSource = BigDataSource().apply {
                    songType = 13
                })
                PlayerActivity.start(this@MainMusicActivity,this,"")
                BigDataUtil.onPageStop(childFromPageId)
            }
        }
        Bus.with<Boolean>("go_listen").observe(this){
            setTab(fragmentList.size - 1)
        }
    }
    internal fun handleDrag(isDragging: Boolean) {
        // The remove icon shows only while a drag is in progress, and its highlight follows the
        // overlap test.
        binding.ivRemoveDrag.visibility = if (isDragging) View.VISIBLE else View.GONE
        updateRemoveIcon()
        // Dropped on the remove icon: hide the buoy and remember when
        if (!isDragging && isViewOverlapping(binding.vDragImage, binding.ivRemoveDrag)) {
            // INVISIBLE keeps the buoy's layout space, unlike the GONE used elsewhere.
            binding.vDragImage.visibility = View.INVISIBLE
            MMKVUtil.put("hide_drag_time",System.currentTimeMillis())
        }
    }
    private fun updateRemoveIcon() {
        val isOverlapping = isViewOverlapping(binding.vDragImage, binding.ivRemoveDrag)
        val iconRes = if (isOverlapping) R.drawable.ic_remove_drag_select else R.drawable.ic_remove_drag
        binding.ivRemoveDrag.setImageDrawable(getDrawable(iconRes))
    }
    /**
     * Compares screen rectangles from getLocationOnScreen, so views in different parents can be
     * compared; the inequalities are strict, so edges that only touch do not count, for example a
     * right edge at 100 and a left edge at 100.
     */
    private fun isViewOverlapping(view1: View, view2: View): Boolean {
        val location1 = IntArray(2)
        view1.getLocationOnScreen(location1)
        val rect1Left = location1[0]
        val rect1Top = location1[1]
        val location2 = IntArray(2)
        view2.getLocationOnScreen(location2)
        val rect2Left = location2[0]
        val rect2Top = location2[1]
        val rect1Right = rect1Left + view1.width
        val rect1Bottom = rect1Top + view1.height
        val rect2Right = rect2Left + view2.width
        val rect2Bottom = rect2Top + view2.height
        return rect1Left < rect2Right &&
                rect1Right > rect2Left &&
                rect1Top < rect2Bottom &&
                rect1Bottom > rect2Top
    }

    override fun onResume() {
        super.onResume()
        // Binds again on every resume if the service is no longer bound.
        if (!MediaManager.isBindMusicService()){
            MediaManager.bindMusicService(application)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun isSelectHomePage(): Boolean {
        // These four checks use the same index into fragmentList as isShowVipFragment.
        return fragmentList[binding.viewpager2.currentItem] is HomeFragment
    }

    override fun isSelectSearchPage(): Boolean {
        return fragmentList[binding.viewpager2.currentItem] is SearchFragment
    }

    override fun isSelectVipPage(): Boolean {
        return fragmentList[binding.viewpager2.currentItem] is VipFragment
    }

    override fun isSelectMinePage(): Boolean {
        return fragmentList[binding.viewpager2.currentItem] is MeFragment
    }

    override fun childFromPageId(): String {
        return childFromPageId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate and onNewIntent both pass their intent here, so a module-switch action is
        // handled whether the activity is new or already running.
        goByAction(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        goByAction(intent)
    }

    private fun goByAction(intent: Intent){
        if (BaseApplicationManager.operateFun.isActionFromMainModule(intent)){
            val dialog = CenterDialog()
            dialog.title = getString(R.string.go_sada_notice)
            dialog.setShareChannel {
                dialog.dismissAllowingStateLoss()
                BaseApplicationManager.operateFun.changeToOtherModuleDisable(this)
                // Clearing component and package removes the explicit target, so the system
                // resolves the intent again from its remaining fields.
                intent.component = null
                intent.`package` = null
                startActivity(intent)
                finish()
            }
            dialog.show(supportFragmentManager, "goMainModuleDialog")
        }
    }
    private fun uploadLocalEvent(){
        // uploadAllLocalEvents runs in a new scope on the IO dispatcher, off the main thread; that
        // scope is not tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launchTask(
            false,
            {
                uploadAllLocalEvents()
            }
        ,null
        ,{ }
        ,{ })
    }
    override fun getViewModelClass(): Class<MainModel> = MainModel::class.java

    companion object{
        @JvmStatic
        fun start(
            context: Context,
            paramsBack: ((intent: Intent) -> Unit)? = null
        ) {
            val intent = Intent(context, MainMusicActivity::class.java)
            // paramsBack can add extras or flags before the activity starts.
            paramsBack?.invoke(intent)
            context.startActivity(intent)
        }
    }
}
