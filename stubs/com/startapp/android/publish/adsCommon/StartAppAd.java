// Stand-in for the StartApp SDK (no ad server here): an interstitial that fills when the SDK has an
// app id; with no screen for a person to close, showing it reports the display and then the hide.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StartAppAd(Context context) {
    }

    /** The stand-in has no splash screen to turn off. */
    public static void disableSplash() {
    }

    /** Shows no ad on back, so the activity's own back goes on. */
    public static void onBackPressed(Activity activity) {
    }

    public void loadAd(final AdEventListener listener) {
        final boolean fills = StartAppSDK.hasAppId();
        handler.post(() -> {
            ready = fills;
            if (fills) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Posts displayed and then hidden at once with nothing shown, whereas the SDK reports the hide
     * only when the user closes the ad.
     */
    public void showAd(final AdDisplayListener listener) {
        ready = false;
        handler.post(() -> listener.adDisplayed(this));
        handler.post(() -> listener.adHidden(this));
    }
}
