package com.velrelor.core.points;

// placeholder: replaced by the points branch
public interface ResultCallback { void onResult(PointResult result); }
