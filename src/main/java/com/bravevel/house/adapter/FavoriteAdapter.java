/*
 * Shows only the favourite mods by filtering the list that the parent built.
 */
package com.bravevel.house.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bravevel.house.preferences.BestPreferences;

/**
 * HomeAdapter for the favourite mods only.
 */
public class FavoriteAdapter extends HomeAdapter {

    public FavoriteAdapter(Activity activity, RecyclerView recyclerView, OnItemSelectedListener listener) {
        super(activity, recyclerView, listener);
        // removeIf works because the parent copied the mods into a new ArrayList. Ids are compared
        // as decimal strings, which is the form the favourite set holds.
        mods.removeIf(mod -> !BestPreferences.isBest(activity, mod.getId() + ""));
    }
}
