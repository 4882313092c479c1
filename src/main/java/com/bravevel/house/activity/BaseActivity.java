/*
 * Base for the app's main screens: it wires the five-button bottom toolbar, chooses whether back
 * opens an exit dialog, and routes toolbar taps through an optional interstitial. A tap either
 * starts its screen at once or calls showInterstitial with a tag that onInterstitialClose later
 * maps back to the same screen. Each toolbar target finishes the current screen, so switching
 * replaces screens instead of stacking them.
 */
package com.bravevel.house.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bravevel.house.R;
import com.bravevel.house.databinding.PartToolbarBinding;
import com.bravevel.house.enums.ToolbarState;
import com.bravevel.house.model.Mod;
import com.bravevel.house.model.MoreApp;
import com.bravevel.house.preferences.DataPreferences;
import com.bravevel.house.preferences.ThisModIdPreferences;

import java.util.List;

public class BaseActivity extends BaseAdsActivity {

    /**
     * Stays false unless initToolbar runs, so screens without the toolbar (load, mod, mod guide)
     * let back close them without asking.
     */
    private boolean isShowExitDialog = false;

    protected void initToolbar(PartToolbarBinding binding, ToolbarState toolbarState){
        isShowExitDialog = true;

        binding.btnAbout.setOnClickListener(v -> startAbout());
        binding.btnHome.setOnClickListener(v -> startHomeAds());
        binding.btnMore.setOnClickListener(v -> startMore());
        binding.btnFavorite.setOnClickListener(v -> startFavoriteAds());
        binding.btnGuide.setOnClickListener(v -> startGuideAds());


        // The More button is hidden when the stored config lists no other apps, whether the list
        // is null or empty.
        List<MoreApp> moreApps = DataPreferences.getData(this).getConfig().getMoreApps();
        if (moreApps == null || moreApps.size() == 0){
            binding.btnMore.setVisibility(View.GONE);
        }

        // All five buttons get 127, then only the button matching toolbarState is raised to 255 to
        // mark the current screen.
        binding.btnAbout.setAlpha(127);
        binding.btnHome.setAlpha(127);
        binding.btnMore.setAlpha(127);
        binding.btnFavorite.setAlpha(127);
        binding.btnGuide.setAlpha(127);

        switch (toolbarState){
            case ABOUT:
                binding.btnAbout.setAlpha(255);
                break;
            case HOME:
                binding.btnHome.setAlpha(255);
                break;
            case MORE:
                binding.btnMore.setAlpha(255);
                break;
            case FAVORITE:
                binding.btnFavorite.setAlpha(255);
                break;
            case GUIDE:
                binding.btnGuide.setAlpha(255);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isShowExitDialog){
            showExitDialog();
        } else {
            exit();
        }
    }

    /**
     * Resumes navigation that an interstitial deferred; the tag is the one passed to
     * showInterstitial. Other tags, such as a subclass's "next", are ignored here.
     */
    @Override
    public void onInterstitialClose(String tag) {
        if (tag.equals("favorite")){
            startFavorite();
        } else if (tag.equals("guide")){
            startGuide();
        } else if (tag.equals("home")){
            startHome();
        }
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The negative button carries the yes label and exits; the positive button has no listener
        // and only dismisses.
        builder.setTitle(getString(R.string.dialog_exit_title))
                .setMessage(R.string.dialog_exit_subtitle)
                .setNegativeButton(getString(R.string.dialog_exit_yes), (dialog, which) ->
                        exit()
                )
                .setPositiveButton(getString(R.string.dialog_exit_no), null);
        builder.create().show();
    }
    private void exit(){
        // Calls the framework back handling directly, skipping this class's override so the dialog
        // is not shown again.
        super.onBackPressed();
    }

    private void startAbout() {
        this.startActivity(AboutActivity.class);
        this.finish();
    }
    private void startHomeAds(){
        // If show returns true, the screen change waits for onInterstitialClose with tag "home";
        // if false, navigation happens now so the tap is never lost.
        if (isInterstitialLoad()){
            if (!showInterstitial("home")){
                startHome();
            }
        } else {
            startHome();
        }
    }
    private void startHome(){
        this.startActivity(HomeActivity.class);
        this.finish();
    }
    protected void startMore() {
        this.startActivity(MoreActivity.class);
        this.finish();
    }
    private void startGuideAds(){
        // Math.random() is in [0, 1), so guide and favorite try an ad about half the time: a draw
        // of 0.3 tries it, 0.7 opens the screen directly.
        if (isInterstitialLoad() && Math.random() <=0.5){
            if (!showInterstitial("guide")){
                startGuide();
            }
        } else {
            startGuide();
        }
    }
    private void startGuide(){
        this.startActivity(GuideActivity.class);
        this.finish();
    }
    private void startFavoriteAds(){
        if (isInterstitialLoad() && Math.random() <=0.5){
            if (!showInterstitial("favorite")){
                startFavorite();
            }
        } else {
            startFavorite();
        }
    }
    private void startFavorite() {
        this.startActivity(FavoriteActivity.class);
        this.finish();
    }

    public void startActivity(Class<?> clazz){
        startActivity(new Intent(this, clazz));
    }


    /**
     * Returns the first stored mod whose id equals the saved id, or null when no mod in the list
     * has that id.
     */
    protected Mod getThisMod(){
        List<Mod> list = DataPreferences.getData(this).getData();
        for (Mod mod : list){
            if (mod.getId().intValue() == ThisModIdPreferences.getThisModId(this)){
                return mod;
            }
        }
        return null;
    }

}
