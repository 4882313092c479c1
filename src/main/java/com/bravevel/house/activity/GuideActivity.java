/*
 * Shows the static guide screen with the toolbar's Guide button highlighted, and starts analytics,
 * ads and the banner.
 */
package com.bravevel.house.activity;

import android.os.Bundle;

import com.bravevel.house.databinding.ActivityGuideBinding;
import com.bravevel.house.enums.ToolbarState;

public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toobar, ToolbarState.GUIDE);
        initAppmetrica();
        sendMetrica("GuideActivity");
        initAds();
        showBanner();
        initInterstitial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is shown again on each resume, including returns from other screens.
        resumeBanner();
    }
}
