/*
 * Shows a styled title, a local HTML description and a button that leads to DownloadActivity. If
 * an interstitial is loaded, the button shows it and the move to DownloadActivity waits until the
 * ad is closed; otherwise DownloadActivity opens at once. The screen also loads the first
 * configured banner into its ad frame.
 */
package com.galrovel.tools.addon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.galrovel.tools.addon.entity.Interstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class UseActivity extends BaseAdActivity {
    /**
     * Selects row 2 of the interstitial order; loadInterstitialOrder falls back to row 0 when the
     * config has fewer rows.
     */
    private static final Integer orderIndex = 2;

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        // setup calls super.onCreate itself, which is why the missing-super-call lint check is
        // suppressed here.
        setup(savedInstanceState, R.layout.activity_use, orderIndex);
        setContentView(R.layout.activity_use);
        TextView title = findViewById(R.id.title);
        Typeface minecrafter = Typeface.createFromAsset(getAssets(), "fonts/Minecrafter.ttf");
        title.setTypeface(minecrafter);
        WebView webView = findViewById(R.id.wbdesc);
        webView.loadUrl("file:///android_asset/index2.html");
        Button downloadButton = findViewById(R.id.btnNext);
        downloadButton.setTypeface(minecrafter);
        downloadButton.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  if (hasLoadedInterstitial()) {
                                                      showLoadedInterstitial();
                                                  } else {
                                                      openDownloadActivity();
                                                  }
                                              }
                                          }
        );
        // A layout without the ad frame skips banners, and any exception from loadBanner is logged
        // instead of aborting onCreate.
        bannerContainer = findViewById(R.id.frameLayoutAd);
        if (bannerContainer != null)
            try {
                loadBanner(blogEntity.getFirstBannerNetwork(), blogEntity.getFirstBannerPlacementId());
            } catch (Exception e) {
                Log.e("MAIN_ACTIVITY", "ERROR SHOWING BANNER: " + e.getMessage());
                e.printStackTrace();
            }
    }

    private void openDownloadActivity() {
        Intent downloadIntent = new Intent(this, DownloadActivity.class);
        startActivity(downloadIntent);
    }

    /**
     * After the base class updates the state, this reloads the closed entry and opens
     * DownloadActivity, finishing the navigation that the button click put off.
     */
    @Override
    public void onInterstitialClosed(Interstitial interstitial) {
        super.onInterstitialClosed(interstitial);
        loadInterstitial(interstitial);
        openDownloadActivity();
    }

    @Override
    public void onBackPressed() {
        // StartApp's back handling runs before the normal back behavior.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
