/*
 * Adapts AdMob banners and interstitials to AdProvider, forwarding each AdMob callback to the
 * listener with the same Interstitial object it was given. Each instance holds at most one
 * interstitial, and calling loadInterstitial again replaces it.
 */
package com.galrovel.tools.addon.adnetwork;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galrovel.tools.addon.entity.Interstitial;

public class AdMobProvider extends AdProvider {

    private InterstitialAd interstitialAd;

    @Override
    public View createBanner(Activity activity, String placementId) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.g);
        adView.setAdUnitId(placementId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                listener.onBannerFailed();
            }
        });
        return adView;
    }

    @Override
    public void loadInterstitial(Activity activity, final Interstitial interstitial) {
        // Each load creates a new InterstitialAd, so an earlier one held by this provider is
        // dropped.
        this.interstitialAd = new InterstitialAd(activity);
        this.interstitialAd.setAdUnitId(interstitial.getPlacementId());
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                listener.onInterstitialFailed(interstitial);
            }

            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed(interstitial);
            }

            @Override
            public void onAdClicked() {
                listener.onInterstitialClicked(interstitial);
            }

            @Override
            public void onAdLoaded() {
                listener.onInterstitialLoaded(interstitial);
            }
        });
    }

    /**
     * Reports the ad as shown right after show() instead of waiting for an AdMob callback. With
     * nothing loaded it reports a timeout, which resets the entry to INIT.
     */
    @Override
    public void showInterstitial(Interstitial interstitial) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            this.interstitialAd.show();
            listener.onInterstitialShowed(interstitial);
        } else {
            listener.onInterstitialTimeout(interstitial);
        }
    }
}
