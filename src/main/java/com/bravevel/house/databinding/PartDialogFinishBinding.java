/*
 * Wraps a finish dialog that is already inflated inside a parent layout, so it has bind instead of
 * inflate. Its root must be a LinearLayout, and its four buttons are found beneath it; the install
 * test uses them to close, go home, open more apps or rate.
 */
package com.bravevel.house.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bravevel.house.R;

public final class PartDialogFinishBinding {

    private final LinearLayout rootView;
    public final Button btnClose;
    public final Button btnMain;
    public final Button btnMore;
    public final Button btnRate;

    private PartDialogFinishBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        btnClose = rootView.findViewById(R.id.btnClose);
        btnMain = rootView.findViewById(R.id.btnMain);
        btnMore = rootView.findViewById(R.id.btnMore);
        btnRate = rootView.findViewById(R.id.btnRate);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PartDialogFinishBinding bind(View rootView) {
        return new PartDialogFinishBinding(rootView);
    }
}
