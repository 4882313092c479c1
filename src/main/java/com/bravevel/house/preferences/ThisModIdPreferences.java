package com.bravevel.house.preferences;

import android.content.Context;

/**
 * The id of the mod the user picked last, read by the mod screens.
 */
public class ThisModIdPreferences {

    private static final String KEY = "this_mod_id";

    public static int getThisModId(Context context) {
        return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getInt(KEY, -1);
    }

    public static void setThisModId(Context context, int id) {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putInt(KEY, id).apply();
    }
}
