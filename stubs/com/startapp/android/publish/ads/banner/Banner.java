// Stand-in for the StartApp SDK (no ad server here): a banner view that loads once created, and
// fills when the SDK has an app id.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends View {
    private BannerListener bannerListener;

    public Banner(Context context) {
        super(context);
        final boolean fills = StartAppSDK.hasAppId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                bannerListener.onReceiveAd(this);
            } else {
                bannerListener.onFailedToReceiveAd(this);
            }
        });
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }
}
