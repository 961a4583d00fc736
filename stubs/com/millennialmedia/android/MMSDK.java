// Stand-in for the Millennial Media SDK's entry: initialize must run before ads are fetched.
package com.millennialmedia.android;

import android.content.Context;

public final class MMSDK {
    static Context context;

    private MMSDK() {
    }

    public static void initialize(Context context) {
        MMSDK.context = context.getApplicationContext();
    }
}
