// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): a WebView (the caller's or a new one) put into a parent, with the
// caller's settings and clients; go(url) loads, back() walks the history, a main-frame error shows the error layout.
package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    private final WebCreator webCreator;
    private final FrameLayout frame;
    private final int errorLayout, errorClickId;
    private View errorView;

    private AgentWeb(Builder b) {
        WebView webView = b.webView != null ? b.webView : new WebView(b.activity);
        webCreator = new WebCreator(webView);
        frame = new FrameLayout(b.activity);
        frame.addView(webView, -1, -1);
        b.parent.addView(frame, b.params);
        (b.settings != null ? b.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        }).toSetting(webView);
        if (b.settings != null) b.settings.bindAgentWebSupport(this);
        WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        if (b.webChromeClient != null) webView.setWebChromeClient(b.webChromeClient);
        errorLayout = b.errorLayout;
        errorClickId = b.errorClickId;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * All setup already ran in the constructor, so ready() does nothing here, unlike AgentWeb,
     * where createAgentWeb() gives a pre-stage object whose ready() applies the setup.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) webCreator.getWebView().loadUrl(url);
        return this;
    }

    public boolean back() {
        WebView webView = webCreator.getWebView();
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    void showMainFrameError() {
        // With no error layout set, nothing is shown here, while AgentWeb falls back to its own
        // built-in error page.
        if (errorLayout == 0 || errorView != null) return;
        errorView = LayoutInflater.from(frame.getContext()).inflate(errorLayout, frame, false);
        View retry = errorView.findViewById(errorClickId);
        (retry != null ? retry : errorView).setOnClickListener(v -> {
            frame.removeView(errorView);
            errorView = null;
            webCreator.getWebView().reload();
        });
        frame.addView(errorView, -1, -1);
    }

    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private WebView webView;
        private WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;
        private AbsAgentWebSettings settings;
        private int errorLayout, errorClickId;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** The progress line is not drawn here. */
        public Builder useDefaultIndicator(int color, int height) {
            return this;
        }

        public Builder setWebChromeClient(android.webkit.WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /**
         * The type is ignored in this stub, while AgentWeb keeps it for its security checks.
         */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setMainFrameErrorView(int layout, int clickId) {
            errorLayout = layout;
            errorClickId = clickId;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
