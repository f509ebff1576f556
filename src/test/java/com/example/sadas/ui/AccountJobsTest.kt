/*
 * Drives the app's account features under Robolectric, clicking through real activities and view
 * models that talk to the stub server. Tests that need a session call login first, which signs in
 * through the API client and stores the result before any screen is built. Most tests then reach
 * the Mine tab through mine(), which starts from SplashActivity as a launch would. Each screen is
 * picked up by opened(), which pulls the intent the previous screen started and builds it, and
 * every controller is recorded in built so cleanUp can destroy them. Because replies arrive on
 * other threads, every check goes through await, which keeps advancing the main looper while it
 * polls.
 */
package com.example.sadas.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.example.sadas.AppTest
import com.example.sadas.R
import com.example.sadas.a_audio_book.dialog.ChooseTimeOffDialogFragment
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseViewModel
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.dialog.ConfirmDialogFragment
import com.example.sadas.dialog.NewUserWelfareDialog
import com.example.sadas.entity.UserFunctionInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.main.MainActivity
import com.example.sadas.store.*
import com.example.sadas.ui.account_safe.AccountSafeActivity
import com.example.sadas.ui.bind_phone.BindPhoneActivity
import com.example.sadas.ui.change_bind_phone.ChangeBindPhoneActivity
import com.example.sadas.ui.collect.CollectActivity
import com.example.sadas.ui.feedback.*
import com.example.sadas.ui.history.*
import com.example.sadas.ui.login.*
import com.example.sadas.ui.message_center.*
import com.example.sadas.ui.modify_bind_phone.ModifyBindPhoneActivity
import com.example.sadas.ui.modify_nickname.ModifyNicknameActivity
import com.example.sadas.ui.pay_record.PayRecordActivity
import com.example.sadas.ui.setting.SettingActivity
import com.example.sadas.ui.splash.*
import com.example.sadas.ui.teenagers.*
import com.example.sadas.ui.unregister_account.*
import com.example.sadas.ui.unregister_account_warning.UnregisterAccountWarningActivity
import com.example.sadas.ui.user.UserFragment
import com.example.sadas.ui.user_privacy_collect.UserPrivacyCollectActivity
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The Mine tab's account jobs through the app's screens and view models, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {
    /**
     * Read on every use, so each test gets the Application that Robolectric made for it, not one
     * held over from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller that start() builds, in build order; cleanUp walks it backwards so the
     * newest screens are destroyed first.
     */
    private val built = mutableListOf<ActivityController<*>>()

    /**
     * Polls cond until it holds or 15 seconds of wall-clock time pass. Between polls it runs 50 ms
     * of main-looper time, so posted UI work runs, and sleeps 20 ms of real time, so background
     * requests can finish.
     */
    private fun await(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15000 // real time: requests run slower while other JVMs run
        while (System.currentTimeMillis() < end) { if (cond()) return true; ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        // Checked once more after the deadline, so a condition that turns true on the last round
        // still passes.
        return cond()
    }

    /**
     * Runs the main looper across one simulated second, so posted and delayed tasks due within
     * that time run, such as fragment transactions that show dialogs.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /**
     * The code must be requested through getVerifyCode before it is read, because the stub server
     * only has a code for the phone once that request returns.
     */
    private fun code(phone: String): String {
        runBlocking { RetrofitClient.API_SERVICE.getVerifyCode(BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone))).apiData() }
        return StubServer.start().smsCode(phone)
    }

    /**
     * Signs in without any screen by calling verifyCodeLogin with a freshly requested code. The
     * reply is kept with saveLoginStore, the same store that cleanUp clears.
     */
    private fun login(phone: String) = runBlocking {
        saveLoginStore(RetrofitClient.API_SERVICE.verifyCodeLogin(
            BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone, "captcha" to code(phone)))).apiData())
    }

    /**
     * A null intent makes Robolectric build the activity with a default one. setup() takes it
     * through create, start, resume and visible before returning it, and the controller is kept
     * for cleanUp.
     */
    private fun <T : Activity> start(cls: Class<T>, i: Intent? = null): T = Robolectric.buildActivity(cls, i).also { built += it }.setup().get()

    /**
     * Granted before each test, so screens that pick images find the permission already held and
     * go straight to the gallery intent that pickPicture answers.
     */
    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

    /** Destroys the test's screens, so no view model keeps retrying into the next test, then logs out. */
    @After
    fun cleanUp() {
        // Each destroy runs inside runCatching, so a screen that fails while going down does not
        // stop the rest from being destroyed or the logout below from running.
        built.asReversed().forEach { runCatching { it.destroy() } }
        // Lets tasks posted by the destroy callbacks run before the login store is cleared.
        idle()
        clearLoginStore()
        // Language and teenager mode are set back to their defaults because the language and
        // settings tests change them, and the next test must start from the same state.
        putSpValue("user_language_key", "zh")
        putSpValue("teenagers_model_is_open", false)
    }

    /**
     * Returns the Mine tab's fragment after a launch through the splash screen. A caller that
     * wants a logged-in Mine must call login before this.
     */
    private fun mine(): UserFragment {
        val splash = start(SplashActivity::class.java) // the app's start: its config decides the Mine list and history pages
        // Lets the splash screen run its start-up work, which may show the privacy dialog handled
        // on the next line.
        idle()
        (splash.supportFragmentManager.findFragmentByTag("PrivacyPolicyAgreeDialogFragment") as DialogFragment?)?.requireDialog()?.findViewById<View>(R.id.llAgree)?.performClick()
        // The splash screen starts the main screen itself, and may pass through an ad screen
        // first. So the main screen is built from the intent that was started, rather than
        // directly.
        val main = opened(MainActivity::class.java)
        // The user tab is only shown after this click, so its fragment is looked up afterwards;
        // single() fails the test unless exactly one UserFragment is attached.
        main.binding.llUserTabContainer.performClick()
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
    }

    /**
     * Waits until an activity of class cls has been started, then builds it with that same intent.
     * The assertion message names the class that never appeared.
     */
    private fun <T : Activity> opened(cls: Class<T>): T {
        // Each poll drains the shadow application's queue of started activities until it is empty.
        // Any ad screen met on the way is built, so its own flow can go on to start the next
        // screen. Intents for other classes are dropped. Example: with the queue holding an ad
        // intent, another intent and then cls, the ad screen is built, the middle intent is
        // discarded, and the cls intent is returned. Intents queued after the match stay for later
        // calls.
        var i: Intent? = null
        assertTrue(cls.simpleName, await { i = generateSequence { shadowOf(app).nextStartedActivity }
            .onEach { if (it.component?.className == AdvActivity::class.java.name) start(AdvActivity::class.java, it) }.firstOrNull { it.component?.className == cls.name }; i != null })
        // The looper is run after building, so work the new screen posts during start-up has run
        // before the caller touches it.
        return start(cls, i).also { idle() }
    }

    /**
     * Clicks the Mine function row whose UserFunctionInfo id equals id.
     */
    private fun clickFunction(mine: UserFragment, id: Int) {
        val rv = mine.binding.rvUserFunctionList
        @Suppress("UNCHECKED_CAST")
        val pos = (rv.adapter as BaseBindingAdapter<*, UserFunctionInfo>).data.indexOfFirst { it.id == id }
        // A view holder only exists for rows that are laid out, so the row must be on screen.
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    /** Answers the gallery pick that [activity] started with a small picture. */
    private fun pickPicture(activity: Activity) {
        // Takes the pending startActivityForResult intent, which is the gallery pick the screen
        // just started, so it can be answered on the last line.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        val file = File(app.filesDir, "pic.png")
        // Writes a real 8×8 PNG, so any code that decodes the picked image gets a valid bitmap.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The shadow content resolver hands this stream back when the file's URI is opened through
        // contentResolver. The stream is a single one, so it can only be read through once.
        shadowOf(app.contentResolver).registerInputStream(Uri.fromFile(file), file.inputStream())
        // Delivers RESULT_OK with the file's URI as data, as a gallery app returning a choice
        // would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Clicks [v] and waits for the app's toast [res]. */
    private fun toasts(res: Int, v: View) = ShadowToast.reset().let { v.performClick(); await {
        // Compares the text of the app's own toast layout, found through tvToastContent, with
        // string res. The check returns true as soon as the latest toast matches.
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastContent)?.text?.toString() == app.getString(res) } }

    /**
     * Runs the looper first, so the ConfirmDialogFragment transaction has committed before it is
     * looked up by tag. The cast fails the test if no such dialog is shown.
     */
    private fun confirm(a: androidx.fragment.app.FragmentActivity) {
        idle()
        (a.supportFragmentManager.findFragmentByTag("ConfirmDialogFragment") as ConfirmDialogFragment).requireView().findViewById<View>(R.id.tvPositive).performClick()
    }

    /** Mine's login gate -> one-tap page -> SMS page, the phone's code asked for; the SMS page is returned with its code. */
    private fun smsPage(phone: String): Pair<LoginActivity, String> {
        // Tapping the head picture while logged out leads into the login flow, so this helper must
        // run before any login call.
        mine().binding.ivUserHeadPic.performClick()
        opened(QuickLoginActivity::class.java) // one-tap login is unavailable here: it falls back to the SMS page
        val login = opened(LoginActivity::class.java)
        val b = login.binding
        // Both policy marks are set as selected, as ticking them would do, before a code is asked
        // for.
        b.ivSelectPolicyStateLeft.isSelected = true
        b.ivSelectPolicyStateRight.isSelected = true
        b.etInputPhoneNumber.setText(phone)
        // Lets the text change settle before the code button is clicked.
        idle()
        b.tvGetVerifyCode.performClick()
        // The code request runs off the main thread, so the test waits until the stub server has
        // recorded a code for this phone.
        assertTrue(await { StubServer.start().smsCode(phone) != null })
        return login to StubServer.start().smsCode(phone)
    }

    @Test
    fun mineLoginRefusesWrongCode() {
        val (login, _) = smsPage("13800001107")
        val b = login.binding
        assertTrue(toasts(R.string.please_install_wechat_text, b.llWechatLogin)) // WeChat is unavailable here: nothing logs in
        b.etInputVerifyCode.setText("000000")
        b.tvVerifyCodeLogin.performClick()
        // The loading flag returning to false shows that the login request has finished, so the
        // logged-out check that follows is not made while the request is still in flight.
        assertTrue(await { login.mViewModel.pageLoadingShow.value == false })
        assertFalse(isLogin)
    }

    @Test
    fun smsLoginShowsNewUserWelfare() {
        val (login, code) = smsPage("13800001115")
        login.binding.etInputVerifyCode.setText(code)
        login.binding.tvVerifyCodeLogin.performClick()
        // Entering the real code logs in: isLogin turns true once the reply is stored.
        assertTrue(await { isLogin })
        assertTrue(await { ShadowDialog.getLatestDialog() is NewUserWelfareDialog }) // a first login's welfare
    }

    @Test
    fun mineTabProfileAndAccountScreens() {
        login("13800001108")
        // One history record is uploaded before Mine opens, so its history area has something to
        // show and the history page further down has a row to delete.
        runBlocking { RetrofitClient.API_SERVICE.UploadReadHistory("""{"type":"1","records":[{"albumId":"101","albumSubsetId":"10101","playTime":10}]}"""
            .toRequestBody("application/json".toMediaType())).apiData() }
        val mine = mine()
        // The history area only shows once the uploaded record has been loaded.
        assertTrue(await { mine.binding.llUserHistoryContainer.isVisible })
        assertTrue(await { mine.binding.tvUserName.text.toString() == "用户1108" })
        // The fresh account shows the non-VIP panel.
        assertTrue(mine.binding.llNotVipInfoContainer.isVisible)
        // Each function id must start its paired activity; opened() fails the test naming the
        // class that was not started.
        listOf(3 to CollectActivity::class.java, 2 to HasBoughtActivity::class.java, 1 to PayRecordActivity::class.java,
            0 to MessageCenterActivity::class.java).forEach { (id, cls) -> clickFunction(mine, id); opened(cls) }
        clickFunction(mine, 7)
        val help = opened(HelpCenterActivity::class.java)
        // The help centre's list is loaded before the feedback entry is used.
        assertTrue(await { !help.mViewModel.allDataList.value.isNullOrEmpty() })
        help.binding.rlFeedback.performClick()
        val p = opened(ProblemFeedbackActivity::class.java)
        // The first cell of the picture list starts the gallery pick, which pickPicture answers.
        p.binding.rvPic.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickPicture(p)
        // A relPath appears only once the picked picture has been uploaded, so the feedback is not
        // submitted without its picture.
        assertTrue(await { p.mViewModel.picInfo.value?.relPath != null })
        p.binding.etContent.setText("播放卡顿")
        p.binding.tvSubmit.performClick()
        // A successful submit closes the feedback screen.
        assertTrue(await { p.isFinishing })
        // The stub server stores a reply for this account's feedback, which the feedback history
        // must then show in its first row.
        StubServer.start().replyFeedback("13800001108", "已修复")
        p.binding.tvFeedbackHistory.performClick()
        val fh = opened(ProblemFeedbackHistoryActivity::class.java).binding.rvFeedbackRecords
        assertTrue(await { fh.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvReplayContent)?.text?.toString() == "已修复" })
        mine.binding.tvHistoryMore.performClick()
        val h = opened(HistoryActivity::class.java)
        // Takes the history page that the view pager is currently showing.
        val page = (h.binding.vpHistoryContent.adapter as BaseFragmentPagerAdapter).getItem(h.binding.vpHistoryContent.currentItem) as HistoryFragment
        assertTrue(await { page.adapter.data.isNotEmpty() })
        h.binding.ivDelete.performClick()
        confirm(h)
        // The delete is confirmed in the dialog that confirm() taps, then the view model reports
        // success.
        assertTrue(await { h.mViewModel.deleteHistoryResult.value?.operateSuccess == true })
        clickFunction(mine, 6)
        idle()
        // Function 6 shows the timer dialog in Mine's child fragment manager rather than starting
        // an activity.
        val timer = mine.childFragmentManager.fragments.filterIsInstance<ChooseTimeOffDialogFragment>().single()
        timer.binding.rvTimingOption.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        timer.binding.tvConfirm.performClick()
        // Choosing the first option and confirming sets the play manager's time-off to 10 minutes.
        assertEquals(10, PlayManager.timeOffMinute)
    }

    @Test
    fun historyDeleteWithoutShortVideosClearsAudioBooks() {
        login("13800001116")
        runBlocking { RetrofitClient.API_SERVICE.UploadReadHistory("""{"type":"1","records":[{"albumId":"101","albumSubsetId":"10101","playTime":10}]}"""
            .toRequestBody("application/json".toMediaType())).apiData() }
        val mine = mine()
        assertTrue(await { mine.binding.llUserHistoryContainer.isVisible })
        enableShortVideoModule = false // a config without short videos: the history has one page, the audio books'
        // The finally block puts the short-video flag back even when an assertion fails, so later
        // tests still see short videos.
        try {
            mine.binding.tvHistoryMore.performClick()
            val h = opened(HistoryActivity::class.java)
            // With short videos off the pager holds one page, so position 0 is the audio books'
            // history.
            val page = (h.binding.vpHistoryContent.adapter as BaseFragmentPagerAdapter).getItem(0) as HistoryFragment
            assertTrue(await { page.adapter.data.isNotEmpty() })
            h.binding.ivDelete.performClick()
            confirm(h)
            assertTrue(await { h.mViewModel.deleteHistoryResult.value?.operateSuccess == true })
            assertTrue(await { page.adapter.data.isEmpty() }) // the page's own history is deleted
        } finally {
            enableShortVideoModule = true
        }
    }

    @Test
    fun nicknameAvatarAndLanguageFromMine() {
        login("13800001109")
        val mine = mine()
        mine.binding.tvUserName.performClick()
        val n = opened(ModifyNicknameActivity::class.java)
        // The field is cleared first, so the check is made on a truly empty name.
        n.binding.etInputNickname.setText("")
        assertFalse(n.binding.tvConfirm.isEnabled) // an empty name is refused
        n.binding.etInputNickname.setText("新名字")
        n.binding.tvConfirm.performClick()
        // The new name is accepted once the view model reports success.
        assertTrue(await { n.mViewModel.modifyNicknameResult.value?.operateSuccess == true })
        mine.binding.ivUserHeadPic.performClick()
        // A fragment's startActivityForResult goes through its host activity, so the pick is
        // answered on Mine's activity.
        pickPicture(mine.requireActivity())
        // A non-empty head picture URL shows the picked image was uploaded and the user info
        // refreshed.
        assertTrue(await { !mine.mViewModel.userInfo.value?.headPicUrl.isNullOrEmpty() })
        val uy = isUy()
        mine.binding.tvSwitchLanguageToText.performClick()
        // Switching language restarts the app from the splash screen, so the test waits for that
        // intent, then checks that isUy has flipped.
        assertTrue(await { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == SplashActivity::class.java.name } })
        assertEquals(!uy, isUy())
    }

    @Test
    fun settingsPagesTeenagerModeAndLogout() {
        login("13800001110")
        mine().binding.ivNormalSetting.performClick()
        val s = opened(SettingActivity::class.java)
        // Both the user info and the version info must have loaded before the version row's state
        // is checked.
        assertTrue(await { s.mViewModel.userInfo.value != null && s.mViewModel.appVersionUpdateInfo.value != null })
        assertFalse(s.binding.tvHaveNewVersion.isVisible) // the served version is the app's own
        s.binding.llVersionContainer.performClick()
        idle()
        assertNull(s.supportFragmentManager.findFragmentByTag("UpdateDialogFragment")) // no newer version: no update offered
        assertTrue(toasts(R.string.please_install_wechat_text, s.binding.llBindWechat)) // WeChat bind is unavailable
        // Both rows are clicked only to run their handlers; nothing is asserted about what they
        // open.
        listOf(s.binding.llNotificationSettingContainer, s.binding.llContactUs).forEach { it.performClick() }
        s.binding.sbAllowTaskTip.toggle()
        // The task tip switch defaults to on, so after one toggle the stored value must read
        // false.
        assertTrue(await { !getSpValue("task_completion_tip_switch", true) })
        s.binding.llUserPrivacyPolicyContainer.performClick()
        // The web view is the first child of the container's first child.
        val web = opened(WebActivity::class.java).binding.flWebContainer.getChildAt(0) as ViewGroup
        assertEquals("https://h5.provider.example:8483/agreement/privacyPolicy", shadowOf(web.getChildAt(0) as WebView).lastLoadedUrl)
        s.binding.llUserPrivacyCollectContainer.performClick()
        // The collect page shows the number masked: 13800001110 appears as 138****1110.
        assertEquals("138****1110", opened(UserPrivacyCollectActivity::class.java).binding.tvPhoneNumber.text.toString())
        s.binding.llTeenagersContainer.performClick()
        opened(TeenagersActivity::class.java).binding.tvNext.performClick()
        // Teenager mode needs a password typed twice: it is set to 1234 here and confirmed on the
        // next screen.
        opened(TeenagersSetPwdActivity::class.java).binding.run { etInput.setText("1234"); tvNext.performClick() }
        opened(TeenagersConfirmPwdActivity::class.java).binding.run {
            etInput.setText("4321")
            assertTrue(toasts(R.string.teenagers_model_pwd_not_equals_text, tvNext)) // a differing confirmation is refused
            // Once the matching password is typed, the looper runs before the click, so the text
            // change has been handled.
            etInput.setText("1234"); idle(); tvNext.performClick()
        }
        // A matching confirmation turns teenager mode on in the shared preferences.
        assertTrue(await { getSpValue("teenagers_model_is_open", false) })
        // With the mode on, the same entry screen's next button leads to the close screen instead
        // of setting a password.
        start(TeenagersActivity::class.java).binding.tvNext.performClick()
        opened(TeenagersCloseActivity::class.java).binding.run {
            assertTrue(toasts(R.string.please_install_wechat_text, tvForgetPwd)) // a forgotten password goes to WeChat service: unavailable
            etInput.setText("1234"); tvNext.performClick()
        }
        // The right password turns the mode off again.
        assertTrue(await { !getSpValue("teenagers_model_is_open", true) })
        s.binding.tvLoginOrLoginOut.performClick()
        confirm(s)
        // Logout needs the confirmation tapped by confirm(); afterwards isLogin is false.
        assertFalse(isLogin)
    }

    @Test
    fun changeBoundPhoneFromSettings() {
        // The old number is logged in first; the new one is bound in its place.
        val (old, new) = "13800001111" to "13800001112"
        login(old)
        mine().binding.ivNormalSetting.performClick()
        val s = opened(SettingActivity::class.java)
        assertTrue(await { s.mViewModel.userInfo.value != null })
        s.binding.llBindOrChangeBindPhone.performClick()
        val c = opened(ChangeBindPhoneActivity::class.java)
        c.binding.tvGetVerifyCode.performClick()
        // The change first proves the current number with a code sent to it, then asks for a code
        // for the new one.
        assertTrue(await { StubServer.start().smsCode(old) != null })
        c.binding.etInputVerifyCode.setText(StubServer.start().smsCode(old))
        c.binding.tvConfirm.performClick()
        val m = opened(ModifyBindPhoneActivity::class.java)
        m.binding.etInputPhoneNumber.setText(new)
        m.binding.tvGetVerifyCode.performClick()
        assertTrue(await { StubServer.start().smsCode(new) != null })
        m.binding.etInputVerifyCode.setText(StubServer.start().smsCode(new))
        m.binding.tvConfirm.performClick()
        assertTrue(await { m.mViewModel.modifyPhoneNumberRequestResult.value?.operateSuccess == true }) // changed, then logged in with the new code
        assertTrue(isLogin)
        BindPhoneActivity.startActivity(s) // what settings opens when no phone is bound
        val bp = opened(BindPhoneActivity::class.java)
        bp.binding.etInputPhoneNumber.setText("13800001114")
        bp.binding.tvGetVerifyCode.performClick()
        // The code for the third number is waited for before it is typed in.
        assertTrue(await { StubServer.start().smsCode("13800001114") != null })
        bp.binding.etInputVerifyCode.setText(StubServer.start().smsCode("13800001114"))
        bp.binding.tvConfirm.performClick()
        assertTrue(await { bp.isFinishing && s.binding.tvBindPhone.text.toString() == "138****1114" }) // settings shows the bound number
    }

    @Test
    fun episodeProblemReport() {
        login("13800001113")
        // The problem report screen is opened directly for an album id, not through any menu.
        FeedbackActivity.startActivity(mine().requireActivity(), "101", "1")
        val f = opened(FeedbackActivity::class.java)
        // The first problem option is picked before confirming; a successful send closes the
        // screen.
        f.binding.flProblemContainer.getChildAt(0).performClick()
        f.binding.tvConfirm.performClick()
        assertTrue(await { f.isFinishing })
    }

    @Test
    fun messageCentreListsMessages() {
        login("13800001104")
        // The position extra chooses the starting tab, here the fourth, as the next line checks.
        val activity = start(MessageCenterActivity::class.java, Intent().putExtra("position", 3))
        assertEquals(3, activity.binding.pagerMessage.currentItem)
        repeat(4) { i -> // each type lists its messages once its tab shows
            activity.binding.pagerMessage.currentItem = i
            val page = (activity.binding.pagerMessage.adapter as BaseFragmentPagerAdapter).getItem(i) as MessageCenterTypeFragment
            // A tab counts as loaded when both its list shows rows and its view model holds the
            // first page of messages.
            assertTrue(await { (page.binding.rvMessageList.adapter?.itemCount ?: 0) > 0 && !page.mViewModel.messageFirstListData.value.isNullOrEmpty() })
        }
    }

    @Test
    fun unregisterNeedsTheRightCode() {
        val phone = "13800001106"
        login(phone)
        mine().binding.ivNormalSetting.performClick()
        val s = opened(SettingActivity::class.java)
        assertTrue(await { s.mViewModel.userInfo.value != null })
        s.binding.llAccountSafe.performClick()
        opened(AccountSafeActivity::class.java).binding.llUnregisterAccountContainer.performClick()
        opened(UnregisterAccountWarningActivity::class.java).binding.tvNextStep.performClick()
        val u = opened(UnregisterAccountActivity::class.java)
        u.binding.tvGetVerifyCode.performClick()
        // The code request must succeed before a code can be entered.
        assertTrue(await { u.mViewModel.fetchVerifyCodeResult.value?.operateSuccess == true })
        u.binding.etInputVerifyCode.setText("000000")
        u.binding.tvConfirm.performClick()
        // A wrong code makes the view model report failure, and the screen stays open for another
        // try.
        assertTrue(await { u.mViewModel.unregisterAccountResult.value?.operateSuccess == false })
        assertFalse(u.isFinishing)
        u.binding.etInputVerifyCode.setText(StubServer.start().smsCode(phone))
        // Lets the new text be handled before the second confirm.
        idle()
        u.binding.tvConfirm.performClick()
        assertTrue(await { u.isFinishing }) // deleted: the screen only closes; the app's next request finds the token gone and logs out
        // Asking for user info again is the next request. Its reply finds the account gone, and
        // the app logs out, which the last check waits for.
        s.mViewModel.fetchUserInfo()
        assertTrue(await { !isLogin })
    }

    @Test
    fun payRecordsNeedLogin() {
        // Opened with no session at all, the pay record screen reports the not-logged-in status
        // instead of loading a list.
        val activity = start(PayRecordActivity::class.java)
        assertTrue(await { activity.mViewModel.loadContentStatus.value == LoadContentStatus.NOT_LOGIN })
    }
}
