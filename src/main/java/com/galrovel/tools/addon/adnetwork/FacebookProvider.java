/*
 * Adapts Facebook banners and interstitials to AdProvider. Unlike the AdMob and Appnext adapters,
 * it reports an interstitial as shown only from the SDK's displayed callback, not right after
 * show(). Banner loading starts inside createBanner itself.
 */
package com.galrovel.tools.addon.adnetwork;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galrovel.tools.addon.entity.Interstitial;

public class FacebookProvider extends AdProvider {

    private InterstitialAd facebookInterstitial;

    @Override
    public View createBanner(Activity activity, String placementId) {
        // Builds a fixed 50-high banner that starts loading at once; errors go to onBannerFailed
        // and other banner events are ignored.
        AdView adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        adView.setAdListener(
                new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.d("ERROR FACEBOOK BANNER", "Error " + adError.getErrorMessage());
                        listener.onBannerFailed();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                }
        );
        return adView;
    }

    @Override
    public void loadInterstitial(Activity activity, final Interstitial interstitial) {
        // The listener is attached before loadAd is called, so the load's results are routed to
        // it.
        this.facebookInterstitial = new InterstitialAd(activity, interstitial.getPlacementId());
        this.facebookInterstitial.setAdListener(
                new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Reporting the display makes BaseAdActivity mark the entry SHOWED and
                        // start a reload through a new provider.
                        listener.onInterstitialShowed(interstitial);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // The dismissal becomes onInterstitialClosed, on which UseActivity opens
                        // its next screen.
                        listener.onInterstitialClosed(interstitial);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        listener.onInterstitialFailed(interstitial);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        listener.onInterstitialLoaded(interstitial);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        listener.onInterstitialClicked(interstitial);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                }
        );
        this.facebookInterstitial.loadAd();
    }

    @Override
    public void showInterstitial(Interstitial interstitial) {
        // Calls show() without reporting anything directly; the SHOWED report comes later from
        // onInterstitialDisplayed.
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            this.facebookInterstitial.show();
        } else {
            listener.onInterstitialTimeout(interstitial);
        }
    }
}
