/*
 * Lists the callbacks providers use to report interstitial outcomes for a given entry, plus banner
 * failure. BaseAdActivity turns each interstitial callback into a state on that entry.
 */
package com.galrovel.tools.addon.adnetwork;

import com.galrovel.tools.addon.entity.Interstitial;

public interface InterstitialListener {
    void onInterstitialShowed(Interstitial interstitial);
    void onInterstitialLoaded(Interstitial interstitial);
    void onInterstitialFailed(Interstitial interstitial);
    void onInterstitialClosed(Interstitial interstitial);
    void onInterstitialTimeout(Interstitial interstitial);
    void onInterstitialClicked(Interstitial interstitial);
    void onBannerFailed();
}
