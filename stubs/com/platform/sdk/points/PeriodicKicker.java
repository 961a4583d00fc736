// Stand-in for the points server's periodic job: runs its work now on kick and every period once scheduled.
package com.platform.sdk.points;

import android.os.Handler;
import android.os.Looper;

public class PeriodicKicker {
    final Runnable work;
    final long periodMillis;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            work.run();
            handler.postDelayed(this, periodMillis);
        }
    };

    public PeriodicKicker(Runnable work, long periodMillis) {
        this.work = work;
        this.periodMillis = periodMillis;
    }

    public void schedule() {
        handler.removeCallbacks(repeat);
        handler.postDelayed(repeat, periodMillis);
    }

    public void kick() {
        work.run();
    }
}
