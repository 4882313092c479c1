/*
 * Inflates the loading screen with no parent and keeps only its root. The layout's top view must
 * be a LinearLayout, or the cast throws ClassCastException.
 */
package com.bravevel.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bravevel.house.R;

public final class ActivityLoadBinding {

    private final LinearLayout rootView;

    private ActivityLoadBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoadBinding inflate(LayoutInflater inflater) {
        return new ActivityLoadBinding(inflater.inflate(R.layout.activity_load, null, false));
    }
}
