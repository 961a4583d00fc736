// Stand-in for the ad mediation SDK: a banner that takes a display condition.
package com.ads.mediation.banner;

public interface ConditionAware {
    void setCondition(BannerCondition condition);
}
