package com.velrelor.core;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * An activity that owns one web view, made on first use and destroyed with the activity.
 */
public class WebViewHostActivity extends Activity {
    private WebView webView;

    public WebView getWebView() {
        if (webView == null) {
            webView = new WebView(this);
            webView.setWebViewClient(new WebViewClient());
        }
        return webView;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
