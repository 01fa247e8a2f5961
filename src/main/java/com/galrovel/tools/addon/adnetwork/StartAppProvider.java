/*
 * Adapts StartApp banners and interstitials to AdProvider. Both paths first initialize the SDK
 * with the placement id and disable its splash screen. The interstitial reports load results
 * through loadAd's listener, and display, close, click and not-displayed events through the
 * listener passed to showAd.
 */
package com.galrovel.tools.addon.adnetwork;

import android.app.Activity;
import android.view.View;

import com.galrovel.tools.addon.entity.Interstitial;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppProvider extends AdProvider {

    private StartAppAd startAppAd;

    @Override
    public View createBanner(Activity activity, String placementId) {
        StartAppSDK.init(activity, placementId, true);
        StartAppAd.disableSplash();
        Banner startAppBanner = new Banner(activity);
        // Only a failed receive is forwarded; it triggers the activity's fallback to the second
        // banner network.
        startAppBanner.setBannerListener(new BannerListener() {

            @Override
            public void onReceiveAd(View view) {
            }

            @Override
            public void onFailedToReceiveAd(View view) {
               listener.onBannerFailed();
            }

            @Override
            public void onClick(View view) {
            }
        });
        return startAppBanner;
    }

    @Override
    public void loadInterstitial(Activity activity, final Interstitial interstitial) {
        StartAppSDK.init(activity, interstitial.getPlacementId(), false);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                listener.onInterstitialLoaded(interstitial);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                listener.onInterstitialFailed(interstitial);
            }
        });
    }

    @Override
    public void showInterstitial(final Interstitial interstitial) {
        // isReady guards showAd, and a timeout is reported when the ad is not ready. Inside
        // showAd, adNotDisplayed maps to failed, which marks the entry FAILED; BaseAdActivity
        // starts no reload on that state.
        if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(
                    new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            listener.onInterstitialClosed(interstitial);
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                            listener.onInterstitialShowed(interstitial);
                        }

                        @Override
                        public void adClicked(Ad ad) {
                            listener.onInterstitialClicked(interstitial);
                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            listener.onInterstitialFailed(interstitial);
                        }
                    });
        } else {
            this.listener.onInterstitialTimeout(interstitial);
        }
    }
}
