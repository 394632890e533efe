/*
 * Binds each Video to a card of video_tik_tok_layout that shows a frame of the video file, the
 * uploader's round avatar and the nick. A tap on a card starts VideoActivity for that card's
 * video.
 */
package com.dordatia.adapters.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.activities.VideoActivity;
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
        // Only the reaction block is hidden here; the avatar and name stay, whereas
        // MostLikedPhotosAdapter hides them.
        view.findViewById(R.id.userInteraction).setVisibility(View.GONE);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(R.drawable.video_story_placeholder);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Video video = videos.get(position);
        // A frame of the video file, the uploader's avatar and nick; a tap plays the video.
        Glide.with(holder.itemView.getContext()).load(video.getUrl()).placeholder(R.drawable.video_story_placeholder)
                .error(R.drawable.video_story_placeholder).centerCrop().into((ImageView) holder.itemView.findViewById(R.id.image));
        // circleCrop makes the avatar round, and a missing or failing avatar leaves the
        // placeholder in place.
        Glide.with(holder.itemView.getContext()).load(video.getAvatarUrl()).placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder).circleCrop().into((ImageView) holder.itemView.findViewById(R.id.user_icon));
        ((TextView) holder.itemView.findViewById(R.id.user_name)).setText(video.getUserNick());
        holder.itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // The video's URL goes under KEY_VIDEO_ID and its id under mediaId; the video comes
            // from this bind, so a rebound row gets a new listener with its new video.
            v.getContext().startActivity(new Intent(v.getContext(), VideoActivity.class)
                    .putExtra("KEY_VIDEO_ID", video.getUrl()).putExtra("mediaId", video.getId()));
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
