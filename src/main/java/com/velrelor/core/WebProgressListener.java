package com.velrelor.core;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressListener extends WebChromeClient {
    final WebViewActivity activity;

    WebProgressListener(WebViewActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.webviewProgressBar.setProgress(newProgress);
        // Hidden only at exactly 100; onResume shows it again only while the page is loading.
        if (newProgress == 100) {
            activity.webviewProgressBar.setVisibility(View.GONE);
        }
    }
}
