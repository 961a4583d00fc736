/*
 * Inflates the top screen's layout and wires both the keyboard's editor action and the search
 * button to submit(), which trims the field and hands a URI, or null, to the hosting activity. The
 * activity must implement SearchHost, or the casts in onResume and submit throw
 * ClassCastException.
 */
package com.velrelor.core;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import com.velrelor.app.res.R;

/**
 * The top screen's search field: submitting it hands the typed address to the activity as a URI.
 */
public class SillyTopFragment extends Fragment {
    EditText searchField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.silly_top, container, false);
        searchField = (EditText) view.findViewById(R.id.searchField);
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A soft keyboard's action arrives with a null event, while a hardware Enter
                // arrives as a down and an up. Submitting only on the down avoids a double search.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    submit();
                }
                // Both presses are consumed, so the up press triggers nothing further.
                return true;
            }
        });
        view.findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SearchHost) getActivity()).trackPageView("/search", false);
    }

    /** An empty field hands on no URI; text without a scheme becomes a web address. */
    void submit() {
        String text = searchField.getText().toString().trim();
        Uri uri = text.length() == 0 ? null : Uri.parse(URLUtil.guessUrl(text));
        ((SearchHost) getActivity()).search(uri);
    }
}
