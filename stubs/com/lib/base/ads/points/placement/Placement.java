// Stand-in for the points library's placement: the content placed for a placement key.
package com.lib.base.ads.points.placement;

public class Placement {
    private final int key;

    public Placement(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
