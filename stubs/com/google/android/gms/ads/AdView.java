// Stand-in for the AdMob SDK (no ad server here): a banner view that fills when its ad unit id is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** The stand-in draws no ad, so the size is not kept. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fills for any non-empty unit id with no request made, whereas the SDK asks AdMob's servers.
     */
    public void loadAd(AdRequest adRequest) {
        final boolean fills = AdRequest.fills(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }
}
