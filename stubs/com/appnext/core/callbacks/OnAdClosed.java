// Stand-in for the Appnext SDK (no ad server here): an interstitial's callback.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
