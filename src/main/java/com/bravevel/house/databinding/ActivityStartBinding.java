/*
 * Inflates the first-run consent screen with no parent and holds its root, btnPp and btnDone.
 * btnPp is typed as a plain TextView, and the catalogue test reads a URLSpan link out of its text.
 */
package com.bravevel.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravevel.house.R;

public final class ActivityStartBinding {

    private final LinearLayout rootView;
    public final TextView btnPp;
    public final Button btnDone;

    private ActivityStartBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        btnPp = rootView.findViewById(R.id.btnPp);
        btnDone = rootView.findViewById(R.id.btnDone);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        return new ActivityStartBinding(inflater.inflate(R.layout.activity_start, null, false));
    }
}
