/*
 * Shows a titled page in a WebView hosted by AgentWeb inside webContainer, with a back button that
 * finishes the activity. Callers go through the companion startActivity, which puts the title and
 * URL into intent extras. setupViews reads those extras back, builds the AgentWeb instance with
 * custom settings and an error view, loads the URL, and then paints the WebView background. The
 * download hook toggleDownload is empty, and getDownloadView returns no view.
 */
package com.zennefen.music.ui.web

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.zennefen.music.R
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivityWebviewBinding
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class WebViewActivity : BaseCommonActivity<ActivityWebviewBinding, WebModel>() {

    companion object {
        private const val TITLE_KEY = "title_key"
        private const val URL_KEY = "url_key"

        /**
         * A null context means nothing is started.
         */
        fun startActivity(context: Context?, title: String, url: String) {
            context?.apply {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(TITLE_KEY, title)
                intent.putExtra(URL_KEY, url)
                startActivity(intent)
            }
        }
    }

    override fun isDarkFont() = false
    override fun getViewModelClass(): Class<WebModel> = WebModel::class.java

    private lateinit var agentWeb: AgentWeb

    override fun getViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return null to false
    }

    override fun setupData() {

    }

    override fun setupViews() {
        // A missing extra reads as null, so the title shows empty and a null URL is passed to go
        // unchanged.
        binding.tvTitle.text = intent.getStringExtra(TITLE_KEY)
        val url = intent.getStringExtra(URL_KEY)
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.webContainer,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(-1, 2)
            .setWebChromeClient(WebChromeClient())
            .setAgentWebWebSettings(object : AbsAgentWebSettings() {
                // The empty body replaces the superclass version of this step.
                override fun bindAgentWebSupport(agentWeb: AgentWeb) {}
                override fun toSetting(webView: WebView): IAgentWebSettings<*> {
                    // Starts from the base settings, then turns off the cache so each load goes to
                    // the network, lets media play without a user tap, and appends ;android to the
                    // user agent sent with requests.
                    val settings = super.toSetting(webView)
                    settings.webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
                    settings.webSettings.mediaPlaybackRequiresUserGesture = false
                    settings.webSettings.userAgentString += ";android"
                    return settings
                }
            })
            .setMainFrameErrorView(R.layout.layout_web_error, R.id.tv_refresh)
            .createAgentWeb()
            .ready()
            .go(url)
        // Runs after createAgentWeb has built the WebView, so webCreator can return it here; the
        // dark color fills any area the page does not cover.
        agentWeb.webCreator.webView.setBackgroundColor(getColor(R.color.color_0d0f0b))
    }

    override fun setListener() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
    }

    override fun toggleDownload() {

    }

}
