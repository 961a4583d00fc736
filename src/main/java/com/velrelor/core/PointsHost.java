package com.velrelor.core;

import android.content.Context;
import android.content.res.Resources;

import com.velrelor.core.feature.rewards.manager.PointManager;

/**
 * What the points display needs from the application.
 */
public interface PointsHost {
    Resources getResources();

    Context getApplicationContext();

    PointManager getPointManagerWrapper();
}
