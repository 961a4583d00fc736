/*
 * Exercises the top screen and the main screen under Robolectric. The top screen test checks its
 * fragment and the page views recorded during setup. It checks that the search button, the Enter
 * key and the search editor action each start the main screen, with a url extra only when the
 * field has text, and that back clears the field before it finishes. The main screen test checks
 * that the url extra is loaded into the web view and that the settings menu item opens the
 * settings screen.
 */
package com.velrelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.velrelor.app.res.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void topScreenSearchOpensMainScreenWithUrlAndBackClearsFieldFirst() {
        SillyTopActivity activity = Robolectric.buildActivity(SillyTopActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof SillyTopFragment);
        // Setup records two page views, in this order.
        assertEquals("[/, /search]", activity.pageViews.toString());

        activity.findViewById(R.id.searchButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // With the field empty, the main screen starts without a url extra.
        assertFalse(intent.hasExtra("url"));

        EditText field = (EditText) activity.findViewById(R.id.searchField);
        field.setText("example.com/page");
        activity.findViewById(R.id.searchButton).performClick();
        // The typed text gets an http scheme in front of it.
        assertEquals("http://example.com/page", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        field.setText("example.net/enter");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("http://example.net/enter", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // A key down and a key up together start only one screen, so the queue is empty
        // afterwards.
        assertNull(shadowOf(activity).getNextStartedActivity());
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("http://example.net/enter", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // The first back press only empties the field; the second one finishes the screen.
        activity.onBackPressed();
        assertEquals("", field.getText().toString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainScreenShowsItsUrlAndMenuOpensSettings() {
        Intent intent = new Intent().putExtra("url", "http://example.com/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("http://example.com/", shadowOf(activity.webView).getLastLoadedUrl());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_settings));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
