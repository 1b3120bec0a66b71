// Stand-in for the vendor's localisation SDK (ALSDK; proprietary, not served). Its string service
// cannot be reached here, so it holds no translations: getStringForKey finds nothing and callers
// show the app's own texts. Only the text-version number is kept, in private preferences.
package com.protovate.alsdkandroid;

import android.content.Context;
import android.content.SharedPreferences;

import com.protovate.alsdkandroid.database.model.Language;

public final class ALSDK {

    private static final String PREFS = "alsdk";
    private static final String KEY_TC = "tc";

    private ALSDK() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Would download the texts of a reference for a language; with no service nothing is fetched.
     */
    public static void getStrings(Context context, int refId, int version, String lang) {
    }

    /**
     * No texts are held, so no key has one.
     */
    public static Language getStringForKey(String key, Context context) {
        return null;
    }

    public static Integer getTc(Context context) {
        SharedPreferences prefs = prefs(context);
        return prefs.contains(KEY_TC) ? prefs.getInt(KEY_TC, 0) : null;
    }

    public static void setTc(Context context, int tc) {
        prefs(context).edit().putInt(KEY_TC, tc).apply();
    }

    public static void clearPreferences(Context context) {
        prefs(context).edit().clear().apply();
    }
}
