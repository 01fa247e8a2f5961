/*
 * Static helpers that save and read strings in one private SharedPreferences file named by the
 * app_name string resource.
 */
package com.galrovel.tools.addon.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrovel.tools.addon.R;

public class PrefsHelper {

    public static void saveValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes to disk synchronously before returning.
        editor.commit();
    }

    public static String loadValue(Context context, String key) {
        // Missing keys come back as the text "-1", not null.
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).getString(key, "-1");
    }
}
