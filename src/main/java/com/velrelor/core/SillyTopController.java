package com.velrelor.core;

import android.text.TextUtils;
import android.widget.EditText;

import com.velrelor.app.res.R;

/**
 * The top screen's behaviour: starts its page-view session, and lets the back key clear the
 * search field before it leaves the screen.
 */
public class SillyTopController {
    final SillyTopActivity activity;

    public SillyTopController(SillyTopActivity activity) {
        this.activity = activity;
    }

    public void initialize() {
        activity.trackPageView("/", true);
    }

    /** True when the press was used to clear a non-empty search field. */
    public boolean handleBackPressed() {
        EditText field = (EditText) activity.findViewById(R.id.searchField);
        if (field == null || TextUtils.isEmpty(field.getText())) {
            return false;
        }
        field.setText("");
        return true;
    }
}
