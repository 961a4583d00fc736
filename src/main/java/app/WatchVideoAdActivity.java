package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velrelor.core.points.PointsDisplay;

/**
 * Shows a rewarded video ad; a reward ends it with RESULT_OK.
 */
public class WatchVideoAdActivity extends Activity {
    public static Intent newIntent(Context context) {
        return new Intent(context, WatchVideoAdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PointsDisplay.getInstance().showAd(this);
        }
    }
}
