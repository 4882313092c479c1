/*
 * Inflates the install screen with no parent into a FrameLayout root and looks up each child once
 * by id. Two parts are bound as nested bindings, the back toolbar and the finish dialog, and
 * callers reach the dialog's buttons through lDialogFinish.
 */
package com.bravevel.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravevel.house.R;

public final class ActivityModInstallBinding {

    private final FrameLayout rootView;
    public final PartToolbarBackBinding toobar;
    public final ImageView image;
    public final TextView name;
    public final ImageView favorite;
    public final TextView desc;
    public final Button btnInstall;
    public final Button btnGuide;
    /**
     * The overlay container: the install test reads its visibility, VISIBLE or GONE, to tell
     * whether the finish dialog shows.
     */
    public final FrameLayout flDialogFinish;
    public final PartDialogFinishBinding lDialogFinish;

    private ActivityModInstallBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        toobar = PartToolbarBackBinding.bind(rootView.findViewById(R.id.toobar));
        image = rootView.findViewById(R.id.image);
        name = rootView.findViewById(R.id.name);
        favorite = rootView.findViewById(R.id.favorite);
        desc = rootView.findViewById(R.id.desc);
        btnInstall = rootView.findViewById(R.id.btnInstall);
        btnGuide = rootView.findViewById(R.id.btnGuide);
        flDialogFinish = rootView.findViewById(R.id.flDialogFinish);
        // bind expects a LinearLayout at id lDialogFinish. A missing view makes it throw at the
        // first button lookup.
        lDialogFinish = PartDialogFinishBinding.bind(rootView.findViewById(R.id.lDialogFinish));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityModInstallBinding inflate(LayoutInflater inflater) {
        return new ActivityModInstallBinding(inflater.inflate(R.layout.activity_mod_install, null, false));
    }
}
