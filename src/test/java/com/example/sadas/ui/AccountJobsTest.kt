package com.example.sadas.ui

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.example.sadas.AppTest
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import android.view.View
import com.example.sadas.R
import com.example.sadas.dialog.ConfirmDialogFragment
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.isLogin
import com.example.sadas.store.saveLoginStore
import com.example.sadas.ui.feedback.HelpCenterViewModel
import com.example.sadas.ui.feedback.ProblemFeedbackViewModel
import com.example.sadas.ui.login.LoginActivity
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.message_center.MessageCenterActivity
import com.example.sadas.ui.message_center.MessageCenterViewModel
import com.example.sadas.ui.modify_nickname.ModifyNicknameActivity
import com.example.sadas.ui.pay_record.PayRecordActivity
import com.example.sadas.ui.setting.SettingActivity
import com.example.sadas.ui.teenagers.TeenagersViewModel
import com.example.sadas.ui.unregister_account.UnregisterAccountViewModel
import com.example.sadas.loadsir.LoadContentStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** The Mine tab's account jobs (issue 11) through the app's screens and view models, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {
    private fun await(cond: () -> Boolean): Boolean {
        repeat(200) { if (cond()) return true; ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        return cond()
    }

    private fun code(phone: String): String {
        runBlocking { RetrofitClient.API_SERVICE.getVerifyCode(BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone))).apiData() }
        return StubServer.start().smsCode(phone)
    }

    private fun login(phone: String) = runBlocking {
        saveLoginStore(RetrofitClient.API_SERVICE.verifyCodeLogin(
            BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone, "captcha" to code(phone)))).apiData())
    }

    private inline fun <reified T : ViewModel> vm() = T::class.java.getDeclaredConstructor().newInstance()

    @After
    fun logout() = clearLoginStore()

    @Test
    fun smsCodeLoginRefusesWrongCode() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = activity.binding
        val phone = "13800001101"
        b.etInputPhoneNumber.setText(phone)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        b.tvGetVerifyCode.performClick()
        assertTrue(await { StubServer.start().smsCode(phone) != null })
        b.ivSelectPolicyStateLeft.isSelected = true
        b.ivSelectPolicyStateRight.isSelected = true
        b.etInputVerifyCode.setText("000000")
        b.tvVerifyCodeLogin.performClick()
        await { activity.mViewModel.pageLoadingShow.value == false }
        assertFalse(isLogin)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        b.etInputVerifyCode.setText(StubServer.start().smsCode(phone))
        b.tvVerifyCodeLogin.performClick()
        assertTrue(await { isLogin })
    }

    @Test
    fun oneTapLoginFallsBackToSmsLogin() {
        val activity = Robolectric.buildActivity(QuickLoginActivity::class.java).setup().get()
        assertTrue(await { shadowOf(activity).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun logoutFromSettings() {
        login("13800001102")
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.binding.tvLoginOrLoginOut.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ConfirmDialogFragment") as ConfirmDialogFragment
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        dialog.requireView().findViewById<View>(R.id.tvPositive).performClick()
        assertFalse(isLogin)
    }

    @Test
    fun emptyNicknameIsRefused() {
        login("13800001103")
        val activity = Robolectric.buildActivity(ModifyNicknameActivity::class.java, Intent().putExtra("old_nickname_key", "")).setup().get()
        activity.binding.etInputNickname.setText("")
        assertFalse(activity.binding.tvConfirm.isEnabled)
        activity.binding.etInputNickname.setText("新名字")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.binding.tvConfirm.performClick()
        assertTrue(await { activity.mViewModel.modifyNicknameResult.value?.operateSuccess == true })
    }

    @Test
    fun messageCentreListsMessages() {
        login("13800001104")
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java, Intent().putExtra("position", 3)).setup().get()
        assertEquals(3, activity.binding.pagerMessage.currentItem)
        val model = vm<MessageCenterViewModel>()
        model.getMessageList(4, 1)
        assertTrue(await { !model.messageFirstListData.value.isNullOrEmpty() })
    }

    @Test
    fun helpCentreAndProblemReport() {
        login("13800001105")
        val help = vm<HelpCenterViewModel>()
        help.getHelpCenterData()
        assertTrue(await { !help.allDataList.value.isNullOrEmpty() })
        val report = vm<ProblemFeedbackViewModel>()
        report.submitFeedback("播放卡顿", null, "13800001105")
        assertTrue(await { report.submitResult.value != null })
    }

    @Test
    fun teenagerModeAndUnregister() {
        val phone = "13800001106"
        login(phone)
        // an activity on top: a refused request toasts on it
        Robolectric.buildActivity(SettingActivity::class.java).setup()
        val teen = vm<TeenagersViewModel>()
        teen.changeIsOn(true, "1234")
        assertTrue(await { teen.refreshStatus.value == true })
        val unregister = vm<UnregisterAccountViewModel>()
        unregister.fetchUnregisterAccount("000000")
        assertTrue(await { unregister.unregisterAccountResult.value?.operateSuccess == false })
        unregister.fetchUnregisterAccount(code(phone))
        assertTrue(await { unregister.unregisterAccountResult.value?.operateSuccess == true })
    }

    @Test
    fun payRecordsNeedLogin() {
        val activity = Robolectric.buildActivity(PayRecordActivity::class.java).setup().get()
        assertTrue(await { activity.mViewModel.loadContentStatus.value == LoadContentStatus.NOT_LOGIN })
    }
}
