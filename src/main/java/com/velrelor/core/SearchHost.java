package com.velrelor.core;

import android.net.Uri;

/**
 * The activity that a search field hands its URI to.
 */
public interface SearchHost {
    void search(Uri uri);

    void trackPageView(String pagePath, boolean startNewSession);
}
