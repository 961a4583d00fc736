// Stand-in for the ad server client's request context: the context an ad request is made from.
package com.sdk.server.client;

import android.content.Context;

public class AdRequestContext {
    final Context context;

    public AdRequestContext(Context context) {
        this.context = context;
    }
}
