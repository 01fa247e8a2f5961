// Stand-in for the AdMob SDK (no ad server here): an interstitial that fills when its ad unit id is
// set; with no screen for a person to close, showing it reports the close.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean fills = AdRequest.fills(adUnitId);
        handler.post(() -> {
            loaded = fills;
            if (fills) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Reports the close at once with nothing shown, whereas the SDK calls onAdClosed only after
     * the user closes the ad.
     */
    public void show() {
        loaded = false;
        handler.post(() -> adListener.onAdClosed());
    }
}
