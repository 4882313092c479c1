/*
 * Saves the chosen ad type by its enum name in a preferences file named like its key. A null type
 * throws NullPointerException.
 */
package com.bravevel.house.preferences;

import android.content.Context;

import com.bravevel.house.enums.AdsType;

public class AdsPreferences {

    private static final String KEY = "ads_type";

    public static void setAdsType(Context context, AdsType adsType) {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putString(KEY, adsType.name()).apply();
    }
}
