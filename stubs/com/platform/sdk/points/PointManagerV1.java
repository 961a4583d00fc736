// Stand-in for the points server's v1 client: the uid is derived from the Google account; no account, no uid.
package com.platform.sdk.points;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PointManagerV1 extends PointManager {
    public PointManagerV1(Context context) {
        super(context);
    }

    /** Answers on the main looper with the account's uid, or an error without an account. */
    public void setup(String accountName, final UidCallback callback) {
        final String uid = accountName == null ? null
                : UUID.nameUUIDFromBytes(accountName.getBytes(StandardCharsets.UTF_8)).toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onUidResult(uid, uid == null ? "no Google account" : null);
            }
        });
    }
}
