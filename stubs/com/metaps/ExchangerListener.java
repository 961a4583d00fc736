// Stand-in for the Metaps exchanger's listener: the events of one full-screen ad.
package com.metaps;

import android.app.Activity;

public interface ExchangerListener {
    void onStartWaiting(Activity activity);

    void onDismiss(Activity activity, int code);

    boolean onShowNotPossible(Activity activity, int code);

    void onShow(Activity activity);
}
