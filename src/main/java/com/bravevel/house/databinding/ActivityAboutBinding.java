/*
 * Inflates the about screen with no parent and binds its toolbar part found under id toobar. The
 * caller places the LinearLayout root itself, for example with setContentView.
 */
package com.bravevel.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bravevel.house.R;

public final class ActivityAboutBinding {

    private final LinearLayout rootView;
    public final PartToolbarBinding toobar;

    private ActivityAboutBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        toobar = PartToolbarBinding.bind(rootView.findViewById(R.id.toobar));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return new ActivityAboutBinding(inflater.inflate(R.layout.activity_about, null, false));
    }
}
