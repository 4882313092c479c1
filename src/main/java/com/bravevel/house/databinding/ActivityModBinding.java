/*
 * Inflates the mod detail screen with no parent and resolves every child view once by id, so
 * callers read fields instead of searching the tree. The root must be a CoordinatorLayout. The
 * toolbar with the back button is bound through PartToolbarBackBinding from the view with id
 * toobar.
 */
package com.bravevel.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bravevel.house.R;

public final class ActivityModBinding {

    private final CoordinatorLayout rootView;
    public final CoordinatorLayout cl;
    public final PartToolbarBackBinding toobar;
    public final ImageView image;
    public final TextView name;
    public final ImageView favorite;
    public final TextView desc;
    public final Button btnDownload;
    public final Button btnGuide;

    private ActivityModBinding(View rootView) {
        this.rootView = (CoordinatorLayout) rootView;
        // Not looked up by id: cl is the root view itself, the same object as rootView.
        cl = (CoordinatorLayout) rootView;
        toobar = PartToolbarBackBinding.bind(rootView.findViewById(R.id.toobar));
        image = rootView.findViewById(R.id.image);
        name = rootView.findViewById(R.id.name);
        favorite = rootView.findViewById(R.id.favorite);
        desc = rootView.findViewById(R.id.desc);
        btnDownload = rootView.findViewById(R.id.btnDownload);
        btnGuide = rootView.findViewById(R.id.btnGuide);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityModBinding inflate(LayoutInflater inflater) {
        return new ActivityModBinding(inflater.inflate(R.layout.activity_mod, null, false));
    }
}
