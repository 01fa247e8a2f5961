/*
 * Runs UseActivity the way a user would and prints what it sees instead of asserting, so you check
 * a run by reading its output, and it passes unless a step throws. The settings must be saved
 * before the activity is built so that the new activity can find them. The main looper is idled
 * after setup so the banners' posted ad answers have run before the frame is listed. It is idled
 * again after the click so an interstitial's posted close can start the next screen.
 */
package com.galrovel.tools.addon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrovel.tools.addon.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app, Robolectric being its host: saves the ad settings of the JSON file named by
 * -Dsettings (when given), launches UseActivity, prints what it shows, taps Next once and prints
 * the screen that opened. Run: mvn -q test -Dtest=Launch [-Dsettings=ads.json]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        String settings = System.getProperty("settings");
        if (settings != null) {
            // The file's raw text is stored with no parsing here; UseActivityTest shows that
            // unreadable JSON simply gives no ads.
            PrefsHelper.saveValue(RuntimeEnvironment.getApplication(), "app_preferences",
                    new String(Files.readAllBytes(Paths.get(settings)), StandardCharsets.UTF_8));
        }
        UseActivity activity = Robolectric.buildActivity(UseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.title)).getText());
        System.out.println("Page: " + shadowOf((WebView) activity.findViewById(R.id.wbdesc)).getLastLoadedUrl());
        FrameLayout banners = activity.findViewById(R.id.frameLayoutAd);
        for (int i = 0; i < banners.getChildCount(); i++) {
            System.out.println("Banner: " + banners.getChildAt(i).getClass().getName());
        }
        Button next = activity.findViewById(R.id.btnNext);
        System.out.println("Button: " + next.getText());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is null when the click started no activity.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        System.out.println("Next opened: " + (opened == null ? "nothing" : opened.getComponent().getClassName()));
    }
}
