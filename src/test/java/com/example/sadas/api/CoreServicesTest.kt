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
import com.example.sadas.utils.putSpValue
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
    private val api get() = RetrofitClient.API_SERVICE

    private class Vm : BaseViewModel() {
        fun run(block: suspend () -> Unit) = launch(block)
    }

    @Test
    fun loginIsSavedAndCleared() = runBlocking<Unit> {
        val phone = "13800000007"
        api.getVerifyCode(BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone))).apiData()
        val login = api.verifyCodeLogin(
            BaseViewModel.buildJsonRequestBody(mapOf("mobile" to phone, "captcha" to StubServer.start().smsCode(phone)))
        ).apiData()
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
        putSpValue("user_token_key", "stale")
        SadaActivityManager.addActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val job = Vm().run { api.getMessageState().apiData() }
        repeat(100) { if (!job.isCompleted) Thread.sleep(50).also { ShadowLooper.idleMainLooper() } }
        assertFalse(isLogin)
    }

    @Test
    fun failedReportIsQueuedAndResent() = runBlocking<Unit> {
        val dao = SadaDatabase.instance.burialPointTaskDao()
        StubServer.stop()
        BurialPointTaskQueue.instance.processReporterTask("eventId=eventPageVisit&pageId=1")
        val queued = dao.getTasks()
        assertEquals(1, queued.size)
        StubServer.start()
        BurialPointTaskQueue.instance.processReporterTask(queued[0])
        assertTrue(dao.getTasks().isEmpty())
    }
}
