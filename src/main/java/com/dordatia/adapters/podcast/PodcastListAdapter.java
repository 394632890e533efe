/*
 * Keeps its own list of PodcastItem entries, filled one at a time through addItem, and shows each
 * one as a podcast_list_item row with its title and a localized start date. A tap serializes the
 * item's PodcastDetails to JSON and opens a PodcastFragment dialog that receives it under the key
 * "object".
 */
package com.dordatia.adapters.podcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qualania.network.maindata.podcast.PodcastDetails;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.adapters.home.PodcastItem;
import com.dordatia.fragments.podcast.PodcastFragment;

import java.util.ArrayList;

/**
 * One row per podcast, its title and date; a tap opens the podcast player as the home row does.
 */
public class PodcastListAdapter extends RecyclerView.Adapter<Holder> {

    /**
     * The list starts empty and is owned here; only addItem grows it.
     */
    private ArrayList<PodcastItem> items = new ArrayList<>();
    private FragmentManager fragmentManager;

    public PodcastListAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void addItem(PodcastItem item) {
        items.add(item);
        // The item just appended is at the last index, so adding a third item notifies position 2.
        notifyItemInserted(items.size() - 1);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.podcast_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PodcastDetails podcast = items.get(position).getPodcastDetails();
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(podcast.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tvDesc)).setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", podcast.getStartDate()));
        holder.itemView.setOnClickListener((View view) -> {
            Util.handleMultipleClicks(view);
            // Each tap builds a new fragment, and the podcast reaches it only through the
            // arguments bundle.
            PodcastFragment podcastFragment = new PodcastFragment(null);
            Bundle bundle = new Bundle();
            bundle.putString("object", new Gson().toJson(podcast));
            podcastFragment.setArguments(bundle);
            podcastFragment.show(fragmentManager, null);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
