// Stand-in for the points server's credentials: the uid that requests are made with.
package com.platform.sdk.points;

public class Credentials {
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
