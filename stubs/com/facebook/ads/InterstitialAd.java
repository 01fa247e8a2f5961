// Stand-in for the Facebook Audience Network SDK (no ad server here): an interstitial that fills
// when its placement id is set; with no screen for a person to close, showing it reports the
// display and then the dismissal.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    static final String INVALID_PLACEMENT = "Invalid placement id";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** True when an ad with this placement id fills: any non-empty id does. */
    static boolean fills(String placementId) {
        return placementId != null && !placementId.isEmpty();
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final boolean fills = fills(placementId);
        handler.post(() -> {
            loaded = fills;
            if (fills) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError(INVALID_PLACEMENT));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Posts displayed and dismissed back to back with nothing shown, whereas the SDK reports
     * dismissal only when the user closes the full-screen ad.
     */
    public void show() {
        loaded = false;
        handler.post(() -> adListener.onInterstitialDisplayed(this));
        handler.post(() -> adListener.onInterstitialDismissed(this));
    }
}
