package com.velrelor.core;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.ads.core.ComponentRedirects;
import com.velrelor.app.res.R;
import com.velrelor.core.session.SessionTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: the session, the pages viewed in it, and the options menu with
 * Settings.
 */
public class BaseActivity extends FragmentActivity {
    /** The pages viewed in the current session, oldest first. */
    final List<String> pageViews = new ArrayList<String>();

    public void trackPageView(String pagePath, boolean startNewSession) {
        if (startNewSession) {
            pageViews.clear();
        }
        pageViews.add(pagePath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionTracker.activityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SessionTracker.activityPaused(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_settings, Menu.NONE, R.string.settings);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(this, ComponentRedirects.resolveActivity(SettingActivity.class)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
