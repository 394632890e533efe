/*
 * Fills a ViewPager with highlighted news pages, each built from a view binding that shows the
 * item's picture, title, play icon, reaction counts and local date. The adapter is the
 * NewsActionsInterface and ReactionsInterface handed to those pages and to the details dialog it
 * opens. Its callback methods change the HighLightNews objects in the shared list in place and
 * then call notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, that call makes
 * the pager rebuild every page from the changed list. Read and like requests go out through
 * MainActivityViewModel, and the context must be a MainActivity because several paths cast it.
 */
package com.dordatia.adapters.home;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.homepage.HighLightNews;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.databinding.HeaderHomeNewsItemHighlitedBinding;
import com.dordatia.databinding.UserInteractionNewsLayoutBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.news.NewsActionsInterface;
import com.dordatia.fragments.news.NewsDetailsDialogFragment;
import com.dordatia.interfaces.ReactionsInterface;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.settings.UserInteraction;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeHighLightedNewsAdapter extends PagerAdapter
        implements NewsActionsInterface, ReactionsInterface {
    /**
     * binding, userInteractionLayoutBinding and rlNotification are assigned only in
     * instantiateItem, so they refer to the page the pager built last, which need not be the page
     * on screen.
     */
    private HeaderHomeNewsItemHighlitedBinding binding;
    private Context context;
    private ArrayList<HighLightNews> highLightNews;
    private FragmentManager fragmentManager;
    private MainActivityViewModel networkViewModel;
    /**
     * newsId holds the id from the last onNewsRead or onLikeAction call. onLikeFailure,
     * onCommentSent and onNewsReadSuccess find their item by this value, not by their own
     * arguments.
     */
    private String newsId = "", newsLiked = "";
    private RelativeLayout rlNotification;
    private UserInteractionNewsLayoutBinding userInteractionLayoutBinding;


    public HomeHighLightedNewsAdapter(Context context, ArrayList<HighLightNews> highLightNews, FragmentManager fragmentManager, MainActivityViewModel networkViewModel) {
        this.highLightNews = highLightNews;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.networkViewModel = networkViewModel;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the root is attached by container.addView at the end of this
        // method.
        binding = HeaderHomeNewsItemHighlitedBinding.inflate(LayoutInflater.from(container.getContext()));
        View itemView = binding.getRoot();
        userInteractionLayoutBinding = binding.userInteraction;
        rlNotification = itemView.findViewById(R.id.rlNotification);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //round image corners programatically
            binding.ivPicture.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The rectangle reaches 20 px below the view, so the rounded bottom corners
                    // fall outside it and only the top corners show a radius of 20.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 20, 20);
                }
            });
            binding.ivPicture.setClipToOutline(true);
        }

        // Every picture whose uid is "1" or "3" starts a Glide load into the same ivPicture, and
        // Glide drops the earlier request on that target, so the last match in the list is the one
        // shown.
        for (int i = 0; i < highLightNews.get(position).getHomePictures().getPictures().size(); i++) {
            if (highLightNews.get(position).getHomePictures().getPictures().get(i).getPicUid().equals("1")
                    || highLightNews.get(position).getHomePictures().getPictures().get(i).getPicUid().equals("3")) {
                // The change time is both the cache signature and a "?ts=" query, so a new change
                // time bypasses the cached copy; e.g. a time of 5 gives the URL suffix "?ts=5".
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.news_placeholder)
                        .error(R.drawable.news_placeholder)
                        .centerCrop()
                        .signature(new ObjectKey(highLightNews.get(position).getHomePictures().getPictures().get(i).getPicChangeTime()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                Glide
                        .with(context)
                        .load(highLightNews.get(position).getHomePictures().getPictures().get(i).getPicURL() + "?ts=" + highLightNews.get(position).getHomePictures().getPictures().get(i).getPicChangeTime())
                        .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                        .apply(requestOptions)
                        .into(binding.ivPicture);
            }
        }

        binding.tvTitle.setText(highLightNews.get(position).getNewsTitle());

        // The play icon shows only for news types "3" and "7"; any other type hides it with GONE,
        // so it takes no space.
        if (highLightNews.get(position).getNewsType().equals("3") || highLightNews.get(position).getNewsType().equals("7")) {
            binding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            binding.ivPlay.setVisibility(View.GONE);
        }

        // An empty comments string leaves the count text as the layout sets it.
        if (!highLightNews.get(position).getNewsComments().equals("")) {
            userInteractionLayoutBinding.tvCommentsCount.setText(Util.formatCounts(highLightNews.get(position).getNewsComments()));
        }

        /*
        Open news details
         */
        itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // Items with user level 1 open only when checkIfUserIsConfAndLoggedIn returns true;
            // other items open for anyone.
            if (highLightNews.get(position).getUserLevel() == 1) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    openNewsDetails(highLightNews.get(position), this, false, position);
                }
            } else {
                openNewsDetails(highLightNews.get(position), this, false, position);
            }
        });

        UserInteraction.setHighlightedHomeNewsUserLiked(highLightNews.get(position));

        UserInteraction.previewReactionsWithoutDate(highLightNews.get(position).getNewsLikes(),
                highLightNews.get(position).getUserLiked(),
                highLightNews.get(position).getNewsComments(),
                highLightNews.get(position).getNewsViews(),
                highLightNews.get(position).getNewsDate(),
                context,
                userInteractionLayoutBinding);

        // Passes this adapter and the page position; onLikeSent and onLikeAction use a position to
        // index highLightNews, so it must match this list.
        UserInteraction.reactionsFunctionalitySVWithoutDate(highLightNews.get(position).getNewsID(),
                highLightNews.get(position).getUserLiked(),
                context,
                userInteractionLayoutBinding,
                null,
                null,
                null,
                this,
                position,
                ((MainActivity) context).getFlyingCoin(),
                highLightNews.get(position).getNewsLikes());

        // Joins date and time with a space, reads them as UTC in "yyyy-MM-dd HH:mm:ss" and shows
        // the local day as "dd.MM.yyyy.".
        binding.userInteraction.tvDate.setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss",
                "dd.MM.yyyy.", highLightNews.get(position).getNewsDate() + " " + highLightNews.get(position).getNewsTime()));

        container.addView(itemView);
        return itemView;
    }

    /**
     * The item goes to the dialog as Gson JSON under "homeNews", with showComments and
     * adapterPosition in the same Bundle.
     */
    private void openNewsDetails(HighLightNews highLightNews, NewsActionsInterface newsActionsInterface, boolean showComments, int position) {
        NewsDetailsDialogFragment newsDetailsDialogFragment = NewsDetailsDialogFragment.newInstance(newsActionsInterface);
        String myJson = new Gson().toJson(highLightNews);
        Bundle bundle = new Bundle();
        bundle.putString("homeNews", myJson);
        bundle.putBoolean("showComments", showComments);
        bundle.putInt("adapterPosition", position);
        newsDetailsDialogFragment.setArguments(bundle);
        newsDetailsDialogFragment.show(fragmentManager, null);

        // The dialog opens either way; the read is sent only when this check passes, and
        // onNewsRead also sets newsId.
        if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()) {
            newsActionsInterface.onNewsRead(highLightNews.getNewsID(), position);
        }
    }

    @Override
    public int getCount() {
        return highLightNews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onCoinAnimate() {

    }


    @Override
    public void onImageDeleted() {

    }

    @Override
    public void onImageUploadComplete(com.qualania.network.onrequest.usergallerypictures.Picture picture, UserInfo myProfileResponse) {

    }

    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> homeNews, String statusText) {

    }

    @Override
    public void getMoreNews(int pageNum, String date, String previewType) {

    }

    @Override
    public void onLikeSent(String countLikes, String isLiked, int position) {
        // Reads the "newsIds" list from the MyApplication store and lets UserInteraction update it
        // for this news id before the item takes the server's liked flag and count.
        ArrayList newsIds = (ArrayList) MyApplication.getInstance().get("newsIds");
        UserInteraction.setNewsLikeIds(newsIds, isLiked, highLightNews.get(position).getNewsID());
        highLightNews.get(position).setUserLiked(isLiked);
        highLightNews.get(position).setNewsLikes(countLikes);
        // Rebuilds every page, since getItemPosition returns POSITION_NONE.
        notifyDataSetChanged();
    }

    @Override
    public void onLikeFailure() {
        // Takes back the step onLikeAction made. Example: with 10 likes, isLike "1" makes 11 and a
        // failure with newsLiked "1" returns it to 10; isLike "0" makes 9 and a failure returns it
        // to 10.
        for (int i = 0; i < highLightNews.size(); i++) {
            if (highLightNews.get(i).getNewsID().equals(this.newsId)) {
                // parseInt needs a numeric count string and throws NumberFormatException
                // otherwise.
                int likes = Integer.parseInt(highLightNews.get(i).getNewsLikes());
                if (newsLiked.equals("0")) {
                    likes++;
                } else {
                    likes--;
                }
                highLightNews.get(i).setNewsLikes(String.valueOf(likes));
                break;
            }
        }
        notifyDataSetChanged();
    }

    //Update the comments counter of the last read news
    @Override
    public void onCommentSent(String commentsCount, String newsID, int position) {
        // If no item has the stored newsId, nothing changes, but the pages are still rebuilt.
        for (int i = 0; i < highLightNews.size(); i++) {
            if (highLightNews.get(i).getNewsID().equals(this.newsId)) {
                highLightNews.get(i).setNewsComments(String.valueOf(commentsCount));
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onCommentButtonClick(String newsID, int position, String newsType, String newsLikeId) {

    }

    @Override
    public void onLikeButtonClick(String newsId, String newsLikeId, String isLiked, int position) {

    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onItemShare(String text, String itemId) {

    }

    @Override
    public void onDeleteButtonClick(String comment, String commentId, int position) {

    }

    @Override
    public void onNextButtonClick(String commId, int position) {

    }

    @Override
    public void onNewsRead(String newsID, int position) {
        // Stored before the request so that onNewsReadSuccess, onCommentSent and onLikeFailure
        // match this news.
        this.newsId = newsID;
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(context));
        params.put("news_id", newsID);
        params.put("action", "3");

        // Uses the ViewModel given to the constructor, while onLikeAction looks one up through
        // ViewModelProvider.
        networkViewModel.readNews(params, this, context);
    }

    @Override
    public void onNewsReadSuccess(String views, String newsID, int position) {
        // The views value from the callback is written to the item found by newsId, then all pages
        // are rebuilt.
        for (int i = 0; i < highLightNews.size(); i++) {
            if (highLightNews.get(i).getNewsID().equals(this.newsId)) {
                highLightNews.get(i).setNewsViews(String.valueOf(views));
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onReceivedReward(UserInfo response) {
        // Skips the reward popup when either the response or the context is null.
        if (response != null && context != null) {
            ((MainActivity) context).showDailyReward(response);
        }
    }


    @Override
    public void onReactionClicked(ReactionsInterface reactionsInterface) {

    }

    @Override
    public void onHideReactions() {
    }

    @Override
    public void onEmptyCommentSend() {
        // Shown in the rlNotification of the page built last.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm("comment_empty_value"), rlNotification, 2000, 500);
    }

    @Override
    public void onCommentPostFailed(String error) {
        // The error string is used as the key for AppUtil.getTerm, not shown as is.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(error), rlNotification, 2000, 500);
    }

    @Override
    public void onLikeAction(String isLike, String newsID, int position) {
        // The tap changed the count on screen; the item takes the same step, which onLikeFailure
        // takes back.
        this.newsId = newsID;
        newsLiked = isLike;
        // Example: 10 likes with isLike "1" become 11; any other isLike value gives 9.
        int likes = Integer.parseInt(highLightNews.get(position).getNewsLikes());
        highLightNews.get(position).setNewsLikes(String.valueOf(isLike.equals("1") ? likes + 1 : likes - 1));
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(context));
        params.put("news_id", newsID);
        params.put("action", "0");
        params.put("news_type", highLightNews.get(position).getNewsType());
        params.put("like_id", isLike);
        // Gets the MainActivityViewModel scoped to the activity; a context that isn't a
        // MainActivity throws ClassCastException here.
        MainActivityViewModel viewModel = new ViewModelProvider((MainActivity) context).get(MainActivityViewModel.class);
        viewModel.likeAction(params, null, this, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-create all
        // pages, which is how changed counts reach the screen.
        return POSITION_NONE;
    }
}
