/*
 * Robolectric tests that drive audio-book playback, locked and VIP episodes, collection, chapter
 * downloads and play-page features through the app's screens, against a stub server. open() calls
 * the app's own starter with a host activity, checks the intent it queued and builds that
 * activity. Every built controller is kept in built and closed in reverse order after each test.
 * login() gets a code from the stub server and saves the login store, and await() polls a
 * condition while moving the main looper. Before each test the player is put in single-loop mode;
 * after it, playback is paused and the login cleared.
 */
package com.example.sadas.a_audio_book

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.example.sadas.AppTest
import com.liulishuo.okdownload.OkDownloadProvider
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.dialog.AudioBookChapterListDialog
import com.example.sadas.a_audio_book.dialog.BuyVipAudioBookDialog
import com.example.sadas.a_audio_book.dialog.ChooseTimeOffDialogFragment
import com.example.sadas.a_audio_book.dialog.PlayMoreOperateDialogFragment
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_audio_book.ui.AudioBookDetailActivity
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_audio_book.ui.PlayShelfFragment
import com.example.sadas.a_audio_book.ui.ReadOriginalActivity
import com.example.sadas.ui.collect.CollectActivity
import com.example.sadas.a_ttadv.dialog.BuyVipLookAdvTipDialog
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.databinding.LayoutAudioBookLookAdvBuyVipBinding
import com.example.sadas.download.model.ChooseChapterDownloadChildNode
import com.example.sadas.download.ui.ChooseChapterDownloadActivity
import com.example.sadas.download.ui.MyAudioDownloadActivity
import com.example.sadas.download.ui.MyAudioDownloadSecondPageActivity
import com.example.sadas.room.SadaDatabase
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.saveLoginStore
import com.example.sadas.utils.putSpValue
import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** Audio book and download jobs through the app's screens, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AudioBookJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns false on timeout rather than throwing, so each caller wraps it in assertTrue.
     */
    private fun await(ms: Long = 10_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!cond()) {
            if (System.currentTimeMillis() > end) return false
            // 50 ms of looper time and 20 ms of real time per round, so main-thread posts and
            // worker threads both move on.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return true
    }

    /** The screen the user comes from: the app's starters are called with an activity's context. */
    private val host by lazy { build(Activity::class.java, null) }

    /** Activities built by a test, closed after it so none of them hears the next test's events. */
    private val built = mutableListOf<ActivityController<*>>()

    /**
     * The controller is added before setup, so an activity whose setup throws is still closed in
     * tearDown.
     */
    private fun <T : Activity> build(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).also { built += it }.setup().get()

    /** Runs the app's own starter and builds the activity it asked for. */
    private fun <T : Activity> open(cls: Class<T>, start: (Context) -> Unit): T {
        start(host)
        // nextStartedActivity removes the intent, so a later read sees the next one.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return build(cls, intent)
    }

    private fun login(phone: String) = runBlocking {
        val api = RetrofitClient.API_SERVICE
        // The verify-code request must come first; the stub server then knows the code for this
        // phone, which smsCode returns.
        api.getVerifyCode(BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone))).apiData()
        saveLoginStore(api.verifyCodeLogin(BaseViewModel.buildJsonRequestBody(
            mapOf("mobile" to phone, "captcha" to StubServer.start().smsCode(phone)))).apiData())
    }

    /**
     * Null when nothing is loaded into the player.
     */
    private fun playing() = PlayManager.currentPlayMediaSubEpisodeInfo.value?.id

    /** The user agrees to the privacy policy, as the splash dialog's agree button does. */
    private fun consent() {
        putSpValue("agree_privacy_policy_key", true)
        (app as SadaApplication).initThirdPartySdkWhenAgreePolicy()
    }

    @After
    fun tearDown() {
        // Newest first, so screens opened from others close before them; runCatching keeps one
        // failed close from skipping the rest.
        built.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // The player is shared across tests, so it is paused and not left running.
        PlayManager.pause()
        clearLoginStore()
    }

    /** Robolectric's audio track plays an episode through in moments: each test starts in single-loop mode so none runs on by itself. */
    @Before
    fun loopOneEpisode() = PlayManager.setRepeatMode(200, true)

    @Test
    fun playEpisodeWithControls() {
        // Album 101 with no episode id must start on its first episode, 10101.
        val play = open(PlayActivity::class.java) { PlayActivity.startActivity(it, "101", null, "homePage", null, null) }
        val b = play.binding
        assertTrue(await { playing() == "10101" && PlayManager.playState.value == 0 })
        // Moves the clock past the 500 ms debounce before the direct performClick below.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertTrue(await { PlayManager.playState.value == 0 }) // the episode loops: tap while it plays
        b.ivPlayPauseOrStart.performClick()
        assertTrue(await { !StarrySky.with().isPlaying() })
        b.ivPlayNext.tap()
        assertTrue(await { playing() == "10102" })
        b.ivPlayPrev.tap()
        assertTrue(await { playing() == "10101" })
        b.llMoreOperate.tap()
        shown<PlayMoreOperateDialogFragment>(play)!!.binding.llPlayBySequenceContainer.tap()
        // Choosing play-by-sequence switches the repeat mode to 100; the next line puts back
        // single loop, 200, so the episode does not run on.
        assertEquals(100, PlayManager.getCurrentRepeatMode())
        PlayManager.setRepeatMode(200, true)
        // the original text, with its own player controls
        b.llReadOriginal.tap()
        // The read-original screen was started by the tap, so its intent is taken straight from
        // the queue.
        val original = build(ReadOriginalActivity::class.java, shadowOf(app).nextStartedActivity)
        original.binding.ivPlayNext.tap()
        assertTrue(await { playing() == "10102" })
    }

    @Test
    fun lockedEpisodeOffersAdAndStaysLockedWithoutFill() {
        consent()
        val play = open(PlayActivity::class.java) { PlayActivity.startActivity(it, "102", "10203", "homePage", null, null) }
        // A lambda, so each call looks again; the dialog may be added after the activity starts.
        val dialog = {
            play.supportFragmentManager.fragments.filterIsInstance<BuyVipLookAdvTipDialog>().firstOrNull()
        }
        assertTrue(await { dialog() != null })
        // Baseline count, so the check below sees only a toast shown after the tap.
        val toasts = ShadowToast.shownToastCount()
        (dialog()!!.binding as LayoutAudioBookLookAdvBuyVipBinding).tvLookAdvAudioBook.tap()
        assertTrue(await { ShadowToast.shownToastCount() > toasts }) // no fill: "ad failed to load"
        // Without an ad, episode 10203 must not become the playing one.
        assertNotEquals("10203", playing())
    }

    /** A VIP-only episode: paying in the buy dialog makes an order that nothing pays; a VIP user plays it. */
    @Test
    fun vipEpisodeOrderStaysUnpaidAndAVipPlaysIt() {
        login("13800000803")
        val play = open(PlayActivity::class.java) { PlayActivity.startActivity(it, "104", "10402", "homePage", null, null) }
        val buy = { play.supportFragmentManager.fragments.filterIsInstance<BuyVipAudioBookDialog>().firstOrNull() }
        // runCatching turns a missing dialog or a package list not yet loaded into false, so await
        // keeps polling.
        assertTrue(await { runCatching { buy()!!.mViewModel.vipPackageList.value!!.isNotEmpty() }.getOrDefault(false) })
        buy()!!.binding.layoutBuyContainer.layoutBuyContainerChild.clBuyContainer.tap()
        // The stub server records an order for this phone, but nothing pays for it.
        assertTrue(await { StubServer.start().lastOrderId("13800000803") != null })
        assertNotEquals("10402", playing())
        // Once the stub marks the user VIP, a direct start of 10402 must play.
        StubServer.start().setVip("13800000803", true)
        PlayManager.startPlay("10402")
        assertTrue(await { playing() == "10402" })
    }

    @Test
    fun albumDetailCollects() {
        login("13800000801")
        val detail = open(AudioBookDetailActivity::class.java) { AudioBookDetailActivity.startActivity(it, "103", "homePage", null, null) }
        assertTrue(await { detail.mViewModel.mediaDetailInfo.value != null })
        detail.binding.llCollectState.tap()
        assertTrue(await { detail.mViewModel.mediaDetailInfo.value?.isCollect == true })
        val collect = open(CollectActivity::class.java) { CollectActivity.start(it) }
        // Selects the last tab of the pager.
        collect.binding.vP.currentItem = collect.binding.vP.adapter!!.count - 1 // the play shelf's tab (the only one when short videos are off)
        val shelf = collect.supportFragmentManager.fragments.filterIsInstance<PlayShelfFragment>().first()
        assertTrue(await { shelf.mViewModel.novelShelfList.value?.any { it.id == "103" } == true })
    }

    /** A tap as a user makes it: the app drops taps within 500 ms of the last one (and of the clock's start). */
    private fun View.tap() {
        // 600 ms is more than the 500 ms debounce, so each tap counts.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        performClick()
    }

    /** The view of adapter row [i] of a screen's list, laid out if the frame has not come yet. */
    private fun row(rv: RecyclerView, i: Int): View {
        // Lets a pending layout frame run before looking for the row.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        if (rv.findViewHolderForAdapterPosition(i) == null) {
            // A fixed 1080 by 4000 size lays the list out, so its first rows get view holders.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
        }
        // Throws if the row still has no view holder after the forced layout.
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun downloadUnlockedChapterAndPlayItOffline() {
        // Android creates the manifest's providers (okdownload's context, WorkManager) before the app; Robolectric leaves it to the test
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.example.sadas.com.liulishuo.okdownload")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.sadas.androidx-startup")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the device has room for downloads
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        // Both storage checks see free blocks, so the download is not refused for space.
        ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000) // and the app's own storage, where files go
        val choose = open(ChooseChapterDownloadActivity::class.java) {
            ChooseChapterDownloadActivity.startActivity(it, "102", "丝路往事", "丝路往事", "", "", PlayActivity.PAGE_ID, true)
        }
        val nodes = { choose.chapterDownloadAdapter.data }
        assertTrue(await { nodes().isNotEmpty() })
        // The first row is the expandable header; tapping it shows the five chapter rows, six
        // nodes in all.
        row(choose.binding.rv, 0).tap()
        assertTrue(await { nodes().size == 6 })
        val node = { i: Int -> nodes()[i] as ChooseChapterDownloadChildNode }
        row(choose.binding.rv, 3).tap() // chapter 3 is locked for a guest: it can't be chosen
        // Statuses of chapters 1 to 5: the tap on row 3 leaves chapters 3 to 5 at 2, where the
        // comment above says locked chapters stay.
        assertEquals(listOf(0, 0, 2, 2, 2), (1..5).map { node(it).status })
        // Choosing chapter 1 is what enables the download button.
        row(choose.binding.rv, 1).tap()
        assertTrue(await { choose.binding.tvDownload.isEnabled })
        choose.binding.tvDownload.tap()
        // Safe calls, since the confirm dialog only appears off wifi.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvConfirm)?.tap() // not on wifi: download anyway
        val dao = SadaDatabase.getInstance().audioDownloadDao()
        // Up to 30 seconds; only chapter 10201 may be in the finished list for album 102.
        assertTrue(await(30_000) { runBlocking { dao.getDownloadsAlreadyFinishedByAlbum("102") }.map { it.albumSubSetId } == listOf("10201") })

        val mine = open(MyAudioDownloadActivity::class.java) { MyAudioDownloadActivity.startActivity(it) }
        assertTrue(await { mine.mViewModel.downloadingListData.value?.isNotEmpty() == true })
        row(mine.binding.rv, 0).tap()
        val second = build(MyAudioDownloadSecondPageActivity::class.java, shadowOf(app).nextStartedActivity)
        // The second page's first entry must reach fileStatus 0 before its row is tapped.
        assertTrue(await { second.mViewModel.downloadingListData.value?.firstOrNull()?.fileStatus == 0 })
        row(second.binding.rv, 0).tap()
        val offline = shadowOf(app).nextStartedActivity
        assertEquals(PlayActivity::class.java.name, offline.component?.className)
        build(PlayActivity::class.java, offline)
        // The player must run 10201 from the downloaded file.
        assertTrue(await { playing() == "10201" && PlayManager.isDownloadFile })

        // Switches to delete mode, selects all, deletes and confirms; the album's rows must then
        // be gone from the database.
        second.binding.tvDeleteStatusManager.tap()
        second.binding.llAllSelect.tap()
        second.binding.tvDelete.tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).tap()
        assertTrue(await { runBlocking { dao.getByAlbumId("102") }.isEmpty() })
    }

    @Test
    fun selectAllKeepsTheChaptersThatDownloadUpdatesReach() {
        val choose = open(ChooseChapterDownloadActivity::class.java) {
            ChooseChapterDownloadActivity.startActivity(it, "102", "丝路往事", "丝路往事", "", "", PlayActivity.PAGE_ID, true)
        }
        val nodes = { choose.chapterDownloadAdapter.data }
        assertTrue(await { nodes().isNotEmpty() })
        row(choose.binding.rv, 0).tap()
        assertTrue(await { nodes().size == 6 })
        // The select-all box sits in the header row, row 0.
        row(choose.binding.rv, 0).findViewById<View>(R.id.llCheck).tap() // select all
        val chapters = (1..5).map { nodes()[it] as ChooseChapterDownloadChildNode }
        assertEquals(listOf(1, 1, 2, 2, 2), chapters.map { it.status })
        // the rows shown are the nodes the download listener finds by URL (locked ones have none), and keep what the list loaded (album 102 is not finished)
        chapters.take(2).forEach { assertTrue(ChooseChapterDownloadActivity.nodeMaps!![it.data.resourceUrl] === it) }
        assertEquals(listOf(1, 1, 1, 1, 1), chapters.map { it.endStatus })
    }

    private inline fun <reified T : Fragment> shown(a: FragmentActivity): T? {
        // The result of await is ignored, so on timeout the function returns null instead of
        // failing here.
        await(3_000) { a.supportFragmentManager.fragments.any { it is T } }
        return a.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
    }

    @Test
    fun playPageLikeChapterListRepeatTimerAndComment() {
        login("13800000802")
        val play = open(PlayActivity::class.java) { PlayActivity.startActivity(it, "103", null, "homePage", null, null) }
        val b = play.binding
        assertTrue(await { playing() == "10301" })
        b.llLikeContainer.tap()
        // The liked flag is read from the player's current episode info.
        assertTrue(await { PlayManager.currentPlayMediaSubEpisodeInfo.value?.liked == true })

        b.llChoosePlaylistContainer.tap()
        val list = shown<AudioBookChapterListDialog>(play)!!
        // At least three chapters must be listed before the third row, index 2, is tapped.
        assertTrue(await { list.binding.rvMediaSubEpisodeIndexList.adapter!!.itemCount >= 3 })
        row(list.binding.rvMediaSubEpisodeIndexList, 2).tap()
        assertTrue(await { playing() == "10303" })

        b.ivTime.tap()
        val timer = shown<ChooseTimeOffDialogFragment>(play)!!
        // The first timing option gives a 10-minute timer once confirmed.
        row(timer.binding.rvTimingOption, 0).tap()
        timer.binding.tvConfirm.tap()
        assertEquals(10, PlayManager.timeOffMinute)

        b.etCommentInput.setText("好听")
        // IME_ACTION_SEND is what the comment box answers to; the comment is checked through page
        // 1 of the comment API.
        b.etCommentInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(await { runBlocking { RetrofitClient.API_SERVICE.getMediaCommentList("103", null, 1).apiData() }!!.records!!.any { it.content == "好听" } })
    }
}
