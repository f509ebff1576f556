/*
 * Drives the music module end to end under Robolectric: from the app's home into
 * MainMusicActivity, then on to its player, lists, search, settings, downloads, purchases and
 * dialogs, with StubServer supplying SMS codes and order records. A few helpers do the plumbing.
 * await polls a condition while advancing the main looper, started takes the next launch of a
 * class, and open builds that screen and records its controller in opened. Each test begins with
 * openMusic, which binds a real CommonMusicService and sets single-loop play, and many tests log
 * in first through login. After every test, logout pauses the player, destroys the opened screens
 * newest first, unbinds the service and resets the stores the tests change.
 */
package com.zennefen.music

import android.app.Activity
import android.app.KeyguardManager
import android.content.ContentProvider
import android.graphics.Bitmap
import android.content.ContentValues
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.example.sadas.AppTest
import com.example.sadas.SadaApplication
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.main.MainActivity
import com.example.sadas.main.MainHelper
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.saveLoginStore
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.utils.FileUtil
import com.zennefen.music.broadcast.AppBroadcastReceiver
import com.zennefen.music.ui.player.LockScreenPlayerActivity
import com.zennefen.music.ui.ringtone.RingtoneActivity
import com.zennefen.music.ui.setup.SetLockActivity
import com.zennefen.music.ui.scan.ScanActivity
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.lanbetix.common.zennefen.manager.isUserLogin
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.manager.isVip
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.zennefen.music.util.SpLib
import com.zennefen.media.model.PlayMode
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.service.CommonMusicService
import com.zennefen.music.ui.main.MainMusicActivity
import com.zennefen.music.ui.main.home.HomeFragment
import com.zennefen.music.ui.main.me.MeFragment
import com.zennefen.music.ui.main.vip.VipFragment
import com.zennefen.music.ui.order.OrderListActivity
import com.zennefen.music.ui.player.LyricsFragment
import com.zennefen.music.ui.player.PlayerActivity
import com.zennefen.music.ui.edit.EditListActivity
import com.zennefen.music.ui.edit.dialog.AddMusicToMenuDialog
import com.zennefen.music.ui.songmenu.dialog.CreateSongMenuDialog
import com.zennefen.music.ui.songmenu.dialog.SongEditDialog
import com.zennefen.music.ui.songmenu.edit.SongMenuEditActivity
import com.zennefen.music.ui.pay.SongPayActivity
import com.zennefen.music.ui.person.PersonActivity
import com.zennefen.music.ui.playlist.CurrentPlayListDialog
import com.zennefen.music.ui.playlist.PlayListActivity
import com.zennefen.music.ui.playlist.PlayListFragment
import com.zennefen.music.ui.setup.SongFeedBackActivity
import com.zennefen.music.view.dialog.BottomMoreDialog
import com.zennefen.music.view.dialog.BottomPhotoDialog
import com.zennefen.music.view.dialog.CropImageDialog
import com.zennefen.music.ui.search.SearchFragment
import com.zennefen.music.ui.setup.FeedBackActivity
import com.zennefen.music.ui.setup.FeedListActivity
import com.zennefen.music.ui.setup.SetUpActivity
import com.zennefen.music.ui.download.DownloadActivity
import com.zennefen.music.view.dialog.BottomEditDialog
import com.zennefen.music.view.dialog.BottomLanguageDialog
import com.zennefen.music.view.dialog.BottomTimerDialog
import com.zennefen.music.view.dialog.CenterDialog
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.lanbetix.common.zennefen.conl.PermissionEnum
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.NewCodeData
import com.lanbetix.common.zennefen.view.PermissionCustomDialog
import com.zennefen.music.view.dialog.BottomDateDialog
import com.zennefen.music.view.dialog.BottomFormatDialog
import com.zennefen.music.view.dialog.BottomPayDialog
import com.zennefen.music.view.dialog.BottomVipDialog
import com.zennefen.music.view.dialog.CenterPayInvalidDialog
import com.zennefen.music.view.dialog.CenterShowPicDialog
import com.zennefen.music.view.dialog.CenterVipInvalidDialog
import com.zennefen.music.view.dialog.GuideDialog
import com.zennefen.music.view.dialog.PermissionDialog
import com.zennefen.music.view.dialog.UpdateDialog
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
    /**
     * Read on each use, so it is always the Application of the test running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls cond for up to times rounds. Each round advances the main looper by 50 ms and sleeps
     * 20 ms of real time, so background threads can post. The default 200 rounds give about 10 s
     * of looper time and 4 s of wall time. The function returns the last check's result instead of
     * failing, so callers wrap it in assertTrue.
     */
    private fun await(times: Int = 200, cond: () -> Boolean): Boolean {
        repeat(times) { if (cond()) return true; ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        return cond()
    }

    /**
     * Drains Robolectric's record of started activities until one targets cls. Launches of other
     * classes met on the way are consumed, so a later call cannot find them. Returns null if no
     * match comes within await's rounds.
     */
    private fun started(cls: Class<*>): Intent? {
        var found: Intent? = null
        // The sequence ends at the first null, when no launch is pending, and await then retries
        // after letting the looper run.
        await { found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }; found != null }
        return found
    }

    /**
     * Depth-first search: root itself first, then the children in index order. Returns the first
     * match or null. Hidden views are matched too.
     */
    private fun find(root: View, pred: (View) -> Boolean): View? {
        if (pred(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), pred)?.let { return it }
        return null
    }

    /**
     * Logs in through the real API client. It asks for a code for phone, takes that code from the
     * stub server, and saves the login response to the app's store. runBlocking keeps this
     * synchronous, so the test only goes on once the account is stored.
     */
    private fun login(phone: String) = runBlocking {
        RetrofitClient.API_SERVICE.getVerifyCode(BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone))).apiData()
        saveLoginStore(RetrofitClient.API_SERVICE.verifyCodeLogin(BaseViewModel.buildJsonRequestBody(
            mapOf("mobile" to phone, "captcha" to StubServer.start().smsCode(phone)))).apiData())
    }

    /**
     * Every screen built through open, in order. logout tears them down in reverse, and the
     * recreate tests take the last one.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Records the controller before setup, so a screen whose setup throws is still torn down in
     * logout. setup runs the screen through create, start and resume.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /**
     * Open screens keep their bus observers: two music windows' float bars would post their heights to each other without end.
     * Robolectric's audio track takes a song's samples at once, so a playing list runs from song to song without end and
     * fills the HTTP client's queue: the player is paused before the next test.
     */
    @After
    fun logout() {
        // The first pause stops the current song. The sleep and the second pause below catch a
        // song that was switched to and restarts itself.
        pausePlayer()
        // a song switched to plays again 500 ms later if it is not playing (Exo3MediaPlayer.switchIndex), so it is paused past that
        Thread.sleep(700)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        pausePlayer()
        // Screens go newest first, each through pause, stop and destroy. runCatching keeps a
        // teardown that throws, for instance on a screen the test already finished or recreated,
        // from stopping the rest.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // as on leaving the module: the player and its media session go, so none posts into the next test's start
        MediaManager.unBindMusicService()
        // One second of looper time lets the unbind and destroy callbacks run before the stores
        // are reset.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Resets every store the tests change: login, sleep-timer switch, language (back to type
        // 0), lock style and play style. The default open module goes back to true, after
        // openMusic set it to false.
        clearLoginStore()
        MMKVUtil.remove("music_timer_switch")
        MultiLanguageUtil.putLanguageType(0)
        MMKVUtil.remove("lock_play_style")
        MMKVUtil.remove(SpLib.PLAY_STYLE)
        SadaApplication.mainMusicModule!!.switchDefaultOpenModule(true)
    }

    /** Pauses until it holds: a next song already being prepared may start again after one pause. */
    private fun pausePlayer() = await { MediaManager.pause(); Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); !MediaManager.playingState() }

    /**
     * Scrolls rv down 150 px per round until a view with id is laid out. If it never appears, the
     * failure message reports the row count and the height. The list is only ever scrolled down.
     */
    private fun scrollTo(rv: RecyclerView, id: Int): View {
        var v: View? = null
        // find searches only the rows currently attached, so a row is found only once scrolling
        // has bound it.
        val ok = await { v = find(rv) { it.id == id }; if (v == null) rv.scrollBy(0, 150); v != null }
        assertTrue("rows=${rv.adapter?.itemCount} height=${rv.height}", ok)
        return v!!
    }

    /**
     * The first home row carrying constraint_item_1. openPlayer clicks it to start a song and open
     * the player.
     */
    private fun homeRow(music: MainMusicActivity) = scrollTo(music.page<HomeFragment>().binding.rvHome, R.id.constraint_item_1)

    /**
     * Matches shown views only. named, below, also matches hidden or off-screen TextViews.
     */
    private fun text(root: View, t: String) = find(root) { it is TextView && it.text.toString() == t && it.isShown }

    /**
     * Waits until a resumed F is among the activity's top-level fragments, then requires exactly
     * one: single fails if two F are held.
     */
    private inline fun <reified F : Fragment> MainMusicActivity.page(): F {
        assertTrue(await { supportFragmentManager.fragments.any { it is F && it.isResumed } })
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Opens the music module as the app's start does once the user chose music. */
    private fun openMusic(): MainMusicActivity {
        // Robolectric runs no service on bindService: the service is made here and handed to the app's bind
        val service = Intent(app, CommonMusicService::class.java)
        // The ComponentName and the binder from the service's own onBind are what the app's
        // bindService connection receives for this intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, ComponentName(app, CommonMusicService::class.java),
            Robolectric.buildService(CommonMusicService::class.java, service).create().get().onBind(service))
        // Robolectric's audio track plays a song through in moments: the player starts in single-loop mode so none moves on by itself
        MMKVUtil.put(SpLib.PLAY_STYLE, PlayMode.REPEAT_MODE_ONE.code)
        // With false here, startMain launches MainMusicActivity, which started then waits for.
        // logout switches it back to true.
        SadaApplication.mainMusicModule!!.switchDefaultOpenModule(false)
        // NEW_TASK is needed because the launch comes from the Application context, not from an
        // activity.
        MainHelper.startMain(app, MainActivity.TAB_HOME, false) { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        // The screen is built from the intent the app really started, so the extras it carries
        // reach the activity.
        return open(MainMusicActivity::class.java, started(MainMusicActivity::class.java))
    }

    /**
     * Callers then wait for playingState, so the same tap both starts a song and launches
     * PlayerActivity.
     */
    private fun openPlayer(music: MainMusicActivity): PlayerActivity {
        homeRow(music).performClick()
        return open(PlayerActivity::class.java, started(PlayerActivity::class.java))
    }

    /**
     * Lists all fragments of fm and, recursively, of each one's child manager, each parent before
     * its children. Dialogs shown from inside a fragment are found this way.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The screen's fragment (or dialog) of type F once it is there, at any depth. */
    private inline fun <reified F : Fragment> FragmentActivity.shown(): F {
        // Takes the first resumed F at any depth. The class's simple name is the failure message.
        var f: F? = null
        assertTrue(F::class.java.simpleName, await { f = all(supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isResumed }; f != null })
        return f!!
    }

    /**
     * A dialog fragment's content sits in its Dialog's window, not in the activity's view tree, so
     * searches start from that decor view.
     */
    private fun DialogFragment.root() = requireDialog().window!!.decorView

    /** Confirms the question dialog the screen shows. */
    private fun confirm(fm: FragmentManager) {
        // Takes the first CenterDialog anywhere under fm, resumed or not, and taps its bt_sure.
        // The fragment's view is searched first, then the dialog window.
        var d: CenterDialog? = null
        assertTrue(await { d = all(fm).filterIsInstance<CenterDialog>().firstOrNull(); d != null })
        (d!!.view ?: d!!.root()).findViewById<View>(R.id.bt_sure).performClick()
    }

    /**
     * Unlike text, this also matches TextViews that are not shown.
     */
    private fun named(root: View, t: String) = find(root) { it is TextView && it.text.toString() == t }

    /** Opens the "more" sheet of the playing song from the player and taps one of its rows. */
    private fun moreSheet(player: PlayerActivity, row: Int) =
        find(player.window.decorView) { it.id == R.id.img_more }!!.performClick().also {
            // The row is looked up in the sheet's own window, once the sheet is resumed. row is
            // one of the sheet's view ids.
            find(player.shown<BottomMoreDialog>().root()) { it.id == row }!!.performClick()
        }

    /** Opens a list of the Me page and waits until it shows the song. */
    private fun meList(music: MainMusicActivity, id: Int, song: String): PlayListFragment {
        // Switches to the Me tab first, because the list entries are rows of MeFragment's
        // recycler.
        music.binding.llMe.performClick()
        scrollTo(music.page<MeFragment>().binding.recycleMe, id).performClick()
        // PlayListActivity hosts its list in a PlayListFragment. The fragment is returned so
        // callers can use its binding.
        val list = open(PlayListActivity::class.java, started(PlayListActivity::class.java)).shown<PlayListFragment>()
        assertTrue(await { named(list.binding.recycle, song) != null })
        return list
    }

    private fun openSetUp(music: MainMusicActivity): SetUpActivity {
        music.binding.llMe.performClick()
        // iv_set_up is looked up from MeFragment's binding root, without scrolling recycleMe.
        find(music.page<MeFragment>().binding.root) { it.id == R.id.iv_set_up }!!.performClick()
        return open(SetUpActivity::class.java, started(SetUpActivity::class.java))
    }

    @Test
    fun appHomeOpensMusicTabsAndBack() {
        val music = openMusic()
        // The module opens on pager page 3, and the home row then proves the home list loaded.
        assertTrue(await { music.binding.viewpager2.currentItem == 3 })
        homeRow(music)
        music.binding.llMe.performClick()
        // Me is pager page 0 and Search is page 1. The tab clicks are checked without waiting.
        assertEquals(0, music.binding.viewpager2.currentItem)
        music.binding.llSearch.performClick()
        assertEquals(1, music.binding.viewpager2.currentItem)
        music.binding.llGoSada.performClick()
        // The result is -1 if the extra is missing, and null if MainActivity was never launched.
        // Either one fails the check for tab 4.
        assertEquals(4, started(MainActivity::class.java)?.getIntExtra(MainActivity.SELECT_TAB_INDEX_KEY, -1))
    }

    @Test
    fun homeRowPlaysSongAndOpensPlayer() {
        val player = openPlayer(openMusic())
        assertTrue(await { MediaManager.playingState() })
        // Paused so the single-looped song stays current while its name and the queue are checked.
        pausePlayer()
        val song = MediaManager.getCurrentMusic()!!
        assertTrue(await { text(player.window.decorView, song.music_name) != null })
        val mode = MediaManager.getCurrentPlayMode()
        // iv_style must change the play mode. The next line sets the old mode back, so the player
        // keeps looping one song.
        find(player.window.decorView) { it.id == R.id.iv_style }!!.performClick()
        assertNotEquals(mode, MediaManager.getCurrentPlayMode())
        MediaManager.onPlayModeChanged(mode, false)
        find(player.window.decorView) { it.id == R.id.img_list }!!.performClick()
        // The current-queue dialog must list the playing song by name.
        assertTrue(await { named(player.shown<CurrentPlayListDialog>().root(), song.music_name!!) != null })
    }

    @Test
    fun queueReorderKeepsPlayingSongBeforeItsNext() {
        val music = openMusic()
        assertTrue(await { text(music.page<HomeFragment>().binding.root, "流行") != null })
        // The playlist card is found by its title text, then by walking up the parents to the
        // constraint_playlist view, which takes the click.
        generateSequence(text(music.page<HomeFragment>().binding.root, "流行")) { it.parent as? View }.first { it.id == R.id.constraint_playlist }.performClick()
        val list = open(PlayListActivity::class.java, started(PlayListActivity::class.java)).shown<PlayListFragment>()
        // At least three songs, so moving one a place down leaves a different song to play next.
        assertTrue(await { list.binding.recycle.adapter?.itemCount ?: 0 >= 3 })
        list.binding.consPlayAll.performClick()
        assertTrue(await { MediaManager.getCurrentMusicList().size >= 3 && MediaManager.getCurrentMusic() != null })
        pausePlayer()
        // a song loaded in an earlier test plays through at once, so the playing one may be past the first
        var playing: MusicType? = null
        // Read after the pause, so the expected next song is worked out from the song that really
        // stayed current.
        assertTrue(await { playing = MediaManager.getCurrentMusic(); playing != null })
        val queue = MediaManager.getCurrentMusicList().map { (it as MusicType).music_name }.toMutableList()
        val at = queue.indexOf(playing!!.music_name)
        // Example: with five songs and the playing one at index 1, below is 2. After the swap the
        // playing song sits at 2, and the expected next song is queue[3].
        val below = (at + 1) % queue.size
        // the playing song dragged one place down, as the queue's drag does; next is then the one after its new place
        MediaManager.moveTo(at, below)
        // The local copy mirrors the move, so the expectation is read from the order the player
        // should now hold.
        java.util.Collections.swap(queue, at, below)
        // next in list-loop mode, then single loop again, so the next song stays
        MediaManager.onPlayModeChanged(PlayMode.REPEAT_MODE_ALL, false)
        MediaManager.next()
        MediaManager.onPlayModeChanged(PlayMode.REPEAT_MODE_ONE, false)
        // (below + 1) % size wraps to the first song when the moved song ends up last.
        assertTrue(await { MediaManager.getCurrentMusic()?.music_name == queue[(below + 1) % queue.size] })
    }

    @Test
    fun searchTabFindsSong() {
        val music = openMusic()
        music.binding.llSearch.performClick()
        val search = music.page<SearchFragment>()
        // The check needs both the result text and the child fragment tagged resultFragment.
        search.binding.mtSearch.setText("月光")
        search.binding.frameSearchIcon.performClick()
        assertTrue(await { text(search.binding.root, "月光") != null && search.childFragmentManager.findFragmentByTag("resultFragment") != null })
        search.binding.searchGuideView.clearHistory!!() // the history's clear icon, then its question confirmed
        // The question dialog is a child of the search fragment, so the search fragment's child
        // manager is searched.
        confirm(search.childFragmentManager)
        search.binding.mtSearch.setText("海")
        // a cleared history stays cleared: the next search is its only entry
        assertTrue(await { search.binding.frameSearchIcon.performClick(); MMKVUtil.mmkv.decodeString(SpLib.SEARCH_HISTORY_DATA) == "[\"海\"]" })
    }

    @Test
    fun likedSongOpensLikedList() {
        // A logged-in account, so the collect button acts for a user.
        login("13800006101")
        val music = openMusic()
        val player = openPlayer(music)
        assertTrue(await { MediaManager.playingState() })
        pausePlayer()
        // In this flow is_collect reads 2 before the tap and 1 after it, so the test moves it from
        // 2 to 1.
        assertTrue(await { MediaManager.getCurrentMusic()?.is_collect() == 2 })
        find(player.window.decorView) { it.id == R.id.rel_collect }!!.performClick()
        assertTrue(await { MediaManager.getCurrentMusic()?.is_collect() == 1 })
        music.binding.llMe.performClick()
        val name = MediaManager.getCurrentMusic()!!.music_name!!
        // The liked song must show both in the liked list and in the current-play list of the Me
        // page.
        meList(music, R.id.cons_like, name)
        meList(music, R.id.cons_current, name)
    }

    @Test
    fun moreSheetSendsSongFeedback() {
        login("13800006106")
        val player = openPlayer(openMusic())
        pausePlayer()
        moreSheet(player, R.id.ll_feedback)
        val feedback = open(SongFeedBackActivity::class.java, started(SongFeedBackActivity::class.java))
        // The problem rows may load after the screen opens, so the test waits for one before
        // choosing it.
        assertTrue(await { find(feedback.binding.rvProblem) { it.id == R.id.tv_problem } != null })
        find(feedback.binding.rvProblem) { it.id == R.id.tv_problem }!!.performClick()
        feedback.binding.tvSure.performClick()
        // Sending finishes the screen. isFinishing is the only sign checked.
        assertTrue(await { feedback.isFinishing })
    }

    @Test
    fun downloadedSongShowsInLocalSongs() {
        val music = openMusic()
        val player = openPlayer(music)
        pausePlayer()
        val song = MediaManager.getCurrentMusic()!!
        moreSheet(player, R.id.ll_download)
        // The 1500 rounds give about 30 s of real time and 75 s of looper time. The song must
        // reach the local-music table under its title.
        assertTrue(await(1500) { runBlocking { BaseApplicationManager.zennefenRoom.localMusicDao().getAllLocalMusic() }.any { it.title == song.music_name } }) // the song file comes at a phone network's pace
        // The local list's download button opens DownloadActivity.
        meList(music, R.id.cons_local, song.music_name!!).binding.llDownload.performClick()
        val downloads = open(DownloadActivity::class.java, started(DownloadActivity::class.java))
        // Delete-all asks first. After confirming, the download manager must hold no tasks.
        downloads.binding.tvDeleteAll.performClick()
        confirm(downloads.supportFragmentManager)
        assertTrue(await { BaseApplicationManager.downloadManager.getDownloadTask().isEmpty() })
    }

    @Test
    fun downloadDeletedFromItsRowLeavesTheTable() {
        val player = openPlayer(openMusic())
        pausePlayer()
        moreSheet(player, R.id.ll_download)
        // Opened directly with no intent, not from the local list. The download started from the
        // sheet must show as a row there.
        val downloads = open(DownloadActivity::class.java, null)
        var delete: View? = null
        assertTrue(await { delete = find(downloads.binding.rvDownload) { it.id == R.id.iv_delete }; delete != null })
        delete!!.performClick()
        // Deleting the row must also remove its record from the download table, not just from the
        // screen.
        assertTrue(await { runBlocking { BaseApplicationManager.zennefenRoom.downloadFileDao().getAllDownloadFile() }.isEmpty() })
    }

    @Test
    fun scanAddsPhoneSongToLocalSongs() {
        // A 16-byte file at the path the provider reports, so the scan finds a real file.
        File(app.filesDir, "海风.mp3").writeBytes(ByteArray(16))
        // Registers PhoneSongs under the authority "media", the authority of the platform's
        // MediaStore URIs, so the scan's query reaches it.
        Robolectric.setupContentProvider(PhoneSongs::class.java, "media")
        val music = openMusic()
        music.binding.llMe.performClick()
        scrollTo(music.page<MeFragment>().binding.recycleMe, R.id.img_scan).performClick()
        val scan = open(ScanActivity::class.java, started(ScanActivity::class.java))
        scan.binding.tvScan.performClick()
        // The scan button relabels to add_to_local once the scan is done. The second tap then goes
        // on to choosing songs.
        assertTrue(await { scan.binding.tvScan.text.toString() == scan.getString(R.string.add_to_local) })
        scan.binding.tvScan.performClick()
        scan.binding.tvChooseAll.performClick()
        scan.binding.llAddLocal.performClick()
        // Adding opens the local list, which must show the file's title.
        val list = open(PlayListActivity::class.java, started(PlayListActivity::class.java)).shown<PlayListFragment>()
        assertTrue(await { named(list.binding.recycle, "海风") != null })
    }

    /** The phone's media store with one song file. */
    class PhoneSongs : ContentProvider() {
        /**
         * Every query gets the same single row, whatever its selection. MatrixCursor rejects a row
         * whose length differs from the projection, so the scan must ask for exactly seven
         * columns, the fifth being the file's path.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
            addRow(arrayOf(7L, "海风", "海边乐队", "", File(context!!.filesDir, "海风.mp3").path, 20000L, 1L))
        }
        /**
         * onCreate returning true marks the provider as loaded. The other operations return null
         * or zero rows changed.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun ringtoneTrimScreenGetsSongFromMoreSheet() {
        val player = openPlayer(openMusic())
        pausePlayer()
        val song = MediaManager.getCurrentMusic()!!
        // The cache file the ringtone screen is expected to use: a hashed name of the song's name
        // and author, with .wav.
        val file = File(BaseApplicationManager.mBaseApp.cacheDir, FileUtil.hashFileName("${song.music_name}-${song.author}", ".wav")).path
        // Robolectric decodes no audio, so both the metadata retriever and the media player are
        // told this file lasts 20 000 ms, giving the trim screen a length to work with.
        ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), ShadowMediaPlayer.MediaInfo(20000, 0))
        moreSheet(player, R.id.ll_ringtone)
        val ring = open(RingtoneActivity::class.java, started(RingtoneActivity::class.java))
        assertTrue(await(1500) { ring.binding.llSetRingtone.visibility == View.VISIBLE }) // the song file comes at a phone network's pace
        // The failure panel stays hidden, so the song was taken up instead of failing.
        assertEquals(View.GONE, ring.binding.llFail.visibility)
    }

    @Test
    fun settingsClearCacheAndSwitchLanguage() {
        val music = openMusic()
        // A 1 MiB file (1 shl 20 bytes) in the cache, so the cache size shown must begin with 1.
        val old = File(app.cacheDir, "old.bin").apply { writeBytes(ByteArray(1 shl 20)) }
        val setup = openSetUp(music)
        assertTrue(await { setup.binding.tvCache.text.startsWith("1") })
        setup.binding.llClearCache.performClick()
        // Clearing must delete the file and change the size shown.
        assertTrue(await { !old.exists() && !setup.binding.tvCache.text.startsWith("1") })
        setup.binding.llLang.performClick()
        find(setup.shown<BottomLanguageDialog>().root()) { it.id == R.id.ll_uy }!!.performClick()
        // The ll_uy row sets languageType to 1. logout sets it back to 0.
        assertEquals(1, MultiLanguageUtil.languageType)
    }

    @Test
    fun unpaidSongStaysCutAfterSongPurchaseSheet() {
        login("13800006107")
        val music = openMusic()
        music.binding.llSearch.performClick()
        val search = music.page<SearchFragment>()
        search.binding.mtSearch.setText("星河")
        search.binding.frameSearchIcon.performClick()
        var row: View? = null
        assertTrue(await { row = find(search.binding.root) { it.id == R.id.rel_root }; row != null })
        row!!.performClick()
        val player = open(PlayerActivity::class.java, started(PlayerActivity::class.java))
        pausePlayer()
        // line_vip must become visible for this song. Its tap opens the single-song purchase
        // screen.
        val vipBar = find(player.window.decorView) { it.id == R.id.line_vip }!!
        assertTrue(await { vipBar.visibility == View.VISIBLE })
        vipBar.performClick()
        val pay = open(SongPayActivity::class.java, started(SongPayActivity::class.java))
        // Paying creates an order, and payEntity gets an orderId, but no payment is confirmed, so
        // the song stays unbought.
        pay.binding.llPay.performClick()
        assertTrue(await { !CommonApplicationManager.payEntity?.orderId.isNullOrEmpty() })
        assertFalse(MediaManager.getCurrentMusic()!!.is_buy())
        // The player keeps the trial cut, which getEndEndPositionMs reports as 30, and the VIP bar
        // stays visible.
        assertEquals(30, MediaManager.getEndEndPositionMs())
        assertEquals(View.VISIBLE, vipBar.visibility)
    }

    @Test
    fun profileNicknameChangesFromMeHeader() {
        login("13800006108")
        val music = openMusic()
        music.binding.llMe.performClick()
        // mt_name is the user's name in a recycleMe row, so it is scrolled to.
        scrollTo(music.page<MeFragment>().binding.recycleMe, R.id.mt_name).performClick()
        val person = open(PersonActivity::class.java, started(PersonActivity::class.java))
        assertTrue(person.binding.tvNickname.text.isNotEmpty())
        person.binding.llNickname.performClick()
        // The edit dialog's field is set directly, and tv_sure sends it. The profile screen must
        // then show the new nickname.
        val edit = person.shown<BottomEditDialog>().root()
        (find(edit) { it.id == R.id.et_content } as TextView).text = "夜行者"
        find(edit) { it.id == R.id.tv_sure }!!.performClick()
        assertTrue(await { person.binding.tvNickname.text.toString() == "夜行者" })
    }

    @Test
    fun songMenuCreateAddSongBatchEditRenameDelete() {
        login("13800006102")
        val music = openMusic()
        val player = openPlayer(music)
        pausePlayer()
        // The playing song's name, used later to find it in the new menu.
        val song = MediaManager.getCurrentMusic()!!.music_name!!
        music.binding.llMe.performClick()
        val me = music.page<MeFragment>()
        scrollTo(me.binding.recycleMe, R.id.img_add_song).performClick()
        // The create dialog is looked up by its tag in MeFragment's child manager.
        assertTrue(await { me.childFragmentManager.findFragmentByTag("CreateSongMenuDialog") != null })
        val dialog = me.childFragmentManager.findFragmentByTag("CreateSongMenuDialog") as DialogFragment
        val root = dialog.requireDialog().window!!.decorView
        // The menu's name field. A missing field makes the cast fail.
        find(root) { it.id == R.id.me_content }.let { (it as TextView).text = "跑步歌单" }
        // a cover photographed and cropped is uploaded for the menu (by the create dialog, which sends it)
        find(root) { it.id == R.id.img_content }!!.performClick()
        assertTrue(await { dialog.childFragmentManager.fragments.any { it is BottomPhotoDialog } })
        // The photo sheet's result callback is called directly with a file URI, as if the camera
        // had returned it.
        dialog.childFragmentManager.fragments.filterIsInstance<BottomPhotoDialog>().first().takePhotoResult!!(Uri.fromFile(File(app.cacheDir, "photo.png")))
        assertTrue(await { dialog.childFragmentManager.findFragmentByTag("CropImageDialog") != null })
        (dialog.childFragmentManager.findFragmentByTag("CropImageDialog") as CropImageDialog).onResultListener!!(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // The cropped 8×8 bitmap goes to upload. The second value of uploadPicLiveData turns
        // non-null once the upload has answered.
        assertTrue(await { (dialog as CreateSongMenuDialog).viewModel.uploadPicLiveData.value?.second != null })
        find(root) { it.id == R.id.mt_sure }!!.performClick()
        // The new menu must appear among MeFragment's rows under its name.
        assertTrue(await { text(me.binding.root, "跑步歌单") != null })
        // The player screen is still open, so its more sheet adds the playing song to a menu.
        moreSheet(player, R.id.ll_add_playlist)
        val add = player.shown<AddMusicToMenuDialog>()
        assertTrue(await { named(add.root(), "跑步歌单") != null })
        (named(add.root(), "跑步歌单")!!.parent.parent as View).performClick()
        // Choosing the menu closes the add dialog. Either flag shows that it is gone or going.
        assertTrue(await { add.isRemoving || !add.isAdded })
        (text(me.binding.root, "跑步歌单")!!.parent.parent as View).performClick()
        val list = open(PlayListActivity::class.java, started(PlayListActivity::class.java))
        val rows = list.shown<PlayListFragment>()
        // The song added from the player must be in the menu.
        assertTrue(await { named(rows.binding.recycle, song) != null })
        rows.binding.imgEdit.performClick()
        val edit = open(EditListActivity::class.java, started(EditListActivity::class.java))
        assertTrue(await { named(edit.binding.recycle, song) != null })
        // mt_select selects the rows, and mt_num must then show a count containing 1 for the one
        // song.
        edit.binding.mtSelect.performClick()
        assertTrue(await { edit.binding.mtNum.text.contains("1") })
        edit.binding.lineDelete.performClick()
        confirm(edit.supportFragmentManager)
        // After the delete is confirmed, the operations bar is no longer shown.
        assertTrue(await { !edit.binding.lineOperate.isShown })
        // Finds a menu row by its title and goes two parents up. It gives null when no title
        // matches, which the final check relies on.
        val menuRow = { t: String -> text(me.binding.root, t)?.parent?.parent as View? }
        find(menuRow("跑步歌单")!!) { it.id == R.id.img_operate }!!.performClick()
        // SongEditDialog is looked up at any depth under the music screen. Its mt_edit row opens
        // the rename screen.
        find(music.shown<SongEditDialog>().root()) { it.id == R.id.mt_edit }!!.performClick()
        val rename = open(SongMenuEditActivity::class.java, started(SongMenuEditActivity::class.java))
        rename.binding.meName.setText("夜跑歌单")
        rename.binding.imgSure.performClick()
        assertTrue(await { menuRow("夜跑歌单") != null })
        find(menuRow("夜跑歌单")!!) { it.id == R.id.img_operate }!!.performClick()
        find(music.shown<SongEditDialog>().root()) { it.id == R.id.mt_delete }!!.performClick()
        // The delete question is held in MeFragment's child manager.
        confirm(me.childFragmentManager)
        assertTrue(await { menuRow("夜跑歌单") == null })
    }

    @Test
    fun settingsLogOut() {
        login("13800006103")
        val setup = openSetUp(openMusic())
        assertTrue(isUserLogin())
        find(setup.window.decorView) { it.id == R.id.tv_log_out }!!.performClick()
        confirm(setup.supportFragmentManager)
        assertTrue(await { !isUserLogin() })
        // Logging out also finishes the settings screen.
        assertTrue(setup.isFinishing)
    }

    @Test
    fun lyricsShowForPlayingSong() {
        val player = openPlayer(openMusic())
        assertTrue(await { MediaManager.playingState() })
        pausePlayer()
        val name = MediaManager.getCurrentMusic()!!.music_name!!
        // The lyrics icon shows LyricsFragment under that tag. The local lyric file it loads must
        // contain the song's name.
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
        // Confirming the default choice must store the timer switch as on and a duration above
        // zero.
        dialog.binding.tvSure.performClick()
        assertTrue(MMKVUtil.decodeBool("music_timer_switch"))
        assertTrue(MMKVUtil.decodeInt("music_timer") > 0)
    }

    @Test
    fun lockScreenPlayerShowsSongAfterChoosingLockStyle() {
        val music = openMusic()
        openPlayer(music)
        pausePlayer()
        val name = MediaManager.getCurrentMusic()!!.music_name!!
        find(openSetUp(music).window.decorView) { it.id == R.id.ll_lock }!!.performClick()
        // ivStyleLock picks the lock-screen player style that the receiver then acts on.
        open(SetLockActivity::class.java, started(SetLockActivity::class.java)).binding.ivStyleLock.performClick()
        // The keyguard is made locked and a screen-off broadcast is handed straight to the
        // receiver, which must start LockScreenPlayerActivity.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        AppBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        val lock = open(LockScreenPlayerActivity::class.java, started(LockScreenPlayerActivity::class.java))
        // The lock player shows the paused song's name.
        assertTrue(await { lock.binding.mtName.text.toString() == name })
    }

    @Test
    fun feedbackHistoryOpensFromSettings() {
        login("13800006104")
        find(openSetUp(openMusic()).window.decorView) { it.id == R.id.ll_feedback }!!.performClick()
        // Only the launch of FeedListActivity is checked.
        open(FeedBackActivity::class.java, started(FeedBackActivity::class.java)).binding.ivHistory.performClick()
        assertNotNull(started(FeedListActivity::class.java))
    }

    @Test
    fun vipOrderStaysUnpaidAndShowsInPurchaseRecords() {
        login("13800006105")
        val music = openMusic()
        music.binding.llVip.performClick()
        val vip = music.page<VipFragment>()
        // The VIP page's selected price must read 12.00 once loaded.
        assertTrue(await { vip.binding.tvPayPrice.text.toString() == "12.00" })
        vip.binding.llPay.performClick()
        // An order id exists but no payment notice is sent, so the account stays non-VIP.
        assertTrue(await { !CommonApplicationManager.payEntity?.orderId.isNullOrEmpty() })
        assertFalse(isVip())
        val setup = openSetUp(music)
        find(setup.window.decorView) { it.id == R.id.ll_shop_record }!!.performClick()
        val orders = open(OrderListActivity::class.java, started(OrderListActivity::class.java))
        // The unpaid VIP order is the one record listed.
        assertTrue(await { orders.viewModel.homeListLiveData.value?.size == 1 })
    }

    @Test
    fun paidSongAndVipOrdersShowInPurchaseRecordsWithPrices() {
        login("13800006108")
        // The server handle gives the test each account's last order id and lets it mark an order
        // as paid.
        val server = StubServer.start()
        val music = openMusic()
        music.binding.llSearch.performClick()
        val search = music.page<SearchFragment>()
        search.binding.mtSearch.setText("星河")
        search.binding.frameSearchIcon.performClick()
        var row: View? = null
        assertTrue(await { row = find(search.binding.root) { it.id == R.id.rel_root }; row != null })
        row!!.performClick()
        val player = open(PlayerActivity::class.java, started(PlayerActivity::class.java))
        pausePlayer()
        find(player.window.decorView) { it.id == R.id.line_vip }!!.performClick()
        open(SongPayActivity::class.java, started(SongPayActivity::class.java)).binding.llPay.performClick()
        assertTrue(await { server.lastOrderId("13800006108") != null })
        server.payOrder(server.lastOrderId("13800006108")) // WeChat's payment notice, as the test's own call
        music.binding.llVip.performClick()
        music.page<VipFragment>().binding.llPay.performClick()
        // The song order's id, kept so the wait below knows when the VIP order has replaced it as
        // the last one.
        val song = server.lastOrderId("13800006108")
        assertTrue(await { server.lastOrderId("13800006108") != song })
        server.payOrder(server.lastOrderId("13800006108"))
        find(openSetUp(music).window.decorView) { it.id == R.id.ll_shop_record }!!.performClick()
        val orders = open(OrderListActivity::class.java, started(OrderListActivity::class.java))
        // All four texts must be in the order list: each order's name and its price.
        assertTrue(await { listOf("星河", "¥3.00", "月卡", "¥12.00").all { text(orders.binding.rvOrder, it) != null } })
    }

    /** The more sheet open when the player is recreated (a turn of the phone, a process restored): it closes, the player stays. */
    @Test
    fun moreSheetClosesWhenPlayerIsRecreated() {
        val player = openPlayer(openMusic())
        pausePlayer()
        find(player.window.decorView) { it.id == R.id.img_more }!!.performClick()
        player.shown<BottomMoreDialog>()
        // recreate destroys the player and builds a new instance from its saved state. The
        // returned activity is the new one, and opened still holds the same controller.
        val again = opened.last().recreate().get() as PlayerActivity
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After a second of looper time, the restored fragment manager must hold no more sheet at
        // any depth.
        assertTrue(all(again.supportFragmentManager).none { it is BottomMoreDialog })
    }

    /** Dialogs that their opener gave data, open when their screen is recreated: they close. */
    @Test
    fun dialogsGivenDataCloseWhenTheirScreenIsRecreated() {
        // Every dialog below is built with constructor arguments, then shown on the settings
        // screen.
        val setup = openSetUp(openMusic())
        // A launcher registered so that PermissionDialog has one to take.
        val launcher = setup.activityResultRegistry.register("settings", ActivityResultContracts.StartActivityForResult()) {}
        val song = MusicType(music_id = "405", music_name = "星河") // a paid song, so the purchase sheet stays
        listOf(BottomVipDialog(setup) {}, BottomPhotoDialog(1), CropImageDialog(null), UpdateDialog(true, NewCodeData("2.0", "", "", false)) {},
            PermissionCustomDialog(PermissionEnum.CAMERA.value), GuideDialog(null, 0), BottomDateDialog("") { _, _ -> },
            BottomEditDialog("昵称", "") { _, _ -> }, BottomFormatDialog(listOf(song), false, {}, {}, {}, {}), BottomPayDialog(song) {},
            CenterPayInvalidDialog(song, BigDataSource()), CenterVipInvalidDialog(song, BigDataSource()),
            CenterShowPicDialog(mutableListOf("a.png"), "a.png"), PermissionDialog(launcher, Intent()) {}
        ).forEachIndexed { i, d -> d.show(setup.supportFragmentManager, "dialog$i") }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // All 14 dialogs, tagged dialog0 to dialog13, must be resumed before the recreate, so the
        // check after it proves that each one closed.
        assertEquals(14, setup.supportFragmentManager.fragments.count { it.tag?.startsWith("dialog") == true && it.isResumed })
        val again = opened.last().recreate().get() as SetUpActivity
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Class names are compared, so a failure lists the dialogs that survived.
        assertEquals(listOf<String>(), again.supportFragmentManager.fragments.filter { it.tag?.startsWith("dialog") == true }.map { it.javaClass.simpleName })
    }

    /** The app sent away within the music guide's 3 seconds (its screen's state saved): the guide still closes then. */
    @Test
    fun guideClosesAfterItsDelayWhileTheAppIsAway() {
        val music = openMusic()
        // Shown on the music screen's own manager, with the same arguments as in the recreate
        // test.
        GuideDialog(null, 0).show(music.supportFragmentManager)
        assertTrue(await { music.supportFragmentManager.fragments.any { it is GuideDialog && it.isResumed } })
        // Pause, save state, then stop, the order the platform uses when the app goes to the
        // background. After the save, a plain fragment commit throws, so the guide must close
        // without one.
        opened.last().pause().saveInstanceState(Bundle()).stop()
        // Four seconds of looper time covers the guide's 3-second delay. The guide must be gone
        // despite the saved state.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(music.supportFragmentManager.fragments.none { it is GuideDialog })
    }
}
