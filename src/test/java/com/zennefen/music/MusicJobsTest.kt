package com.zennefen.music

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.sadas.AppTest
import com.example.sadas.SadaApplication
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.main.MainActivity
import com.example.sadas.main.MainHelper
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.saveLoginStore
import com.lanbetix.common.zennefen.manager.isUserLogin
import com.lanbetix.common.zennefen.manager.isVip
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.service.CommonMusicService
import com.zennefen.music.ui.main.MainMusicActivity
import com.zennefen.music.ui.main.home.HomeFragment
import com.zennefen.music.ui.main.me.MeFragment
import com.zennefen.music.ui.main.vip.VipFragment
import com.zennefen.music.ui.order.OrderListActivity
import com.zennefen.music.ui.player.LyricsFragment
import com.zennefen.music.ui.player.PlayerActivity
import com.zennefen.music.ui.playlist.PlayListActivity
import com.zennefen.music.ui.search.SearchFragment
import com.zennefen.music.ui.setup.FeedBackActivity
import com.zennefen.music.ui.setup.FeedListActivity
import com.zennefen.music.ui.setup.SetUpActivity
import com.zennefen.music.view.dialog.BottomTimerDialog
import com.zennefen.music.view.dialog.CenterDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The music module's jobs, reached from the app's home through its "listen to music" dialog. */
@RunWith(RobolectricTestRunner::class)
class MusicJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun await(cond: () -> Boolean): Boolean {
        repeat(200) { if (cond()) return true; ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        return cond()
    }

    private fun started(cls: Class<*>): Intent? {
        var found: Intent? = null
        await { found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }; found != null }
        return found
    }

    private fun find(root: View, pred: (View) -> Boolean): View? {
        if (pred(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), pred)?.let { return it }
        return null
    }

    private fun login(phone: String) = runBlocking {
        RetrofitClient.API_SERVICE.getVerifyCode(BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone))).apiData()
        saveLoginStore(RetrofitClient.API_SERVICE.verifyCodeLogin(BaseViewModel.buildJsonRequestBody(
            mapOf("mobile" to phone, "captcha" to StubServer.start().smsCode(phone)))).apiData())
    }

    private val opened = mutableListOf<ActivityController<*>>()

    private fun <A : Activity> open(cls: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /**
     * Open screens keep their bus observers: two music windows' float bars would post their heights to each other without end.
     * Robolectric's audio track takes a song's samples at once, so a playing list runs from song to song without end and
     * fills the HTTP client's queue: the player is paused before the next test.
     */
    @After
    fun logout() {
        pausePlayer()
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        clearLoginStore()
        MMKVUtil.remove("music_timer_switch")
        SadaApplication.mainMusicModule!!.switchDefaultOpenModule(true)
    }

    /** Pauses until it holds: a next song already being prepared may start again after one pause. */
    private fun pausePlayer() = await { MediaManager.pause(); Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); !MediaManager.playingState() }

    private fun scrollTo(rv: RecyclerView, id: Int): View {
        var v: View? = null
        val ok = await { v = find(rv) { it.id == id }; if (v == null) rv.scrollBy(0, 150); v != null }
        assertTrue("rows=${rv.adapter?.itemCount} height=${rv.height}", ok)
        return v!!
    }

    private fun homeRow(music: MainMusicActivity) = scrollTo(music.page<HomeFragment>().binding.rvHome, R.id.constraint_item_1)

    private fun text(root: View, t: String) = find(root) { it is TextView && it.text.toString() == t && it.isShown }

    private inline fun <reified F : Fragment> MainMusicActivity.page(): F {
        assertTrue(await { supportFragmentManager.fragments.any { it is F && it.isResumed } })
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Opens the music module as the app's start does once the user chose music. */
    private fun openMusic(): MainMusicActivity {
        // Robolectric runs no service on bindService: the service is made here and handed to the app's bind
        val service = Intent(app, CommonMusicService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, ComponentName(app, CommonMusicService::class.java),
            Robolectric.buildService(CommonMusicService::class.java, service).create().get().onBind(service))
        SadaApplication.mainMusicModule!!.switchDefaultOpenModule(false)
        MainHelper.startMain(app, MainActivity.TAB_HOME, false) { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        return open(MainMusicActivity::class.java, started(MainMusicActivity::class.java))
    }

    private fun openPlayer(music: MainMusicActivity): PlayerActivity {
        homeRow(music).performClick()
        return open(PlayerActivity::class.java, started(PlayerActivity::class.java))
    }

    private fun openSetUp(music: MainMusicActivity): SetUpActivity {
        music.binding.llMe.performClick()
        find(music.page<MeFragment>().binding.root) { it.id == R.id.iv_set_up }!!.performClick()
        return open(SetUpActivity::class.java, started(SetUpActivity::class.java))
    }

    @Test
    fun appHomeOpensMusicTabsAndBack() {
        val music = openMusic()
        assertTrue(await { music.binding.viewpager2.currentItem == 3 })
        homeRow(music)
        music.binding.llMe.performClick()
        assertEquals(0, music.binding.viewpager2.currentItem)
        music.binding.llSearch.performClick()
        assertEquals(1, music.binding.viewpager2.currentItem)
        music.binding.llGoSada.performClick()
        assertEquals(4, started(MainActivity::class.java)?.getIntExtra(MainActivity.SELECT_TAB_INDEX_KEY, -1))
    }

    @Test
    fun homeRowPlaysSongAndOpensPlayer() {
        val player = openPlayer(openMusic())
        assertTrue(await { MediaManager.playingState() })
        pausePlayer()
        val song = MediaManager.getCurrentMusic()!!
        assertTrue(await { text(player.window.decorView, song.music_name) != null })
    }

    @Test
    fun searchTabFindsSong() {
        val music = openMusic()
        music.binding.llSearch.performClick()
        val search = music.page<SearchFragment>()
        search.binding.mtSearch.setText("月光")
        search.binding.frameSearchIcon.performClick()
        assertTrue(await { text(search.binding.root, "月光") != null && search.childFragmentManager.findFragmentByTag("resultFragment") != null })
    }

    @Test
    fun likedSongOpensLikedList() {
        login("13800006101")
        val music = openMusic()
        val player = openPlayer(music)
        assertTrue(await { MediaManager.playingState() })
        pausePlayer()
        assertTrue(await { MediaManager.getCurrentMusic()?.is_collect() == 2 })
        find(player.window.decorView) { it.id == R.id.rel_collect }!!.performClick()
        assertTrue(await { MediaManager.getCurrentMusic()?.is_collect() == 1 })
        music.binding.llMe.performClick()
        scrollTo(music.page<MeFragment>().binding.recycleMe, R.id.cons_like).performClick()
        assertNotNull(started(PlayListActivity::class.java))
    }

    @Test
    fun createSongMenuFromMe() {
        login("13800006102")
        val music = openMusic()
        music.binding.llMe.performClick()
        val me = music.page<MeFragment>()
        scrollTo(me.binding.recycleMe, R.id.img_add_song).performClick()
        assertTrue(await { me.childFragmentManager.findFragmentByTag("CreateSongMenuDialog") != null })
        val dialog = me.childFragmentManager.findFragmentByTag("CreateSongMenuDialog") as DialogFragment
        val root = dialog.requireDialog().window!!.decorView
        find(root) { it.id == R.id.me_content }.let { (it as TextView).text = "跑步歌单" }
        find(root) { it.id == R.id.mt_sure }!!.performClick()
        assertTrue(await { text(me.binding.root, "跑步歌单") != null })
    }

    @Test
    fun settingsLogOut() {
        login("13800006103")
        val setup = openSetUp(openMusic())
        assertTrue(isUserLogin())
        find(setup.window.decorView) { it.id == R.id.tv_log_out }!!.performClick()
        assertTrue(await { setup.supportFragmentManager.fragments.any { it is CenterDialog } })
        val d = setup.supportFragmentManager.fragments.filterIsInstance<CenterDialog>().single()
        (d.view ?: d.requireDialog().window!!.decorView).findViewById<View>(R.id.bt_sure).performClick()
        assertTrue(await { !isUserLogin() })
        assertTrue(setup.isFinishing)
    }

    @Test
    fun lyricsShowForPlayingSong() {
        val player = openPlayer(openMusic())
        assertTrue(await { MediaManager.playingState() })
        pausePlayer()
        val name = MediaManager.getCurrentMusic()!!.music_name!!
        find(player.window.decorView) { it.id == R.id.img_lyrics_unselect }!!.performClick()
        val lyrics = player.supportFragmentManager.findFragmentByTag("LyricsFragment") as LyricsFragment
        assertTrue(await { lyrics.viewModel.loadLyricsLiveData.value?.localLyric?.let { File(it).readText().contains(name) } == true })
    }

    @Test
    fun sleepTimerStartsFromSettings() {
        val setup = openSetUp(openMusic())
        find(setup.window.decorView) { it.id == R.id.ll_timer }!!.performClick()
        assertTrue(await { setup.supportFragmentManager.fragments.any { it is BottomTimerDialog } })
        val dialog = setup.supportFragmentManager.fragments.filterIsInstance<BottomTimerDialog>().single()
        dialog.binding.tvSure.performClick()
        assertTrue(MMKVUtil.decodeBool("music_timer_switch"))
        assertTrue(MMKVUtil.decodeInt("music_timer") > 0)
    }

    @Test
    fun feedbackHistoryOpensFromSettings() {
        login("13800006104")
        find(openSetUp(openMusic()).window.decorView) { it.id == R.id.ll_feedback }!!.performClick()
        open(FeedBackActivity::class.java, started(FeedBackActivity::class.java)).binding.ivHistory.performClick()
        assertNotNull(started(FeedListActivity::class.java))
    }

    @Test
    fun vipOrderStaysUnpaidAndShowsInPurchaseRecords() {
        login("13800006105")
        val music = openMusic()
        music.binding.llVip.performClick()
        val vip = music.page<VipFragment>()
        assertTrue(await { vip.binding.tvPayPrice.text.toString() == "12.00" })
        vip.binding.llPay.performClick()
        assertTrue(await { !CommonApplicationManager.payEntity?.orderId.isNullOrEmpty() })
        assertFalse(isVip())
        val setup = openSetUp(music)
        find(setup.window.decorView) { it.id == R.id.ll_shop_record }!!.performClick()
        val orders = open(OrderListActivity::class.java, started(OrderListActivity::class.java))
        assertTrue(await { orders.viewModel.homeListLiveData.value?.size == 1 })
    }
}
