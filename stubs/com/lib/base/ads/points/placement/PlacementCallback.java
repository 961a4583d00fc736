// Stand-in for the points library's placement callback: hears the placement that a request got.
package com.lib.base.ads.points.placement;

public interface PlacementCallback {
    void onResult(Placement placement);
}
