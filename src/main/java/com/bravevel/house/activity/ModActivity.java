/*
 * Shows the selected mod's details and lets the user toggle it as a favorite, open its guide, or
 * go on to ModLoadActivity once the install and storage-permission checks pass. The mod comes from
 * getThisMod, so ThisModIdPreferences must already hold an id present in stored data; Home and
 * Favorite set it before starting this screen. Request code 911 ties the permission request and
 * the return from app settings back to startPreLoad, which re-runs every check.
 */
package com.bravevel.house.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.bravevel.house.R;
import com.bravevel.house.databinding.ActivityModBinding;
import com.bravevel.house.helper.IntentHelper;
import com.bravevel.house.model.Mod;
import com.bravevel.house.preferences.BestPreferences;

public class ModActivity extends BaseActivity {

    private ActivityModBinding binding;
    private Mod thisMod;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        thisMod = getThisMod();
        initViews();
        initTb();
        initAppmetrica();
        sendMetrica("ModActivity");
        // A second event adds the mod id, e.g. "ModActivity:12" for id 12, so views of each mod
        // can be counted.
        sendMetrica("ModActivity:"+thisMod.getId());
        initAds();
        showBanner();
        initInterstitial();
    }

    private void initViews() {
        binding.name.setText(thisMod.getTitle());
        binding.desc.setText(thisMod.getDescription());
        Glide.with(this).load(thisMod.getThumbnail().getUrl()).into(binding.image);
        binding.favorite.setOnClickListener(v -> changeBest());
        binding.btnDownload.setOnClickListener(v-> startPreLoad());
        binding.btnGuide.setOnClickListener(v -> startGuideAds());
        initBestView();
    }
    private void startGuideAds(){
        if (isInterstitialLoad()){
            if (!showInterstitial("guide")){
                startGuide();
            }
        } else {
            startGuide();
        }
    }
    private void startGuide(){
        this.startActivity(ModGuideActivity.class);
    }

    /**
     * Replaces the base routing without calling super, so only the "guide" tag resumes navigation
     * here; the guide screen is stacked on top of this one.
     */
    @Override
    public void onInterstitialClose(String tag) {
        if (tag.equals("guide")){
            startGuide();
        }
    }

    private void initTb() {
        // The back arrow goes through onBackPressed; this screen never calls initToolbar, so it
        // closes without the exit dialog.
        binding.toobar.btnBack.setOnClickListener(v -> onBackPressed());
    }

    private void changeBest(){
        // Favorites are keyed by the mod id as a string; the icon is redrawn right after the
        // toggle.
        BestPreferences.changeBest(this, thisMod.getId()+"");
        initBestView();
    }
    private void initBestView(){
        if (BestPreferences.isBest(this, thisMod.getId()+"")){
            binding.favorite.setImageResource(R.mipmap.ic_favorite_fill);
        } else {
            binding.favorite.setImageResource(R.mipmap.ic_favorite_no);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing the icon on resume picks up changes made while the user was away.
        initBestView();
        resumeBanner();
    }
    private void startPreLoad() {
        // Order matters: the install check comes first, then the storage permission, and the
        // download screen opens only when both pass.
        if (!IntentHelper.isExistMcpe(this)){
            showNoMcpeDialog();
            return;
        }
        if (!isWriteStorageAllowed()) {
            requestStoragePermission();
        }
        else {
            this.startActivity(ModLoadActivity.class);
        }
    }
    private void showNoMcpeDialog(){
        sendMetrica("ModActivity:NoMcpe");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(getString(R.string.dialog_nomcpe_title))
                .setMessage(R.string.dialog_nomcpe_text)
                .setPositiveButton(
                        getString(R.string.dialog_nomcpe_close),
                        null
                );
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 911) {
            // A granted result re-enters startPreLoad rather than opening the download screen
            // directly, so the install check runs again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPreLoad();
            } else {
                Toast.makeText(this, getString(R.string.permission_no), Toast.LENGTH_SHORT).show();
            }
        }
    }
    public void showNoStoragePermissionSnackbar() {
        // The snackbar stays until acted on; its action opens app settings, and onActivityResult
        // catches the return from settings.
        Snackbar.make(findViewById(R.id.cl), getString(R.string.permission_no), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.permission_btn), view -> {
                    openApplicationSettings();
                    Toast.makeText(this, getString(R.string.permission_help), Toast.LENGTH_SHORT).show();
                }).show();
    }

    public void openApplicationSettings() {
        Intent appSettingsIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(appSettingsIntent, 911);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from settings re-runs startPreLoad, which either proceeds or asks for the
        // permission again.
        if (requestCode == 911) {
            startPreLoad();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean isWriteStorageAllowed() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If permission is not granted returning false
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // When the system suggests a rationale, the snackbar pointing to settings replaces the
        // system prompt; otherwise the prompt is requested with code 911.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showNoStoragePermissionSnackbar();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 911);
        }
    }

}
