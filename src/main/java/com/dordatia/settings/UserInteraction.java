/*
 * Static helpers that fill the reaction rows of several news layouts and wire up their like
 * buttons. The preview methods write the comment, view and reaction counts and a liked or
 * not-liked icon from string fields. The reactionsFunctionality methods each set a click listener
 * on llLikes. When AppUtil.checkIfUserIsConfAndLoggedIn() passes, that listener swaps the icon,
 * moves the shown count by one and reports "0" or "1" to a gallery or news callback. Liked state
 * lives in a List<NewsIds> kept in MyApplication under "newsIds". The setUserLiked methods copy it
 * into news items, and setNewsLikeIds keeps a list of that type in step after each change.
 */
package com.dordatia.settings;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.qualania.network.maindata.homepage.HighLightNews;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.databinding.SmallVideoNewsLayoutBinding;
import com.dordatia.databinding.UserInteractionLayoutBinding;
import com.dordatia.databinding.UserInteractionNewsLayoutBinding;
import com.dordatia.databinding.UserInteractionSmallNewsLayoutBinding;
import com.dordatia.databinding.UserInteractionVideoStoriesBinding;
import com.dordatia.fragments.news.NewsActionsInterface;
import com.dordatia.interfaces.ReactionsInterface;
import com.loginmodule.network.userAdd.NewsIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; every method is static and works only on the bindings, models and
 * lists passed in, plus the shared MyApplication store.
 */
public class UserInteraction {


    /**
     * Fills a dated reaction row. Each count falls back to "0" when its string is empty. Non-empty
     * counts go through Util.formatCounts. A null argument throws on equals. A non-empty userLiked
     * must parse as an int; zero or less shows the not-liked icon.
     */
    public static void  previewReactions(String reactionsCount, String userLiked, String commentsCount, String newsViews, String date, Context context, UserInteractionLayoutBinding binding){

        // utcToLocal is given the input pattern yyyy-MM-dd and the output pattern dd, MMM yyyy, so
        // date is expected in the first form; what happens with other input is up to
        // DateConvertUtil.
        binding.tvDate.setText(DateConvertUtil.utcToLocal("yyyy-MM-dd", "dd, MMM yyyy", date));

        if(!commentsCount.equals("")){
            binding.tvCommentsCount.setText(Util.formatCounts(commentsCount));
        }else{
            binding.tvCommentsCount.setText("0");
        }
        if(!newsViews.equals("")) {
            binding.tvNewsViews.setText(Util.formatCounts(newsViews));
        }else{
            binding.tvNewsViews.setText("0");

        }
        if(reactionsCount.equals("")){
            binding.tvReactionCount.setText("0");
        }
        else{
            binding.tvReactionCount.setText(Util.formatCounts(reactionsCount));
        }

        // The && short-circuits, so an empty userLiked never reaches parseInt; any positive value
        // such as "2" counts as liked, not only "1".
        if(!userLiked.equals("") && Integer.parseInt(userLiked) > 0){
            Glide.with(context).load(R.drawable.icon_liked).into(binding.ivReaction);
        }else{
            Glide.with(context).load(R.drawable.icon_like).into(binding.ivReaction);
        }
    }

    /**
     * Only installs a click listener; nothing on screen changes until llLikes is tapped. The
     * lambda captures reactionsCount and userLiked as passed here, so every tap takes the same
     * branch and shows the same number until this method is called again with fresh values.
     */
    public static void reactionsFunctionalitySmallNews(String reactionsCount, String newsId, String userLiked, Context context, UserInteractionSmallNewsLayoutBinding binding, ScrollView scrollView, NestedScrollView nestedScrollView, GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface, int position, ImageView imageViewAssignPoint){


        binding.llLikes.setOnClickListener(v -> {
            // When the check returns false the tap does nothing at all: no icon swap, no count
            // change and no callback.
            if(AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // Unlike branch, taken for any positive userLiked; the count only drops when
                // userLiked is exactly "1" (see setReactionsCountSmallNews), so "2" swaps the icon
                // but leaves the number as it was.
                if (!userLiked.equals("") && Integer.parseInt(userLiked) > 0) {
                    setReactionsCountSmallNews(reactionsCount, binding, userLiked);
                    Glide.with(context).load(R.drawable.icon_like).into(binding.ivReaction);
                    // The gallery callback wins when both are given; with a null
                    // galleryActionsInterface the news callback must be non-null or the tap throws
                    // NullPointerException. "0" reports an unlike for newsId at this position.
                    if(galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("0", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("0", newsId, position);
                } else {
                    // Like path: "41" becomes formatCounts("42"). An empty or non-numeric
                    // reactionsCount throws NumberFormatException here, even though the preview
                    // methods show "0" for an empty count.
                    int count = Integer.parseInt(reactionsCount);
                    count++;
                    binding.tvReactionCount.setText(Util.formatCounts(String.valueOf(count)));
                    Glide.with(context).load(R.drawable.icon_liked).into(binding.ivReaction);
                    if(galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("1", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("1", newsId, position);
                    // The coin animation runs only on a like and only when an image view is
                    // supplied; its target is the int[] stored in MyApplication under
                    // Constants.avatarLocation, and a value of another type there fails the cast.
                    if(imageViewAssignPoint != null)
                        Util.startCoinPointAnimation(imageViewAssignPoint, (int[]) MyApplication.getInstance().get(Constants.avatarLocation), v);
                }


            }
        });

    }


    /**
     * Unlike path for the small news layout. With reactionsCount "42" and userLiked "1" it shows
     * formatCounts("41"); any other userLiked leaves the text alone. reactionsCount must parse as
     * an int here.
     */
    private static void setReactionsCountSmallNews(String reactionsCount, UserInteractionSmallNewsLayoutBinding binding, String userLiked){
        if(userLiked.equals("1")){
            int count = Integer.parseInt(reactionsCount);
            count--;
            binding.tvReactionCount.setText(Util.formatCounts(String.valueOf(count)));
        }
    }

    /**
     * Same count fallbacks and like test as previewReactions, but writes no date and uses the
     * white icon pair, which reactionsFunctionalitySVWithoutDate also uses on tap.
     */
    public static void  previewReactionsWithoutDate(String reactionsCount, String userLiked, String commentsCount, String newsViews, String date, Context context, UserInteractionNewsLayoutBinding binding){


        if(!commentsCount.equals("")){
            binding.tvCommentsCount.setText(Util.formatCounts(commentsCount));
        }else{
            binding.tvCommentsCount.setText("0");
        }
        if(!newsViews.equals("")) {
            binding.tvNewsViews.setText(Util.formatCounts(newsViews));
        }else{
            binding.tvNewsViews.setText("0");

        }
        if(reactionsCount.equals("")){
            binding.tvReactionCount.setText("0");
        }
        else{
            binding.tvReactionCount.setText(Util.formatCounts(reactionsCount));
        }

        if(!userLiked.equals("") && Integer.parseInt(userLiked) > 0){
            Glide.with(context).load(R.drawable.icon_liked_white).into(binding.ivReaction);
        }else{
            Glide.with(context).load(R.drawable.icon_like_white).into(binding.ivReaction);
        }
    }

    /**
     * Same steps as previewReactionsWithoutDate for the video stories binding, with the non-white
     * icons that reactionsFunctionalitySVWithoutDateVideoStories loads on tap.
     */
    public static void  previewReactionsWithoutDateVideoStories(String reactionsCount, String userLiked, String commentsCount, String newsViews, String date, Context context, UserInteractionVideoStoriesBinding binding){


        if(!commentsCount.equals("")){
            binding.tvCommentsCount.setText(Util.formatCounts(commentsCount));
        }else{
            binding.tvCommentsCount.setText("0");
        }
        if(!newsViews.equals("")) {
            binding.tvNewsViews.setText(Util.formatCounts(newsViews));
        }else{
            binding.tvNewsViews.setText("0");

        }
        if(reactionsCount.equals("")){
            binding.tvReactionCount.setText("0");
        }
        else{
            binding.tvReactionCount.setText(Util.formatCounts(reactionsCount));
        }

        if(!userLiked.equals("") && Integer.parseInt(userLiked) > 0){
            Glide.with(context).load(R.drawable.icon_liked).into(binding.ivReaction);
        }else{
            Glide.with(context).load(R.drawable.icon_like).into(binding.ivReaction);
        }
    }


    /**
     * Small news variant of the preview; besides the icon it also sets the reaction count colour.
     */
    public static void  previewReactionsWithoutDateSmallNews(String reactionsCount, String userLiked, String commentsCount, String newsViews, String date, Context context, UserInteractionSmallNewsLayoutBinding binding){


        if(!commentsCount.equals("")){
            binding.tvCommentsCount.setText(Util.formatCounts(commentsCount));
        }else{
            binding.tvCommentsCount.setText("0");
        }
        if(!newsViews.equals("")) {
            binding.tvNewsViews.setText(Util.formatCounts(newsViews));
        }else{
            binding.tvNewsViews.setText("0");

        }
        if(reactionsCount.equals("")){
            binding.tvReactionCount.setText("0");
        }
        else{
            binding.tvReactionCount.setText(Util.formatCounts(reactionsCount));
        }

        if(!userLiked.equals("") && Integer.parseInt(userLiked) > 0){
            Glide.with(context).load(R.drawable.icon_liked).into(binding.ivReaction);
            // Both branches set the same news_grey colour, so the count colour does not follow the
            // like state.
            binding.tvReactionCount.setTextColor(context.getResources().getColor(R.color.news_grey));
        }else{
            Glide.with(context).load(R.drawable.icon_like).into(binding.ivReaction);
            binding.tvReactionCount.setTextColor(context.getResources().getColor(R.color.news_grey));
        }
    }

    /**
     * Click wiring for the dated layout with the same flow as reactionsFunctionalitySmallNews:
     * unlike lowers the count through setReactionsCount, like raises it by one. Note that
     * reactionsCount is the last parameter here, not the first.
     */
    public static void reactionsFunctionalityRV(String newsId, String userLiked, Context context, UserInteractionLayoutBinding binding, GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface, int position, ReactionsInterface reactionsInterface, ReactionsInterface reactionsInterfaceNews, ImageView imageViewAssignPoint, String reactionsCount){


        binding.llLikes.setOnClickListener(v -> {
            if(AppUtil.checkIfUserIsConfAndLoggedIn()) {
                if (!userLiked.equals("") && Integer.parseInt(userLiked) > 0) {
                    setReactionsCount(reactionsCount, binding, userLiked);
                    Glide.with(context).load(R.drawable.icon_like).into(binding.ivReaction);
                    if (galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("0", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("0", newsId, position);
                } else {
                    // Like path: "9" shows formatCounts("10"); an empty reactionsCount, or one
                    // outside int range, throws NumberFormatException inside the listener.
                    int count = Integer.parseInt(reactionsCount);
                    count++;
                    binding.tvReactionCount.setText(Util.formatCounts(String.valueOf(count)));
                    Glide.with(context).load(R.drawable.icon_liked).into(binding.ivReaction);
                    if (galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("1", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("1", newsId, position);
                    if (imageViewAssignPoint != null)
                        Util.startCoinPointAnimation(imageViewAssignPoint, (int[]) MyApplication.getInstance().get(Constants.avatarLocation), v);

                }
            }

        });

    }

    /**
     * Small video news variant; its views sit inside the included userInteraction binding, so
     * every view lookup goes through binding.userInteraction.
     */
    public static void reactionsFunctionalitySmallVideoNews(String reactionsCount, String newsId, String userLiked, Context context, SmallVideoNewsLayoutBinding binding, GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface, int position, ImageView imageViewAssignPoint){


        binding.userInteraction.llLikes.setOnClickListener(v -> {
            if(AppUtil.checkIfUserIsConfAndLoggedIn()) {
                if (!userLiked.equals("") && Integer.parseInt(userLiked) > 0) {
                    setReactionsCountSmallVideoNews(reactionsCount, binding, userLiked);
                    Glide.with(context).load(R.drawable.icon_like).into(binding.userInteraction.ivReaction);
                    if(galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("0", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("0", newsId, position);
                } else {
                    // Same +1 step as the other like paths, written to the nested tvReactionCount.
                    int count = Integer.parseInt(reactionsCount);
                    count++;
                    binding.userInteraction.tvReactionCount.setText(Util.formatCounts(String.valueOf(count)));
                    Glide.with(context).load(R.drawable.icon_liked).into(binding.userInteraction.ivReaction);
                    if(galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("1", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("1", newsId, position);
                    if(imageViewAssignPoint != null)
                        Util.startCoinPointAnimation(imageViewAssignPoint, (int[]) MyApplication.getInstance().get(Constants.avatarLocation), v);
                }
            }
        });
    }

    /**
     * Unlike count for the small video layout: "5" with userLiked "1" shows formatCounts("4"); any
     * other userLiked leaves the text untouched.
     */
    private static void setReactionsCountSmallVideoNews(String reactionsCount, SmallVideoNewsLayoutBinding binding, String userLiked){
        if(userLiked.equals("1")){
            int count = Integer.parseInt(reactionsCount);
            count--;
            binding.userInteraction.tvReactionCount.setText(Util.formatCounts(String.valueOf(count)));
        }
    }

    /**
     * The only public one of the five decrement helpers; used by reactionsFunctionalityRV and
     * reactionsFunctionalitySV, and it decrements only when userLiked equals "1".
     */
    public  static void setReactionsCount(String reactionsCount, UserInteractionLayoutBinding binding, String userLiked){
        if(userLiked.equals("1")){
            int count = Integer.parseInt(reactionsCount);
            count--;
            binding.tvReactionCount.setText(Util.formatCounts(String.valueOf(count)));
        }
    }

    /**
     * Decrement helper for the news layout binding, called by reactionsFunctionalitySVWithoutDate;
     * same "1"-only rule and parse requirement.
     */
    private  static void setReactionsCountWithoutDate(String reactionsCount, UserInteractionNewsLayoutBinding binding, String userLiked){
        if(userLiked.equals("1")){
            int count = Integer.parseInt(reactionsCount);
            count--;
            binding.tvReactionCount.setText(Util.formatCounts(String.valueOf(count)));
        }
    }
    /**
     * Decrement helper for the video stories binding, called by
     * reactionsFunctionalitySVWithoutDateVideoStories; same "1"-only rule.
     */
    private  static void setReactionsCountWithoutDateVideoStories(String reactionsCount, UserInteractionVideoStoriesBinding binding, String userLiked){
        if(userLiked.equals("1")){
            int count = Integer.parseInt(reactionsCount);
            count--;
            binding.tvReactionCount.setText(Util.formatCounts(String.valueOf(count)));
        }
    }

    /**
     * Same click flow and binding type as reactionsFunctionalityRV, with the same argument order
     * ending in reactionsCount.
     */
    public static void reactionsFunctionalitySV(String newsId, String userLiked, Context context, UserInteractionLayoutBinding binding, ScrollView scrollView, NestedScrollView nestedScrollView, GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface, int position, ImageView imageViewAssignPoint, String reactionsCount){


        binding.llLikes.setOnClickListener(v -> {
            if(AppUtil.checkIfUserIsConfAndLoggedIn()) {

                if (!userLiked.equals("") && Integer.parseInt(userLiked) > 0) {
                    setReactionsCount(reactionsCount, binding, userLiked);
                    Glide.with(context).load(R.drawable.icon_like).into(binding.ivReaction);
                    if(galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("0", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("0", newsId, position);
                } else {
                    int count = Integer.parseInt(reactionsCount);
                    count++;
                    binding.tvReactionCount.setText(Util.formatCounts(String.valueOf(count)));
                    Glide.with(context).load(R.drawable.icon_liked).into(binding.ivReaction);
                    if(galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("1", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("1", newsId, position);
                    if(imageViewAssignPoint != null)
                        Util.startCoinPointAnimation(imageViewAssignPoint, (int[]) MyApplication.getInstance().get(Constants.avatarLocation), v);
                }
            }
        });

    }

    /**
     * Video stories variant of the scroll-view wiring; it uses the non-white icons, matching what
     * previewReactionsWithoutDateVideoStories draws.
     */
    public static void reactionsFunctionalitySVWithoutDateVideoStories(String newsId, String userLiked, Context context, UserInteractionVideoStoriesBinding binding, ScrollView scrollView, NestedScrollView nestedScrollView, GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface, int position, ImageView imageViewAssignPoint, String reactionsCount){


        binding.llLikes.setOnClickListener(v -> {
            if(AppUtil.checkIfUserIsConfAndLoggedIn()) {

                if (!userLiked.equals("") && Integer.parseInt(userLiked) > 0) {
                    setReactionsCountWithoutDateVideoStories(reactionsCount, binding, userLiked);
                    Glide.with(context).load(R.drawable.icon_like).into(binding.ivReaction);
                    if(galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("0", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("0", newsId, position);
                } else {
                    // Like path: "0" becomes formatCounts("1") on the video stories count.
                    int count = Integer.parseInt(reactionsCount);
                    count++;
                    binding.tvReactionCount.setText(Util.formatCounts(String.valueOf(count)));
                    Glide.with(context).load(R.drawable.icon_liked).into(binding.ivReaction);
                    if(galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("1", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("1", newsId, position);
                    if(imageViewAssignPoint != null)
                        Util.startCoinPointAnimation(imageViewAssignPoint, (int[]) MyApplication.getInstance().get(Constants.avatarLocation), v);
                }
            }
        });

    }

    /**
     * News layout variant; it keeps the white icon pair so the tapped state matches what
     * previewReactionsWithoutDate drew.
     */
    public static void reactionsFunctionalitySVWithoutDate(String newsId, String userLiked, Context context, UserInteractionNewsLayoutBinding binding, ScrollView scrollView, NestedScrollView nestedScrollView, GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface, int position, ImageView imageViewAssignPoint, String reactionsCount){


        binding.llLikes.setOnClickListener(v -> {
            if(AppUtil.checkIfUserIsConfAndLoggedIn()) {

                if (!userLiked.equals("") && Integer.parseInt(userLiked) > 0) {
                    setReactionsCountWithoutDate(reactionsCount, binding, userLiked);
                    Glide.with(context).load(R.drawable.icon_like_white).into(binding.ivReaction);
                    if(galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("0", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("0", newsId, position);
                } else {
                    // Like path on the news layout; reactionsCount must parse as an int or the tap
                    // throws NumberFormatException.
                    int count = Integer.parseInt(reactionsCount);
                    count++;
                    binding.tvReactionCount.setText(Util.formatCounts(String.valueOf(count)));
                    Glide.with(context).load(R.drawable.icon_liked_white).into(binding.ivReaction);
                    if(galleryActionsInterface != null)
                        galleryActionsInterface.onLikeAction("1", newsId, position);
                    else
                        newsActionsInterface.onLikeAction("1", newsId, position);
                    if(imageViewAssignPoint != null)
                        Util.startCoinPointAnimation(imageViewAssignPoint, (int[]) MyApplication.getInstance().get(Constants.avatarLocation), v);
                }
            }
        });

    }

    /**
     * Copies the liked state for homeNews from the shared "newsIds" list by matching news ids; the
     * first matching entry wins.
     */
    public static void setNewsUserLiked(HomeNews homeNews){
        List<NewsIds> newsIds = (List<NewsIds>)MyApplication.getInstance().get("newsIds");
        // Only a null or empty list forces "0"; when the list has entries but none matches,
        // userLiked keeps whatever value the item already had.
        if(newsIds != null && newsIds.size() > 0){
            for (int i = 0; i < newsIds.size(); i++){
                    // getNewsId() is the receiver, so a stored entry with a null news id throws
                    // NullPointerException, while a null getNewsID() on the item simply never
                    // matches.
                    if(newsIds.get(i).getNewsId().equals(homeNews.getNewsID())){
                        homeNews.setUserLiked(newsIds.get(i).getLikeId());
                        break;
                    }
            }
        }else{
            homeNews.setUserLiked("0");
        }
    }

    /**
     * Same lookup and fallback rules as setNewsUserLiked, applied to a HighLightNews item.
     */
    public static void setHighlightedHomeNewsUserLiked(HighLightNews highLightNews){
        List<NewsIds> newsIds = (List<NewsIds>)MyApplication.getInstance().get("newsIds");
        if(newsIds != null && newsIds.size() > 0){
            for (int i = 0; i < newsIds.size(); i++){
                if(newsIds.get(i).getNewsId().equals(highLightNews.getNewsID())){
                    highLightNews.setUserLiked(newsIds.get(i).getLikeId());
                    break;
                }
            }
        }else{
            highLightNews.setUserLiked("0");
        }
    }
    /**
     * Has the same body as setNewsUserLiked, including leaving userLiked unchanged when a
     * non-empty list has no match.
     */
    public static void setHighlightedNewsUserLiked(HomeNews homeNews){
        List<NewsIds> newsIds = (List<NewsIds>)MyApplication.getInstance().get("newsIds");
        if(newsIds != null && newsIds.size() > 0){
            for (int i = 0; i < newsIds.size(); i++){
                if(newsIds.get(i).getNewsId().equals(homeNews.getNewsID())){
                    homeNews.setUserLiked(newsIds.get(i).getLikeId());
                    break;
                }
            }
        }else{
            homeNews.setUserLiked("0");
        }
    }


    /**
     * Updates likeIds in place for one like change: likeId "0" removes the entry for newsId, and
     * any other value updates that entry or appends a new NewsIds. Only the first entry with that
     * news id is touched, so later duplicates stay. If the list passed is the one stored under
     * "newsIds", the setUserLiked methods see the change on their next call.
     */
    public static void setNewsLikeIds(ArrayList<NewsIds> likeIds, String likeId, String newsId){

        // likeId must be non-null, since equals is called on it.
        if(likeId.equals("0")){
            for(int i = 0; i < likeIds.size(); i++){
                if(likeIds.get(i).getNewsId().equals(newsId)) {
                    // Breaking right after remove stops the index loop before the shifted elements
                    // are visited; with no match the list is left as it was.
                    likeIds.remove(i);
                    break;
                }
            }
        }else{
            boolean exists = false;
            for(int i = 0; i < likeIds.size(); i++){
                if(likeIds.get(i).getNewsId().equals(newsId)) {
                    likeIds.get(i).setLikeId(likeId);
                    exists = true;
                    break;
                }
            }

            // Example: an empty list with newsId "7" and likeId "3" ends up with one entry {7, 3};
            // a second call with likeId "5" updates that entry, and a call with likeId "0" removes
            // it.
            if(!exists){
                NewsIds newsItem = new NewsIds();
                newsItem.setNewsId(newsId);
                newsItem.setLikeId(likeId);

                likeIds.add(newsItem);
            }
        }
    }


}
