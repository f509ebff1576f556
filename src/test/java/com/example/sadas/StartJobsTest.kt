/*
 * Robolectric tests that drive the app's start paths: consent on the splash screen, main-screen
 * tabs, the listen button, dialogs across recreation, push, deep links and warm start. nextStarted
 * polls the shadow application's queue of started activities while moving the main looper's clock,
 * since the app's requests finish on other threads. The consent path passes through AdvActivity,
 * so that page is run on the way. pass() moves the fake clock past the click debounce, and main()
 * builds MainActivity and then passes, so taps made right after it count.
 */
package com.example.sadas

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.dialog.ConfirmDialogConfig
import com.example.sadas.dialog.ConfirmDialogFragment
import com.example.sadas.dialog.UpdateDialogFragment
import com.example.sadas.entity.AppVersionUpdateInfo
import com.example.sadas.main.MainActivity
import com.example.sadas.push.PushDistributeActivity
import com.example.sadas.store.warmStartDisplaySecond
import com.example.sadas.store.warmStartSwitch
import com.example.sadas.ui.entry.SadaEntryActivity
import com.example.sadas.ui.rank.RankActivity
import com.example.sadas.ui.splash.AdvActivity
import com.example.sadas.ui.splash.SplashActivity
import com.zennefen.music.util.SadaUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start jobs from the launcher: consent, main screen tabs, push, deep link, warm start. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the same preferences file and key the consent writes, with false as the default, so a
     * missing key counts as not agreed.
     */
    private fun agreed() = app.getSharedPreferences("sp_sada", Context.MODE_PRIVATE).getBoolean("agree_privacy_policy_key", false)

    /** Loops the main thread until the app starts an activity of [cls] (its requests run on other threads); the splash ad page it passes through is run. */
    private fun nextStarted(cls: Class<*>, ms: Long = 10000): Intent? {
        // Wall-clock deadline, because background threads need real time while the looper's time
        // is fake.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            while (true) {
                // Each call removes one intent from the queue, so intents for other classes are
                // dropped once read.
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == cls.name) return next
                // Building the ad page lets its own flow go on to start MainActivity.
                if (next.component?.className == AdvActivity::class.java.name) Robolectric.buildActivity(AdvActivity::class.java, next).setup()
            }
            // Gives the request threads real time before the next slice of looper time.
            Thread.sleep(20)
        }
        // Returning null on timeout lets the caller's assertion fail instead of the loop hanging.
        return null
    }

    private fun splashChoose(button: Int): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The privacy dialog is only found after the looper has run and the debounce window has
        // passed.
        pass()
        // The cast throws if no dialog was added under this tag.
        val dialog = splash.supportFragmentManager.findFragmentByTag("PrivacyPolicyAgreeDialogFragment") as DialogFragment
        dialog.requireDialog().findViewById<View>(button).performClick()
        // Longer timeout, since this path also waits for the ad page.
        return nextStarted(MainActivity::class.java, 15000)
    }

    @Test
    fun firstStartAsksConsentThenOpensMain() {
        // Consent must land on tab index 4; -1 is what a missing extra would give.
        assertEquals(4, splashChoose(R.id.llAgree)?.getIntExtra(MainActivity.SELECT_TAB_INDEX_KEY, -1))
        assertTrue(agreed())
    }

    @Test
    fun declinedConsentStoresNothing() {
        splashChoose(R.id.llDisagree)
        assertFalse(agreed())
    }

    /** Lets the clock pass the 500 ms that singleClick drops clicks within (Robolectric's clock starts near 0). */
    private fun pass() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun main(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { pass() }

    @Test
    fun tabsFollowIntentAndBottomBar() {
        val main = main(Intent(app, MainActivity::class.java).putExtra("isGoVip", true)).get()
        val pager = main.binding.vpMainContent
        assertEquals(MainActivity.TAB_VIP, pager.currentItem)
        main.binding.llHomeTabContainer.performClick()
        assertEquals(MainActivity.TAB_HOME, pager.currentItem)
        main.binding.llUserTabContainer.performClick()
        assertEquals(MainActivity.TAB_MINE, pager.currentItem)
    }

    @Test
    fun listenButtonOpensPlayerWithRecommendedMedia() {
        val main = main().get()
        val end = System.currentTimeMillis() + 10000
        // Waits until the view model's media id pair has a non-empty first value, for up to 10
        // seconds.
        while (main.mViewModel.mediaId.value?.first.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The listen tab is only tapped once a media id exists to play.
        main.binding.clListenTabContainer.performClick()
        assertNotNull(nextStarted(PlayActivity::class.java))
    }

    @Test
    fun dialogsRecreatedWithTheirScreenClose() {
        val main = main()
        ConfirmDialogFragment.newInstance(ConfirmDialogConfig(title = "t")).show(main.get().supportFragmentManager)
        // The update dialog gets its version info through show, not through newInstance.
        UpdateDialogFragment.newInstance().show(main.get().supportFragmentManager, AppVersionUpdateInfo("20251201", listOf("修复问题"), "", true))
        pass()
        val fm = main.recreate().also { pass() }.get().supportFragmentManager // a rotation: the system rebuilds both without their data
        assertNull(fm.findFragmentByTag("ConfirmDialogFragment"))
        assertNull(fm.findFragmentByTag("UpdateDialogFragment"))
    }

    @Test
    fun pushTabLandsOnHome() {
        val main = main()
        // Moving to the user tab first makes the landing on home a result of the push.
        main.get().binding.llUserTabContainer.performClick()
        // The push body asks for type "tab" with id "2".
        Robolectric.buildActivity(PushDistributeActivity::class.java).setup().get().onMessage(Intent().putExtra("body",
            """{"body":{"title":"t","text":"x"},"extra":{"specific":{"type":"tab","id":"2","targetValue":""}}}"""))
        val push = nextStarted(MainActivity::class.java)!!
        // The first intent marks its source as a push.
        assertEquals(SadaUtil.F_PUSH_SADA, push.getStringExtra(SadaUtil.ACTION_FROM))
        // Delivered to the running MainActivity, which then starts MainActivity again; that second
        // intent is fed in too.
        main.newIntent(push)
        main.newIntent(nextStarted(MainActivity::class.java)!!)
        assertEquals(MainActivity.TAB_HOME, main.get().binding.vpMainContent.currentItem)
    }

    @Test
    fun deepLinkOpensItsPage() {
        main()
        val link = Intent(app, SadaEntryActivity::class.java)
            .setData(Uri.parse("https://share.example/?params=" + Uri.encode("{type:rank,values:{}}")))
        Robolectric.buildActivity(SadaEntryActivity::class.java, link).setup()
        assertNotNull(nextStarted(RankActivity::class.java))
    }

    @Test
    fun returningFromBackgroundShowsWarmStartSplash() {
        warmStartSwitch = true
        // Zero display seconds means the splash is not held for a countdown.
        warmStartDisplaySecond = 0
        // Android runs the manifest's startup provider (it attaches ProcessLifecycleOwner) before the app; Robolectric does not.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        val main = main()
        try {
            // Pausing and stopping the only activity sends the app to the background.
            main.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(5)
            main.start()
            // The warm-start splash is told it comes from the application, not the launcher.
            assertTrue(nextStarted(SplashActivity::class.java)!!.getBooleanExtra("isApplicationStart", false))
        } finally {
            // The switch is global store state; resetting it keeps later tests from getting the
            // warm-start splash.
            warmStartSwitch = false
            main.stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
