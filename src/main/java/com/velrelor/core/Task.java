package com.velrelor.core;

import android.content.Context;

import com.velrelor.core.dispatch.Request;

import java.util.ArrayList;

/**
 * A unit of background work: prepared with its request, then executed; it runs the given
 * Runnable when it is done. The list holds the tasks of the runner that are still running.
 */
public interface Task {
    void prepare(Context context, Request request);

    void execute(Context context, ArrayList running, Runnable done);
}
