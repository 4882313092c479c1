/*
 * Inflates the favourites screen with no parent and looks up its RecyclerView and toolbar part
 * once. A missing rv id leaves the field null. A missing toobar makes bind throw
 * NullPointerException at its first lookup.
 */
package com.bravevel.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bravevel.house.R;

public final class ActivityFavoriteBinding {

    private final LinearLayout rootView;
    public final RecyclerView rv;
    public final PartToolbarBinding toobar;

    private ActivityFavoriteBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        rv = rootView.findViewById(R.id.rv);
        toobar = PartToolbarBinding.bind(rootView.findViewById(R.id.toobar));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFavoriteBinding inflate(LayoutInflater inflater) {
        return new ActivityFavoriteBinding(inflater.inflate(R.layout.activity_favorite, null, false));
    }
}
