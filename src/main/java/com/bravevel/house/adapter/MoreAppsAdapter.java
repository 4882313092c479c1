/*
 * Uses the same item layout as the mod list and fills each row at bind time. The list comes from a
 * freshly parsed copy of the stored data on each construction.
 */
package com.bravevel.house.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravevel.house.R;
import com.bravevel.house.model.MoreApp;
import com.bravevel.house.preferences.DataPreferences;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The config's more-apps, each with its icon and title. A tap hands the app's store id on.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(String download);
    }

    private final Activity activity;
    private final OnItemSelectedListener listener;
    private final List<MoreApp> moreApps;

    public MoreAppsAdapter(Activity activity, RecyclerView recyclerView, OnItemSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Gson leaves this list null when the stored config has no moreApps entry. getItemCount
        // covers that case, so no position is ever bound.
        this.moreApps = DataPreferences.getData(activity).getConfig().getMoreApps();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoreApp moreApp = moreApps.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(moreApp.getTitle());
        Glide.with(activity).load(moreApp.getIcon()).into((ImageView) holder.itemView.findViewById(R.id.image));
        // Set on every bind, so a recycled row hands on the download of the app now in that slot.
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(moreApp.getDownload()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return moreApps == null ? 0 : moreApps.size();
    }
}
