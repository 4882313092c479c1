/*
 * Shows a mod's details while DownloadService fetches its file, then moves on to
 * ModInstallActivity. startLoad passes the file URL and a ResultReceiver to the service. Progress
 * results update the label and bar, an OK result opens the install screen and finishes, and any
 * other result opens a retry dialog. The last started intent is kept in a field so onBackPressed
 * can stop the service.
 */
package com.bravevel.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bravevel.house.R;
import com.bravevel.house.databinding.ActivityModLoadBinding;
import com.bravevel.house.model.Mod;
import com.bravevel.house.preferences.BestPreferences;
import com.bravevel.house.service.DownloadService;

public class ModLoadActivity extends BaseActivity {

    private ActivityModLoadBinding binding;
    private Mod thisMod;
    /**
     * Last intent given to startService; null only until startLoad first runs.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("debug", "ModLoadActivity");
        binding = ActivityModLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        thisMod = getThisMod();

        initViews();
        initTb();
        initAppmetrica();
        sendMetrica("ModLoadActivity");
        initAds();
        showBanner();
        startLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so the icon picks up favorite changes stored while this
        // screen was hidden.
        initBestView();
        resumeBanner();
    }

    private void initViews(){
        binding.name.setText(thisMod.getTitle());
        binding.desc.setText(thisMod.getDescription());
        Glide.with(this).load(thisMod.getThumbnail().getUrl()).into(binding.image);
        binding.favorite.setOnClickListener(view -> changeBest());
        initBestView();
    }

    private void changeBest(){
        // The id becomes a string key, and the icon is then redrawn from the stored state.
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
        binding.toobar.btnBack.setOnClickListener(view -> onBackPressed());
    }

    private void startLoad(){
        sendMetrica("ModActivity:StartLoad");

        intent = new Intent(ModLoadActivity.this, DownloadService.class);
        intent.putExtra(DownloadService.URL, thisMod.getFile().getUrl());
        // new Handler() binds to the calling thread's looper. startLoad runs from onCreate or a
        // dialog click, both on the main thread, so onReceiveResult may touch views.
        intent.putExtra(DownloadService.RECEIVER, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // A recreated screen (e.g. rotated) downloads again itself; this one is gone.
                if (isDestroyed()) return;
                if (resultCode == DownloadService.STATUS_PROCESS) {
                    // Example: a PROGRESS of 42 shows "42%" and sets the bar's progress to 42.
                    int percent = resultData.getInt(DownloadService.PROGRESS);
                    binding.tvProgress.setText(percent + "%");
                    binding.pb.setProgress(percent);
                } else if (resultCode == DownloadService.STATUS_OK) {
                    finishLoad();
                } else {
                    // Every code other than PROCESS and OK counts as a failure.
                    errorLoad();
                }
            }
        });
        startService(intent);
    }

    private void finishLoad(){
        sendMetrica("ModActivity:FinishLoad");
        // finish() removes this screen, so Back from the install screen does not land here again.
        startActivity(ModInstallActivity.class);
        finish();
    }

    private void errorLoad(){
        sendMetrica("ModActivity:ErrorLoad");
        showLoadErrorDialog();
    }

    private void showLoadErrorDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_install_err_title))
                .setMessage(getString(R.string.dialog_install_err_subtitle))
                .setNegativeButton(getString(R.string.dialog_install_err_close), (dialog, id) -> onBackPressed())
                .setPositiveButton(getString(R.string.dialog_install_err_repeat), (dialog, id) -> startLoad());

        AlertDialog dialog = builder.create();
        // Not cancelable, so the user has to pick Close or Retry.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Asks the service to stop. Any exception is swallowed, so Back still proceeds.
        try{
            if(intent != null){
                stopService(intent);
            }
        }catch (Exception e){
        }

        super.onBackPressed();
    }
}
