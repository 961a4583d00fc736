package com.velrelor.shared.res;

import com.velrelor.app.res.R;

/**
 * Layout resource ids shared by the app's screens.
 */
public final class Layouts {
    public static final int main_container = R.layout.main_container;
    public static final int webview = R.layout.webview;

    private Layouts() {
    }
}
