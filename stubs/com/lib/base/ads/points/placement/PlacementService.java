// Stand-in for the points library's placement service: answers a request with the placement for its key.
package com.lib.base.ads.points.placement;

import android.os.Handler;
import android.os.Looper;

public class PlacementService {
    /** Delivers the placement for the key on the main looper, as the service answers later. */
    public void request(final int key, final PlacementCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(new Placement(key));
            }
        });
    }
}
