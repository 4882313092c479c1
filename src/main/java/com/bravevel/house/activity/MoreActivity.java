/*
 * Lists other apps in a three-column grid and opens the chosen one. MoreAppsAdapter gets the
 * RecyclerView and this activity as its listener. onItemSelected logs the chosen download string
 * and passes it to IntentHelper.startGp.
 */
package com.bravevel.house.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravevel.house.adapter.MoreAppsAdapter;
import com.bravevel.house.databinding.ActivityMoreBinding;
import com.bravevel.house.enums.ToolbarState;
import com.bravevel.house.helper.IntentHelper;

public class MoreActivity extends BaseActivity implements MoreAppsAdapter.OnItemSelectedListener {

    private ActivityMoreBinding binding;
    private MoreAppsAdapter moreAppsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toobar, ToolbarState.MORE);
        initRv();
        initAppmetrica();
        sendMetrica("MoreActivity");
        initAds();
        initInterstitial();
    }

    private void initRv(){
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        moreAppsAdapter = new MoreAppsAdapter(this, binding.rv, this);
        binding.rv.setAdapter(moreAppsAdapter);
    }

    @Override
    public void onItemSelected(String download) {
        // The download value is appended to the event name, giving a separate event per chosen
        // app.
        sendMetrica("MoreActivity:Click:" + download);
        IntentHelper.startGp(this, download);
    }
}
