/*
 * Inflates the home screen with no parent and resolves its RecyclerView and toolbar part once by
 * id. Callers read the fields instead of searching the view tree again, and must attach the root
 * themselves.
 */
package com.bravevel.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bravevel.house.R;

public final class ActivityHomeBinding {

    private final LinearLayout rootView;
    public final RecyclerView rv;
    public final PartToolbarBinding toobar;

    private ActivityHomeBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        rv = rootView.findViewById(R.id.rv);
        toobar = PartToolbarBinding.bind(rootView.findViewById(R.id.toobar));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
