/*
 * Shows a single URI from its intent data in a web view, using a layout passed as an extra or the
 * default webview layout. The placeholder view in the layout is swapped for the host's web view,
 * and a progress bar follows page loading through WebProgressListener. The action and cancel
 * buttons end the activity with a result: an action returns the pressed view's id under actionId
 * with RESULT_FIRST_USER. Each lifecycle step is reported to LifecycleDispatcher, and pause and
 * resume are also reported to SessionTracker.
 */
package com.velrelor.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.ads.core.ComponentRedirects;
import com.velrelor.core.session.SessionTracker;
import com.velrelor.shared.res.Ids;
import com.velrelor.shared.res.Layouts;

public class WebViewActivity extends WebViewHostActivity {
    public static final String EXTRA_LAYOUT_RESOURCE_ID = "layoutResId";
    public static final String EXTRA_RESULT_ACTION_ID = "actionId";
    public static final int RESULT_ACTION = Activity.RESULT_FIRST_USER;

    ProgressBar webviewProgressBar;

    public static Intent newIntent(final Context context, final Uri uri) {
        return newIntent(context, uri, Layouts.webview);
    }

    public static Intent newIntent(final Context context, final Uri uri, final int layoutResId) {
        // The target class goes through ComponentRedirects, and the layout id travels as the
        // layoutResId extra.
        Intent intent = new Intent(context, ComponentRedirects.resolveActivity(WebViewActivity.class));
        intent.setData(uri);
        intent.putExtra(EXTRA_LAYOUT_RESOURCE_ID, layoutResId);
        return intent;
    }

    protected int getLayoutResId() {
        Intent intent = getIntent();
        int retval = 0;
        if (intent != null) {
            retval = intent.getIntExtra(EXTRA_LAYOUT_RESOURCE_ID, 0);
        }
        // A missing extra or an id of 0 falls back to the default web view layout.
        return (retval == 0 ? Layouts.webview : retval);
    }

    protected void onActionButtonPressed(int actionId) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_ACTION_ID, actionId);
        // A button with id 42 ends the activity with RESULT_FIRST_USER and actionId 42.
        setResult(RESULT_ACTION, intent);
        finish();
    }

    public void onActionButtonPressed(View view) {
        onActionButtonPressed(view.getId());
    }

    public void onCancelButtonPressed(View view) {
        // Cancel returns RESULT_CANCELED with no data.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without a URI there is nothing to load, so the activity closes before setting any
        // content.
        if (intent == null || intent.getData() == null) {
            finish();
            return;
        }

        setContentView(getLayoutResId());

        webviewProgressBar = (ProgressBar)findViewById(Ids.webviewProgressBar);
        // The chrome client is set before loading starts so that progress updates reach the bar.
        getWebView().setWebChromeClient(new WebProgressListener(WebViewActivity.this));

        final View webview = findViewById(Ids.webview);
        ViewGroup viewParent = (ViewGroup)webview.getParent();
        viewParent.removeView(webview);
        // The web view from getWebView is inserted at index 0 of the placeholder's parent with the
        // placeholder's layout params.
        viewParent.addView(getWebView(), 0, webview.getLayoutParams());

        getWebView().loadUrl(intent.getData().toString());
        LifecycleDispatcher.getInstance().dispatch(this, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LifecycleDispatcher.getInstance().dispatch(this, 2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LifecycleDispatcher.getInstance().dispatch(this, 6);
    	SessionTracker.activityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifecycleDispatcher.getInstance().dispatch(this, 5);
        // Until the page has loaded, the bar is shown again from 0 on every resume;
        // WebProgressListener hides it at 100, and a loaded page keeps it hidden.
        if (webviewProgressBar.getProgress() < 100) {
            // Restarting from 0 keeps a stale partial value from showing until the next progress
            // update arrives.
            webviewProgressBar.setProgress(0);
            webviewProgressBar.setVisibility(View.VISIBLE);
        }
        SessionTracker.activityResumed(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleDispatcher.getInstance().dispatch(this, 3);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LifecycleDispatcher.getInstance().dispatch(this, 4);
    }
}
