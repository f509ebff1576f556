// Stand-in for AgentWeb (com.just.agentweb.WebChromeClient).
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
