package com.example.sadas.home

import android.os.Looper
import androidx.lifecycle.LiveData
import com.example.sadas.AppTest
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel.Companion.buildJsonRequestBody
import com.example.sadas.entity.TipDialogEntity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Home, search, VIP, welfare and rank jobs through their view models against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppTest() {

    private fun settle(ms: Long = 100) {
        val end = System.currentTimeMillis() + ms
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } while (System.currentTimeMillis() < end)
    }

    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!done(live.value) && System.currentTimeMillis() < end) settle(20)
        return live.value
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
    fun homeTabsSearchWordsAndGuestTip() {
        val vm = HomeViewModel()
        vm.fetchHomeFragmentTab()
        vm.fetchSearchWords()
        assertTrue(await(vm.homeFragmentTab)!!.isNotEmpty())
        assertTrue(await(vm.searchWords)!!.records.isNotEmpty())
        var tip: TipDialogEntity? = null
        vm.getTipDialogApi { tip = it }
        val end = System.currentTimeMillis() + 10_000
        while (tip == null && System.currentTimeMillis() < end) settle(20)
        assertFalse(tip!!.isMember)
        assertTrue(tip!!.loginTipText.isNotEmpty())
    }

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
