/*
 * Defines the per-network contract: build a banner, load an interstitial and show it. Each
 * provider reports its results to listener, which callers set before loading.
 */
package com.galrovel.tools.addon.adnetwork;

import android.app.Activity;
import android.view.View;

import com.galrovel.tools.addon.entity.Interstitial;

public abstract class AdProvider {

    public InterstitialListener listener = null;

    public abstract View createBanner(Activity activity, String placementId);
    public abstract void loadInterstitial(Activity activity, Interstitial interstitial);
    public abstract void showInterstitial(Interstitial interstitial);
}
