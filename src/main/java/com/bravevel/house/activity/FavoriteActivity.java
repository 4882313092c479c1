/*
 * Lists the user's favorite mods and opens ModActivity for a tapped one, sometimes after an
 * interstitial. Selection saves the mod id to ThisModIdPreferences, which ModActivity reads
 * through getThisMod.
 */
package com.bravevel.house.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravevel.house.adapter.FavoriteAdapter;
import com.bravevel.house.adapter.HomeAdapter;
import com.bravevel.house.databinding.ActivityFavoriteBinding;
import com.bravevel.house.enums.ToolbarState;
import com.bravevel.house.preferences.ThisModIdPreferences;

public class FavoriteActivity extends BaseActivity implements HomeAdapter.OnItemSelectedListener{

    private ActivityFavoriteBinding binding;
    private FavoriteAdapter favoriteAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFavoriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toobar, ToolbarState.FAVORITE);
        initAppmetrica();
        sendMetrica("FavoriteActivity");
        initAds();
        showBanner();
        initInterstitial();
    }

    private void initRv() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        favoriteAdapter = new FavoriteAdapter(this, binding.rv, this);
        binding.rv.setAdapter(favoriteAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is rebuilt on every resume, so favorites toggled in ModActivity show up when
        // the user returns.
        initRv();
        resumeBanner();
    }

    @Override
    public void onItemSelected(int id) {
        ThisModIdPreferences.setThisModId(this, id);

        // With tag "next", the ModActivity start waits for onInterstitialClose; a false show
        // result starts it at once.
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
        // The super call keeps toolbar tags such as "home" working after an ad closes.
        super.onInterstitialClose(tag);
        if (tag.equals("next")){
            next();
        }
    }

    private void next() {
        // This screen is not finished, so back from ModActivity returns to the list.
        this.startActivity(ModActivity.class);
    }

}
