/*
 * Inflates the guide screen with no parent and binds the main toolbar part under id toobar. The
 * root must be a LinearLayout, or the cast throws ClassCastException.
 */
package com.bravevel.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bravevel.house.R;

public final class ActivityGuideBinding {

    private final LinearLayout rootView;
    public final PartToolbarBinding toobar;

    private ActivityGuideBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        toobar = PartToolbarBinding.bind(rootView.findViewById(R.id.toobar));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater) {
        return new ActivityGuideBinding(inflater.inflate(R.layout.activity_guide, null, false));
    }
}
