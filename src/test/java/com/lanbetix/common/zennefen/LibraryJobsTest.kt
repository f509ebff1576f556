/*
 * Checks the music library's jobs under Robolectric, on the app's own Application: a login kept
 * and cleared, Room records written and read back, the trial cut of unpaid songs, which picture a
 * reused view ends with, and the language switch. The tests share no fields. Each one works on
 * process-wide state through top-level functions and singletons: the login store, the Room
 * database held by BaseApplicationManager, and the language flag of MultiLanguageUtil.
 */
package com.lanbetix.common.zennefen

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import androidx.media3.common.C
import com.example.sadas.AppTest
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.manager.clearUserInfo
import com.lanbetix.common.zennefen.manager.isUserLogin
import com.lanbetix.common.zennefen.manager.isVip
import com.lanbetix.common.zennefen.manager.storeLoginInfo
import com.lanbetix.common.zennefen.manager.userId
import com.lanbetix.common.zennefen.net.bean.DownloadFile
import com.lanbetix.common.zennefen.net.bean.LocalMusicFile
import com.lanbetix.common.zennefen.net.bean.LoginData
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriceType
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.view.RoundedCornerImageView
import com.zennefen.media.core.player.impl.BasePlayerManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The music library's jobs, on the library the app's Application has set up. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest : AppTest() {

    @Test
    fun loginIsStoredAndLogoutClearsIt() {
        // The stored data must make both isUserLogin() and isVip() true, and userId must come back
        // as the second argument.
        storeLoginInfo(LoginData("token-1", "u1", false, false, true))
        assertTrue(isUserLogin() && isVip())
        assertEquals("u1", userId)
        // clearUserInfo must reset both flags: the check after it fails if either the login or the
        // VIP state survives.
        clearUserInfo()
        assertFalse(isUserLogin() || isVip())
    }

    @Test
    fun downloadLocalAndQueueRecordsAreStoredAndReadBack() = runBlocking {
        // This is the Room database the Application built, so each read picks its row by a key
        // instead of assuming it is alone in the table.
        val room = BaseApplicationManager.zennefenRoom
        room.downloadFileDao().addDownloadFile(DownloadFile(downloadUrl = "https://x/401.mp3", id = "401", musicName = "清晨", isMp4 = 0))
        // single picks the row by its URL, and it fails if no row or more than one row has that
        // URL.
        assertEquals("清晨", room.downloadFileDao().getAllDownloadFile().single { it.downloadUrl == "https://x/401.mp3" }.musicName)
        // LocalMusicFile is built by position: the lookup on the next line passes the first three
        // values as keys and expects the eighth back as localMp3Path.
        room.localMusicDao().addLocalMusic(LocalMusicFile("402", "远方", "阿依", "", "", "", "", "/a/402.mp3", "1", 1000, 0, null, 1))
        assertEquals("/a/402.mp3", room.localMusicDao().getLocalMusic("402", "远方", "阿依")?.localMp3Path)
        // The record uses 403 for both id and music_id, so getCurrentMusic("403") finds it either
        // way.
        room.currentMusicDao().addReplaceCurrentMusic(MusicType(id = "403", music_id = "403", music_name = "月光"))
        assertEquals("月光", room.currentMusicDao().getCurrentMusic("403")?.music_name)
    }

    @Test
    fun unpaidSongPlaysOnlyTheTrialCut() = runBlocking {
        // This is a paid, unbought song of 180 000 ms. createMediaItem clips it to end at 30 000
        // ms, and once set_buy(true) marks it bought, the clip end becomes C.TIME_END_OF_SOURCE,
        // which plays the whole song.
        val song = MusicType(music_id = "405", file_mp3 = "https://x/405.mp3", price_type = PriceType.PAY_TYPE.code, duration = 180_000L)
        val manager = BasePlayerManager()
        assertEquals(30_000L, manager.createMediaItem(song).clippingConfiguration.endPositionMs)
        song.set_buy(true)
        assertEquals(C.TIME_END_OF_SOURCE, manager.createMediaItem(song).clippingConfiguration.endPositionMs)
    }

    @Test
    fun aReusedViewKeepsTheNewerPicture() {
        // A real resumed activity gives both views a context to be built with.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cover = RoundedCornerImageView(activity)
        val row = FrameLayout(activity)
        // The bitmap is 8×8, far smaller than the 64 px picture the server sends, so the width
        // shown at the end tells which load won.
        val newer = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // a recycled row: its old item's picture (64 px) still coming from the server, then its new item's, at hand
        cover.loadImage("https://api.app-host.example:8483/media/p.png?cover")
        cover.loadImage(newer)
        // loadImage also works on a plain FrameLayout, and sets its background as for the image
        // view.
        row.loadImage("https://api.app-host.example:8483/media/p.png?row")
        row.loadImage(newer)
        // Sixty rounds of 50 ms looper time plus 50 ms real sleep (about 3 s) let the network load
        // finish and post its result. The stale picture must not replace the newer one.
        repeat(60) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) } // time for the old picture to arrive
        // A width of 8 means the bitmap set last is shown. A width of 64 would mean the older
        // server picture overwrote it.
        assertEquals(8, (cover.background as BitmapDrawable).bitmap.width)
        assertEquals(8, (row.background as BitmapDrawable).bitmap.width)
    }

    @Test
    fun languageSwitchTogglesChineseAndUyghur() {
        // Only the flip is checked, so the test holds whichever language the run starts in. It
        // does not switch back.
        val wasUy = MultiLanguageUtil.isUy
        MultiLanguageUtil.switchLanguage()
        assertEquals(!wasUy, MultiLanguageUtil.isUy)
    }
}
