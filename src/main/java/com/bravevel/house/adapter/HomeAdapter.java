/*
 * Rows come from the shared item layout and are filled at bind time. The mod list is copied once
 * in the constructor, so later changes to the stored data do not reach an adapter that already
 * exists. Subclasses may filter that copy.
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
import com.bravevel.house.model.Mod;
import com.bravevel.house.preferences.DataPreferences;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored mods, each with its thumbnail and title. A tap hands the mod's id on.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    private final Activity activity;
    private final OnItemSelectedListener listener;
    /**
     * A mutable copy owned by this adapter, which a subclass may trim before the first bind.
     */
    protected final List<Mod> mods;

    public HomeAdapter(Activity activity, RecyclerView recyclerView, OnItemSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Needs server data to be stored already, because DataPreferences.getData returns null
        // before the first load.
        this.mods = new ArrayList<>(DataPreferences.getData(activity).getData());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough, since the row's views are looked up with findViewById
        // at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Mod mod = mods.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(mod.getTitle());
        Glide.with(activity).load(mod.getThumbnail().getUrl()).into((ImageView) holder.itemView.findViewById(R.id.image));
        // The listener is set again on every bind, so a recycled row reports the mod it shows now.
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(mod.getId()));
    }

    @Override
    public int getItemCount() {
        return mods.size();
    }
}
