/*
 * Handles a click on a Umeng push notification by reading the JSON payload from the intent's
 * "body" extra and opening the matching screen. Fields from the payload's body object and its
 * extra.specific id, type and targetValue are gathered into a JumpInfo. Only the three specific
 * values go to PushHelper.pushActivityRoute. Any parsing or routing failure opens the splash
 * screen instead. Both paths finish the activity, but a missing body extra returns without
 * finishing.
 */
package com.example.sadas.push

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.sadas.ui.splash.SplashActivity
import com.example.sadas.utils.LogHelper
import com.umeng.message.UmengNotifyClickActivity
import org.json.JSONObject

class PushDistributeActivity : UmengNotifyClickActivity() {

    private val TAG = "PushDistributeActivity"

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        doJump(intent)
    }

    private fun doJump(intent: Intent?) {
        //通知栏上的消息点击菜单点进来
        super.onMessage(intent)
        val messageJson = intent!!.getStringExtra("body")  //获取自定义消息内容
        Log.e("UMPush","MESSAGE_BODY-----${messageJson}-----MESSAGE_BODY")
        // A null body extra stops here, before any routing and before finish is called.
        if (messageJson == null) return
        // 解析
        try {
            // The payload must contain body, extra and extra.specific objects; getJSONObject
            // throws when any of them is absent, and control jumps to the catch block.
            val msg = JSONObject(messageJson)
            val bodyObject = msg.getJSONObject("body")
            val extraObject = msg.getJSONObject("extra")
            val specific = extraObject.getJSONObject("specific")

            // optString returns an empty string for a missing key, so these reads never throw.
            val title = bodyObject.optString("title")
            val text = bodyObject.optString("text")
            val url = bodyObject.optString("url")
            val activity = bodyObject.optString("activity")
            val custom = bodyObject.optString("custom")
            val after_open = bodyObject.optString("after_open")

            val specificData = UPushSpecificData()
            specificData.id=specific.optString("id")
            specificData.type=specific.optString("type")
            specificData.targetValue=specific.optString("targetValue")

            val jumpInfo =
                JumpInfo(title, text, url, activity, custom, after_open, specificData)

            // The id, type and targetValue are never null here, so the fallbacks do not trigger;
            // for specific {"type":"a","id":"7"} the call gets ("a", "7", "").
            PushHelper.pushActivityRoute(
                this,
                jumpInfo.specificData?.type?:"",
                jumpInfo.specificData?.id?:"",
                jumpInfo.specificData?.targetValue?:""
            )
            finish()
        }catch (e:Exception){
            // Malformed JSON, a missing object or an exception from the routing call all land here
            // and fall back to the splash screen.
            SplashActivity.startActivity(this)
            finish()
        }
    }

    /**
     * 判断app进程是否存活
     *
     * @param context     context
     * @param processName 进程名，一般是应用的包名
     * @return true if the process is alive, else false.
     */
    private fun isAppAlive(context: Context, processName: String): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = activityManager.runningAppProcesses
        // Compares each running process name for exact equality and returns true on the first
        // match, so a partial package name never counts as alive.
        for (i in processInfos.indices) {
            if (processInfos[i].processName == processName) {
                Log.i(
                    "NotificationLaunch",
                    String.format("the %s is running, isAppAlive return true", processName)
                )
                return true
            }
        }
        Log.i(
            "NotificationLaunch",
            String.format("the %s is not running, isAppAlive return false", processName)
        )
        return false
    }

    override fun onDestroy() {
        LogHelper.d(TAG,"离线推送页面关闭")
        super.onDestroy()
    }

    /**
     * Holds every parsed field, though doJump routes only on specificData.
     */
    data class JumpInfo(
        val title:String?,
        val content:String?,
        val url:String?,
        val activity:String?,
        val custom:String?,
        val after_open:String?,  //after_open=go_app：打开应用  after_open=go_url：跳转到 URL  after_open=go_activity：打开特定的 activity  after_open=go_custom：用户自定义内容。
        val specificData:UPushSpecificData?,
    )
}
