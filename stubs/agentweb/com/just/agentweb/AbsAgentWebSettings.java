// Stand-in for AgentWeb (com.just.agentweb.AbsAgentWebSettings): the default WebView settings (JavaScript, DOM storage),
// which callers extend.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {
    private WebSettings settings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Only JavaScript and DOM storage are turned on here, while AgentWeb's own defaults set
        // many more options.
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return settings;
    }
}
