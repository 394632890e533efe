/*
 * Shows video news as story cards of video_tik_tok_layout, with the reaction block and user icon
 * hidden and the news title in the name slot. It works on a filtered copy of the list. A tap opens
 * VideoStoriesDialogFragment with that same filtered list and the tapped card's index, so indexes
 * here and in the dialog refer to the same stories.
 */
package com.dordatia.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.news.HomeNews;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.fragments.VideoStoriesDialogFragment;

import java.util.ArrayList;

/**
 * Story cards of the video news, picture and title; a tap opens the stories pager at that story.
 */
public class VideoStoriesAdapter extends RecyclerView.Adapter<Holder> {

    private Context context;
    private ArrayList<HomeNews> videoStories;
    private FragmentManager fragmentManager;

    public VideoStoriesAdapter(Context context, ArrayList<HomeNews> videoStories, FragmentManager fragmentManager, String source) {
        this.context = context;
        // The story page plays a video file; a YouTube video (type "3") is a web page, so it has no story.
        this.videoStories = new ArrayList<>(videoStories);
        // removeIf works on the copy, so the caller's list keeps every item; getNewsType must not
        // return null.
        this.videoStories.removeIf(news -> news.getNewsType().equals("3"));
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_tik_tok_layout, parent, false);
        view.findViewById(R.id.userInteraction).setVisibility(View.GONE);
        view.findViewById(R.id.user_icon).setVisibility(View.GONE);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HomeNews news = videoStories.get(position);
        LatestVideosAdapter.loadNewsPicture(news, holder.itemView.findViewById(R.id.image));
        ((TextView) holder.itemView.findViewById(R.id.user_name)).setText(news.getNewsTitle());
        // getAdapterPosition is read at tap time, not captured at bind, so it gives the card's
        // current index in videoStories.
        holder.itemView.setOnClickListener(v -> VideoStoriesDialogFragment.newInstance(videoStories, holder.getAdapterPosition()).show(fragmentManager, null));
    }

    @Override
    public int getItemCount() {
        return videoStories.size();
    }
}
