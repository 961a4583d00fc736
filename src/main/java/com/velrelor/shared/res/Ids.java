package com.velrelor.shared.res;

import com.velrelor.app.res.R;

/**
 * View ids shared by the app's layouts.
 */
public final class Ids {
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int webview = R.id.webview;
    public static final int webviewProgressBar = R.id.webviewProgressBar;

    private Ids() {
    }
}
