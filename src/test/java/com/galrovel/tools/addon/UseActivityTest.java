/*
 * Checks how UseActivity picks and shows ads, with the ad SDK classes from stubs, where any
 * non-empty placement id fills and an empty one fails, so each fixture decides which ads load.
 * Every test saves its settings, builds the activity and runs the posted load answers through a
 * bounded idle. It then reads interstitial states by id, the banner container and started intents.
 * Interstitials follow an order of rows of ids: three rows load row 2 and fewer load row 0. Next
 * shows the first loaded interstitial before opening DownloadActivity.
 */
package com.galrovel.tools.addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrovel.tools.addon.entity.Interstitial;
import com.galrovel.tools.addon.entity.InterstitialState;
import com.galrovel.tools.addon.prefs.PrefsHelper;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UseActivityTest {
    // Ids 1-4 fill (non-empty placement ids); 5 fails; 6 has a network the app does not know.
    private static final String INTERSTITIALS = "'interstitials': ["
            + "{'id': 1, 'placementId': 'a1', 'networkType': 'ADMOB'},"
            + "{'id': 2, 'placementId': 'f2', 'networkType': 'FACEBOOK'},"
            + "{'id': 3, 'placementId': 's3', 'networkType': 'STARTAPP'},"
            + "{'id': 4, 'placementId': 'n4', 'networkType': 'APPNEXT'},"
            + "{'id': 5, 'placementId': '', 'networkType': 'FACEBOOK'},"
            + "{'id': 6, 'placementId': 'x6', 'networkType': 'UNKNOWN'}]";

    /**
     * Saving before the build lets the new activity read the settings; null saves nothing, and
     * since Robolectric gives each test a fresh application, the activity then finds no settings.
     */
    private static UseActivity launch(String settings) {
        if (settings != null) {
            PrefsHelper.saveValue(RuntimeEnvironment.getApplication(), "app_preferences",
                    settings.replace('\'', '"'));
        }
        // Not made visible: visible() idles the looper with no bound, and a banner retried forever
        // would hang the test.
        UseActivity activity = Robolectric.buildActivity(UseActivity.class).create().start().resume().get();
        idle();
        return activity;
    }

    /**
     * Puts the order after the fixed list; for example "[[2], [1]]" becomes {'interstitials':
     * [...], 'interstitialOrder': [[2], [1]]}.
     */
    private static UseActivity launchWithOrder(String order) {
        return launch("{" + INTERSTITIALS + ", 'interstitialOrder': " + order + "}");
    }

    /** Runs the posted ad answers; bounded, so an endless reload shows as a failure, not a hang. */
    private static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // 100 is far above the few answers a test's loads and shows post, so only an endless
        // reload reaches the cap.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /**
     * Looks up by id, not by list position; an id that is not in the list fails the test.
     */
    private static InterstitialState state(UseActivity activity, int id) {
        for (Interstitial interstitial : activity.blogEntity.getInterstitials()) {
            if (interstitial.getId() == id) {
                return interstitial.getState();
            }
        }
        throw new AssertionError("no interstitial " + id);
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, and this throws
     * NullPointerException when nothing was started, so tests that expect no start check
     * getNextStartedActivity for null directly.
     */
    private static String opened(UseActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static FrameLayout banners(UseActivity activity) {
        return activity.findViewById(R.id.frameLayoutAd);
    }

    @Test
    public void opensWithoutSettingsAndNextOpensDownload() {
        UseActivity activity = launch(null);
        assertEquals("How to use", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("file:///android_asset/index2.html",
                shadowOf((WebView) activity.findViewById(R.id.wbdesc)).getLastLoadedUrl());
        assertEquals(0, banners(activity).getChildCount());
        Button next = activity.findViewById(R.id.btnNext);
        assertEquals("Next", next.getText().toString());
        next.performClick();
        assertEquals(DownloadActivity.class.getName(), opened(activity));
    }

    @Test
    public void savedSettingsAreReadAndUnreadableOnesGiveNoAds() {
        UseActivity activity = launch("{'firstBannerNetwork': 'ADMOB', 'firstBannerPlacementId': 'b1'}");
        assertEquals("b1", activity.blogEntity.getFirstBannerPlacementId());
        assertEquals(1, banners(activity).getChildCount());

        // Unparsable text gives empty settings instead of a crash: there is no banner network and
        // no banner, and Next still reaches DownloadActivity.
        activity = launch("{not json");
        assertNull(activity.blogEntity.getFirstBannerNetwork());
        assertEquals(0, banners(activity).getChildCount());
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(DownloadActivity.class.getName(), opened(activity));
    }

    @Test
    public void row2OfTheOrderLoadsEachThroughItsNetwork() {
        // With three rows only row 2 loads: ids 1-4 each fill through the provider of their own
        // network, which is why all four provider fields are set.
        UseActivity activity = launchWithOrder("[[5], [5], [1, 2, 3, 4, 6]]");
        for (int id = 1; id <= 4; id++) {
            assertEquals("id " + id, InterstitialState.LOADED, state(activity, id));
        }
        assertNotNull(activity.admobInterstitialProvider);
        assertNotNull(activity.facebookInterstitialProvider);
        assertNotNull(activity.startAppInterstitialProvider);
        assertNotNull(activity.appnextInterstitialProvider);
        // Unknown network: nothing loads. Not in row 2: never loaded.
        assertEquals(InterstitialState.INIT, state(activity, 6));
        assertEquals(InterstitialState.INIT, state(activity, 5));
    }

    @Test
    public void fewerThanThreeRowsFallBackToRow0() {
        // Two rows fall back to row 0: id 2 loads, while id 1, which is only in row 1, stays INIT.
        UseActivity activity = launchWithOrder("[[2], [1]]");
        assertEquals(InterstitialState.LOADED, state(activity, 2));
        assertEquals(InterstitialState.INIT, state(activity, 1));

        // An id that no interstitial has is skipped.
        activity = launchWithOrder("[[9, 1]]");
        assertEquals(InterstitialState.LOADED, state(activity, 1));
    }

    @Test
    public void statesFollowTheProviderCallbacks() {
        UseActivity activity = launchWithOrder("[[2, 5]]");
        assertEquals(InterstitialState.FAILED, state(activity, 5));
        assertEquals(InterstitialState.LOADED, state(activity, 2));

        // 5 loaded last, so the Facebook provider holds its failed ad: showing 2 times out.
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(InterstitialState.INIT, state(activity, 2));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Index 1 is id 2, the second entry of the JSON list; a click callback for it moves 2 to
        // OPENED.
        activity.onInterstitialClicked(activity.blogEntity.getInterstitials().get(1));
        assertEquals(InterstitialState.OPENED, state(activity, 2));
    }

    @Test
    public void nextShowsTheFirstLoadedAndOpensDownloadWhenItCloses() {
        // Id 5 fails, so Next skips it and shows 4, the first loaded id in the row; 1 is left
        // LOADED.
        UseActivity activity = launchWithOrder("[[5, 4, 1]]");
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(InterstitialState.SHOWED, state(activity, 4));
        assertEquals(InterstitialState.LOADED, state(activity, 1));
        // The Appnext stub only posts the close, so DownloadActivity is not started until the
        // looper runs that task.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Running the posted close starts DownloadActivity, and 4 is LOADED again afterwards.
        idle();
        assertEquals(DownloadActivity.class.getName(), opened(activity));
        assertEquals(InterstitialState.LOADED, state(activity, 4));
    }

    @Test
    public void bannerFillsTheContainerAndTheSecondNetworkIsTriedOnce() {
        UseActivity activity = launch("{'firstBannerNetwork': 'ADMOB', 'firstBannerPlacementId': 'b1',"
                + " 'secondBannerNetwork': 'STARTAPP', 'secondBannerPlacementId': 'b2'}");
        assertEquals(1, banners(activity).getChildCount());
        assertTrue(banners(activity).getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // With both ids empty, the failed Facebook view stays as child 0 and a StartApp Banner is
        // added as child 1; a count of 2 after the bounded idle shows the second network was tried
        // just once.
        activity = launch("{'firstBannerNetwork': 'FACEBOOK', 'firstBannerPlacementId': '',"
                + " 'secondBannerNetwork': 'STARTAPP', 'secondBannerPlacementId': ''}");
        assertEquals(2, banners(activity).getChildCount());
        assertTrue(banners(activity).getChildAt(1) instanceof Banner);
    }

    @Test
    public void backClosesTheScreen() {
        UseActivity activity = launch(null);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
