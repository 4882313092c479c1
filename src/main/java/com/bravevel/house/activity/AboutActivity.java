/*
 * Shows the about screen with the toolbar's About button highlighted, reporting an AboutActivity
 * event and showing the banner ad.
 */
package com.bravevel.house.activity;

import android.os.Bundle;

import com.bravevel.house.databinding.ActivityAboutBinding;
import com.bravevel.house.enums.ToolbarState;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toobar, ToolbarState.ABOUT);
        initAppmetrica();
        sendMetrica("AboutActivity");
        initAds();
        showBanner();
        initInterstitial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the banner again each time the screen returns to the foreground.
        resumeBanner();
    }
}
