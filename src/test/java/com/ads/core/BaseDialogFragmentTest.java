package com.ads.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrelor.shared.res.Ids;
import com.velrelor.shared.res.Layouts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {
    static View built;

    public static class ContentFragment extends BaseDialogFragment {
        protected DialogBuilder getDialogBuilder() {
            return new DialogBuilder() {
                public Dialog buildDialog(View contentView) {
                    built = contentView;
                    return new AlertDialog.Builder(getActivity()).setView(contentView).create();
                }
            };
        }

        protected View createView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView view = new TextView(getActivity());
            view.setTag("content");
            return view;
        }
    }

    @Test
    public void contentIsOwnViewInAContainerOrInsideTheBuiltDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setContentView(Layouts.main_container);
        ContentFragment inline = new ContentFragment();
        activity.getSupportFragmentManager().beginTransaction().add(Ids.fragmentContainer, inline).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(inline.getView().findViewWithTag("content"));
        assertNull(built);

        ContentFragment shown = new ContentFragment();
        shown.show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown.getView());
        assertTrue(shown.getDialog().isShowing());
        assertEquals("content", built.getTag());
        assertSame(shown.getDialog().getWindow().getDecorView(), built.getRootView());
    }
}
