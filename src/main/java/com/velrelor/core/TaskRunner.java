/*
 * Process-wide singleton. Each run prepares the task with a fresh Request, adds the task to the
 * running list and then executes it; the task's done callback removes it again. setContext must be
 * called before run, or tasks receive a null context.
 */
package com.velrelor.core;

import android.content.Context;

import com.velrelor.core.dispatch.Request;

import java.util.ArrayList;

/**
 * Runs tasks with the application context and keeps the ones still running.
 */
public class TaskRunner {
    private static final TaskRunner instance = new TaskRunner();
    private final ArrayList running = new ArrayList();
    private Context context;

    public static TaskRunner getInstance() {
        return instance;
    }

    void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void run(final Task task) {
        Request request = new Request();
        task.prepare(context, request);
        running.add(task);
        task.execute(context, running, new Runnable() {
            @Override
            public void run() {
                running.remove(task);
            }
        });
    }
}
