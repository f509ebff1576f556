/*
 * Drives the app's screens and view models end to end under Robolectric, with their requests
 * reaching StubServer on background threads. Results arrive asynchronously, so every check goes
 * through a polling helper (settle, await, until, started). Each helper idles the main looper and
 * sleeps until a condition holds or a deadline passes. launch walks the real start path from
 * SplashActivity through the privacy consent to MainActivity. build records every activity
 * controller in opened, so logout can tear them all down in reverse and clear the login after each
 * test. Some tests restore the server or app settings they change in finally blocks.
 */
package com.example.sadas.home

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.sadas.AppTest
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.NovelFragment
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel.Companion.buildJsonRequestBody
import com.example.sadas.dialog.InsertScreenDialogFragment
import com.example.sadas.dialog.ListenMusicDialog
import com.example.sadas.dialog.PayRetentionDialogFragment
import com.example.sadas.ext.getStringCompat
import com.example.sadas.main.MainActivity
import com.example.sadas.search.ui.SearchActivity
import com.example.sadas.search.viewmodel.SearchViewModel
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.sadaSelfAdvTimes
import com.example.sadas.store.saveLoginStore
import com.example.sadas.ui.daily_share.DailyShareFragment
import com.example.sadas.ui.daily_share.DailyShareViewModel
import com.example.sadas.ui.discover.BingeWatchFragment
import com.example.sadas.ui.media_type.MediaListInMediaTypeViewModel
import com.example.sadas.ui.media_type.MediaTypeActivity
import com.example.sadas.ui.media_type.MediaTypeAllActivity
import com.example.sadas.ui.message_center.jumpToTarget
import com.example.sadas.ui.rank.RankViewModel
import com.example.sadas.ui.splash.AdvActivity
import com.example.sadas.ui.splash.SplashActivity
import com.example.sadas.ui.task.ExchangeGiftAndDetailActivity
import com.example.sadas.ui.task.TaskWelfareActivity
import com.example.sadas.ui.task.TaskWelfareFragment
import com.example.sadas.ui.task.TaskWelfareViewModel
import com.example.sadas.ui.task.dialog.GoldExchangeConfirmDialog
import com.example.sadas.utils.putSpValue
import com.example.sadas.vip.HotListActivity
import com.example.sadas.vip.NewVipFragment
import com.example.sadas.vip.VipActivity
import com.example.sadas.vip.VipFragment
import com.example.sadas.vip.viewmodel.VipViewModel
import com.example.sadas.wxapi.WXPayEntryActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.okdownload.OkDownloadProvider
import com.suke.widget.SwitchButton
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zennefen.music.service.CommonMusicService
import com.zennefen.music.ui.main.MainMusicActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Home, search, VIP, welfare, rank, discover and start-up jobs from the app's screens (some through their view models) against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppTest() {

    /**
     * Each round advances the main looper's clock by 10 ms and sleeps 10 ms of real time, so both
     * posted work and background results get a turn. The do-while runs at least once, even for ms
     * = 0; settle(100) makes about ten rounds.
     */
    private fun settle(ms: Long = 100) {
        val end = System.currentTimeMillis() + ms
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) } while (System.currentTimeMillis() < end)
    }

    /**
     * Settles 20 ms at a time for up to 10 s, then returns whatever value is current. A timeout
     * therefore surfaces as null or an unfinished value, which the caller's !! or assertion
     * catches. The default waits for the first non-null value. A predicate can wait for a change
     * instead, as the sign-in test does with an identity check.
     */
    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!done(live.value) && System.currentTimeMillis() < end) settle(20)
        return live.value
    }

    /**
     * Each round idles 100 ms of looper time and sleeps 20 ms. done is checked once more after the
     * deadline, so a condition that turned true in the last round still counts.
     */
    private fun until(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        return done()
    }

    /** The activity of [cls] the app asked to start next (its requests run on other threads). */
    private fun started(cls: Class<*>): Intent {
        // Reads the started-activity queue in order. An intent for cls ends the search, and an
        // AdvActivity start is built on the spot so that screen runs. Any other start is dropped.
        var found: Intent? = null
        until(15_000) {
            // The inner loop empties what is queued now. The outer until retries for 15 s because
            // the wanted start may come later, from a background request.
            while (found == null) {
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
                else if (next.component?.className == AdvActivity::class.java.name) build(AdvActivity::class.java, next)
            }
            found != null
        }
        // Throws if nothing matching started within 15 s, failing the test there.
        return found!!
    }

    /** The app's start: the launcher splash, consent, then the main screen it opens (Home tab). */
    private fun launch(beforeMain: () -> Unit = {}): MainActivity {
        // The splash is built with no intent, like a launcher start. The consent dialog must be
        // showing after one second of looper time, or the lookup below fails.
        val splash = build(SplashActivity::class.java, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (splash.supportFragmentManager.findFragmentByTag("PrivacyPolicyAgreeDialogFragment") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.llAgree).performClick()
        // beforeMain runs after the main screen's intent is seen but before that screen is
        // created, so a test can change settings the screen reads on creation.
        val intent = started(MainActivity::class.java)
        beforeMain()
        return build(MainActivity::class.java, intent)
    }

    /** Screens a test opened; destroyed after it, as the app's activity list (SadaActivityManager) outlives a test. */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * The controller is added to opened before setup, so it is torn down after the test even if
     * setup throws.
     */
    private fun <A : Activity> build(cls: Class<A>, intent: Intent?): A = Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /**
     * Waits for the app to request cls, then builds it from that intent so its extras reach the
     * screen.
     */
    private fun <A : Activity> open(cls: Class<A>): A = build(cls, started(cls))

    /**
     * Builds MainActivity directly, skipping the splash, then gives it one second of looper time
     * for its start-up work.
     */
    private fun main(intent: Intent = Intent(app, MainActivity::class.java)) = build(MainActivity::class.java, intent)
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first walk returning every view of cls, the root included. A view that is not a
     * ViewGroup ends the recursion.
     */
    private fun <T : View> View.all(cls: Class<T>): List<T> =
        (if (cls.isInstance(this)) listOf(cls.cast(this)!!) else emptyList()) +
            ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(cls) } } ?: emptyList())

    /**
     * A view counts as filled once any RecyclerView inside it has an item or any ViewPager has a
     * page. A null view is never filled.
     */
    private fun filled(v: View?) = v != null && (v.all(RecyclerView::class.java).any { (it.adapter?.itemCount ?: 0) > 0 } ||
        v.all(ViewPager::class.java).any { (it.adapter?.count ?: 0) > 0 })

    @Test
    fun homeFeedTabsTipBarAndSearchFromStart() {
        val main = launch()
        val pager = main.findViewById<ViewPager>(R.id.vpHomeContent)
        // The home pager gets four pages. The feed check also requires a nonzero height, so the
        // list must be laid out and not only given data.
        assertTrue(until { (pager.adapter?.count ?: 0) == 4 })
        assertTrue(until { main.window.decorView.all(RecyclerView::class.java).any { it.id == R.id.rvCustomCommonList && it.adapter!!.itemCount > 0 && it.height > 0 } })
        assertTrue(until { main.findViewById<TextView>(R.id.tvTipDialogContent).text.isNotEmpty() })
        main.findViewById<View>(R.id.tvSearch).performClick()
        val search = open(SearchActivity::class.java)
        search.findViewById<TextView>(R.id.etInput).text = "草原"
        search.findViewById<View>(R.id.tvSearch).performClick()
        // isShown limits the check to a result list that is actually visible.
        assertTrue(until { search.window.decorView.all(RecyclerView::class.java).any { (it.adapter?.itemCount ?: 0) > 0 && it.isShown } })
    }

    /**
     * Logs the number in through the API: request a code, read it back from the server, store the
     * login. runBlocking finishes all of this before the test goes on.
     */
    private fun login(phone: String) = runBlocking {
        val api = RetrofitClient.API_SERVICE
        api.getVerifyCode(buildJsonRequestBody(mapOf("mobile" to phone))).apiData()
        val code = StubServer.start().smsCode(phone)
        saveLoginStore(api.verifyCodeLogin(buildJsonRequestBody(mapOf("mobile" to phone, "captcha" to code))).apiData())
    }

    /**
     * Runs after every test, pass or fail. Screens are closed newest first and each is removed
     * from SadaActivityManager even when its close throws.
     */
    @After
    fun logout() {
        // a screen a test closed itself throws on a second close
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() }; SadaActivityManager.removeActivity(it.get() as? FragmentActivity) }
        // Lets destroy callbacks and anything they post run before the login is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clearLoginStore()
    }

    @Test
    fun searchHistoryKeepsTwentyNewestWithoutDuplicates() {
        val vm = SearchViewModel()
        // Starts from an empty history; each insert is settled so the writes land in order.
        vm.deleteAllSearchHistory()
        settle(300)
        (listOf("a") + (1..21).map { "w$it" } + "a").forEach { vm.insertSearchHistory(it); settle(150) }
        vm.getSearchHistory()
        val list = await(vm.historyList) { it?.isNotEmpty() == true }!!
        // Of the 22 distinct terms only 20 remain. a, inserted again last, comes first and appears
        // only once, so the newest is first and a repeat moves up instead of duplicating.
        assertEquals(20, list.size)
        assertEquals("a", list.first().searchTerm)
        assertEquals(20, list.map { it.searchTerm }.toSet().size)
    }

    @Test
    fun welfareSignsInOncePerDay() {
        // Each test logs in with its own number, so server-side state such as sign-ins, orders or
        // points from one test does not reach another.
        login("13800000101")
        val vm = TaskWelfareViewModel()
        // The callback is not needed here; the result is read from signResult.
        vm.doSignAction {}
        val first = await(vm.signResult)!!
        assertTrue(first.isSend)
        vm.doSignAction {}
        // The identity check waits for a new result object, not the first one still held. A second
        // sign-in on the same day reports isSend false.
        assertFalse(await(vm.signResult) { it != null && it !== first }!!.isSend)
    }

    @Test
    fun rankListLoads() {
        login("13800000103")
        val vm = RankViewModel()
        vm.fetchRankList()
        // A non-null date text is taken as the sign that the rank request completed.
        assertTrue(await(vm.rankDateText) != null)
    }

    @Test
    fun categoryListsItsAlbums() {
        val vm = MediaListInMediaTypeViewModel()
        vm.fetchMediaListFirstPageData("1", 0, false)
        assertTrue(await(vm.mediaListFirstPageData)!!.isNotEmpty())
    }

    @Test
    fun vipOrderIsMadeButNotPaid() {
        login("13800000102")
        val vm = VipViewModel()
        vm.fetchVipPackageList()
        val pack = await(vm.vipPackageList)!!.first()
        var ordered = false
        // The order result is posted on LiveEventBus, not through the view model, so the test
        // observes the bus.
        LiveEventBus.get("is_create_order", Boolean::class.java).observeForever { ordered = it }
        vm.fetchCreateOrder(pack.id.toString(), "1", "self", false, "0", "0")
        val end = System.currentTimeMillis() + 10_000
        while (!ordered && System.currentTimeMillis() < end) settle(20)
        assertTrue(ordered)
        // Waits half a second so any follow-up to the order can run. No payment answer is ever
        // given, so the user must not be a member; ?: false reads a missing isMember as not a
        // member.
        settle(500)
        assertFalse(runBlocking { RetrofitClient.API_SERVICE.getUserInfo().apiData().isMember } ?: false)
    }

    @Test
    fun dailyQuoteLikeIsKept() {
        login("13800000104")
        val vm = DailyShareViewModel()
        vm.fetchDailyShareList()
        val item = await(vm.dailyShareItemInfoList)!!.first()
        vm.fetchLikeOrDislikeDailyShare(item)
        settle(500)
        // A fresh view model reloads the list, so the liked flag must come from the server and not
        // from the first model's memory.
        val again = DailyShareViewModel().also { it.fetchDailyShareList() }
        assertTrue(await(again.dailyShareItemInfoList)!!.first { it.id == item.id }.liked)
    }

    @Test
    fun discoverTabShowsBoughtCollectedAndHistory() {
        val main = launch()
        main.findViewById<View>(R.id.llDiscoverTabContainer).performClick()
        assertEquals(MainActivity.TAB_DISCOVER, main.binding.vpMainContent.currentItem)
        val pages = main.findViewById<ViewPager>(R.id.vpDiscoverContent)
        // The Discover pager opens on index 2, the history page going by the titles checked next.
        assertEquals(2, pages.currentItem)
        assertEquals(listOf(R.string.already_buy_text, R.string.already_collect_text, R.string.history_text).map { getStringCompat(main, it) },
            (0..2).map { pages.adapter!!.getPageTitle(it).toString() })
        (0..1).forEach { pages.currentItem = it; settle() }
        val binge = main.supportFragmentManager.fragments.filterIsInstance<BingeWatchFragment>().single()
        // Visiting pages 0 and 1 creates their fragments, so with page 2 already shown all three
        // children must exist with views.
        assertTrue(binge.childFragmentManager.fragments.size == 3 && binge.childFragmentManager.fragments.all { it.view != null })
    }

    @Test
    fun welfareCentreTasksAndExchangeForVipDays() {
        login("13800000106")
        val main = launch()
        main.findViewById<View>(R.id.ivAward).performClick()
        val welfare = open(TaskWelfareActivity::class.java)
        assertTrue(until { welfare.findViewById<RecyclerView>(R.id.rvSign).adapter!!.itemCount == 1 && welfare.findViewById<TextView>(R.id.tvMinePoints).text == "10" })
        welfare.findViewById<View>(R.id.vAlert).performClick()
        assertTrue(until { welfare.findViewById<SwitchButton>(R.id.sbAlertSign).isChecked })
        // Waits until the newest toast's custom view shows the given string resource.
        fun toast(id: Int) = until { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastContent)?.text == getStringCompat(welfare, id) }
        welfare.findViewById<View>(R.id.tvGoWatchAd).performClick()
        // No ad can load in the test, so the watch-ad task ends in the load-error toast.
        assertTrue(toast(R.string.adv_load_error_text))
        // share task: WeChat is not installed, so nothing is shared and the task stays open
        welfare.findViewById<View>(R.id.tvGoShare).performClick()
        val fragments = welfare.supportFragmentManager.fragments.single { it is TaskWelfareFragment }.childFragmentManager
        assertTrue(until { fragments.findFragmentByTag("ShareDialogFragment") != null })
        (fragments.findFragmentByTag("ShareDialogFragment") as DialogFragment).requireDialog().findViewById<View>(R.id.llShareToWechatFriend).performClick()
        assertTrue(toast(R.string.please_install_wechat_text) && welfare.findViewById<View>(R.id.tvGoShare).isEnabled)
        val progress = listOf(R.id.ctvListen, R.id.ctvWatchVideo, R.id.ctvReadBook).map { welfare.findViewById<View>(it) }
        // The listen, video and reading progress rows each show a 600-point total.
        assertTrue(progress.all { it.findViewById<TextView>(R.id.tvTotalPoints).text.toString() == "600" })
        progress[0].findViewById<View>(R.id.tvGoSomewhere).performClick()
        // The listen task's go button leads to the player.
        started(PlayActivity::class.java)
        // Adds 290 points on the server. After the exchange the balance reads 0, so the first gift
        // costs the whole balance.
        StubServer.start().addPoints("13800000106", 290)
        welfare.findViewById<View>(R.id.rlExchange).performClick()
        val exchange = open(ExchangeGiftAndDetailActivity::class.java)
        fun gift() = exchange.findViewById<RecyclerView?>(R.id.rvGift)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tvExchange)
        // The first gift's button stays disabled until enough points are loaded.
        assertTrue(until { gift()?.isEnabled == true })
        gift()!!.performClick()
        settle()
        // The exchange asks for confirmation in a dialog before it is made.
        exchange.supportFragmentManager.fragments.filterIsInstance<GoldExchangeConfirmDialog>().single().requireDialog().findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(until { exchange.findViewById<TextView>(R.id.tvMinePoints).text == "0" })
        // Unlike an unpaid order, the exchanged gift makes the user a member.
        assertTrue(runBlocking { RetrofitClient.API_SERVICE.getUserInfo().apiData().isMember } ?: false)
    }

    @Test
    fun memberTabListsAndRetentionAfterCancelledPay() {
        login("13800000107")
        // isGoVip opens the main screen on the member tab, whose NewVipFragment is looked up next.
        val main = main(Intent(app, MainActivity::class.java).putExtra("isGoVip", true))
        val member = main.supportFragmentManager.fragments.filterIsInstance<NewVipFragment>().single().requireView()
        assertTrue(until { member.findViewById<RecyclerView>(R.id.rvAudioBook).adapter!!.itemCount > 0 && member.findViewById<RecyclerView>(R.id.rvNovel).adapter!!.itemCount > 0 })
        member.findViewById<View>(R.id.llMoreAudioBook).performClick()
        val hot = open(HotListActivity::class.java)
        assertTrue(until { filled(hot.window.decorView) })
        member.findViewById<View>(R.id.tvOpenVip).performClick()
        val vip = open(VipActivity::class.java)
        assertTrue(until { vip.findViewById<RecyclerView>(R.id.rvVipPackage).adapter!!.itemCount > 0 })
        var ordered = false
        LiveEventBus.get("is_create_order", Boolean::class.java).observeForever { ordered = it }
        val page = vip.supportFragmentManager.fragments.filterIsInstance<VipFragment>().single()
        // Tapping buy creates an order, seen through the is_create_order bus event.
        page.binding.layoutBuyContainer.layoutBuyContainerChild.clBuyContainer.performClick()
        assertTrue(until { ordered })
        // WeChat's answer: the user left the payment
        Robolectric.buildActivity(WXPayEntryActivity::class.java).get().onResp(PayResp().apply { errCode = -2; extData = "1=self" })
        // The retention dialog appears in the VIP page's child fragment manager after the answer.
        assertTrue(until { page.childFragmentManager.findFragmentByTag("PayRetentionDialogFragment") is PayRetentionDialogFragment })
    }

    /** Second start with a newer app published: update (downloaded, install asked), survey, operational pop-up, notification prompt. */
    @Test
    fun startUpDialogsRunInOrder() {
        // Notifications are off, so the notification prompt has a reason to appear at the end.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // OkDownload's provider is set up under the authority the app uses, so the update can be
        // downloaded.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.example.sadas.com.liulishuo.okdownload")
        ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000) // room for the update's file
        // Marks this as a later start, not the first.
        putSpValue("is_first_open_app", false)
        // A newer version on the server brings up the update dialog.
        StubServer.start().newAppVersion = "9.9.9"
        try {
            // sadaSelfAdvTimes is set before the main screen is built, so its start-up sequence
            // includes the self ad.
            val fm = launch { sadaSelfAdvTimes = 1 }.supportFragmentManager
            fun dialog(tag: String) = (fm.findFragmentByTag(tag) as? DialogFragment)?.dialog?.takeIf { it.isShowing }
            assertTrue(until { dialog("UpdateDialogFragment") != null })
            // Only one dialog shows at a time: the survey waits until the update dialog is closed.
            assertTrue(dialog("ChooseUserInfoDialogFragment") == null)
            dialog("UpdateDialogFragment")!!.findViewById<View>(R.id.tvUpdate).performClick()
            var install = false
            // Drains every started activity each round and records whether one had the APK MIME
            // type. install stays true across rounds because the queue is emptied as it is read.
            assertTrue(until { install = install || generateSequence { shadowOf(app).nextStartedActivity }.any { it.type == "application/vnd.android.package-archive" }; install })
            // Refusing closes the update dialog, letting the survey follow.
            dialog("UpdateDialogFragment")!!.findViewById<View>(R.id.tvRefuse).performClick()
            assertTrue(until { dialog("ChooseUserInfoDialogFragment") != null })
            // Picks a gender and an age band, then saves.
            dialog("ChooseUserInfoDialogFragment")!!.apply { listOf(R.id.sa_male, R.id.tvBetween24And30, R.id.tvSave).forEach { findViewById<View>(it).performClick() } }
            // isLoaded makes the check wait for the ad's content, not only its dialog.
            assertTrue(until { dialog("SadaSelfAdvDialogFragment") != null && (fm.findFragmentByTag("SadaSelfAdvDialogFragment") as InsertScreenDialogFragment).isLoaded })
            assertTrue(dialog("OpenNotificationNoticeDialogFragment") == null)
            // The notification prompt appears only after the ad is tapped and the player starts.
            dialog("SadaSelfAdvDialogFragment")!!.findViewById<View>(R.id.ivCover).performClick()
            started(PlayActivity::class.java)
            assertTrue(until { dialog("OpenNotificationNoticeDialogFragment") != null })
        } finally {
            // Restores the server version and the ad count so later tests start without these
            // dialogs.
            StubServer.start().newAppVersion = null
            sadaSelfAdvTimes = 0
        }
    }

    /** Main closing while the survey is up: no further start-up dialog is shown on its saved state (that threw). */
    @Test
    fun mainClosingUnderStartUpDialogShowsNoMore() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = launch()
        assertTrue(until { (main.supportFragmentManager.findFragmentByTag("ChooseUserInfoDialogFragment") as? DialogFragment)?.dialog?.isShowing == true })
        main.finish()
        // opened.last() is this main screen's controller, since launch builds it last.
        opened.last().pause().stop().destroy()
        // After main is destroyed under the survey, the notification prompt must not have been
        // added.
        assertTrue(main.supportFragmentManager.findFragmentByTag("OpenNotificationNoticeDialogFragment") == null)
    }

    @Test
    fun listenMusicDialogSwitchesToMusicAndBack() {
        val service = Intent(app, CommonMusicService::class.java)
        // Gives bindService for this intent the service's own binder, so the music screen can
        // connect to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, ComponentName(app, CommonMusicService::class.java),
            Robolectric.buildService(CommonMusicService::class.java, service).create().get().onBind(service))
        val main = launch()
        // The music dialog is shown at start.
        assertTrue(until { main.supportFragmentManager.findFragmentByTag("ListenMusicDialog") is ListenMusicDialog })
        (main.supportFragmentManager.findFragmentByTag("ListenMusicDialog") as DialogFragment).requireDialog().findViewById<View>(R.id.tv_go).performClick()
        try {
            open(MainMusicActivity::class.java).binding.llGoSada.performClick()
            // Leaving the music module must start MainActivity on the Home tab.
            assertEquals(MainActivity.TAB_HOME, started(MainActivity::class.java).getIntExtra(MainActivity.SELECT_TAB_INDEX_KEY, -1))
        } finally {
            // Runs even if the checks fail, so the module choice made in this test does not carry
            // into later tests.
            SadaApplication.mainMusicModule!!.switchDefaultOpenModule(true)
        }
    }

    @Test
    fun homeTabsShowNovelAndDailyShareAndTeenModeHaveFun() {
        val main = launch()
        val pager = main.findViewById<ViewPager>(R.id.vpHomeContent)
        assertTrue(until { (pager.adapter?.count ?: 0) == 4 })
        val pages = (0 until 4).map { (pager.adapter as FragmentPagerAdapter).getItem(it) }
        listOf(NovelFragment::class.java, DailyShareFragment::class.java).forEach { cls ->
            pager.currentItem = pages.indexOfFirst { cls.isInstance(it) }
            // The class name is the assertion message, so a failure names the page that stayed
            // empty.
            assertTrue(cls.simpleName, until { filled(pages.first { cls.isInstance(it) }.view) })
        }
        putSpValue("teenagers_model_is_open", true)
        // Teen mode is read when the screen is built, so a fresh main screen is needed; it has one
        // home page and its own list.
        val teen = main()
        assertEquals(1, teen.findViewById<ViewPager>(R.id.vpHomeContent).adapter!!.count)
        assertTrue(until { filled(teen.findViewById(R.id.rvHaveFunList)) })
    }

    @Test
    fun allCategoriesOpenACategory() {
        val main = main()
        // Opens the all-categories screen through jumpToTarget.
        jumpToTarget(main, "mediaTypeAll", null, "mainPage", null, tabId = 1)
        val all = open(MediaTypeAllActivity::class.java)
        fun card() = all.findViewById<RecyclerView?>(R.id.rvMediaTypeList)?.findViewHolderForAdapterPosition(0)?.itemView
        // The first card exists only once data has arrived and the list is laid out.
        assertTrue(until { card() != null })
        card()!!.performClick()
        // The first card's category id, 1, reaches MediaTypeActivity as the anchor_type_id_key
        // extra.
        assertEquals("1", started(MediaTypeActivity::class.java).getStringExtra("anchor_type_id_key"))
    }
}
