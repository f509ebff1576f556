package com.example.sadas.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.LiveData
import com.example.sadas.AppTest
import com.example.sadas.R
import com.example.sadas.main.MainActivity
import com.example.sadas.search.ui.SearchActivity
import com.example.sadas.ui.splash.AdvActivity
import com.example.sadas.ui.splash.SplashActivity
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel.Companion.buildJsonRequestBody
import com.example.sadas.search.viewmodel.SearchViewModel
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.saveLoginStore
import com.example.sadas.ui.daily_share.DailyShareViewModel
import com.example.sadas.ui.media_type.MediaListInMediaTypeViewModel
import com.example.sadas.ui.rank.RankViewModel
import com.example.sadas.ui.task.TaskWelfareViewModel
import com.example.sadas.vip.viewmodel.VipViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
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
import stubserver.StubServer
import java.time.Duration

/** Home, search, VIP, welfare and rank jobs through their view models against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppTest() {

    private fun settle(ms: Long = 100) {
        val end = System.currentTimeMillis() + ms
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) } while (System.currentTimeMillis() < end)
    }

    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!done(live.value) && System.currentTimeMillis() < end) settle(20)
        return live.value
    }

    private fun until(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        return done()
    }

    /** The activity of [cls] the app asked to start next (its requests run on other threads). */
    private fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        until(15_000) {
            while (found == null) {
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
                else if (next.component?.className == AdvActivity::class.java.name) Robolectric.buildActivity(AdvActivity::class.java, next).setup()
            }
            found != null
        }
        return found!!
    }

    /** The app's start: the launcher splash, consent, then the main screen it opens (Home tab). */
    private fun launch(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (splash.supportFragmentManager.findFragmentByTag("PrivacyPolicyAgreeDialogFragment") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.llAgree).performClick()
        return Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup().get()
    }

    private fun <T : View> View.all(cls: Class<T>): List<T> =
        (if (cls.isInstance(this)) listOf(cls.cast(this)!!) else emptyList()) +
            ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(cls) } } ?: emptyList())

    @Test
    fun homeFeedTabsTipBarAndSearchFromStart() {
        val main = launch()
        val pager = main.findViewById<ViewPager>(R.id.vpHomeContent)
        assertTrue(until { (pager.adapter?.count ?: 0) == 4 })
        assertTrue(until { main.findViewById<View>(R.id.rvCustomCommonList)?.let { (it as RecyclerView).adapter!!.itemCount > 0 } == true })
        assertTrue(until { main.findViewById<TextView>(R.id.tvTipDialogContent).text.isNotEmpty() })
        main.findViewById<View>(R.id.tvSearch).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, started(SearchActivity::class.java)).setup().get()
        search.findViewById<TextView>(R.id.etInput).text = "草原"
        search.findViewById<View>(R.id.tvSearch).performClick()
        assertTrue(until { search.window.decorView.all(RecyclerView::class.java).any { (it.adapter?.itemCount ?: 0) > 0 && it.isShown } })
    }

    private fun login(phone: String) = runBlocking {
        val api = RetrofitClient.API_SERVICE
        api.getVerifyCode(buildJsonRequestBody(mapOf("mobile" to phone))).apiData()
        val code = StubServer.start().smsCode(phone)
        saveLoginStore(api.verifyCodeLogin(buildJsonRequestBody(mapOf("mobile" to phone, "captcha" to code))).apiData())
    }

    @After
    fun logout() = clearLoginStore()

    @Test
    fun searchHistoryKeepsTwentyNewestWithoutDuplicates() {
        val vm = SearchViewModel()
        vm.deleteAllSearchHistory()
        settle(300)
        (listOf("a") + (1..21).map { "w$it" } + "a").forEach { vm.insertSearchHistory(it); settle(150) }
        vm.getSearchHistory()
        val list = await(vm.historyList) { it?.isNotEmpty() == true }!!
        assertEquals(20, list.size)
        assertEquals("a", list.first().searchTerm)
        assertEquals(20, list.map { it.searchTerm }.toSet().size)
    }

    @Test
    fun welfareSignsInOncePerDay() {
        login("13800000101")
        val vm = TaskWelfareViewModel()
        vm.doSignAction {}
        val first = await(vm.signResult)!!
        assertTrue(first.isSend)
        vm.doSignAction {}
        assertFalse(await(vm.signResult) { it != null && it !== first }!!.isSend)
    }

    @Test
    fun rankListLoads() {
        login("13800000103")
        val vm = RankViewModel()
        vm.fetchRankList()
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
        LiveEventBus.get("is_create_order", Boolean::class.java).observeForever { ordered = it }
        vm.fetchCreateOrder(pack.id.toString(), "1", "self", false, "0", "0")
        val end = System.currentTimeMillis() + 10_000
        while (!ordered && System.currentTimeMillis() < end) settle(20)
        assertTrue(ordered)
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
        val again = DailyShareViewModel().also { it.fetchDailyShareList() }
        assertTrue(await(again.dailyShareItemInfoList)!!.first { it.id == item.id }.liked)
    }
}
