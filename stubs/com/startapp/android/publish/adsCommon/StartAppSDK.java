// Stand-in for the StartApp SDK (no ad server here): keeps the app id of the last init, by which
// its ads fill.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    private static String appId;

    /** The third argument changes nothing in this stand-in. */
    public static void init(Context context, String appId, boolean option) {
        StartAppSDK.appId = appId;
    }

    /** True when the last init gave an app id: ads then fill. */
    public static boolean hasAppId() {
        return appId != null && !appId.isEmpty();
    }
}
