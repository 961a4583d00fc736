package com.velrelor.core;

import com.velrelor.core.points.PointResult;
import com.velrelor.core.points.ResultCallback;

// placeholder: replaced by the points branch (delete with SGApplication's two placeholder getters)
public class PointsPlaceholder {
    public Object getItem(String id) { return id; }
    public void grantItem(Object item, ResultCallback callback) { callback.onResult(new PointResult()); }
}
