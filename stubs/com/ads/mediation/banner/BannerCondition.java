// Stand-in for the ad mediation SDK: decides whether a banner may show.
package com.ads.mediation.banner;

public interface BannerCondition {
    boolean allows(ConditionAware banner);
}
