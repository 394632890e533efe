/*
 * Builds the home tab's list. onCreateView sets up a RecyclerView with a HomeAdapter that shares
 * the activity's MainActivityViewModel. refreshData then clears the adapter, has addItems append
 * rows from the stored HomeXml and MyApplication lists, and sorts them by order number. Solved
 * quizzes, answered polls and surveys, and solved games are restored from id lists in
 * MyApplication before their rows are added. Row callbacks arrive with an adapter position; newsAt
 * and onGameSolved map it back to the row's data object, change it and notify the adapter.
 */
package com.dordatia.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.Advertising;
import com.qualania.network.maindata.Campaign;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.network.maindata.gamedirection.GameDetails;
import com.qualania.network.maindata.gamelinking.GameLinkingDetails;
import com.qualania.network.maindata.homepage.HighLightNews;
import com.qualania.network.maindata.homepage.HomeGalleryData;
import com.qualania.network.maindata.homepage.HomeXml;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.polls.PollsDetails;
import com.qualania.network.maindata.quiz.QuizDetails;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.network.maindata.tournaments.Category;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.profile.UserRankings;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Notification;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.general.Item;
import com.dordatia.adapters.home.AdvertisingItem;
import com.dordatia.adapters.home.AllNewsItem;
import com.dordatia.adapters.home.BannerPictureItem;
import com.dordatia.adapters.home.BannerVideoItem;
import com.dordatia.adapters.home.ClubHomeItem;
import com.dordatia.adapters.home.GameHomeDirectionGameItem;
import com.dordatia.adapters.home.GameHomeLinkingItem;
import com.dordatia.adapters.home.HighLightedItem;
import com.dordatia.adapters.home.HomeAdapter;
import com.dordatia.adapters.home.HomeExclusiveNewsItem;
import com.dordatia.adapters.home.HomeJsWidgetItem;
import com.dordatia.adapters.home.HomeTableItem;
import com.dordatia.adapters.home.HomeTournamentWidgetItem;
import com.dordatia.adapters.home.HomeWidgetItem;
import com.dordatia.adapters.home.LatestGalleryItem;
import com.dordatia.adapters.home.LatestNewsItem;
import com.dordatia.adapters.home.LatestUserGalleryItem;
import com.dordatia.adapters.home.LatestVideoItem;
import com.dordatia.adapters.home.LatestVideosItem;
import com.dordatia.adapters.home.LineUpItem;
import com.dordatia.adapters.home.MostLikedPhotosItem;
import com.dordatia.adapters.home.NotificationItem;
import com.dordatia.adapters.home.PodcastItem;
import com.dordatia.adapters.home.PollItem;
import com.dordatia.adapters.home.QuizItem;
import com.dordatia.adapters.home.RadioItem;
import com.dordatia.adapters.home.SurveyItem;
import com.dordatia.adapters.home.TikTokStoriesItem;
import com.dordatia.adapters.home.VideoStoriesHomeItem;
import com.dordatia.adapters.home.YoutubeLiveItem;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.news.NewsActionsInterface;
import com.dordatia.interfaces.NoBetsInterface;
import com.dordatia.interfaces.QuizInterface;
import com.dordatia.interfaces.ReactionsInterface;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.network.userAdd.QuizId;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The home tab: one row per section of the home page and of the main data, in order number order,
 * rebuilt from MyApplication after every re-download. News results from the rows and the news
 * details come back here and are mirrored into the rows.
 */
public class HomeFragment extends Fragment implements NoBetsInterface, ReactionsInterface, NewsActionsInterface,
        GameRefreshInterface, QuizInterface {

    /**
     * Order numbers of the rows whose data has none: the match widget leads the list, the main
     * data's news rows follow the top widgets and the video and users' media rows close it.
     */
    private static final int ORD_WIDGET = 0, ORD_TOP = 1, ORD_SPONSOR = 3, ORD_END = 100;

    /**
     * Null until onCreateView runs, which refreshData checks for.
     */
    private HomeAdapter homeAdapter;
    /**
     * Scoped to the activity, so this fragment shares the instance with the activity and anything
     * else using that scope.
     */
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Taken from the inflated view; used for the notification store, the advertising checks and
     * the user id.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        context = view.getContext();
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        // This fragment is passed for each listener role it implements; one listener slot is null.
        homeAdapter = new HomeAdapter(getParentFragmentManager(), this, this, null, this, this, this,
                mainActivityViewModel, recyclerView);
        recyclerView.setAdapter(homeAdapter);
        // Fills the list at once when downloaded data is already stored.
        refreshData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The sponsor pager's timer would outlive the list.
        homeAdapter.stopSponsorScroll();
        super.onDestroyView();
    }

    /**
     * Rebuilds every row from the data the last download stored.
     */
    public void refreshData() {
        // Nothing happens before the view exists or before any home page has been stored.
        if (homeAdapter == null || MyApplication.getInstance().get("homePage") == null) {
            return;
        }
        homeAdapter.clearAllItems();
        addItems((HomeXml) MyApplication.getInstance().get("homePage"));
        // Rows are added section by section below; this sort puts them in order-number order.
        homeAdapter.sortByOrdNum();
        // A full redraw, since every row was replaced.
        homeAdapter.notifyDataSetChanged();
    }

    private void addItems(HomeXml home) {
        MyApplication app = MyApplication.getInstance();

        // Live events come first, then upcoming ones, all in one widget row.
        ArrayList<ScheduleEvents> events = new ArrayList<>(home.getHomeEvents().getLive().getHomeEvents());
        events.addAll(home.getHomeEvents().getNext().getHomeEvents());
        if (events.size() > 0) {
            homeAdapter.addItem(new HomeWidgetItem(events, 0, ORD_WIDGET));
        }
        if (home.getSpecialEvents().getSpecialEvents().size() > 0) {
            // Uses order number 0, the same as the match widget.
            homeAdapter.addItem(new HomeTournamentWidgetItem(home.getSpecialEvents(), 0));
        }

        // Every unseen notification gets its own row, in the saved order.
        for (Notification notification : SharedSettings.getNotificationsLinkFromGson(context).values()) {
            if (notification.getIsShowed().equals("0")) {
                homeAdapter.addItem(new NotificationItem(notification, ORD_TOP));
            }
        }
        // Keys missing from MyApplication give null, hence the null checks on each list read from
        // it.
        ArrayList<HighLightNews> highLightNews = (ArrayList<HighLightNews>) app.get(AppConstants.highLightedNews);
        if (highLightNews != null && highLightNews.size() > 0) {
            homeAdapter.addItem(new HighLightedItem(highLightNews, ORD_TOP));
        }
        ArrayList<HomeNews> aggregatedNews = (ArrayList<HomeNews>) app.get("aggregatedNews");
        if (aggregatedNews != null) {
            for (HomeNews news : aggregatedNews) {
                homeAdapter.addItem(new HomeExclusiveNewsItem(news, ORD_TOP));
            }
        }
        addSponsorItems(app);

        for (HomeNews news : home.getNewsLatest().getHomeNews()) {
            String type = news.getNewsType();
            // Types 3, 5 and 7 are the video news, as in the news details.
            if (type.equals("3") || type.equals("5") || type.equals("7")) {
                homeAdapter.addItem(new LatestVideoItem(news, home.getNewsLatest().getOrdNum()));
            } else {
                homeAdapter.addItem(new LatestNewsItem(news, home.getNewsLatest().getOrdNum()));
            }
        }
        if (home.getHomeLineUp().getHomeLineUpDetails().size() > 0) {
            // Only the first line-up entry is shown; the YouTube and podcast rows below do the
            // same with their lists.
            homeAdapter.addItem(new LineUpItem(home.getHomeLineUp().getHomeLineUpDetails().get(0), home.getHomeLineUp().getOrdNum()));
        }
        if (home.getHomeYoutube().getHomeYoutubeDetails().size() > 0) {
            homeAdapter.addItem(new YoutubeLiveItem(home.getHomeYoutube().getHomeYoutubeDetails().get(0), home.getHomeYoutube().getOrdNum()));
        }
        // A section without a list is shown only when its order number is above 0; stickers and
        // wallpapers follow the same rule.
        if (home.getHomeRadio().getOrdNum() > 0) {
            homeAdapter.addItem(new RadioItem(home.getHomeRadio(), home.getHomeRadio().getOrdNum()));
        }
        if (home.getPodcast().getPodcastDetails().size() > 0) {
            homeAdapter.addItem(new PodcastItem(home.getPodcast().getPodcastDetails().get(0), home.getPodcast().getOrdNum()));
        }
        // Quiz ids held under "userAddQuizes": a match marks that quiz solved.
        // dismissQuizWithoutResults takes an id back out, so that quiz shows unsolved on the next
        // rebuild.
        ArrayList<QuizId> quizIds = (ArrayList<QuizId>) app.get("userAddQuizes");
        for (QuizDetails quizDetails : home.getQuiz().getQuizDetails()) {
            // The null test sits in the loop condition, so without a list no quiz is marked.
            for (int i = 0; quizIds != null && i < quizIds.size(); i++) {
                if (quizIds.get(i).getId().equals(quizDetails.getQuizId())) {
                    quizDetails.setGameSolved(true);
                }
            }
            homeAdapter.addItem(new QuizItem(quizDetails, home.getQuiz().getOrdNum()));
        }
        ArrayList<String> pollIds = (ArrayList<String>) app.get("pollIdArrray");
        if (pollIds == null) {
            // Created and stored when missing, so the same list object is in MyApplication for
            // later reads and additions.
            app.set("pollIdArrray", pollIds = new ArrayList<>());
        }
        for (PollsDetails pollsDetails : home.getPolls().getPollsDetails()) {
            // An answered poll marks only its first question; a poll with no questions is added
            // unmarked.
            if (pollIds.contains(pollsDetails.getPoll_id()) && pollsDetails.getPollsQuestions().size() > 0) {
                pollsDetails.getPollsQuestions().get(0).setQuestionAnswered(true);
            }
            homeAdapter.addItem(new PollItem(pollsDetails, home.getPolls().getOrdNum()));
        }
        ArrayList<String> surveyIds = (ArrayList<String>) app.get("surveyIds");
        for (PollsDetails pollsDetails : home.getPollsSurvey().getPollsDetails()) {
            // Surveys mark the whole poll answered rather than a single question.
            if (surveyIds != null && surveyIds.contains(pollsDetails.getPoll_id())) {
                pollsDetails.setPollAnswered(true);
            }
            homeAdapter.addItem(new SurveyItem(pollsDetails, home.getPollsSurvey().getOrdNum()));
        }
        ArrayList<String> linkingIds = (ArrayList<String>) app.get("gameLinkingIds");
        for (GameLinkingDetails details : home.getGameLinking().getGameLinkingDetails()) {
            if (linkingIds != null && linkingIds.contains(details.getGameId())) {
                details.setGameSolved(true);
            }
            homeAdapter.addItem(new GameHomeLinkingItem(details, home.getGameLinking().getOrdNum()));
        }
        ArrayList<String> directionIds = (ArrayList<String>) app.get("gamesDirectionIds");
        for (GameDetails details : home.getGameDirection().getGameDetails()) {
            // Direction games are matched by their sorting id, not their game id.
            if (directionIds != null && directionIds.contains(details.getGameSortingId())) {
                details.setGameSolved(true);
            }
            homeAdapter.addItem(new GameHomeDirectionGameItem(details, home.getGameDirection().getOrdNum()));
        }

        // Users' galleries (type "2") show as the users' photo strip.
        for (HomeGalleryData gallery : home.getHomeGalleryLast().getGalleries()) {
            if (gallery.getGalleryType().equals("2")) {
                homeAdapter.addItem(new LatestUserGalleryItem(AppUtil.getTerm("home_users_gallery"), gallery, home.getHomeGalleryLast().getOrdNum()));
            } else {
                homeAdapter.addItem(new LatestGalleryItem(AppUtil.getTerm("home_latest_gallery"), gallery, home.getHomeGalleryLast().getOrdNum()));
            }
        }
        // Each most-liked gallery gets its own row, all at the section's order number.
        for (HomeGalleryData gallery : home.getGalleryMost().getGalleries()) {
            homeAdapter.addItem(new MostLikedPhotosItem(AppUtil.getTerm("home_most_viewed_gallery"), gallery, home.getGalleryMost().getOrdNum()));
        }
        for (Category category : home.getTournaments().getCategories()) {
            for (Tournament tournament : category.getTournamentList()) {
                // Only tournaments that have group standings get a table row, each at the
                // tournaments section's order number.
                if (tournament.getGroupStandings().size() > 0) {
                    homeAdapter.addItem(new HomeTableItem(tournament, home.getTournaments().getOrdNum()));
                }
            }
        }
        if (home.getWhatsAppSticker().getOrdNum() > 0) {
            homeAdapter.addItem(new SectionItem(Item.TYPE_HOME_STICKERS, home.getWhatsAppSticker().getOrdNum()));
        }
        if (home.getWallpaper().getOrdNum() > 0) {
            homeAdapter.addItem(new SectionItem(Item.TYPE_HOME_WALLPAPER, home.getWallpaper().getOrdNum()));
        }
        // The club and JS widget sections need a non-null, non-empty list.
        if (home.getHomeClubs().getClubDetails() != null && home.getHomeClubs().getClubDetails().size() > 0) {
            homeAdapter.addItem(new ClubHomeItem(home.getHomeClubs(), home.getHomeClubs().getOrdNum()));
        }
        if (home.getJsWidget().getHomeJsWidgetDetails() != null && home.getJsWidget().getHomeJsWidgetDetails().size() > 0) {
            homeAdapter.addItem(new HomeJsWidgetItem(home.getJsWidget(), home.getJsWidget().getOrdNum()));
        }

        ArrayList<HomeNews> videoNews = (ArrayList<HomeNews>) app.get("videoNewsList");
        if (videoNews != null && videoNews.size() > 0) {
            // Both video rows share one list and the closing order number.
            homeAdapter.addItem(new VideoStoriesHomeItem(videoNews, ORD_END));
            homeAdapter.addItem(new LatestVideosItem(videoNews, ORD_END));
        }
        ArrayList<HomeNews> newsList = (ArrayList<HomeNews>) app.get("newsList");
        if (newsList != null && newsList.size() > 0) {
            homeAdapter.addItem(new AllNewsItem(newsList, ORD_END));
        }
        UserRankings userRankings = (UserRankings) app.get("userRanking");
        // Users' videos come from the stored ranking, not from the home page.
        if (userRankings != null && userRankings.getVideos() != null && userRankings.getVideos().getVideoArrayList().size() > 0) {
            homeAdapter.addItem(new TikTokStoriesItem(AppUtil.getTerm("home_users_videos"), userRankings.getVideos().getVideoArrayList(), ORD_END));
        }
    }

    /**
     * The home sponsor banner (slot "2", a picture or an mp4 video) and the advertising positions
     * of type "2", placed at their in-list position, while advertising is enabled.
     */
    private void addSponsorItems(MyApplication app) {
        // Only sponsor slot "2" is used on the home tab.
        LinkedHashMap<String, Banner> sponsors = (LinkedHashMap<String, Banner>) app.get(AppConstants.listOfSponsors);
        if (sponsors != null && sponsors.containsKey("2")) {
            Banner banner = sponsors.get("2");
            // A case-sensitive suffix test: a URL ending in ".mp4" becomes a video row, while any
            // other, for example ".MP4" or ".jpg", becomes a picture row.
            homeAdapter.addItem(banner.getBannerUrl().endsWith(".mp4") ? new BannerVideoItem(banner, ORD_SPONSOR)
                    : new BannerPictureItem(banner, ORD_SPONSOR));
        }
        Advertising advertising = (Advertising) app.get(Constants.advertising);
        // Only the last campaign in the list is checked, and only when its status is "1".
        if (advertising != null && AppUtil.isAdvertisingEnabled(context, advertising) && advertising.getCampaigns().size() > 0) {
            Campaign campaign = advertising.getCampaigns().get(advertising.getCampaigns().size() - 1);
            if (campaign.getStatus().equals("1")) {
                for (CampaignPosition position : campaign.getCampaignPositions()) {
                    if (position.getPositionType().equals("2") && position.getAdvertisingBanners().size() > 0
                            && AppUtil.isTimeEnabled(context, position)) {
                        // The position's in-list index doubles as its order number, so the sort
                        // places the ad among the sections.
                        homeAdapter.addItem(new AdvertisingItem(position, position.getInListPosition()));
                    }
                }
            }
        }
    }

    /**
     * The news of a news card row, or null for other rows.
     */
    private HomeNews newsAt(int position) {
        // Positions can outlast a rebuild, so out-of-range ones give null instead of throwing.
        if (position < 0 || position >= homeAdapter.getItemCount()) {
            return null;
        }
        Item item = homeAdapter.getItem(position);
        if (item instanceof LatestNewsItem) {
            return ((LatestNewsItem) item).getHomeNews();
        } else if (item instanceof LatestVideoItem) {
            return ((LatestVideoItem) item).getLatestVideo();
        } else if (item instanceof HomeExclusiveNewsItem) {
            return ((HomeExclusiveNewsItem) item).getAggregatedNews();
        }
        return null;
    }

    @Override
    public void onLikeAction(String likeId, String newsId, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "YOUR_APP_ID");
        params.put("user_id", Settings.getUserId(context));
        params.put("news_id", newsId);
        params.put("action", "0");
        // The news type is empty when the row at that position holds no news.
        params.put("news_type", newsAt(position) != null ? newsAt(position).getNewsType() : "");
        params.put("like_id", likeId);
        // This fragment is passed as the listener for the result.
        mainActivityViewModel.likeAction(params, null, this, position);
    }

    @Override
    public void onLikeSent(String newLikes, String userLike, int position) {
        // Ignored when the row at that position is no longer a news card.
        if (newsAt(position) != null) {
            homeAdapter.updateReactions(userLike, newLikes, position);
        }
    }

    @Override
    public void onLikeFailure() {
        // Redraws every row from its data. While still attached, it shows the basic error text,
        // casting the host to MainActivity.
        homeAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt),
                    ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
        }
    }

    @Override
    public void onNewsReadSuccess(String result, String newsId, int position) {
        HomeNews news = newsAt(position);
        // The id check stops a stale position from updating a different news item after the list
        // was rebuilt. Example: a read result for news 12 at position 5 is dropped if position 5
        // now holds news 40.
        if (news != null && news.getNewsID().equals(newsId)) {
            news.setNewsViews(result);
            // The item is passed as the change payload along with the position.
            homeAdapter.notifyItemChanged(position, homeAdapter.getItem(position));
        }
    }

    @Override
    public void onCommentSent(String newCommentCount, String newsId, int position) {
        HomeNews news = newsAt(position);
        if (news != null && news.getNewsID().equals(newsId)) {
            // Same id check as for reads, here updating the comment count.
            news.setNewsComments(newCommentCount);
            homeAdapter.notifyItemChanged(position, homeAdapter.getItem(position));
        }
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // Skipped when detached or when there is no reward info.
        if (userInfo != null && getActivity() != null) {
            ((MainActivity) getActivity()).showDailyReward(userInfo);
        }
    }

    /**
     * A finished quiz, survey or direction game is marked solved in its row.
     */
    @Override
    public void onGameSolved(String gameId, int position) {
        // Stale or out-of-range positions are ignored.
        if (position < 0 || position >= homeAdapter.getItemCount()) {
            return;
        }
        Item item = homeAdapter.getItem(position);
        // Quiz, survey and direction-game rows are marked; any other row is only redrawn.
        if (item instanceof QuizItem) {
            ((QuizItem) item).getQuizDetails().setGameSolved(true);
        } else if (item instanceof SurveyItem) {
            ((SurveyItem) item).getPollsDetails().setPollAnswered(true);
        } else if (item instanceof GameHomeDirectionGameItem) {
            ((GameHomeDirectionGameItem) item).getGameLinkingDetails().setGameSolved(true);
        }
        homeAdapter.notifyItemChanged(position);
    }

    /**
     * The news details dialog reports the read itself and hands the new count to onNewsReadSuccess.
     */
    @Override
    public void onNewsRead(String newsId, int position) {
    }

    @Override
    public void dismissQuizWithoutResults(String quizId) {
        // Left before its first question: not played, so the quiz opens again.
        ArrayList<QuizId> quizIds = (ArrayList<QuizId>) MyApplication.getInstance().get("userAddQuizes");
        if (quizIds != null) {
            // Removes every entry with that id, so the next rebuild shows the quiz unsolved.
            quizIds.removeIf(started -> started.getId().equals(quizId));
        }
    }

    /**
     * The listener methods from here on have empty bodies; their events change nothing on the home
     * tab.
     */
    @Override
    public void onSettingsBtnClick(String matchId, Dialog dialog) {
    }

    @Override
    public void onEmptyBetClick() {
    }

    @Override
    public void onReactionClicked(ReactionsInterface reactionsInterface) {
    }

    @Override
    public void onHideReactions() {
    }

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
    public void onItemShare(String newsID, String newsArticleURL) {
    }

    @Override
    public void getMoreNews(int currentSize, String lastDateTime, String lastNewsId) {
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
    public void onDeleteButtonClick(String commentId, String newsId, int adapterPosition) {
    }

    /**
     * A row that carries no data of its own: the stickers and wallpapers entries.
     */
    private static class SectionItem extends Item {
        /**
         * View type reported to the adapter, one of the Item type constants.
         */
        private final int typeItem;
        /**
         * Returned by getOrdNum, which the order-number sort reads.
         */
        private final int ordNum;

        SectionItem(int typeItem, int ordNum) {
            this.typeItem = typeItem;
            this.ordNum = ordNum;
        }

        @Override
        public int getTypeItem() {
            return typeItem;
        }

        @Override
        public int getOrdNum() {
            return ordNum;
        }
    }
}
