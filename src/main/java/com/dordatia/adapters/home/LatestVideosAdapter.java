/*
 * Binds video news items to small_news_layout rows and starts a player activity on tap. The two
 * static helpers, loadNewsPicture and playVideo, take everything they need from their arguments
 * and keep no adapter state. They can therefore be called from within the package without an
 * adapter instance.
 */
package com.dordatia.adapters.home;

import android.content.Context;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.activities.VideoActivity;
import com.dordatia.activities.YoutubeActivity;
import com.dordatia.adapters.general.Holder;

import java.util.ArrayList;

/**
 * Rows of the latest video news: picture, date, title and counts; a tap plays the video.
 */
public class LatestVideosAdapter extends RecyclerView.Adapter<Holder> {

    private Context context;
    private ArrayList<HomeNews> videoNews;

    public LatestVideosAdapter(Context context, FragmentManager fragmentManager, ArrayList<HomeNews> videoNews) {
        this.context = context;
        this.videoNews = videoNews;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.small_news_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Date and time arrive as separate fields. The row joins them with a space to fit the
        // "yyyy-MM-dd HH:mm:ss" input pattern and shows only the local day.
        HomeNews news = videoNews.get(position);
        loadNewsPicture(news, holder.itemView.findViewById(R.id.ivPicture));
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(news.getNewsTitle());
        ((TextView) holder.itemView.findViewById(R.id.tvDate)).setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.",
                news.getNewsDate() + " " + news.getNewsTime()));
        ((TextView) holder.itemView.findViewById(R.id.tvReactionCount)).setText(news.getNewsLikes());
        ((TextView) holder.itemView.findViewById(R.id.tvCommentsCount)).setText(news.getNewsComments());
        ((TextView) holder.itemView.findViewById(R.id.tvNewsViews)).setText(news.getNewsViews());
        // The listener captures the news item bound at this position; rebinding the holder
        // replaces it.
        holder.itemView.setOnClickListener(v -> playVideo(v, news));
    }

    /**
     * The first picture of the news, or the placeholder when it has none.
     */
    static void loadNewsPicture(HomeNews news, ImageView imageView) {
        String url = "", ts = "";
        // Only index 0 of the pictures is read. Its change time serves as both query parameter and
        // cache signature, so a replaced picture is refetched.
        if (news.getHomePictures().getPictures().size() > 0) {
            url = news.getHomePictures().getPictures().get(0).getPicURL();
            ts = news.getHomePictures().getPictures().get(0).getPicChangeTime();
        }
        Glide.with(imageView.getContext()).load(url + "?ts=" + ts).signature(new ObjectKey(ts))
                .placeholder(R.drawable.news_placeholder).error(R.drawable.news_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(imageView);
    }

    /**
     * Plays the news video full screen, the way the news details do for video news: type "3" is a
     * YouTube video, played by its id (after "watch?v=").
     */
    static void playVideo(View view, HomeNews news) {
        Util.handleMultipleClicks(view);
        Context context = view.getContext();
        // Any type other than "3" goes to VideoActivity, which gets the stored URL unchanged.
        boolean youtube = news.getNewsType().equals("3");
        Intent intent = new Intent(context, youtube ? YoutubeActivity.class : VideoActivity.class);
        // split takes a regex, hence the escaped "?". Element 1 is everything after the first
        // "watch?v=", so "watch?v=abc123" gives "abc123". A URL without that marker splits into
        // one element, and [1] then throws.
        intent.putExtra("KEY_VIDEO_ID", youtube ? news.getNewsYoutubeURL().split("watch\\?v=")[1] : news.getNewsYoutubeURL());
        // Both player activities also get the news id under mediaId.
        intent.putExtra("mediaId", news.getNewsID());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return videoNews.size();
    }
}
