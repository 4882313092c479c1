/*
 * Inflates the download progress screen with no parent and resolves its views once by id. The
 * screen can then show the mod's details next to a progress bar and a percent label. The root must
 * be a LinearLayout.
 */
package com.bravevel.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravevel.house.R;

public final class ActivityModLoadBinding {

    private final LinearLayout rootView;
    public final PartToolbarBackBinding toobar;
    public final ImageView image;
    public final TextView name;
    public final ImageView favorite;
    public final TextView desc;
    /**
     * The load test expects this at 100 after a finished download, with tvProgress reading "100%".
     */
    public final ProgressBar pb;
    public final TextView tvProgress;

    private ActivityModLoadBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        toobar = PartToolbarBackBinding.bind(rootView.findViewById(R.id.toobar));
        image = rootView.findViewById(R.id.image);
        name = rootView.findViewById(R.id.name);
        favorite = rootView.findViewById(R.id.favorite);
        desc = rootView.findViewById(R.id.desc);
        pb = rootView.findViewById(R.id.pb);
        tvProgress = rootView.findViewById(R.id.tvProgress);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityModLoadBinding inflate(LayoutInflater inflater) {
        return new ActivityModLoadBinding(inflater.inflate(R.layout.activity_mod_load, null, false));
    }
}
