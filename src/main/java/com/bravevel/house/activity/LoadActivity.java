/*
 * Fetches the app's server data at startup, stores it through DataPreferences, and moves on to
 * PpActivity. Analytics starts only after the data is saved, because its key comes from that data.
 * Any failure opens a dialog whose only action retries the request.
 */
package com.bravevel.house.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.bravevel.house.App;
import com.bravevel.house.R;
import com.bravevel.house.databinding.ActivityLoadBinding;
import com.bravevel.house.model.Data;
import com.bravevel.house.preferences.DataPreferences;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadActivity extends BaseActivity {

    private ActivityLoadBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        startLoad();
    }

    private void startLoad() {
        HashMap<String,String> map = new HashMap<>();
        // The X-BUNDLE header carries this app's package name with the request.
        map.put("X-BUNDLE", getPackageName());
        App.getApi().getData(map)
                .enqueue(new Callback<Data>() {
                    @Override
                    public void onResponse(Call<Data> call, Response<Data> response) {
                        // A recreated screen (e.g. rotated) loads again itself; this one is gone.
                        if (isDestroyed()) return;
                        // An HTTP error status is handled like a network failure, with the retry
                        // dialog.
                        if (!response.isSuccessful()){
                            loadError();
                        } else {
                            loadSuccess(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Data> call, Throwable t) {
                        if (isDestroyed()) return;
                        loadError();
                    }
                });
    }
    private void loadError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(getString(R.string.dialog_load_err_title))
                .setMessage(getString(R.string.dialog_load_err_subtitle))
                .setPositiveButton(
                        getString(R.string.dialog_load_err_repeat),
                        (dialog, which)->{
                            startLoad();
                        }
                );
        AlertDialog dialog = builder.create();
        // Not cancelable, so the user cannot dismiss it without retrying; each retry issues a
        // fresh request.
        dialog.setCancelable(false);
        dialog.show();
    }
    private void loadSuccess(Data data){
        // Data must be saved before initAppmetrica, which reads its key from DataPreferences.
        DataPreferences.setServerData(this, data);
        initAppmetrica();
        next();
    }
    private void next(){
        this.startActivity(PpActivity.class);
        // Finishing removes the loader from the back stack, so back from the next screen does not
        // reload.
        this.finish();
    }
}
