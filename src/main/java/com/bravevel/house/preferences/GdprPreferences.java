/*
 * Keeps consent as one boolean that defaults to true. Nothing here ever sets it back to true, so
 * once cleared it stays false.
 */
package com.bravevel.house.preferences;

import android.content.Context;

public class GdprPreferences {

    private static final String KEY = "is_gdpr_show";

    /** True until the user has given consent. */
    public static boolean isGdprShow(Context context) {
        return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getBoolean(KEY, true);
    }

    public static void setIsGdprShow(Context context) {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putBoolean(KEY, false).apply();
    }
}
