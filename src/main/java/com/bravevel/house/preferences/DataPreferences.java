package com.bravevel.house.preferences;

import android.content.Context;

import com.bravevel.house.model.Data;
import com.google.gson.Gson;

/**
 * The server data, kept as JSON so it outlives the process.
 */
public class DataPreferences {

    private static final String KEY = "server_data";

    public static void setServerData(Context context, Data data) {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(data)).apply();
    }

    /** The stored data, or null before the first load. */
    public static Data getData(Context context) {
        String json = context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(KEY, null);
        return new Gson().fromJson(json, Data.class);
    }
}
