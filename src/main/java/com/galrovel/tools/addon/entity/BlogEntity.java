/*
 * Plain holder for two banner network/placement pairs, an app package and logo URL, a list of
 * Interstitial entries and a two-dimensional int array. No constructor or setter assigns the
 * private fields, so they keep Java defaults (null) unless filled through reflection. Getters hand
 * back the stored list and array themselves, so callers' changes alter this object.
 */
package com.galrovel.tools.addon.entity;

import java.util.List;

public class BlogEntity {
    private String firstBannerNetwork;

    private String firstBannerPlacementId;

    private String secondBannerNetwork;

    private String secondBannerPlacementId;

    private String appPackage;

    private String appLogoUrl;

    private List<Interstitial> interstitials;

    private int[][] interstitialOrder;

    public String getFirstBannerNetwork() {
        return firstBannerNetwork;
    }

    public String getFirstBannerPlacementId() {
        return firstBannerPlacementId;
    }

    public String getSecondBannerNetwork() {
        return secondBannerNetwork;
    }

    public String getSecondBannerPlacementId() {
        return secondBannerPlacementId;
    }


    public String getAppPackage() {
        return appPackage;
    }

    public String getAppLogoUrl() {
        return appLogoUrl;
    }

    public List<Interstitial> getInterstitials() {
        return interstitials;
    }

    public int[][] getInterstitialOrder() {
        return interstitialOrder;
    }
}
