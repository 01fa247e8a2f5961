// Stand-in for the Appnext SDK (no ad server here): an interstitial that fills when its placement
// id is set; with no screen for a person to close, showing it reports the close.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;
    private OnAdClicked onAdClicked;
    private OnAdLoaded onAdLoaded;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        final boolean fills = placementId != null && !placementId.isEmpty();
        handler.post(() -> {
            loaded = fills;
            if (fills) {
                onAdLoaded.adLoaded(placementId);
            } else {
                onAdError.adError("Invalid placement id");
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Reports the close at once on the main looper without showing anything, while the Appnext SDK
     * shows a full-screen ad and reports the close only when the user closes it.
     */
    public void showAd() {
        loaded = false;
        handler.post(() -> onAdClosed.onAdClosed());
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
        this.onAdClicked = onAdClicked;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }
}
