package com.velrelor.core.dispatch;

import android.os.Bundle;

/**
 * What a task is asked to do: named values that the task's prepare step fills in.
 */
public class Request {
    public final Bundle extras = new Bundle();
}
