/*
 * Wraps the main toolbar used by the about, home, more, favourites and guide screens and finds its
 * five icons under the given LinearLayout root. Lookups search only this subtree, so views with
 * the same ids elsewhere on a screen are never picked up.
 */
package com.bravevel.house.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravevel.house.R;

public final class PartToolbarBinding {

    private final LinearLayout rootView;
    public final ImageView btnAbout;
    public final ImageView btnHome;
    public final ImageView btnMore;
    public final ImageView btnFavorite;
    public final ImageView btnGuide;

    private PartToolbarBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        btnAbout = rootView.findViewById(R.id.btnAbout);
        btnHome = rootView.findViewById(R.id.btnHome);
        btnMore = rootView.findViewById(R.id.btnMore);
        btnFavorite = rootView.findViewById(R.id.btnFavorite);
        btnGuide = rootView.findViewById(R.id.btnGuide);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PartToolbarBinding bind(View rootView) {
        return new PartToolbarBinding(rootView);
    }
}
