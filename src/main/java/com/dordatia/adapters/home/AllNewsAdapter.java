/*
 * Binds a list of HomeNews into small news rows showing picture, date, title and like, comment and
 * view counts, and reacts to like taps and row taps. A like tap changes the count on screen at
 * once. onLikeAction then sends the request through MainActivityViewModel, and onLikeSent or
 * onLikeFailure settles the item. A row tap opens NewsDetailsDialogFragment with the item as JSON
 * and this adapter as its NewsActionsInterface; for a logged-in user it also calls onNewsRead,
 * whose success callback writes the new view count. context is cast to MainActivity in several
 * places, so it must be that activity.
 */
package com.dordatia.adapters.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.ViewHolder;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.news.NewsActionsInterface;
import com.dordatia.fragments.news.NewsDetailsDialogFragment;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.settings.UserInteraction;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;

public class AllNewsAdapter extends RecyclerView.Adapter<ViewHolder> implements NewsActionsInterface {

    private ArrayList<HomeNews> homeNewsArrayList;
    private Context context;
    private FragmentManager fragmentManager;
    private MainActivityViewModel mainActivityViewModel;

    /**
     * newsId is set by onNewsRead and, with newsLiked, by onLikeAction. The read, comment and
     * like-failure callbacks find their item by this id, not by the position they receive.
     */
    private String newsId = "", newsLiked = "";

    /**
     * Keeps the list reference without copying it, so counts written by the tap handlers and
     * callbacks land in the caller's HomeNews objects.
     */
    public AllNewsAdapter(ArrayList<HomeNews> homeNewsArrayList, Context context, FragmentManager fragmentManager, MainActivityViewModel mainActivityViewModel) {
        this.homeNewsArrayList = homeNewsArrayList;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.mainActivityViewModel = mainActivityViewModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout for every row; getItemViewType is not overridden, so viewType is always the
        // RecyclerView default.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_news_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.ivPicture);
        TextView date = holder.itemView.findViewById(R.id.tvDate);
        TextView title = holder.itemView.findViewById(R.id.tvTitle);
        TextView likesNumber = holder.itemView.findViewById(R.id.tvReactionCount);
        TextView commentsNumber = holder.itemView.findViewById(R.id.tvCommentsCount);
        TextView newsViewNumber = holder.itemView.findViewById(R.id.tvNewsViews);

        LinearLayout userReactionsLayout = holder.itemView.findViewById(R.id.userInteraction);

        // Only the second picture, index 1, is shown, and only when the list holds more than one;
        // with zero or one picture the placeholder drawable is loaded instead.
        if (homeNewsArrayList.get(position).getHomePictures().getPictures().size() > 1) {
            // picChangeTime is both appended as a ts query and used as the Glide signature, so a
            // new change time gives a new cache key and reloads the picture, while RESOURCE caches
            // the decoded result on disk.
            Glide.with(context).load(homeNewsArrayList.get(position).getHomePictures().getPictures().get(1).getPicURL()+"?ts="+homeNewsArrayList.get(position).getHomePictures().getPictures().get(1).getPicChangeTime()).placeholder(R.drawable.small_news_placeholder).centerCrop().signature(new ObjectKey(homeNewsArrayList.get(position).getHomePictures().getPictures().get(1).getPicChangeTime())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(image);
        } else {
            Glide.with(context).load(R.drawable.small_news_placeholder).into(image);
        }
        // Date and time are joined with a space to fit "yyyy-MM-dd HH:mm:ss", read as UTC and
        // shown in local time as day.month.year with a trailing dot.
        date.setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.", homeNewsArrayList.get(position).getNewsDate() + " " + homeNewsArrayList.get(position).getNewsTime()));
        title.setText(homeNewsArrayList.get(position).getNewsTitle());
        // Runs before the icon choice below reads getUserLiked, so whatever it sets on the item
        // decides the icon.
        UserInteraction.setNewsUserLiked(homeNewsArrayList.get(position));
        // An empty like count is shown as "0"; any other value goes through Util.formatCounts.
        if (homeNewsArrayList.get(position).getNewsLikes().equals("")) {
            likesNumber.setText("0");
        } else {
            likesNumber.setText(Util.formatCounts(homeNewsArrayList.get(position).getNewsLikes()));
        }
        // Same rule as likes: an empty comment count shows "0".
        if (!homeNewsArrayList.get(position).getNewsComments().equals(""))
            commentsNumber.setText(Util.formatCounts(homeNewsArrayList.get(position).getNewsComments()));
        else
            commentsNumber.setText("0");
        ImageView reactionButton = userReactionsLayout.findViewById(R.id.ivReaction);
        // Only "1" counts as liked for the icon; both branches use the same grey colour and differ
        // only in icon and bold weight.
        if (homeNewsArrayList.get(position).getUserLiked().equals("1")) {
            Glide.with(reactionButton.getContext()).load(R.drawable.icon_liked).into(reactionButton);
            likesNumber.setTextColor(context.getResources().getColor(R.color.kali_ranking_grey));
            likesNumber.setTypeface(null, Typeface.BOLD);
        } else {
            Glide.with(reactionButton.getContext()).load(R.drawable.icon_like).into(reactionButton);
            likesNumber.setTextColor(context.getResources().getColor(R.color.kali_ranking_grey));
            likesNumber.setTypeface(null, Typeface.NORMAL);
        }
        // The listener keeps the position from this bind; taps do nothing unless
        // checkIfUserIsConfAndLoggedIn passes.
        reactionButton.setOnClickListener(view -> {
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // Empty or non-positive userLiked means not liked yet. The count on screen and in
                // the item rises at once, so "12" shows 13 before the request returns; an empty
                // count, shown as 0, shows 1.
                if (homeNewsArrayList.get(position).getUserLiked().equals("") || Integer.parseInt(homeNewsArrayList.get(position).getUserLiked()) <= 0) {
                    int likes = homeNewsArrayList.get(position).getNewsLikes().trim().equals("") ? 0 : Integer.parseInt(homeNewsArrayList.get(position).getNewsLikes().trim());
                    String totalLikes = String.valueOf(likes + 1);
                    likesNumber.setText(Util.formatCounts(totalLikes));
                    homeNewsArrayList.get(position).setNewsLikes(totalLikes);
                    Glide.with(context).load(R.drawable.icon_liked).into(reactionButton);
                    onLikeAction("1", homeNewsArrayList.get(position).getNewsID(), position);
                    // Starts the coin animation with MainActivity's flying-coin view, the int[]
                    // stored in MyApplication under Constants.avatarLocation and this row's view.
                    Util.startCoinPointAnimation(((MainActivity) context).getFlyingCoin(), (int[]) MyApplication.getInstance().get(Constants.avatarLocation), holder.itemView);

                } else {
                    // Only a stored "1" lowers the count, so "13" becomes 12; any other positive
                    // value still sends the unlike but leaves the count as it is.
                    if (homeNewsArrayList.get(position).getUserLiked().equals("1")) {
                        int likes = Integer.parseInt(homeNewsArrayList.get(position).getNewsLikes().trim());
                        String totalLikes = String.valueOf(likes - 1);
                        likesNumber.setText(Util.formatCounts(totalLikes));
                        homeNewsArrayList.get(position).setNewsLikes(totalLikes);
                    }

                    Glide.with(context).load(R.drawable.icon_like).into(reactionButton);
                    // The unlike is sent with like_id "0"; userLiked on the item is left for
                    // onLikeSent to change.
                    onLikeAction("0", homeNewsArrayList.get(position).getNewsID(), position);
                }
            }
        });

        newsViewNumber.setText(Util.formatCounts(homeNewsArrayList.get(position).getNewsViews()));

        holder.itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            NewsDetailsDialogFragment newsDetailsDialogFragment;
            // news with user level 1 open only for a logged-in user
            if (homeNewsArrayList.get(position).getUserLevel() == 1) {
                // If the check fails, nothing opens and no read is reported.
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    newsDetailsDialogFragment = NewsDetailsDialogFragment.newInstance(this);
                    Gson gson = new Gson();
                    // The item travels to the dialog as Gson JSON under "homeNews", with its row
                    // under "adapterPosition".
                    String news = gson.toJson(homeNewsArrayList.get(position));
                    Bundle bundle = new Bundle();
                    bundle.putString("homeNews", news);
                    bundle.putInt("adapterPosition", position);
                    newsDetailsDialogFragment.setArguments(bundle);
                    newsDetailsDialogFragment.setEnterTransition(new Fade());
                    newsDetailsDialogFragment.show(fragmentManager, null);
                    // The WithoutPopup check decides only whether the read is reported; the dialog
                    // is already showing.
                    if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()) {
                        //news read
                        onNewsRead(homeNewsArrayList.get(position).getNewsID(), position);
                    }
                }
            } else {

                // News of any other user level opens without a login check; the read is still
                // reported only for a logged-in user.
                newsDetailsDialogFragment = NewsDetailsDialogFragment.newInstance(this);
                Gson gson = new Gson();
                String news = gson.toJson(homeNewsArrayList.get(position));
                Bundle bundle = new Bundle();
                bundle.putString("homeNews", news);
                bundle.putInt("adapterPosition", position);
                newsDetailsDialogFragment.setArguments(bundle);
                newsDetailsDialogFragment.setEnterTransition(new Fade());
                newsDetailsDialogFragment.show(fragmentManager, null);
                if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()) {
                    //news read
                    onNewsRead(homeNewsArrayList.get(position).getNewsID(),position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.homeNewsArrayList.size();
    }

    @Override
    public void onLikeSent(String totalLikes, String likeValue, int adapterPosition) {
        // Passes the shared "newsIds" list held by MyApplication, the like value and this item's
        // ID to UserInteraction.setNewsLikeIds.
        UserInteraction.setNewsLikeIds((ArrayList) MyApplication.getInstance().get("newsIds"), likeValue, homeNewsArrayList.get(adapterPosition).getNewsID());

        // The item is found by adapterPosition here, and the totalLikes passed in replaces the
        // count set at tap time.
        homeNewsArrayList.get(adapterPosition).setUserLiked(likeValue);
        homeNewsArrayList.get(adapterPosition).setNewsLikes(totalLikes);
        this.notifyDataSetChanged();
    }

    @Override
    public void onLikeFailure() {
        // Undoes the tap-time count change for the first item whose ID equals newsId: a failed
        // like ("1") lowers it and a failed unlike ("0") raises it, so a like that showed 13 goes
        // back to 12. notifyDataSetChanged then rebinds every row, which also resets the tapped
        // icon from the unchanged userLiked.
        for (int i = 0; i < homeNewsArrayList.size(); i++) {
            if (homeNewsArrayList.get(i).getNewsID().equals(newsId)) {

                int likes=Integer.parseInt(homeNewsArrayList.get(i).getNewsLikes());
                if (newsLiked.equals("0")){
                    likes++;
                }else {
                    likes--;
                }
                homeNewsArrayList.get(i).setNewsLikes(String.valueOf(likes));
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onCommentButtonClick(String story, int position, String newsID, String commentID) {

    }

    @Override
    public void onCommentSent(String totalComments, String commentId, int adapterPosition) {
        // Writes totalComments into the first item whose ID equals newsId and redraws; with no
        // match, only the redraw happens.
        for (int i = 0; i < homeNewsArrayList.size(); i++) {
            if (homeNewsArrayList.get(i).getNewsID().equals(newsId)) {

                homeNewsArrayList.get(i).setNewsComments(String.valueOf(totalComments));
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onDeleteButtonClick(String newsID, String commentID,  int adapterPosition) {
    }

    @Override
    public void onLikeButtonClick(String newsID,String likeId, String userLiked, int adapterPosition) {
    }

    @Override
    public void getMoreNews(int page, String categoryID, String sortType) {

    }

    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> results, String totalNumberOfPages) {

    }

    @Override
    public void onNewsRead(String newsId, int adapterPosition) {
        // The request uses action "3", against "0" in onLikeAction, and passes this adapter as the
        // callback for onNewsReadSuccess.
        this.newsId=newsId;
        HashMap<String, String> news = new HashMap<>();
        news.put("key", "YOUR_API_KEY");
        news.put("app_id", "YOUR_APP_ID");
        news.put("user_id", Settings.getUserId(context));
        news.put("news_id", newsId);
        news.put("action", "3");
        //send info to backend and change news count if the news is read for first time
        mainActivityViewModel.readNews(news, this, context);
    }

    @Override
    public void onNewsReadSuccess(String totalViews, String newsID,  int adapterPosition) {
        // The item is located by the stored newsId, not by the newsID or adapterPosition passed
        // in.
        for (int i = 0; i < homeNewsArrayList.size(); i++) {
            if (homeNewsArrayList.get(i).getNewsID().equals(newsId)) {
                homeNewsArrayList.get(i).setNewsViews(String.valueOf(totalViews));
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onReceivedReward(UserInfo updatedUserReward) {
        // The daily reward is shown only when a reward arrived and context is set.
        if (updatedUserReward != null && context != null) {
            ((MainActivity) context).showDailyReward(updatedUserReward);
        }
    }

    /**
     * This and the other empty callbacks mean comment errors, image uploads, shares and next
     * clicks from the dialog leave this list untouched.
     */
    @Override
    public void onCommentPostFailed(String error) {

    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onImageUploadComplete(Picture uploadedImage, UserInfo updatedReward) {

    }

    @Override
    public void onImageDeleted() {

    }

    @Override
    public void onItemShare(String newsTitle, String shortLink) {

    }

    @Override
    public void onNextButtonClick(String newsID, int adapterPosition) {

    }

    @Override
    public void onLikeAction(String likeAction, String newsId, int position) {
        // Kept so onLikeFailure takes back the count change of this item.
        this.newsId = newsId;
        newsLiked = likeAction;
        // The map also carries the item's news_type and like_id set to likeAction, "1" for a like
        // and "0" for an unlike, with action "0".
        HashMap<String, String> likeInfoHashMap;
        likeInfoHashMap = new HashMap<>();
        likeInfoHashMap.put("key", "YOUR_API_KEY");
        likeInfoHashMap.put("app_id", "YOUR_APP_ID");
        likeInfoHashMap.put("user_id", Settings.getUserId(context));
        likeInfoHashMap.put("news_id", newsId);
        likeInfoHashMap.put("action", "0");
        likeInfoHashMap.put("news_type", homeNewsArrayList.get(position).getNewsType());
        likeInfoHashMap.put("like_id", likeAction);
        //send the like action to backend
        MainActivityViewModel model = new ViewModelProvider((MainActivity) context).get(MainActivityViewModel.class);
        model.likeAction(likeInfoHashMap, null, this, position);
    }

    @Override
    public void onResumeVideo() {

    }
}
