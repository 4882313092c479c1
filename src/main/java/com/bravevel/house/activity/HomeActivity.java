/*
 * Lists all mods and opens ModActivity for the tapped one, saving its id to ThisModIdPreferences
 * first and possibly showing an interstitial in between. Its toolbar marks Home, and back asks
 * before exiting.
 */
package com.bravevel.house.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravevel.house.adapter.HomeAdapter;
import com.bravevel.house.databinding.ActivityHomeBinding;
import com.bravevel.house.enums.ToolbarState;
import com.bravevel.house.preferences.ThisModIdPreferences;

public class HomeActivity extends BaseActivity implements HomeAdapter.OnItemSelectedListener {

    private ActivityHomeBinding binding;
    private HomeAdapter homeAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toobar, ToolbarState.HOME);
        initAppmetrica();
        sendMetrica("HomeActivity");
        initAds();
        showBanner();
        initInterstitial();
    }

    private void initRv() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        homeAdapter = new HomeAdapter(this, binding.rv, this);
        binding.rv.setAdapter(homeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreating the adapter on each resume rebuilds the list from current data.
        initRv();
        resumeBanner();
    }

    @Override
    public void onItemSelected(int id) {
        ThisModIdPreferences.setThisModId(this, id);

        // Unlike the toolbar's guide and favorite buttons, this always tries a loaded
        // interstitial; tag "next" resumes through onInterstitialClose.
        if (isInterstitialLoad()){
            if (!showInterstitial("next")){
                next();
            }
        } else {
            next();
        }
    }

    @Override
    public void onInterstitialClose(String tag) {
        // Super handles toolbar tags first; only "next" opens the mod screen, which starts without
        // finishing this list.
        super.onInterstitialClose(tag);
        if (tag.equals("next")){
            next();
        }
    }

    private void next() {
        this.startActivity(ModActivity.class);
    }
}
