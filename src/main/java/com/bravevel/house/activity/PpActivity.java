/*
 * Holds a loading screen for the configured loading duration, then goes to HomeActivity, passing
 * through an interstitial tagged "next" when one is loaded. The wait runs on a background thread
 * that posts nextAds back to the UI thread. Both the direct path and onInterstitialClose end in
 * next().
 */
package com.bravevel.house.activity;

import android.os.Bundle;

import com.bravevel.house.databinding.ActivityLoadBinding;
import com.bravevel.house.preferences.DataPreferences;

public class PpActivity extends BaseActivity {

    private ActivityLoadBinding binding;
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        consentOk();
    }

    private void consentOk(){
        initAds();
        initInterstitial();
        // The duration is in milliseconds and comes from the stored config. initAds and
        // initInterstitial run first, so an ad can load during the wait.
        startSleep(DataPreferences.getData(this).getConfig().getLoadingDuration());
    }

    private void startSleep(int millis) {
        thread = new Thread(() -> {
            try {
                // An interrupt is swallowed, so it only cuts the wait short and nextAds still
                // runs.
                Thread.sleep(millis);
            } catch (InterruptedException e) {
            }
            // Views and activity starts belong on the UI thread, hence the post back.
            runOnUiThread(this::nextAds);
        });
        thread.start();
    }

    private void nextAds(){
        if(isInterstitialLoad()){
            if(!showInterstitial("next")){
                next();
            }
        }else{
            next();
        }
    }

    @Override
    public void onInterstitialClose(String tag) {
        // Only the "next" tag, passed by nextAds, leads on.
        if(tag.equals("next")){
            next();
        }
    }

    private void next(){
        startActivity(HomeActivity.class);
        finish();
    }
}
