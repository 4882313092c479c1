/*
 * Shows one mod's title, description and thumbnail and walks the user through installing it.
 * Install, Guide and the finish dialog's Main button each go through an interstitial tagged
 * "done", "guide" or "main". When no ad is shown, the action runs at once; otherwise
 * onInterstitialClose runs it with that tag. The first install step relabels the button, and the
 * second hands the file URL to IntentHelper.startMcpeMod and raises the finish overlay, whose
 * visibility isFinishDialog mirrors for back handling.
 */
package com.bravevel.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bravevel.house.R;
import com.bravevel.house.databinding.ActivityModInstallBinding;
import com.bravevel.house.helper.IntentHelper;
import com.bravevel.house.model.Mod;
import com.bravevel.house.preferences.BestPreferences;

public class ModInstallActivity extends BaseActivity {

    private ActivityModInstallBinding binding;
    private Mod thisMod;
    /**
     * Mirrors whether flDialogFinish is visible; only showFinishDialog and hideFinishDialog change
     * it, and onBackPressed reads it.
     */
    private boolean isFinishDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModInstallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Fetched before initViews, which reads the title, description, thumbnail URL and id from
        // it.
        thisMod = getThisMod();

        initViews();
        initTb();
        initFinishDialog();
        initAppmetrica();
        sendMetrica("ModInstallActivity");
        initAds();
        showBanner();
        initInterstitial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }

    private void initViews(){
        binding.name.setText(thisMod.getTitle());
        binding.desc.setText(thisMod.getDescription());
        Glide.with(this).load(thisMod.getThumbnail().getUrl()).into(binding.image);

        binding.favorite.setOnClickListener(view -> changeBest());
        binding.btnInstall.setOnClickListener(view -> startDoneAds());
        binding.btnGuide.setOnClickListener(view -> startGuideAds());

        initBestView();
    }

    private void initFinishDialog(){
        // Called first so the overlay starts hidden, in step with the false flag, whatever
        // visibility the layout itself sets.
        hideFinishDialog();
        binding.lDialogFinish.btnClose.setOnClickListener(view -> hideFinishDialog());
        binding.lDialogFinish.btnMain.setOnClickListener(view -> startMainAds());
        binding.lDialogFinish.btnMore.setOnClickListener(view -> {
            sendMetrica("ModInstallActivity:StartMore");
            IntentHelper.startMore(this);
        });
        binding.lDialogFinish.btnRate.setOnClickListener(view -> {
            sendMetrica("ModInstallActivity:StartRate");
            IntentHelper.startGpThis(this);
        });
    }

    /**
     * Same pattern as startMainAds and startGuideAds: if no interstitial is loaded, or
     * showInterstitial returns false, the action runs now; otherwise it waits for
     * onInterstitialClose with tag "done".
     */
    private void startDoneAds(){
        if(isInterstitialLoad()){
            if(!showInterstitial("done")){
                startDone();
            }
        }else{
            startDone();
        }
    }

    /**
     * Turns Install into a two-step button: from here the same button shows the done text, and its
     * next tap calls startMcpe instead of startDoneAds. Running this again only sets the same text
     * and listener.
     */
    private void startDone(){
        binding.btnInstall.setText(getString(R.string.activity_mod_done));
        binding.btnInstall.setOnClickListener(view -> startMcpe());
    }

    private void showFinishDialog(){
        isFinishDialog = true;
        binding.flDialogFinish.setVisibility(View.VISIBLE);
    }

    private void hideFinishDialog(){
        isFinishDialog = false;
        binding.flDialogFinish.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // With the overlay open, Back only closes it and keeps the user on this screen.
        if(isFinishDialog){
            hideFinishDialog();
        }else {
            super.onBackPressed();
        }
    }

    private void startMainAds(){
        if(isInterstitialLoad()){
            if(!showInterstitial("main")){
                startMain();
            }
        }else{
            startMain();
        }
    }

    private void startMain(){
        sendMetrica("ModInstallActivity:StartMain");

        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing HomeActivity in the task, and finish()
        // drops this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void startMcpe(){
        sendMetrica("ModInstallActivity:StartMcpe");
        // The finish overlay is raised before the hand-off; its buttons then offer Main, More and
        // Rate.
        showFinishDialog();
        IntentHelper.startMcpeMod(this, thisMod.getFile().getUrl());
    }

    private void changeBest(){
        // The id becomes a string key. The icon is then redrawn from isBest rather than flipped
        // locally, so it follows the stored state.
        BestPreferences.changeBest(this, thisMod.getId() + "");
        initBestView();
    }

    private void initBestView(){
        if(BestPreferences.isBest(this, thisMod.getId() + "")){
            binding.favorite.setImageResource(R.mipmap.ic_favorite_fill);
        }else{
            binding.favorite.setImageResource(R.mipmap.ic_favorite_no);
        }
    }

    private void initTb(){
        // Toolbar back goes through onBackPressed, so it also closes the finish overlay first.
        binding.toobar.btnBack.setOnClickListener(view -> onBackPressed());
    }

    private void startGuideAds(){
        if(isInterstitialLoad()){
            if(!showInterstitial("guide")){
                startGuide();
            }
        }else{
            startGuide();
        }
    }

    private void startGuide(){
        startActivity(ModGuideActivity.class);
    }

    @Override
    public void onInterstitialClose(String tag) {
        // The tag is the one given to showInterstitial; any other tag does nothing.
        if(tag.equals("main")){
            startMain();
        }else if(tag.equals("guide")){
            startGuide();
        }else if(tag.equals("done")){
            startDone();
        }
    }
}
