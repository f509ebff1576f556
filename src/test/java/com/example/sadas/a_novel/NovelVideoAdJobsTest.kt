/*
 * Robolectric tests that drive novel reading, short dramas and ad flows through the app's screens,
 * against a stub server. Episodes play through the ClockAudioTrack shadow at the clock's speed.
 * Helpers match the audio-book tests, except that started() only drains the queue that is already
 * there: it returns the first intent for the class or null, and drops the others. launch() runs
 * the launcher path from splash to main. tearDown closes built activities newest first and resets
 * reward fill, the login and both short-video switches, which are global state.
 */
package com.example.sadas.a_novel

import org.robolectric.annotation.Config
import com.example.sadas.ClockAudioTrack
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.sadas.AppTest
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.dialog.NovelChapterListDialogFragment
import com.example.sadas.a_novel.ui.NovelFragment
import com.example.sadas.a_novel.ui.NovelShelfFragment
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.home.HomeFragment
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.a_short_video.ui.ShortVideoListFragment
import com.example.sadas.a_short_video.ui.ShortVideoPlayFragment
import com.example.sadas.a_ttadv.dialog.BuyVipLookAdvTipDialog
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.brvah.provider.ShortVideoSlideRecommendProvider
import com.example.sadas.brvah.provider.TemplateShortVideoSlideRecommend
import com.example.sadas.databinding.LayoutShortVideoLookAdvBuyVipBinding
import com.example.sadas.dialog.ShortVideoSubEpisodeIndexListDialogFragment
import com.example.sadas.entity.VideoMediaInfo
import com.example.sadas.main.MainActivity
import com.example.sadas.room.SadaDatabase
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.store.ifFetchShortVideoEnableState
import com.example.sadas.store.saveLoginStore
import com.example.sadas.store.userId
import com.example.sadas.ui.splash.AdvActivity
import com.example.sadas.ui.splash.SplashActivity
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** Novel, short-video and ad jobs through the app's screens, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockAudioTrack::class]) // episodes play at the clock's speed, not to their end at once
class NovelVideoAdJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun await(ms: Long = 10_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!cond()) {
            if (System.currentTimeMillis() > end) return false
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return true
    }

    /**
     * Does not wait: an empty queue gives null at once, and intents for other classes are lost.
     */
    private fun started(cls: Class<*>): Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.component?.className == cls.name) return next
        }
    }

    /** The screen the user comes from: the app's starters are called with an activity's context. */
    private val host by lazy { build(Activity::class.java, null) }

    /** Activities built by a test, closed after it so none of them hears the next test's events. */
    private val built = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> build(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).also { built += it }.setup().get()

    /** Runs the app's own starter and builds the activity it asked for. */
    private fun <T : Activity> open(cls: Class<T>, start: (Context) -> Unit): T {
        start(host)
        // The non-null assertion fails at once if the starter did not queue this class.
        return build(cls, started(cls)!!)
    }

    private fun login(phone: String) = runBlocking {
        val api = RetrofitClient.API_SERVICE
        api.getVerifyCode(BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone))).apiData()
        saveLoginStore(api.verifyCodeLogin(BaseViewModel.buildJsonRequestBody(
            mapOf("mobile" to phone, "captcha" to StubServer.start().smsCode(phone)))).apiData())
    }

    private fun read(novelId: String, chapterId: String = "") =
        open(ReadActivity::class.java) { ReadActivity.startActivity(it, novelId, chapterId = chapterId, fromPageId = "homePage", fromEventId = null, fromAudioId = null) }

    /** The user agrees to the privacy policy, as the splash dialog's agree button does. */
    private fun consent() {
        putSpValue("agree_privacy_policy_key", true)
        (app as SadaApplication).initThirdPartySdkWhenAgreePolicy()
    }

    @After
    fun tearDown() {
        built.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Reward-ad fill is a global switch on the SDK, so it is turned off for the next test.
        TTAdSdk.testFillReward = false
        clearLoginStore()
        enableShortVideoModule = false // the splash's config, as at a fresh start
        ifFetchShortVideoEnableState = false
    }

    @Test
    fun readChapterCachesCatalogueAndTurnsToNext() {
        val reader = read("201")
        assertTrue(await { reader.mViewModel.selectedData.value?.novelSubSetId == "20101" })
        assertTrue(reader.mViewModel.selectedData.value!!.content.contains("第1章"))
        val cached = runBlocking { SadaDatabase.getInstance().chapterDao().getChaptersByUserIdAndNovelId(userId, "201") }
        // Five cached rows for novel 201 under the current user: the details page and four
        // chapters.
        assertEquals(5, cached.size) // the details page and 4 chapters
        reader.binding.llAfterChapter.tap()
        assertTrue(await { reader.mViewModel.curChapId == "20102" })
        // the audio version of the book
        assertTrue(await { reader.binding.ivIsCanListenToBook.visibility == View.VISIBLE })
        reader.binding.ivIsCanListenToBook.tap()
        // The listen button starts the player with media id 101, the audio version of novel 201.
        assertEquals("101", started(PlayActivity::class.java)!!.getStringExtra("media_id_key"))
    }

    @Test
    fun chapterEndAdWithoutFillLeavesReadingOn() {
        consent()
        // The chapter-end ad is only asked for with this module switch on.
        enableShortVideoModule = true
        val reader = read("201")
        assertTrue(await { reader.mViewModel.adViewData.value?.chapterId == "20101" })
        // The ad data names chapter 20101 but has no view, since the SDK had no fill.
        assertNull(reader.mViewModel.adViewData.value!!.adView) // the switch is on, the SDK was asked: no fill, no ad view
        // The log tag shows the SDK request was made.
        assertTrue(ShadowLog.getLogsForTag("ad_optimize").any { it.msg.contains("请求sdk广告") })
        reader.binding.llAfterChapter.tap()
        assertTrue(await { reader.mViewModel.curChapId == "20102" })
    }

    /** A tap as a user makes it: the app drops taps within 500 ms of the last one (and of the clock's start). */
    private fun View.tap() {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        performClick()
    }

    /** The view of adapter row [i] of a list, laid out if the frame has not come yet. */
    private fun row(rv: RecyclerView, i: Int): View {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Forces a layout at a fixed size when the row has no view holder yet.
        if (rv.findViewHolderForAdapterPosition(i) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
        }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private inline fun <reified T : Fragment> shown(fm: FragmentManager): T? {
        // The await result is ignored; on timeout this returns null.
        await(3_000) { fm.fragments.any { it is T } }
        return fm.fragments.filterIsInstance<T>().firstOrNull()
    }

    @Test
    fun catalogueJumpAndReaderSettings() {
        val reader = read("203")
        val b = reader.binding
        assertTrue(await { reader.mViewModel.selectedData.value?.novelSubSetId == "20301" })
        b.llMenu.tap()
        val catalogue = shown<NovelChapterListDialogFragment>(reader.supportFragmentManager)!!
        assertTrue(await { (catalogue.binding.rv.adapter?.itemCount ?: 0) >= 3 })
        // The third catalogue row jumps the reader to chapter 20303.
        row(catalogue.binding.rv, 2).tap()
        assertTrue(await { reader.mViewModel.curChapId == "20303" })

        b.rbPink.isChecked = true
        // The pink style is stored as read_style 1; 3 would only be the default if nothing were
        // stored.
        assertEquals(1, getSpValue<Int>("read_style", 3))
        b.llNightModel.tap()
        assertTrue(getSpValue("read_book_is_night_model", false))
        b.ivAdd.tap() // re-pages the chapter at the new size
        // One tap on the plus button raises the stored text size from 16 to 17.
        assertEquals(17f, getSpValue<Float>("read_text_size", 16f))
        // After re-paging, the same chapter must still be selected.
        assertTrue(await { reader.mViewModel.selectedData.value?.novelSubSetId == "20303" })
    }

    @Test
    fun lockedChapterOpensOnlyAfterRewardAd() {
        consent()
        val reader = read("202", "20203")
        assertTrue(await { reader.mViewModel.selectedData.value?.novelSubSetId == "20203" })
        assertFalse(reader.mViewModel.selectedData.value!!.isBuy)
        val toasts = ShadowToast.shownToastCount()
        // Posting on this bus key does what the lock page's button does.
        val freeRead = { LiveEventBus.get("open_free_read_model", Boolean::class.java).post(true) } // the lock page's button
        freeRead()
        assertTrue(await { ShadowToast.shownToastCount() > toasts }) // no fill: "ad failed to load"
        // Without a reward, the reader must not start itself again.
        assertNull(started(ReadActivity::class.java))
        TTAdSdk.testFillReward = true
        freeRead()
        var reload: Intent? = null
        // The assignment inside the lambda keeps the intent that ended the wait.
        assertTrue(await { reload = started(ReadActivity::class.java); reload != null }) // rewarded: the page reloads the chapter
        assertTrue(reload!!.getBooleanExtra("is_adv_refresh_key", false))
    }

    /** The app's start: the launcher splash, consent, the ad screen (no fill), then the main screen. */
    private fun launch(): MainActivity {
        val splash = build(SplashActivity::class.java, null)
        // One second of looper time, so the privacy dialog is added before it is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (splash.supportFragmentManager.findFragmentByTag("PrivacyPolicyAgreeDialogFragment") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.llAgree).performClick()
        var main: Intent? = null
        assertTrue(await(15_000) {
            // Each round takes one intent from the queue: an ad page is built so it goes on to
            // main, and the main intent is kept.
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == AdvActivity::class.java.name) build(AdvActivity::class.java, next)
            if (next?.component?.className == MainActivity::class.java.name) main = next
            main != null
        })
        return build(MainActivity::class.java, main)
    }

    @Test
    fun shelfFromNovelTabAndVideoFeedOnHome() {
        login("13800000901")
        val reader = read("203")
        // The shelf button is only tapped once the book has loaded.
        assertTrue(await { reader.mViewModel.isLoadSuccess })
        reader.binding.llAddBookShelf.tap()
        assertTrue(await { reader.mViewModel.isInBookshelf.value == true })

        val main = launch()
        val homeTab = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val home = { homeTab.childFragmentManager.fragments }
        assertTrue(await { home().any { it is NovelFragment } && home().any { it is ShortVideoListFragment } })
        // Waiting that second keeps the default-tab selection from overriding the swipe below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // a second after its tabs come the home page selects its default tab
        val pager = homeTab.binding.vpHomeContent
        // Sets the pager to the first index whose adapter item is of the given class.
        val swipeTo = { cls: Class<*> -> pager.currentItem = (0 until pager.adapter!!.count).first { cls.isInstance((pager.adapter as FragmentPagerAdapter).getItem(it)) } }
        swipeTo(ShortVideoListFragment::class.java) // a tab's list loads when the user opens the tab
        val feed = home().filterIsInstance<ShortVideoListFragment>().first()
        assertTrue(await { feed.mViewModel.homeFirstPageVideoList.value?.isNotEmpty() == true })
        swipeTo(NovelFragment::class.java)
        val novel = home().filterIsInstance<NovelFragment>().first()
        novel.binding.ivBackBookStore.tap()
        // The bookstore-back button moves the novel pager to page 1, where the shelf is.
        assertEquals(1, novel.binding.vp.currentItem)
        val shelf = novel.childFragmentManager.fragments.filterIsInstance<NovelShelfFragment>().first()
        assertTrue(await { shelf.mViewModel.novelShelfList.value?.any { it.novelId == "203" } == true })

        // A second tap on the same button takes the book off the shelf, and the shelf list must
        // drop it too.
        reader.binding.llAddBookShelf.tap()
        assertTrue(await { reader.mViewModel.isInBookshelf.value == false })
        assertTrue(await { shelf.mViewModel.novelShelfList.value?.none { it.novelId == "203" } == true })
    }

    private fun drama(id: String, sub: String? = null): ShortVideoListFragment {
        // The drama's list is a fragment inside the detail activity.
        val detail = open(ShortVideoDetailActivity::class.java) { ShortVideoDetailActivity.startActivity(it, id, sub, null, null, "homePage", null, null) }
        return detail.supportFragmentManager.fragments.filterIsInstance<ShortVideoListFragment>().first()
    }

    @Test
    fun watchShortVideoAndSwipeToNextEpisode() {
        val list = drama("301")
        assertTrue(await { list.mViewModel.specificVideoList.value?.size == 3 })
        // Moving to page 1 must bring up page fragments.
        list.binding.vpShortVideoContent.currentItem = 1
        assertTrue(await { list.childFragmentManager.fragments.isNotEmpty() })
    }

    @Test
    fun shortVideoLikeAndChooseEpisode() {
        login("13800000902")
        val list = drama("301")
        assertTrue(await { list.mViewModel.specificVideoList.value?.size == 3 })
        // The page fragment is looked up under tag f0 and cast safely, since it may not be added
        // yet.
        val first = { list.childFragmentManager.findFragmentByTag("f0") as? ShortVideoPlayFragment }
        assertTrue(await { first()?.isResumed == true })
        first()!!.binding.ivVideoLikeState.tap()
        // The like is checked through the API, on the first record of drama 301.
        assertTrue(await { runBlocking { RetrofitClient.API_SERVICE.getSpecificShortVideoList("301").apiData() }!!.records!![0].isLike == true })
        first()!!.binding.ivVideoChoosePlaylist.tap()
        val episodes = shown<ShortVideoSubEpisodeIndexListDialogFragment>(first()!!.childFragmentManager)!!
        assertTrue(await { (episodes.binding.rvShortVideoSubEpisodeIndexList.adapter?.itemCount ?: 0) == 3 })
        row(episodes.binding.rvShortVideoSubEpisodeIndexList, 2).tap()
        // Tapping the third episode in the dialog moves the pager to page 2.
        assertTrue(await { list.binding.vpShortVideoContent.currentItem == 2 })
    }

    @Test
    fun lockedShortVideoStaysLockedWithoutAdFill() {
        consent()
        val list = drama("302", "30203")
        assertTrue(await { list.mViewModel.specificVideoList.value?.size == 4 })
        // Index 2 is episode 30203, the one opened; its url stays empty while it is locked.
        val locked = list.mViewModel.specificVideoList.value!![2]
        assertTrue(locked.url.isEmpty())
        val dialog = { list.requireActivity().supportFragmentManager.fragments.filterIsInstance<BuyVipLookAdvTipDialog>().firstOrNull() }
        // The page showing its unlock panel, not any page fragment.
        val page = { list.childFragmentManager.fragments.filterIsInstance<ShortVideoPlayFragment>().firstOrNull { it.binding.llVideoUnlockContainer.visibility == View.VISIBLE } }
        assertTrue(await { page() != null })
        page()!!.binding.llVideoUnlockContainer.tap()
        assertTrue(await { dialog() != null })
        val toasts = ShadowToast.shownToastCount()
        (dialog()!!.binding as LayoutShortVideoLookAdvBuyVipBinding).tvLookAdvShortVideo.tap()
        assertTrue(await { ShadowToast.shownToastCount() > toasts }) // no fill: "ad failed to load"
        // Without fill, the locked entry still has no url.
        assertTrue(list.mViewModel.specificVideoList.value!![2].url.isEmpty())
    }

    @Test
    fun oneDramaRotationRowKeepsItsTagsOnRebind() {
        // One drama with two comma-separated tags.
        val item = TemplateShortVideoSlideRecommend("r", "r", listOf(VideoMediaInfo(id = "302", name = "追光者", tagNames = "都市,励志")))
        val adapter = object : BaseProviderMultiAdapter<TemplateShortVideoSlideRecommend>(mutableListOf(item)) {
            init { addItemProvider(ShortVideoSlideRecommendProvider({ _, _ -> }, "homePage")) }
            override fun getItemType(data: List<TemplateShortVideoSlideRecommend>, position: Int) = data[position].itemType
        }
        val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(rv)
        // Binding row 0 again must not add to its tag views: the count stays 2, not 4.
        adapter.bindViewHolder(rv.getChildViewHolder(row(rv, 0)) as BaseViewHolder, 0) // the row bound again, as when the list refreshes
        assertEquals(2, row(rv, 0).findViewById<ViewGroup>(R.id.llCurrentMediaType).childCount)
    }

    @Test
    fun splashAdWithoutFillOpensMain() {
        consent()
        build(AdvActivity::class.java, null)
        // Peek leaves the intent in the queue; the ad page must go on to main with no fill.
        assertTrue(await { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name })
    }
}
