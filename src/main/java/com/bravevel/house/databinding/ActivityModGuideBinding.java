/*
 * Inflates the mod guide screen with no parent and binds the back-button toolbar part. Unlike the
 * other screens that have a toolbar, it finds that part under id tb, not toobar.
 */
package com.bravevel.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bravevel.house.R;

public final class ActivityModGuideBinding {

    private final LinearLayout rootView;
    public final PartToolbarBackBinding tb;

    private ActivityModGuideBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        tb = PartToolbarBackBinding.bind(rootView.findViewById(R.id.tb));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityModGuideBinding inflate(LayoutInflater inflater) {
        return new ActivityModGuideBinding(inflater.inflate(R.layout.activity_mod_guide, null, false));
    }
}
