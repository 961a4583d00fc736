package com.velrelor.core.points;

// placeholder: replaced by the points branch
public class PointResult {}
