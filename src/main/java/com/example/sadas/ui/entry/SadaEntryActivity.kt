/*
 * Turns an incoming deep link or share bundle into a jump to one of the app's screens, and only
 * after the config fetch reports success. When configInitSuccess fires, the observer reads a JSON
 * string called params from the intent. It parses that string into a type and a values object, and
 * doDispatch maps the type to a screen launch. Every parse or dispatch failure is logged and the
 * activity finishes, so the activity only lives long enough to route.
 */
package com.example.sadas.ui.entry

import android.content.Intent
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.AudioBookDetailActivity
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivitySadaEntryBinding
import com.example.sadas.ext.openBrowserWithUrl
import com.example.sadas.main.MainActivity
import com.example.sadas.main.MainHelper
import com.example.sadas.ui.media_type.MediaTypeActivity
import com.example.sadas.ui.message_center.MessageCenterActivity
import com.example.sadas.ui.rank.RankActivity
import com.example.sadas.ui.splash.SplashViewModel
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.LogHelper
import org.json.JSONObject

class SadaEntryActivity : BaseVmActivity<SplashViewModel, ActivitySadaEntryBinding>() {

    companion object {
        private const val TAG = "SadaEntryActivity"
    }

    override fun getViewBinding(): ActivitySadaEntryBinding =
        ActivitySadaEntryBinding.inflate(layoutInflater)

    override fun viewModelClass(): Class<SplashViewModel> =
        SplashViewModel::class.java



    override fun layoutRes(): Int =
        R.layout.activity_sada_entry

    /**
     * Dispatch waits on the config fetch, because routing starts only from the configInitSuccess
     * observer.
     */
    override fun initData() {
        mViewModel.fetchConfigInfo()
    }

    override fun initObserver() {
        mViewModel.configInitSuccess.observe(this) {
            // Fallback source for params: a nested bundle named bundleInfo inside the intent
            // extras.
            val params = intent.extras?.getBundle("bundleInfo")?.getString("params")
            val urlParams = intent.data?.getQueryParameter("params") ?: ""
            // The URL query value wins when it is non-empty. For example, with urlParams "" and a
            // bundle value, the bundle value is used; if both are absent, the result is null.
            val dispatchParams = urlParams.ifEmpty { params }

            LogHelper.d(TAG, "分发参数: $dispatchParams")
            // When this check returns false, the observer returns without dispatching and without
            // calling finish here.
            if (!MainHelper.checkSadaModuleForShare(this, intent)) return@observe
            try {
                // A null params value is turned into an exception so it takes the same
                // log-and-finish path as malformed JSON or a missing type or values key.
                val paramsJson = JSONObject(dispatchParams ?: throw IllegalArgumentException())
                val type = paramsJson.getString("type")
                val jsonValue = paramsJson.getJSONObject("values")
                doDispatch(type, jsonValue)
            } catch (e: Exception) {
                LogHelper.e(TAG, "分发参数格式不正确: $dispatchParams  原因：${e.message}")
                finish()
            }
        }
    }

    /**
     * Expression-bodied try: any missing key read by getString inside a branch throws and lands in
     * the catch, which also finishes. An unknown type matches no branch and just finishes.
     */
    private fun doDispatch(dispatchType: String, dispatchValueJson: JSONObject) = try {
        when (dispatchType) {
            "messageList" -> { // 消息列表
                MessageCenterActivity.startActivity(this)
            }
            "play" -> {// 播放音频
                PlayActivity.startActivity(this, dispatchValueJson.getString("mediaId")
                    , dispatchValueJson.getString("subEpisodeId"), null, null
                    , dispatchValueJson.getString("subEpisodeId"))
            }
            "mediaDetail" -> {// 详情
                AudioBookDetailActivity.startActivity(this, dispatchValueJson.getString("mediaId")
                    , null, null, dispatchValueJson.getString("mediaId"))
            }
            "url" -> {// 跳转指定页面
                WebActivity.startActivity(this
                    , dispatchValueJson.getString("url")
                    , dispatchValueJson.getString("urlTitle"))
            }
            "mediaTypeList" -> {// 音频类型列表
                MediaTypeActivity.startActivity(this, dispatchValueJson.getString("anchorTypeId"), null, null)
            }
            "outSideUrl" -> {
                openBrowserWithUrl(this, dispatchValueJson.getString("open_url"))
            }
            "functionDetail" -> {
                // Only a targetPage of exactly the string "1" opens MainActivity with isGoVip; any
                // other value starts nothing but still finishes.
                if (dispatchValueJson.getString("targetPage") == "1") {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("isGoVip", true)
                    startActivity(intent)
                }
            }
            "readBook" -> {// 阅读
                ReadActivity.startActivity(this
                    , dispatchValueJson.getString("novelId")
                    , fromPageId = null, fromEventId = null
                    , fromAudioId = dispatchValueJson.getString("novelId"))
            }
            "shortVideoDetail" -> { // 观看短剧
                ShortVideoDetailActivity.startActivity(this, dispatchValueJson.getString("videoId")
                    , null, null, null, null, null, null)
            }
            "rank" -> {// 排行榜
                RankActivity.startActivity(this)
            }
            "dailyShare" -> {// 每日分享
                val mainIntent = Intent(this, MainActivity::class.java)
                mainIntent.putExtra("dailyShareId", dispatchValueJson.getString("dailyShareId"))
                startActivity(mainIntent)
            }
        }
        // Finishing after each launch keeps this routing screen off the back stack.
        finish()
    } catch (_: Throwable) {
        LogHelper.e(TAG, "分发参数错误: ${intent.data?.getQueryParameter("params")}")
        finish()
    }
}
