/*
 * Turns the fragment's shared HomeNews list into RecyclerView rows. The constructor inserts extra
 * carousel and loading entries into that same list. getItemViewType maps each entry's news type
 * string to one of five row kinds, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it. News and video cards share bindCard, which loads the first picture,
 * formats the date, and wires reactions and taps to openNewsDetails. The loading row treats the
 * entry just before the list's end as the last real item, so it relies on the loading entry
 * staying last.
 */
package com.dordatia.adapters.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.maindata.news.Picture;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.ViewHolder;
import com.dordatia.adapters.home.VideoStoriesAdapter;
import com.dordatia.databinding.HomeLatestNewsBinding;
import com.dordatia.databinding.HomeLatestVideoBinding;
import com.dordatia.databinding.HomeListHighlightedNewsBinding;
import com.dordatia.databinding.HomeVideoStoriesLayoutBinding;
import com.dordatia.databinding.UserInteractionNewsLayoutBinding;
import com.dordatia.dialogs.MenuDialogFragment;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.news.NewsActionsInterface;
import com.dordatia.fragments.news.NewsDetailsDialogFragment;
import com.dordatia.interfaces.ReactionsInterface;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.UserInteraction;

import java.util.ArrayList;

/**
 * Rows of NewsFragment over its list, held by reference: the stories strip (type "20"), the
 * highlighted carousel, news and video cards (the big one with its section title) and a trailing
 * loading row that asks for the next page. Likes, reads, comments and shares go to actions, so
 * every adapter position is an index of the shared list.
 */
public class NewsAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * These strings are compared with HomeNews.getNewsType(); "highlighted" and "loading" appear
     * only on the entries the constructor creates.
     */
    private static final String TYPE_STORIES = "20", TYPE_HIGHLIGHTED = "highlighted", TYPE_LOADING = "loading";
    /**
     * getItemViewType returns these values, and both onCreateViewHolder and onBindViewHolder
     * switch on them; ROW_NEWS is the default branch in each switch.
     */
    private static final int ROW_STORIES = 0, ROW_HIGHLIGHTED = 1, ROW_LOADING = 2, ROW_NEWS = 3, ROW_VIDEO = 4;

    /**
     * This is the caller's list itself, so the constructor's additions show up in the caller's
     * list too, and getItemCount is simply its size.
     */
    private ArrayList<HomeNews> news;
    /**
     * This list decides whether the constructor inserts the carousel entry, and it is handed
     * unchanged to the carousel's own adapter.
     */
    private ArrayList<HomeNews> highlightedNews;
    private MainActivityViewModel mainActivityViewModel;
    private Context context;
    private NewsActionsInterface actions;
    private FragmentManager fragmentManager;
    private ReactionsInterface reactionsInterface;
    private MenuDialogFragment menuDialogFragment;

    public NewsAdapter(ArrayList<HomeNews> news, ArrayList<HomeNews> highlightedNews, MainActivityViewModel mainActivityViewModel, Context context,
                       NewsActionsInterface actions, FragmentManager fragmentManager, ReactionsInterface reactionsInterface,
                       MenuDialogFragment menuDialogFragment) {
        this.news = news;
        this.highlightedNews = highlightedNews;
        this.mainActivityViewModel = mainActivityViewModel;
        this.context = context;
        this.actions = actions;
        this.fragmentManager = fragmentManager;
        this.reactionsInterface = reactionsInterface;
        this.menuDialogFragment = menuDialogFragment;
        // The carousel and the loading row are rows of the shared list, so positions stay indexes of it.
        if (highlightedNews != null && highlightedNews.size() > 0) {
            // The empty HomeNews is only a marker, with just its type set. For example, 10 stories
            // plus 3 highlighted items give 12 entries: the carousel at 0, the stories at 1 to 10
            // and the loading row at 11.
            HomeNews carousel = new HomeNews();
            carousel.setNewsType(TYPE_HIGHLIGHTED);
            news.add(0, carousel);
        }
        // The loading entry is appended even when the list is empty, so an empty feed still has
        // one row, and binding that row asks for more.
        HomeNews loading = new HomeNews();
        loading.setNewsType(TYPE_LOADING);
        news.add(loading);
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry needs a non-null news type, because equals is called on it.
        String type = news.get(position).getNewsType();
        if (type.equals(TYPE_STORIES)) {
            return ROW_STORIES;
        } else if (type.equals(TYPE_HIGHLIGHTED)) {
            return ROW_HIGHLIGHTED;
        } else if (type.equals(TYPE_LOADING)) {
            return ROW_LOADING;
        }
        // Every other type is a real item, either a video card or a news card.
        return isVideo(news.get(position)) ? ROW_VIDEO : ROW_NEWS;
    }

    /**
     * Types "3", "5" and "7" count as video, both for the row kind and for picking the stories
     * strip's contents.
     */
    private static boolean isVideo(HomeNews homeNews) {
        return homeNews.getNewsType().equals("3") || homeNews.getNewsType().equals("5") || homeNews.getNewsType().equals("7");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ROW_STORIES:
                return new ViewHolder(HomeVideoStoriesLayoutBinding.inflate(inflater, parent, false));
            case ROW_HIGHLIGHTED:
                return new ViewHolder(HomeListHighlightedNewsBinding.inflate(inflater, parent, false));
            case ROW_LOADING:
                // The loading row has no binding; its holder wraps a bare platform spinner.
                return new ViewHolder(new ProgressBar(parent.getContext()));
            case ROW_VIDEO:
                return new ViewHolder(HomeLatestVideoBinding.inflate(inflater, parent, false));
            default:
                return new ViewHolder(HomeLatestNewsBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ROW_STORIES:
                bindStories(holder);
                break;
            case ROW_HIGHLIGHTED:
                // A new carousel adapter is created on every bind of this row, and the radio group
                // is always hidden.
                holder.homeListHighlightedNewsBinding.highlightedTxt.setText(AppUtil.getTerm("news_highlighted_title"));
                holder.homeListHighlightedNewsBinding.radioGroup.setVisibility(View.GONE);
                holder.homeListHighlightedNewsBinding.viewPager.setAdapter(new HighLightedNewsAdapter(highlightedNews, context, fragmentManager,
                        mainActivityViewModel, actions));
                break;
            case ROW_LOADING:
                // The last real row's id and time are the cursor of the next page.
                HomeNews last = news.size() > 1 ? news.get(news.size() - 2) : new HomeNews();
                // This runs on every bind of the loading row, so bringing that row into view again
                // repeats the request with the same arguments unless the list has changed in the
                // meantime.
                actions.getMoreNews(news.size(), last.getNewsDate() + " " + last.getNewsTime(), last.getNewsID());
                break;
            case ROW_VIDEO:
                HomeLatestVideoBinding video = holder.homeLatestVideoBinding;
                // The section header appears only on an item whose getBigVideoNews() is 1.
                video.llHeader.setVisibility(news.get(position).getBigVideoNews() == 1 ? View.VISIBLE : View.GONE);
                video.tvSectionTitle.setText(AppUtil.getTerm("home_latest_video"));
                // The "new" badge is hidden on every video card.
                video.newTxt.setVisibility(View.GONE);
                bindCard(holder, position, video.mainImage, video.title, video.userInteraction);
                break;
            default:
                HomeLatestNewsBinding card = holder.homeLatestNewsBinding;
                // The section title appears only on an item whose getBigNews() is 1.
                card.tvSectionTitle.setVisibility(news.get(position).getBigNews() == 1 ? View.VISIBLE : View.GONE);
                card.tvSectionTitle.setText(AppUtil.getTerm("news_latest_title"));
                card.newTxt.setVisibility(View.GONE);
                bindCard(holder, position, card.mainImage, card.title, card.userInteraction);
        }
    }

    /**
     * The stories strip shows the videos of this list.
     */
    private void bindStories(ViewHolder holder) {
        // The whole shared list is scanned on every bind. The extra carousel and loading entries
        // never pass isVideo.
        ArrayList<HomeNews> stories = new ArrayList<>();
        for (HomeNews homeNews : news) {
            if (isVideo(homeNews)) {
                stories.add(homeNews);
            }
        }
        holder.homeVideoStoriesLayoutBinding.tvSectionTitle.setText(AppUtil.getTerm("news_video_stories"));
        holder.homeVideoStoriesLayoutBinding.horizontalRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // A fresh horizontal adapter is built over the filtered copy each time the strip is bound.
        holder.homeVideoStoriesLayoutBinding.horizontalRecycler.setAdapter(new VideoStoriesAdapter(context, stories, fragmentManager, "newsVideos"));
    }

    private void bindCard(ViewHolder holder, int position, ImageView image, TextView title, UserInteractionNewsLayoutBinding interaction) {
        // The position indexes the shared list directly, which includes the carousel entry at 0
        // when there is one.
        HomeNews homeNews = news.get(position);
        // Only the first picture is shown; with none, the placeholder drawable is loaded instead.
        if (homeNews.getHomePictures().getPictures().size() > 0) {
            Picture picture = homeNews.getHomePictures().getPictures().get(0);
            // The change time is both a query parameter and the Glide signature, so a replaced
            // picture at the same URL misses the old cache entry; RESOURCE caches the decoded,
            // cropped result.
            Glide.with(context).load(picture.getPicURL() + "?ts=" + picture.getPicChangeTime()).placeholder(R.drawable.news_placeholder)
                    .error(R.drawable.news_placeholder).centerCrop().signature(new ObjectKey(picture.getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(image);
        } else {
            Glide.with(context).load(R.drawable.news_placeholder).into(image);
        }
        title.setText(homeNews.getNewsTitle());
        // The date and time are joined, read as UTC in "yyyy-MM-dd HH:mm:ss" and shown in local
        // time as "dd.MM.yyyy.".
        interaction.tvDate.setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.", homeNews.getNewsDate() + " " + homeNews.getNewsTime()));
        // This must run first, because the next two calls read getUserLiked from the same item.
        UserInteraction.setNewsUserLiked(homeNews);
        UserInteraction.previewReactionsWithoutDate(homeNews.getNewsLikes(), homeNews.getUserLiked(), homeNews.getNewsComments(),
                homeNews.getNewsViews(), homeNews.getNewsDate(), context, interaction);
        // The context must be a MainActivity for the cast that supplies the flying coin. This call
        // gets the bind-time position, unlike the click listeners below.
        UserInteraction.reactionsFunctionalitySVWithoutDate(homeNews.getNewsID(), homeNews.getUserLiked(), context, interaction, null, null,
                null, actions, position, ((MainActivity) context).getFlyingCoin(), homeNews.getNewsLikes());
        // getAdapterPosition is read at click time, so a row that has moved since binding reports
        // its current index.
        interaction.llComments.setOnClickListener(v -> openNewsDetails(homeNews, actions, true, holder.getAdapterPosition(), fragmentManager));
        holder.itemView.setOnClickListener(v -> {
            // handleMultipleClicks runs on the tapped view before the details dialog opens.
            Util.handleMultipleClicks(v);
            openNewsDetails(homeNews, actions, false, holder.getAdapterPosition(), fragmentManager);
        });
    }

    /**
     * Opens the details of a news item with listener as their callback; news of user level 1 only
     * for a confirmed, logged-in user. The details report the read themselves.
     */
    static void openNewsDetails(HomeNews homeNews, NewsActionsInterface listener, boolean showComments, int position, FragmentManager fragmentManager) {
        // For a user who is not confirmed and logged in, a tap on a level 1 item does nothing.
        if (homeNews.getUserLevel() == 1 && !AppUtil.checkIfUserIsConfAndLoggedIn()) {
            return;
        }
        NewsDetailsDialogFragment newsDetailsDialogFragment = NewsDetailsDialogFragment.newInstance(listener);
        // The bundle is the one newInstance attached, so the values put here reach the dialog as
        // its arguments.
        Bundle bundle = newsDetailsDialogFragment.getArguments();
        // The whole item travels as Gson JSON under "homeNews".
        bundle.putString("homeNews", new Gson().toJson(homeNews));
        bundle.putBoolean("showComments", showComments);
        bundle.putInt("adapterPosition", position);
        newsDetailsDialogFragment.setEnterTransition(new Fade());
        newsDetailsDialogFragment.show(fragmentManager, null);
    }

    @Override
    public int getItemCount() {
        return news.size();
    }
}
