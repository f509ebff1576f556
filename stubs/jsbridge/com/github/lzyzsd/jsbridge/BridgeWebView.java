// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView; the app registers no bridge handlers.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        // Unlike JsBridge, whose constructor installs its own BridgeWebViewClient, this stub sets
        // no client.
        super(context);
    }
}
