// Stand-in for the points library's placement: the content placed for a placement key.
package com.lib.base.ads.points.placement;

public class Placement {
    final int key;

    Placement(int key) {
        this.key = key;
    }
}
