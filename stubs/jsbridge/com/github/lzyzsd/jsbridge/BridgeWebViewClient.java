// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebViewClient): takes the bridge's own "yy://" URLs so they are
// not loaded as pages; with no handlers registered, their messages have nowhere to go.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    /**
     * The view is ignored here; JsBridge's client keeps it to flush bridge messages.
     */
    public BridgeWebViewClient(BridgeWebView webView) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && url.startsWith("yy://");
    }
}
