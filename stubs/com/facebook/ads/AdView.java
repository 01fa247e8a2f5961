// Stand-in for the Facebook Audience Network SDK (no ad server here): a banner view that fills when
// its placement id is set.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fills for any non-empty id with no request made, whereas the SDK asks its ad server.
     */
    public void loadAd() {
        final boolean fills = InterstitialAd.fills(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError(InterstitialAd.INVALID_PLACEMENT));
            }
        });
    }
}
