/*
 * Adapts Appnext interstitials to AdProvider; banners are not supported and throw. Each load
 * creates a new Appnext interstitial and forwards its error, close, click and loaded callbacks to
 * the listener with the given entry.
 */
package com.galrovel.tools.addon.adnetwork;

import android.app.Activity;
import android.view.View;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class AppnextProvider extends AdProvider {

    private com.appnext.ads.interstitial.Interstitial appnextInterstitial;

    @Override
    public View createBanner(Activity activity, String placementId) {
        // BaseAdActivity.loadBanner has an empty APPNEXT case, so that path never reaches this
        // method.
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadInterstitial(Activity activity, final com.galrovel.tools.addon.entity.Interstitial interstitial) {
        this.appnextInterstitial = new com.appnext.ads.interstitial.Interstitial(activity, interstitial.getPlacementId());
        this.appnextInterstitial.loadAd();
        this.appnextInterstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                listener.onInterstitialFailed(interstitial);
            }
        });
        this.appnextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed(interstitial);
            }
        });
        this.appnextInterstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                listener.onInterstitialClicked(interstitial);
            }
        });
        this.appnextInterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String placementId) {
                listener.onInterstitialLoaded(interstitial);
            }
        });
    }

    /**
     * Reports the ad as shown right after showAd; when no ad is loaded, a timeout is reported
     * instead.
     */
    @Override
    public void showInterstitial(com.galrovel.tools.addon.entity.Interstitial interstitial) {
        if (appnextInterstitial != null && appnextInterstitial.isAdLoaded()) {
            this.appnextInterstitial.showAd();
            listener.onInterstitialShowed(interstitial);
        } else {
            listener.onInterstitialTimeout(interstitial);
        }
    }
}
