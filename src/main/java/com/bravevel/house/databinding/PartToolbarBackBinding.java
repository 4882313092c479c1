/*
 * Wraps an already inflated back toolbar, given as its LinearLayout root, and finds the back
 * button under it. Calling bind with a null view throws NullPointerException at that lookup.
 */
package com.bravevel.house.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravevel.house.R;

public final class PartToolbarBackBinding {

    private final LinearLayout rootView;
    public final ImageView btnBack;

    private PartToolbarBackBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        btnBack = rootView.findViewById(R.id.btnBack);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PartToolbarBackBinding bind(View rootView) {
        return new PartToolbarBackBinding(rootView);
    }
}
