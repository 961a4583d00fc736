/*
 * Top screen that hosts SillyTopFragment in its container. As a search host, it forwards searches
 * to the main activity, passing the URI's string under the url extra. A new SillyTopController is
 * built for setup and again for each back press, where the controller can take the press before
 * the default back handling runs.
 */
package com.velrelor.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.ads.core.ComponentRedirects;
import com.velrelor.shared.res.Ids;
import com.velrelor.shared.res.Layouts;

public class SillyTopActivity extends BaseActivity implements SearchHost {
    @Override
    public void onBackPressed() {
        SillyTopController helper = new SillyTopController(SillyTopActivity.this);
        if (!helper.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before content is set, since window features have to be requested before that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(Layouts.main_container);

        SillyTopController helper = new SillyTopController(this);
        helper.initialize();

        SillyTopFragment fragment = new SillyTopFragment();
        getSupportFragmentManager()
                .beginTransaction().replace(Ids.fragmentContainer, fragment).commit();
    }

    @Override
    public void search(Uri uri) {
        Intent intent = new Intent();
        // The target class goes through ComponentRedirects rather than being used directly.
        intent.setClass(SillyTopActivity.this, ComponentRedirects.resolveActivity(MainActivity.class));
        // A null uri starts the main activity with no url extra.
        if (uri != null) {
            intent.putExtra("url", uri.toString());
        }
        startActivity(intent);
    }

    @Override
    public void trackPageView(String pagePath, boolean startNewSession) {
        super.trackPageView(pagePath, startNewSession);
    }
}
