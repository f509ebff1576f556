/*
 * Runs Robolectric tests against the app's Retrofit client and StubServer. The first test logs in
 * with a verify code, then checks that the login is stored and later cleared. Another checks that
 * a stale token's 401 ends in a logged-out state. A report made while the server is stopped is
 * kept in the Room task table and removed once it is resent. WeChat pay answers are routed to Bus
 * keys by error code. The report test restarts the server in a finally block so later tests still
 * reach it.
 */
package com.example.sadas.api

import androidx.fragment.app.FragmentActivity
import com.example.sadas.AppTest
import com.example.sadas.SadaActivityManager
import com.example.sadas.base.BaseViewModel
import com.example.sadas.burial_point.BurialPointTaskQueue
import com.example.sadas.room.SadaDatabase
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.isLogin
import com.example.sadas.store.saveLoginStore
import com.example.sadas.store.userId
import com.example.sadas.utils.Bus
import com.example.sadas.utils.putSpValue
import com.example.sadas.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** The login store, the interceptors' decoding of the stand-in server's encrypted answers, and the report queue. */
@RunWith(RobolectricTestRunner::class)
class CoreServicesTest : AppTest() {
    /**
     * A getter, so each use reads RetrofitClient.API_SERVICE at that moment rather than keeping a
     * copy from when the test object was built.
     */
    private val api get() = RetrofitClient.API_SERVICE

    /**
     * Wraps BaseViewModel's launch so a test can start a suspending call through it and get the
     * job back to wait on.
     */
    private class Vm : BaseViewModel() {
        fun run(block: suspend () -> Unit) = launch(block)
    }

    @Test
    fun loginIsSavedAndCleared() = runBlocking<Unit> {
        val phone = "13800000007"
        // The code must be requested first, because smsCode reads back the code the server issued
        // for this number. StubServer.start() is used here only to reach smsCode.
        api.getVerifyCode(BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone))).apiData()
        val login = api.verifyCodeLogin(
            BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone, "captcha" to StubServer.start().smsCode(phone)))
        ).apiData()
        // saveLoginStore fills the stores that isLogin and userId read back on the next two lines.
        saveLoginStore(login)
        assertTrue(isLogin)
        assertEquals(login.sadaUserId, userId)
        // The decoded answer of a call that needs the token.
        api.getMessageState().apiData()
        clearLoginStore()
        assertFalse(isLogin)
    }

    /** A token the server no longer knows: its 401 sends the user back to logged out. */
    @Test
    fun staleTokenIsLoggedOutOn401() {
        // Writes a token the server never issued under the key the login store reads, so the
        // request below carries a token the server rejects.
        putSpValue("user_token_key", "stale")
        // Registers a running FragmentActivity in SadaActivityManager before the call fails.
        SadaActivityManager.addActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val job = Vm().run { api.getMessageState().apiData() }
        // Polls up to 100 times, 50 ms apart (about 5 s), draining the main looper each round. The
        // job runs off the test thread and its outcome may post to the main thread. Once the job
        // completes, the remaining rounds do nothing.
        repeat(100) { if (!job.isCompleted) Thread.sleep(50).also { ShadowLooper.idleMainLooper() } }
        assertFalse(isLogin)
    }

    @Test
    fun failedReportIsQueuedAndResent() = runBlocking<Unit> {
        val dao = SadaDatabase.instance.burialPointTaskDao()
        val event = "eventId=eventPageVisit&pageId=1"
        // With the server stopped the report cannot be sent, so it should land in the task table.
        // The finally restarts the server even if processReporterTask throws.
        StubServer.stop()
        try { BurialPointTaskQueue.instance.processReporterTask(event) } finally { StubServer.start() }
        // Other events still in flight when the server went down (earlier tests' pages) are queued too: look at this one only.
        val queued = dao.getTasks().single { it.data == event }
        // Resending the stored row with the server up should delete it; the check compares it by
        // equality against rows read afresh.
        BurialPointTaskQueue.instance.processReporterTask(queued)
        assertFalse(queued in dao.getTasks())
    }

    /** WeChat's pay answer: only ERR_OK reports a payment; a cancel or a failure goes to its own key. */
    @Test
    fun weChatPayAnswerIsPostedByOutcome() {
        val got = mutableListOf<String>()
        // One observer per outcome key, each recording the key with the value it got, so the final
        // list shows both the routing and the order.
        listOf("success", "cancel", "failed").forEach { k -> Bus.observeForever<String>("sada_pay_$k") { got += "$k:$it" } }
        // Cancel, failure, then success: the expected order also shows that each onResp posts
        // before the next activity is built.
        listOf(BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_OK).forEach { code ->
            val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            // extData is carried through to the posted value, which is why every expected entry
            // ends with the same suffix.
            activity.onResp(PayResp().apply { errCode = code; extData = "1=vip" })
            // Drains the main looper so the Bus post reaches its observer before the next code.
            ShadowLooper.idleMainLooper()
            // Every outcome closes the pay activity, whatever the code.
            assertTrue(activity.isFinishing)
        }
        assertEquals(listOf("cancel:1=vip", "failed:1=vip", "success:1=vip"), got)
    }
}
