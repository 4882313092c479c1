/*
 * Shows the guide for the selected mod with a back arrow that closes it directly; it starts
 * analytics and ads but does not show a banner.
 */
package com.bravevel.house.activity;

import android.os.Bundle;

import com.bravevel.house.databinding.ActivityModGuideBinding;

public class ModGuideActivity extends BaseActivity {

    private ActivityModGuideBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTb();
        initAppmetrica();
        sendMetrica("ModGuideActivity");
        initAds();
    }
    private void initTb() {
        binding.tb.btnBack.setOnClickListener(v -> onBackPressed());
    }
}
