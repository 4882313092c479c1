/*
 * Creates the app-wide Retrofit client for Api when the process starts and shares it through a
 * static getter. It reads the base URL from resources and uses Gson for JSON.
 */
package com.bravevel.house;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends Application {

    private static Api api;

    @Override
    public void onCreate() {
        super.onCreate();
        // Callbacks come on the main thread, so they may touch views.
        Handler handler = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build()
                .create(Api.class);
    }

    /**
     * Holds null until onCreate has assigned the field.
     */
    public static Api getApi() {
        return api;
    }
}
