/*
 * Inflates one page per highlighted HomeNews, with its picture, title, play icon, local date and
 * reaction controls. Each page hands this adapter and its position to UserInteraction and
 * NewsAdapter.openNewsDetails, so like, comment and view results come back here. They update that
 * HomeNews in place and call notifyDataSetChanged. Since getItemPosition returns POSITION_NONE,
 * every page is then rebuilt from the updated items.
 */
package com.dordatia.adapters.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.maindata.news.Picture;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.util.DateConvertUtil;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.databinding.HeaderHomeNewsItemHighlitedBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.news.NewsActionsInterface;
import com.dordatia.settings.MyApplication;
import com.dordatia.settings.UserInteraction;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Carousel of the highlighted news at the top of the news list. It is the callback of its own
 * pages and of the details opened from them, keeping its list's counts in step; rewards, shares
 * and failures go on to the list's listener.
 */
public class HighLightedNewsAdapter extends PagerAdapter implements NewsActionsInterface {

    private ArrayList<HomeNews> highlightedNews;
    private Context context;
    private FragmentManager fragmentManager;
    private MainActivityViewModel mainActivityViewModel;
    private NewsActionsInterface newsActionsInterface;

    public HighLightedNewsAdapter(ArrayList<HomeNews> highlightedNews, Context context, FragmentManager fragmentManager,
                                  MainActivityViewModel mainActivityViewModel, NewsActionsInterface newsActionsInterface) {
        this.highlightedNews = highlightedNews;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.mainActivityViewModel = mainActivityViewModel;
        this.newsActionsInterface = newsActionsInterface;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        HeaderHomeNewsItemHighlitedBinding binding = HeaderHomeNewsItemHighlitedBinding.inflate(LayoutInflater.from(context), container, false);
        HomeNews news = highlightedNews.get(position);
        // Only the first picture is used, and a news item with no pictures leaves the ImageView as
        // the layout sets it.
        if (news.getHomePictures().getPictures().size() > 0) {
            Picture picture = news.getHomePictures().getPictures().get(0);
            // picChangeTime goes into both the URL and the Glide signature, so a replaced picture
            // is fetched again rather than read from the cache.
            Glide.with(context).load(picture.getPicURL() + "?ts=" + picture.getPicChangeTime()).placeholder(R.drawable.news_placeholder)
                    .error(R.drawable.news_placeholder).centerCrop().signature(new ObjectKey(picture.getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivPicture);
        }
        binding.tvTitle.setText(news.getNewsTitle());
        // The play icon shows only for news types "3" and "7"; every other type hides it.
        binding.ivPlay.setVisibility(news.getNewsType().equals("3") || news.getNewsType().equals("7") ? View.VISIBLE : View.GONE);
        // Date and time are joined into one string for the parser; the text shown keeps only the
        // local date, ending with a dot.
        binding.userInteraction.tvDate.setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.",
                news.getNewsDate() + " " + news.getNewsTime()));
        // Called before the getUserLiked reads below, so any change it makes to this item is what
        // the preview and the like control see.
        UserInteraction.setHighlightedNewsUserLiked(news);
        UserInteraction.previewReactionsWithoutDate(news.getNewsLikes(), news.getUserLiked(), news.getNewsComments(), news.getNewsViews(),
                news.getNewsDate(), context, binding.userInteraction);
        // Passing this and position routes the like back to onLikeAction for this page; the
        // context must be a MainActivity, or the cast throws.
        UserInteraction.reactionsFunctionalitySVWithoutDate(news.getNewsID(), news.getUserLiked(), context, binding.userInteraction, null, null,
                null, this, position, ((MainActivity) context).getFlyingCoin(), news.getNewsLikes());
        // The comments row passes true where a tap on the page passes false; both open the details
        // with this adapter as the callback.
        binding.userInteraction.llComments.setOnClickListener(v -> NewsAdapter.openNewsDetails(news, this, true, position, fragmentManager));
        binding.getRoot().setOnClickListener(v -> NewsAdapter.openNewsDetails(news, this, false, position, fragmentManager));
        // The root view is both added and returned as the page key, which isViewFromObject
        // compares by identity and destroyItem removes.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return highlightedNews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so new counts show at once.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void onLikeAction(String likeId, String newsId, int position) {
        // The request names the news, its type read from the item at position, and the like value
        // received; passing this and position sends the answer to onLikeSent or onLikeFailure
        // here.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(context));
        params.put("news_id", newsId);
        params.put("action", "0");
        params.put("news_type", highlightedNews.get(position).getNewsType());
        params.put("like_id", likeId);
        mainActivityViewModel.likeAction(params, null, this, position);
    }

    @Override
    public void onLikeSent(String newLikes, String userLike, int position) {
        // The shared id list that MyApplication holds under "newsIds" is updated first, then the
        // item's liked value and count, and then every page is rebuilt.
        UserInteraction.setNewsLikeIds((ArrayList) MyApplication.getInstance().get("newsIds"), userLike, highlightedNews.get(position).getNewsID());
        highlightedNews.get(position).setUserLiked(userLike);
        highlightedNews.get(position).setNewsLikes(newLikes);
        notifyDataSetChanged();
    }

    @Override
    public void onLikeFailure() {
        // The item was not changed, so the rebuilt pages show its last confirmed like state again.
        notifyDataSetChanged();
        newsActionsInterface.onLikeFailure();
    }

    @Override
    public void onNewsReadSuccess(String result, String newsId, int position) {
        // result becomes the view count shown on the page.
        highlightedNews.get(position).setNewsViews(result);
        notifyDataSetChanged();
    }

    @Override
    public void onCommentSent(String newCommentCount, String newsId, int position) {
        // The new count replaces the item's comment count, and the rebuild shows it.
        highlightedNews.get(position).setNewsComments(newCommentCount);
        notifyDataSetChanged();
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // Rewards go to the outer listener; this adapter holds no user data.
        newsActionsInterface.onReceivedReward(userInfo);
    }

    @Override
    public void onItemShare(String newsID, String newsArticleURL) {
        newsActionsInterface.onItemShare(newsID, newsArticleURL);
    }

    /**
     * This callback and every one below have empty bodies, so those events change nothing in the
     * carousel.
     */
    @Override
    public void onLikeButtonClick(String newsId, String newsType, String likeValue, int adapterPosition) {
    }

    @Override
    public void onCommentButtonClick(String newsId, int adapterPosition, String url, String nTitle) {
    }

    @Override
    public void onResumeVideo() {
    }

    @Override
    public void onNewsRead(String newsId, int position) {
    }

    @Override
    public void getMoreNews(int type, String newsType, String lastNewsID) {
    }

    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> moreNewsArray, String status) {
    }

    @Override
    public void onEmptyCommentSend() {
    }

    @Override
    public void onCommentPostFailed(String errorCode) {
    }

    @Override
    public void onNextButtonClick(String newsId, int position) {
    }

    @Override
    public void onImageUploadComplete(com.qualania.network.onrequest.usergallerypictures.Picture picture, UserInfo userInfo) {
    }

    @Override
    public void onImageDeleted() {
    }

    @Override
    public void onCoinAnimate() {
    }

    @Override
    public void onDeleteButtonClick(String CommentID, String NewsID, int adapterPosition) {
    }
}
