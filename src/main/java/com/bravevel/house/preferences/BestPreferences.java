package com.bravevel.house.preferences;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the favourite mods.
 */
public class BestPreferences {

    private static final String KEY = "best";

    /** Adds the id to the favourites, or takes it out when it is there. */
    public static void changeBest(Context context, String id) {
        Set<String> best = new HashSet<>(getBest(context));
        if (!best.remove(id)) {
            best.add(id);
        }
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putStringSet(KEY, best).apply();
    }

    public static boolean isBest(Context context, String id) {
        return getBest(context).contains(id);
    }

    private static Set<String> getBest(Context context) {
        return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getStringSet(KEY, new HashSet<>());
    }
}
