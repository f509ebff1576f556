/*
 * Loads the URL from the launching Intent in an AgentWeb container backed by a BridgeWebView, so
 * page navigation also passes through the JS bridge client. The toolbar first shows the title from
 * the Intent and then the page's own title. Back presses step through the web history before
 * closing the screen. Two companion overloads start the screen, either with a new Intent or by
 * retargeting one the caller supplies.
 */
package com.example.sadas.ui.web

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityWebBinding
import com.example.sadas.ext.singleClick
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

class WebActivity : BaseVmActivity<BaseViewModel, ActivityWebBinding>() {


    private lateinit var agentWeb: AgentWeb
    /**
     * This view is given to AgentWeb as its WebView and also wrapped by the bridge client, so both
     * see the same instance.
     */
    private lateinit var jsBridgeWebView: BridgeWebView

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun layoutRes(): Int {
        return R.layout.activity_web
    }

    override fun initView() {
        // This title stays until the page reports its own through onReceivedTitle.
        binding.tvTitle.text = intent.getStringExtra(URL_TITLE_KEY)
        val webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title is ignored and keeps the current text.
                title?.run {
                    // Skip titles that are just the page address
                    if (!this.contains("http")) {
                        binding.tvTitle.text = title
                    }
                }
            }
        }
        changeStatusBarDarkMode(true)
        // This view must exist before the builder runs, because the anonymous WebViewClient
        // creates its bridge client from it when the client object is built.
        jsBridgeWebView = BridgeWebView(this)
        // The container fills binding.flWebContainer, and the settings object turns caching off
        // for every load.
        agentWeb = AgentWeb
            .with(this)
            .setAgentWebParent(binding.flWebContainer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(-1, 2)
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(object : WebViewClient() {
                // The AgentWeb client delegates to this bridge client so bridge URLs are handled
                // alongside normal navigation.
                private val jsBridgeWebViewClient = BridgeWebViewClient(jsBridgeWebView)
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // The bridge client gets the first chance; if it claims the URL, true stops
                    // the WebView loading it, and otherwise default handling applies.
                    return if (jsBridgeWebViewClient.shouldOverrideUrlLoading(view, url)){
                        true
                    }else{
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    // The request overload turns the request URL into a string so the same bridge
                    // check runs for both overloads.
                    return if (jsBridgeWebViewClient.shouldOverrideUrlLoading(view, request.url.toString())){
                        true
                    }else{
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Forwards page completion so the bridge client sees every finished page after
                    // default handling.
                    jsBridgeWebViewClient.onPageFinished(view, url)
                }
            })
            .setWebView(jsBridgeWebView)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setAgentWebWebSettings(object : AbsAgentWebSettings() {
                // The empty override means no extra binding is done here.
                override fun bindAgentWebSupport(agentWeb: AgentWeb) {

                }

                override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
                    val iAgentWebSettings = super.toSetting(webView)
                    // LOAD_NO_CACHE makes every load fetch from the network instead of using
                    // cached copies.
                    iAgentWebSettings.webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
                    return iAgentWebSettings
                }
            })
            .createAgentWeb().ready().go(intent.getStringExtra(URL_KEY))
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            // Goes through onBackPressed so the toolbar button also walks the web history first.
            onBackPressed()
        }
    }
    override fun onBackPressed() {
        // back() returns true when AgentWeb went back a page, so the screen closes only when no
        // page was left to go back to.
        if (!agentWeb.back()){
            super.onBackPressed()
        }
    }

    companion object {

        const val URL_KEY = "url_key"
        const val URL_TITLE_KEY = "url_title_key"
        fun startActivity(context: Context?, url: String, urlTitle:String) {
            context?.run {
                val intent = Intent(context, WebActivity::class.java).apply {
                    putExtra(URL_KEY, url)
                    putExtra(URL_TITLE_KEY, urlTitle)
                }
                startActivity(intent)
            }
        }

        /**
         * Changes the caller's own Intent in place, keeping its flags and other extras, and sends
         * it to this screen.
         */
        fun startActivity(context: Context?, intent: Intent, url: String, urlTitle: String) {
            context?.run {
                // setClassName uses the context's package, so the target resolves within this app.
                intent.setClassName(context, WebActivity::class.java.name)
                intent.putExtra(URL_KEY, url)
                intent.putExtra(URL_TITLE_KEY, urlTitle)
                context.startActivity(intent)
            }
        }
    }


    /**
     * No screen-specific view model is needed, so the base class is used.
     */
    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
}
