package com.dordatia.adapters.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;

import java.util.ArrayList;

/**
 * Tall cards of the short videos users uploaded, one per video.
 */
public class TikTokHomeAdapter extends RecyclerView.Adapter<Holder> {

    private ArrayList<Video> videos;

    public TikTokHomeAdapter(ArrayList<Video> videos, FragmentManager fragmentManager, String source) {
        this.videos = videos;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_tik_tok_layout, parent, false);
        view.findViewById(R.id.userInteraction).setVisibility(View.GONE);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(R.drawable.video_story_placeholder);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
