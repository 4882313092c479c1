/*
 * Shows a consent screen with linked privacy text and a Done button, or skips straight to
 * LoadActivity, depending on GdprPreferences.isGdprShow. Done stores the flag through
 * setIsGdprShow and then opens LoadActivity.
 */
package com.bravevel.house.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.bravevel.house.R;
import com.bravevel.house.databinding.ActivityStartBinding;
import com.bravevel.house.preferences.GdprPreferences;

public class StartActivity extends BaseActivity {

    private ActivityStartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!GdprPreferences.isGdprShow(this)){
            // finish() only marks the activity to close, so the rest of onCreate still runs and
            // builds the views.
            startLoad();
        }

        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The URL string is formatted into the text resource, which is then read as HTML.
        String textHtml = getString(R.string.activity_pp_text, getString(R.string.activity_pp_url));

        binding.btnPp.setText(Html.fromHtml(textHtml));
        // LinkMovementMethod makes the links in the HTML text respond to taps.
        binding.btnPp.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnPp.setLinkTextColor(Color.BLACK);

        binding.btnDone.setOnClickListener(view -> next());
    }

    private void next(){
        // The flag is stored before leaving, so the check in onCreate sees it next time.
        GdprPreferences.setIsGdprShow(this);
        startLoad();
    }

    private void startLoad(){
        startActivity(LoadActivity.class);
        finish();
    }
}
