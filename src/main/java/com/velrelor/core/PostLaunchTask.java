package com.velrelor.core;

import android.content.Context;

import com.velrelor.core.dispatch.Request;

import java.util.ArrayList;

/**
 * After each launch: keeps whether the legacy widget ceremony succeeded.
 */
public class PostLaunchTask implements Task {
    final boolean ceremonySucceeded;
    private Request request;

    public PostLaunchTask(boolean ceremonySucceeded) {
        this.ceremonySucceeded = ceremonySucceeded;
    }

    @Override
    public void prepare(Context context, Request request) {
        request.extras.putBoolean("widgetCeremony", ceremonySucceeded);
        this.request = request;
    }

    @Override
    public void execute(Context context, ArrayList running, Runnable done) {
        context.getSharedPreferences("AppStat", Context.MODE_PRIVATE).edit()
                .putBoolean("widgetCeremony", request.extras.getBoolean("widgetCeremony")).commit();
        done.run();
    }
}
