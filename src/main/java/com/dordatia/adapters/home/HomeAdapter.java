/*
 * Drives a RecyclerView home feed built from mixed Item rows. getItemViewType reads each item's
 * own type code, onCreateViewHolder inflates the matching view binding into a shared ViewHolder,
 * and onBindViewHolder hands each row to one bind method per type. Several bind methods build a
 * nested adapter (sponsor pager, match widget, news lists, table, stories) on the first bind, keep
 * it in a field and reuse it later; others build a fresh child adapter on every bind. Rows open
 * dialogs and fragments through one FragmentManager and pass data to them as Bundle values, Gson
 * JSON, or entries in the MyApplication key-value store. Callers fill the list with addItem, order
 * it with sortByOrdNum, then refresh rows through updateItem, updateTournamentWidget and
 * updateReactions, and call stopSponsorScroll when the screen goes away.
 */
package com.dordatia.adapters.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.PointsDesc;
import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.PointsByType;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.maindata.pollresults.PollResultsXml;
import com.qualania.network.maindata.pollresults.PollResultsXmlService;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.tournaments.Category;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.onrequest.eventlineup.LineUpInterface;
import com.qualania.network.onrequest.eventlineup.LineUpXml;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.activities.YoutubeLiveStreamActivity;
import com.dordatia.adapters.ViewHolder;
import com.dordatia.adapters.general.Item;
import com.dordatia.customviews.VideoSponsorView;
import com.dordatia.databinding.AdvertisingHomeRowBinding;
import com.dordatia.databinding.AllNewsLayoutBinding;
import com.dordatia.databinding.HomeBannerPictureBinding;
import com.dordatia.databinding.HomeBannerVideoBinding;
import com.dordatia.databinding.HomeClubsBinding;
import com.dordatia.databinding.HomeDirecttionGameLayoutBinding;
import com.dordatia.databinding.HomeExclusiveNewsLayoutBinding;
import com.dordatia.databinding.HomeGalleryLatestLayoutBinding;
import com.dordatia.databinding.HomeJsWidgetBinding;
import com.dordatia.databinding.HomeLatestNewsBinding;
import com.dordatia.databinding.HomeLatestVideoBinding;
import com.dordatia.databinding.HomeLatestVideosLayoutBinding;
import com.dordatia.databinding.HomeLineupLayoutBinding;
import com.dordatia.databinding.HomeLinkingGameLayoutBinding;
import com.dordatia.databinding.HomeListHighlightedNewsBinding;
import com.dordatia.databinding.HomeLiveRadioLayoutBinding;
import com.dordatia.databinding.HomeLiveStreamLayoutBinding;
import com.dordatia.databinding.HomePodcastLayoutBinding;
import com.dordatia.databinding.HomePollLayoutBinding;
import com.dordatia.databinding.HomeQuizLayoutBinding;
import com.dordatia.databinding.HomeStickersLayoutBinding;
import com.dordatia.databinding.HomeSurveyLayoutBinding;
import com.dordatia.databinding.HomeTableRowBinding;
import com.dordatia.databinding.HomeTikTokLayoutBinding;
import com.dordatia.databinding.HomeTournamentWidgetLayoutBinding;
import com.dordatia.databinding.HomeUsersGalleryBinding;
import com.dordatia.databinding.HomeVideoStoriesLayoutBinding;
import com.dordatia.databinding.HomeWallpaperLayoutBinding;
import com.dordatia.databinding.HomeWidgetLayoutBinding;
import com.dordatia.databinding.InListNotificationLayoutBinding;
import com.dordatia.databinding.UserInteractionNewsLayoutBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.NewsFragment;
import com.dordatia.fragments.gamedirection.DirectionGameDialogFragment;
import com.dordatia.fragments.gamelink.LinkGameDialogFragment;
import com.dordatia.fragments.gamequiz.QuizGameDialogFragment;
import com.dordatia.fragments.imagegallery.GalleryImagesDialogFragment;
import com.dordatia.fragments.lineup_new.LineupCreationFragment;
import com.dordatia.fragments.news.NewsActionsInterface;
import com.dordatia.fragments.news.NewsDetailsDialogFragment;
import com.dordatia.fragments.podcast.PodcastFragment;
import com.dordatia.fragments.radio.RadioFragment;
import com.dordatia.fragments.ranking.QuizRankingFragment;
import com.dordatia.fragments.survey.SurveyDialogFragment;
import com.dordatia.fragments.tournaments.AllMatchesFragment;
import com.dordatia.fragments.tournaments.LeagueFragment;
import com.dordatia.fragments.tournaments.StandingsFragment;
import com.dordatia.fragments.wallpapers.WallpapersHomeDialogFragment;
import com.dordatia.homeclubs.WebViewClubDialog;
import com.dordatia.interfaces.NoBetsInterface;
import com.dordatia.interfaces.QuizInterface;
import com.dordatia.interfaces.ReactionsInterface;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.settings.UserInteraction;
import com.dordatia.stickers.StickersFragment;
import com.loginmodule.network.pojo.EventLineup;
import com.loginmodule.network.userAdd.QuizId;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeAdapter extends RecyclerView.Adapter<ViewHolder> implements ReactionsInterface, LineUpInterface {

    /**
     * Rows in display order. Every position argument in the bind methods indexes this list, and
     * getItemCount returns its size. Items come in only through addItem and the update methods'
     * set calls, and leave through clearAllItems, the notification delete click, or
     * checkAndDeleteItem.
     */
    private ArrayList<Item> mItems = new ArrayList<>();
    /**
     * Used to show or add every dialog and fragment opened from a row. It is also passed into the
     * nested adapters so that their own rows can open dialogs on the same manager.
     */
    private FragmentManager fragmentManager;

    private QuizInterface quizInterface;
    private ReactionsInterface thisReactionsInterface;
    /**
     * Points at this adapter (set in the constructor). It is the listener handed to
     * LineupCreationFragment, so a sent lineup comes back to onLineUpSendSuccess below.
     */
    private LineUpInterface lineUpInterface;
    private NoBetsInterface noBetsInterface;
    private ReactionsInterface reactionsInterface;
    private GalleryActionsInterface galleryActionsInterface;
    private NewsActionsInterface newsActionsInterface;
    private GameRefreshInterface gameRefreshInterface;
    private RecyclerView recyclerView;
    /**
     * Nested adapters cached across binds. Each one is created on the first bind of its row type
     * and kept while non-null, so later binds skip construction. The all-news and highlighted
     * adapters are also rebuilt when the holder's own list or pager has no adapter. The widget and
     * tournament adapters receive new events through updateItems instead.
     */
    private HomeHighLightedNewsAdapter homeHighLightedNewsAdapter;
    private VideoStoriesAdapter videoStoriesAdapter;
    private HomeWidgetAdapter homeWidgetAdapter;
    private HomeTournamentWidgetAdapter homeTournamentWidgetAdapter;
    private LatestVideosAdapter latestVideosAdapter;
    private HomeTableAdapter homeTableAdapter;
    private AllNewsAdapter allNewsAdapter;
    private HomeSponsorAdapter homeSponsorAdapter;
    /**
     * Shared by the match-widget pager and the tournament pager. Whichever one fires
     * onPageScrolled last writes its current page here.
     */
    private int pos;
    /**
     * The first schedule event with status "not_started" that checkIfLineUpIsActive found. It is
     * assigned but never cleared, so a later call that finds no such event keeps the game from the
     * earlier call, and the lineup click listener reads whatever value the field holds when it is
     * tapped.
     */
    private ScheduleEvents nextGame;
    /**
     * Set together with bannerVideoItem on the first bind of a banner-video row. From then on, a
     * non-null bannerVideoItem makes every later bind refresh this same view instead of loading
     * the video again.
     */
    private VideoSponsorView videoView;
    private BannerVideoItem bannerVideoItem;
    /**
     * Maps a poll id to the answer id the user chose. bindPoll loads it from Settings when it
     * builds a poll's answers, and the vote click adds the new pair and saves the whole map back.
     */
    private HashMap<String, String> pollAnswerIds;
    private int homeWidgetPosition = -1;
    /**
     * The list stored in MyApplication under "userAddQuizes". bindQuiz appends a QuizId to it each
     * time an unsolved quiz is opened, creating the list if the store has none.
     */
    private ArrayList<QuizId> quizIdsList;
    private String temp = "";
    /**
     * Hit type sent to Util.collectSponsorStats when a picture banner is tapped.
     */
    private final String HIT_TYPE_CLICK = "4";
    /**
     * Hit type sent on every bind of a picture or video banner row, so a banner that scrolls into
     * view twice is reported twice.
     */
    private final String HIT_TYPE_VIEW = "3";

    /**
     * Passed only to the all-news and highlighted-news adapters.
     */
    private MainActivityViewModel mainActivityViewModel;

    /**
     * Only stores collaborators. The item list starts empty, so nothing is shown until addItem is
     * called and the caller notifies. recyclerView is the list that hosts this adapter, and the
     * banner video view is given it when it loads.
     */
    public HomeAdapter(FragmentManager fragmentManager, NoBetsInterface noBetsInterface,
                       ReactionsInterface reactionsInterface, GalleryActionsInterface galleryActionsInterface,
                       NewsActionsInterface newsActionsInterface, GameRefreshInterface gameRefreshInterface,
                       QuizInterface quizInterface, MainActivityViewModel mainActivityViewModel,
                       RecyclerView recyclerView) {

        this.fragmentManager = fragmentManager;
        this.noBetsInterface = noBetsInterface;
        this.reactionsInterface = reactionsInterface;
        this.galleryActionsInterface = galleryActionsInterface;
        this.newsActionsInterface = newsActionsInterface;
        this.thisReactionsInterface = this;
        this.lineUpInterface = this;
        this.gameRefreshInterface = gameRefreshInterface;
        this.quizInterface = quizInterface;
        this.mainActivityViewModel = mainActivityViewModel;
        this.recyclerView = recyclerView;
    }

    /**
     * The LineUpInterface callbacks other than onLineUpSendSuccess have empty bodies, so sharing
     * or a duplicate-send message changes nothing in this list.
     */
    @Override
    public void onLineupShared(LineUpXml lineUpXml) {
    }

    @Override
    public void lineUpAlreadySent(String message) {
    }

    /**
     * The ReactionsInterface callbacks have empty bodies in this adapter.
     */
    @Override
    public void onHideReactions() {
    }

    @Override
    public void onReactionClicked(ReactionsInterface reactionsInterface) {
    }

    /**
     * The item's own type code chooses both the layout in onCreateViewHolder and the bind method
     * in onBindViewHolder. Each bind method casts the item to a fixed subclass, so an item whose
     * code does not match its class fails with a ClassCastException on bind.
     */
    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getTypeItem();
    }

    /**
     * The ViewHolder is constructed from the specific binding class, and the bind methods read the
     * binding field that matches it. Passing false for attachToParent leaves attaching the view to
     * the RecyclerView.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Item.TYPE_HOME_WIDGET) {
            return new ViewHolder(HomeWidgetLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_EXCLUSIVE_NEWS) {
            return new ViewHolder(HomeExclusiveNewsLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_LATEST_NEWS) {
            return new ViewHolder(HomeLatestNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_LATEST_VIDEO) {
            return new ViewHolder(HomeLatestVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_LATEST_VIDEOS) {
            return new ViewHolder(HomeLatestVideosLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_SURVEY) {
            return new ViewHolder(HomeSurveyLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_QUIZ) {
            return new ViewHolder(HomeQuizLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_POLL) {
            return new ViewHolder(HomePollLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_LATEST_GALLERY) {
            return new ViewHolder(HomeGalleryLatestLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_LINEUP) {
            return new ViewHolder(HomeLineupLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_RADIO) {
            return new ViewHolder(HomeLiveRadioLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_PODCAST) {
            return new ViewHolder(HomePodcastLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_STREAM) {
            return new ViewHolder(HomeLiveStreamLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_VIDEO_STORIES) {
            return new ViewHolder(HomeVideoStoriesLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_MOST_VIEWED_GALLERIES) {
            // Most-viewed galleries reuse the latest-gallery layout. bindMostViewedGalleries fills
            // only the header text and the horizontal list, so the title and description views
            // keep whatever a reused holder last showed.
            return new ViewHolder(HomeGalleryLatestLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_TIK_TOK_HOME) {
            return new ViewHolder(HomeTikTokLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_HIGHLIGHTED_NEWS) {
            return new ViewHolder(HomeListHighlightedNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_TABLE) {
            return new ViewHolder(HomeTableRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_LINKING_GAME) {
            return new ViewHolder(HomeLinkingGameLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_DIRECTION_GAME) {
            return new ViewHolder(HomeDirecttionGameLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_ALL_NEWS) {
            return new ViewHolder(AllNewsLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_WALLPAPER) {
            return new ViewHolder(HomeWallpaperLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_STICKERS) {
            return new ViewHolder(HomeStickersLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_BANNER_HOME_PICTURE) {
            return new ViewHolder(HomeBannerPictureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_BANNER_HOME_VIDEO) {
            return new ViewHolder(HomeBannerVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_IN_LIST_HOME_NOTIFICATION) {
            return new ViewHolder(InListNotificationLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_LATEST_USER_GALLERY) {
            return new ViewHolder(HomeUsersGalleryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_CLUBS) {
            return new ViewHolder(HomeClubsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_JS_WIDGET) {
            return new ViewHolder(HomeJsWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_TOURNAMENT_WIDGET) {
            return new ViewHolder(HomeTournamentWidgetLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == Item.TYPE_HOME_ADVERTISING) {
            return new ViewHolder(AdvertisingHomeRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        // Reached for any type code without a branch above. RecyclerView requires a non-null
        // holder, so every code that getItemViewType can return must have a branch here.
        return null;
    }

    /**
     * Looks the type up again from the item rather than from the holder, then sends the row to its
     * bind method. Each bind method re-reads mItems.get(position) and casts it to its own Item
     * subclass.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case Item.TYPE_HOME_EXCLUSIVE_NEWS:
                bindAggregatedNews(holder, position);
                break;
            case Item.TYPE_HOME_WIDGET:
                bindWidgetItem(holder, position);
                break;
            case Item.TYPE_HOME_LATEST_NEWS:
                bindLatestNews(holder, position);
                break;
            case Item.TYPE_HOME_LATEST_VIDEO:
                bindLatestVideo(holder, position);
                break;
            case Item.TYPE_HOME_LATEST_VIDEOS:
                bindLatestVideos(holder, position);
                break;
            case Item.TYPE_POLL:
                bindPoll(holder, position);
                break;
            case Item.TYPE_QUIZ:
                bindQuiz(holder, position);
                break;
            case Item.TYPE_SURVEY:
                bindSurvey(holder, position);
                break;
            case Item.TYPE_HOME_MOST_VIEWED_GALLERIES:
                bindMostViewedGalleries(holder, position);
                break;
            case Item.TYPE_HOME_LINEUP:
                bindLineUpItem(holder, position);
                break;
            case Item.TYPE_HOME_RADIO:
                bindRadio(holder, position);
                break;
            case Item.TYPE_HOME_PODCAST:
                bindPodcast(holder, position);
                break;
            case Item.TYPE_HOME_STREAM:
                bindLiveStream(holder, position);
                break;
            case Item.TYPE_HOME_VIDEO_STORIES:
                bindHomeVideoStories(holder, position);
                break;
            case Item.TYPE_HOME_LATEST_GALLERY:
                bindLatestGallery(holder, position);
                break;
            case Item.TYPE_TIK_TOK_HOME:
                bindTikTokVideos(holder, position);
                break;
            case Item.TYPE_HOME_HIGHLIGHTED_NEWS:
                bindHighLightedNews(holder, position);
                break;
            case Item.TYPE_HOME_TABLE:
                bindHomeTable(holder, position);
                break;
            case Item.TYPE_LINKING_GAME:
                bindLinkingGame(holder, position);
                break;
            case Item.TYPE_DIRECTION_GAME:
                bindDirectionGame(holder, position);
                break;
            case Item.TYPE_ALL_NEWS:
                bindAllNewsSection(holder, position);
                break;
            case Item.TYPE_HOME_WALLPAPER:
                bindWallpaperItem(holder, position);
                break;
            case Item.TYPE_HOME_STICKERS:
                bindStickersItem(holder, position);
                break;
            case Item.TYPE_BANNER_HOME_PICTURE:
                bindBannerPicture(holder, position);
                break;
            case Item.TYPE_BANNER_HOME_VIDEO:
                bindBannerVideo(holder, position);
                break;
            case Item.TYPE_IN_LIST_HOME_NOTIFICATION:
                bindInListNotification(holder, position);
                break;
            case Item.TYPE_HOME_LATEST_USER_GALLERY:
                bindLatestUsersGallery(holder, position);
                break;
            case Item.TYPE_HOME_CLUBS:
                bindHomeClubs(holder, position);
                break;
            case Item.TYPE_HOME_JS_WIDGET:
                bindJsHomeWidget(holder, position);
                break;
            case Item.TYPE_HOME_TOURNAMENT_WIDGET:
                bindHomeTournamentWidget(holder, position);
                break;
            case Item.TYPE_HOME_ADVERTISING:
                bindAdvertising(holder, position);
                break;
        }
    }

    /**
     * Sizes the sponsor pager from the campaign's box ratio and attaches the auto-rotating sponsor
     * adapter the first time. Once homeSponsorAdapter exists, a bind only resizes the pager and
     * does not set an adapter on a holder whose pager has none.
     */
    private void bindAdvertising(ViewHolder holder, int position) {

        View view = holder.itemView;

        AdvertisingItem advertisingSponsor = (AdvertisingItem) mItems.get(position);
        ViewPager viewPager = view.findViewById(R.id.sponsor_view_pager);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        // The height is screen width times box ratio, truncated to an int. For example, width 1080
        // and ratio 0.5625 give 607.5, stored as 607 px. The width is read from MyApplication as
        // an Integer under Constants.screenWidth, so it must be stored before the first
        // advertising bind.
        layoutParams.height = (int) (((Integer) MyApplication.getInstance().get(Constants.screenWidth)) *
                advertisingSponsor.getCampaignPosition().getBoxRatio());
        viewPager.setLayoutParams(layoutParams);
        if (homeSponsorAdapter == null) {
            // The pager and rotation delay are passed in so the sponsor adapter can advance the
            // pages itself. stopSponsorScroll later stops it. The string "2" and the position id
            // are passed through unchanged.
            homeSponsorAdapter = new HomeSponsorAdapter(fragmentManager, advertisingSponsor.getCampaignPosition().getAdvertisingBanners(), viewPager,
                    advertisingSponsor.getCampaignPosition().getRotationDelay(), "2",
                    advertisingSponsor.getCampaignPosition().getPositionId());
            viewPager.setAdapter(homeSponsorAdapter);
        }
    }

    private void bindLatestUsersGallery(ViewHolder holder, int position) {

        LatestUserGalleryItem latestUserGalleryItem = (LatestUserGalleryItem) mItems.get(position);
        holder.homeUsersGalleryBinding.galleryEventTxt.setText(latestUserGalleryItem.getHeader());

        // drop media uploaded by blocked users
        HashMap<String, String> blockedIds = SharedSettings.getBlockedUsersIds(holder.homeUsersGalleryBinding.horizontalRecycler.getContext());
        if (blockedIds != null && blockedIds.size() > 0) {
            // Removing entries from the item's own list changes the data permanently, so blocked
            // media stay gone on later binds. The i-- step re-checks the index the removal just
            // filled. For example, with blocked entries at 2 and 3, removing 2 moves the old 3 to
            // index 2, and the step back makes the loop test it.
            for (int i = 0; i < latestUserGalleryItem.getHomeGalleryData().getMediaInfos().size(); i++) {
                if (AppUtil.checkInBlockedIds(blockedIds, latestUserGalleryItem.getHomeGalleryData().getMediaInfos().get(i).getUserId())) {
                    latestUserGalleryItem.getHomeGalleryData().getMediaInfos().remove(i);
                    i--;
                }
            }
        }

        // A fresh child adapter and a horizontal layout manager are set on every bind. A reused
        // holder therefore always shows this item's filtered list rather than the previous row's.
        GalleryUsersAdapter galleryUsersAdapter = new GalleryUsersAdapter(holder.homeUsersGalleryBinding.horizontalRecycler.getContext(),
                latestUserGalleryItem.getHomeGalleryData().getMediaInfos(), fragmentManager);
        holder.homeUsersGalleryBinding.horizontalRecycler.setLayoutManager(new LinearLayoutManager(holder.homeUsersGalleryBinding.horizontalRecycler.getContext(),
                RecyclerView.HORIZONTAL, false));
        holder.homeUsersGalleryBinding.horizontalRecycler.setAdapter(galleryUsersAdapter);
    }

    private void bindInListNotification(ViewHolder holder, int position) {

        NotificationItem notificationItem = (NotificationItem) mItems.get(position);
        holder.inListNotificationLayoutBinding.title.setText(notificationItem.getNotification().getTitle());
        holder.inListNotificationLayoutBinding.description.setText(notificationItem.getNotification().getMessage());

        // The notification icon URL is loaded with the app logo as placeholder. RESOURCE keeps
        // only the decoded and transformed image in the disk cache.
        Glide.with(holder.itemView.getContext())
                .load(notificationItem.getNotification().getIcon())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.logo))
                .into(holder.inListNotificationLayoutBinding.icon);

        // The delete control is shown only for notifications with dismissable "2" that have
        // isShowed "0". Any other hides it, also on a row reused from one that showed it.
        holder.inListNotificationLayoutBinding.delete.setVisibility(View.GONE);
        if (notificationItem.getNotification().getDismissable().equals("2")) {
            if (notificationItem.getNotification().getIsShowed().equals("0")) {
                holder.inListNotificationLayoutBinding.delete.setVisibility(View.VISIBLE);
                // The listener captures the bind-time position. A click removes that index from
                // the list, marks the notification with "1" through Util.editNotification, and
                // calls notifyDataSetChanged, which rebinds every row so the positions captured by
                // other rows' listeners are set again.
                holder.inListNotificationLayoutBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItems.remove(position);
                        notifyDataSetChanged();

                        Util.editNotification(holder.itemView.getContext(), notificationItem.getNotification(), "1");
                    }
                });
            }
        }
    }

    /**
     * Removes the row at pos. If no notification row remains after that, it also removes the row
     * just before pos. For example, deleting the only notification at 5 also removes row 4 and
     * reports that removal. The row at pos - 1 must therefore exist whenever the last notification
     * goes.
     */
    private void checkAndDeleteItem(int pos) {
        mItems.remove(pos);

        boolean dataAvailable = false;

        // The scan does not stop at the first match. It only records whether any notification row
        // is left anywhere in the list.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getTypeItem() == Item.TYPE_IN_LIST_HOME_NOTIFICATION) {
                dataAvailable = true;
            }
        }

        // Other notifications remain, so only this row's removal is reported, and the rows from
        // pos onward are rebound so that their bind-time positions shift down by one.
        if (dataAvailable) {
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, getItemCount());
        } else {
            // The row before is removed by index after pos has already gone, so at this point pos
            // - 1 is the row that sat directly above the deleted notification.
            mItems.remove(pos - 1);

            notifyItemRemoved(pos - 1);
            notifyItemRangeRemoved((pos) - 1, getItemCount());
        }
    }

    /**
     * The adapter keeps a single banner video. The first bind finds the video view in this holder,
     * stores it and the item, and loads the video. Every later bind refreshes that stored view and
     * reports the stored banner, even if the holder or the item at this position differs. Each
     * bind sends one view hit.
     */
    private void bindBannerVideo(ViewHolder holder, int position) {
        View view = holder.itemView;

        if (bannerVideoItem != null) {
            videoView.refresh();
            String bannerId = Integer.toString(bannerVideoItem.getBanner().getId());
            Util.collectSponsorStats(holder.itemView.getContext(), bannerId, bannerVideoItem.getBanner().getBannerPosition(), HIT_TYPE_VIEW);
        } else {
            videoView = view.findViewById(R.id.videoView);
            bannerVideoItem = (BannerVideoItem) mItems.get(position);
            // loadVideo receives the hosting RecyclerView and the screen width from the
            // MyApplication store. The width must be present there as an Integer.
            videoView.loadVideo(holder.itemView.getContext(), bannerVideoItem.getBanner(), recyclerView,
                    (Integer) MyApplication.getInstance().get(Constants.screenWidth), fragmentManager);

            String bannerId = Integer.toString(bannerVideoItem.getBanner().getId());
            Util.collectSponsorStats(holder.itemView.getContext(), bannerId, bannerVideoItem.getBanner().getBannerPosition(), HIT_TYPE_VIEW);
        }
    }

    private void bindBannerPicture(ViewHolder holder, int position) {
        View view = holder.itemView;
        ImageView sponsorImage = view.findViewById(R.id.sponsor_image);

        BannerPictureItem bannerPictureItem = (BannerPictureItem) mItems.get(position);

        // The banner timestamp is appended to the URL and also used as the Glide signature. A
        // changed timestamp therefore produces a new cache key and a fresh download, while an
        // unchanged one reuses the cached image.
        Glide.with(holder.itemView.getContext())
                .load(bannerPictureItem.getBanner().getBannerUrl() + "?=" + bannerPictureItem.getBanner().getBannerTs())
                .signature(new ObjectKey(bannerPictureItem.getBanner().getBannerTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(sponsorImage);

        //send sponsor stats for impression
        String bannerId = Integer.toString(bannerPictureItem.getBanner().getId());
        Util.collectSponsorStats(holder.itemView.getContext(), bannerId, bannerPictureItem.getBanner().getBannerPosition(), HIT_TYPE_VIEW);

        //sponsor image click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //collect click sponsor data
                String bannerId = Integer.toString(bannerPictureItem.getBanner().getId());
                Util.collectSponsorStats(holder.itemView.getContext(), bannerId, bannerPictureItem.getBanner().getBannerPosition(), HIT_TYPE_CLICK);

                // The fade goes from full opacity to 40 percent. It gives tap feedback on the
                // clicked view only and does not stay applied.
                final AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.4F);
                v.startAnimation(buttonClick);

                AppUtil.handleSponsorShow(holder.itemView.getContext(), bannerPictureItem.getBanner(), fragmentManager, null);
            }
        });
    }

    private void bindStickersItem(ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext())
                .load(R.drawable.stickers_home_bg)
                .into(holder.homeStickersLayoutBinding.image);

        holder.homeStickersLayoutBinding.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.stickers_home_text));
        holder.homeStickersLayoutBinding.newTxt.setText(AppUtil.getTerm("home_new"));

        holder.homeStickersLayoutBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StickersFragment stickersFragment = new StickersFragment();
                // The stickers screen is added on top of the fragment_main container rather than
                // replacing it, so the home content stays underneath. Putting it on the back stack
                // lets Back remove it with the same fade animations reversed.
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                        .add(R.id.fragment_main, stickersFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    /**
     * Loads the static wallpaper artwork, sets the section texts, and opens the wallpapers dialog
     * when the image is tapped. The dialog gets no arguments from this row.
     */
    private void bindWallpaperItem(ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext())
                .load(R.drawable.wallpaper_home_bg)
                .into(holder.homeWallpaperLayoutBinding.image);

        holder.homeWallpaperLayoutBinding.newTxt.setText(AppUtil.getTerm("home_new"));
        holder.homeWallpaperLayoutBinding.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.wallpaper_home_text));

        holder.homeWallpaperLayoutBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WallpapersHomeDialogFragment().show(fragmentManager, null);
            }
        });
    }

    /**
     * Shows the vertical news list with nested scrolling off, so it scrolls together with the
     * outer home list. The see-all area navigates to the news destination.
     */
    private void bindAllNewsSection(ViewHolder holder, int position) {
        AllNewsItem allNewsItem = (AllNewsItem) mItems.get(position);
        // The news list adapter is built once with the first item's list, and again for a new
        // holder's list. Later binds change only the texts and the click handler.
        if (allNewsAdapter == null || holder.allNewsLayoutBinding.recycler.getAdapter() == null) {
            allNewsAdapter = new AllNewsAdapter(allNewsItem.getHomeNewsArrayList(),
                    holder.allNewsLayoutBinding.recycler.getContext(), fragmentManager, mainActivityViewModel);
            holder.allNewsLayoutBinding.recycler.setLayoutManager(new LinearLayoutManager(holder.allNewsLayoutBinding.recycler.getContext()));
            holder.allNewsLayoutBinding.recycler.setNestedScrollingEnabled(false);
            holder.allNewsLayoutBinding.recycler.setAdapter(allNewsAdapter);
        }

        holder.allNewsLayoutBinding.newsHeader.setText(AppUtil.getTerm(AppConstants.home_news));
        holder.allNewsLayoutBinding.newsSeeAllTxt.setText(AppUtil.getTerm(AppConstants.home_all_news));

        // The NavController is found from the clicked view, so this row must sit inside a
        // navigation host. Navigating to R.id.news switches destination instead of opening a
        // dialog.
        holder.allNewsLayoutBinding.rlSeeFullVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavController nav = Navigation.findNavController(view);
                nav.navigate(R.id.news);
            }
        });
    }

    /**
     * Despite the recycler's id, the video list is laid out vertically, with nested scrolling off
     * so the outer list handles scrolling. The adapter is built only on the first bind. Later
     * binds update only the texts and the see-all click, so a new holder's list gets no adapter.
     */
    private void bindLatestVideos(ViewHolder holder, int position) {
        View view = holder.itemView;
        RecyclerView horizontalRecycler = view.findViewById(R.id.horizontal_recycler);
        TextView latestVideosTxt = view.findViewById(R.id.latest_videos_txt);
        TextView seeFullVideosTxt = view.findViewById(R.id.see_full_videos_txt);
        RelativeLayout rlSeeFullVideos = view.findViewById(R.id.rlSeeFullVideos);

        latestVideosTxt.setText(AppUtil.getTerm("home_video_news"));
        seeFullVideosTxt.setText(AppUtil.getTerm(AppConstants.home_all_videos));

        LatestVideosItem item = (LatestVideosItem) mItems.get(position);
        if (latestVideosAdapter == null) {
            latestVideosAdapter = new LatestVideosAdapter(horizontalRecycler.getContext(), fragmentManager, item.getVideoNews());
            horizontalRecycler.setLayoutManager(new LinearLayoutManager(horizontalRecycler.getContext(), RecyclerView.VERTICAL, false));
            horizontalRecycler.setNestedScrollingEnabled(false);
            horizontalRecycler.setAdapter(latestVideosAdapter);
        }

        rlSeeFullVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsFragment newsFragment = NewsFragment.newInstance();
                Bundle args = new Bundle();
                // The news screen is opened as a dialog with newsType 2. The value is passed
                // through as is for NewsFragment to read.
                args.putInt("newsType", 2);
                newsFragment.setArguments(args);
                newsFragment.show(fragmentManager, "main");
            }
        });

    }

    /**
     * Opens the direction game dialog. The login check comes first. A solved game shows an error
     * notification instead. An unsolved one is placed in MyApplication under "lrGame" for the
     * dialog to read and is opened with this row's position, so gameRefreshInterface can refresh
     * the right row afterwards.
     */
    private void bindDirectionGame(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        GameHomeDirectionGameItem gameHomeDirectionGameItem = (GameHomeDirectionGameItem) mItems.get(position);

        holder.homeDirecttionGameLayoutBinding.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.home_direction));
        holder.homeDirecttionGameLayoutBinding.tvHeader.setText(AppUtil.getTerm(AppConstants.ent_play_now));
        holder.homeDirecttionGameLayoutBinding.tvTitle.setText(gameHomeDirectionGameItem.getGameLinkingDetails().getGameSortingName());

        Glide.with(context)
                .load(R.drawable.direction_game)
                .into(holder.homeDirecttionGameLayoutBinding.image);

        holder.homeDirecttionGameLayoutBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the view to Util.handleMultipleClicks before any branching, so every tap
                // goes through it, including taps from logged-out users.
                Util.handleMultipleClicks(v);
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {

                    if (gameHomeDirectionGameItem.getGameLinkingDetails().isGameSolved()) {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.err_answered_game),
                                ((MainActivity) context).getRlNotification(), 2000, 500);
                    } else {
                        MyApplication.getInstance().set("lrGame", gameHomeDirectionGameItem.getGameLinkingDetails());

                        DirectionGameDialogFragment directionGameDialogFragment = DirectionGameDialogFragment.newInstance(
                                gameRefreshInterface, position);
                        directionGameDialogFragment.setEnterTransition(new Fade());
                        directionGameDialogFragment.show(fragmentManager, "left_right_game_second_dialog_fragment");
                    }
                }
            }
        });
    }

    /**
     * Opens the linking game dialog with the row position in its arguments. Unlike the direction
     * game, the solved check comes before the login check, so a solved game shows its error even
     * to a logged-out user.
     */
    private void bindLinkingGame(ViewHolder holder, int position) {

        Context context = holder.itemView.getContext();
        GameHomeLinkingItem gameHomeLinkingItem = (GameHomeLinkingItem) mItems.get(position);

        holder.homeLinkingGameLayoutBinding.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.home_linking));
        holder.homeLinkingGameLayoutBinding.tvHeader.setText(AppUtil.getTerm(AppConstants.ent_play_now));
        holder.homeLinkingGameLayoutBinding.tvTitle.setText(gameHomeLinkingItem.getGameLinkingDetails().getGameName());

        Glide.with(context)
                .load(R.drawable.linking_game)
                .into(holder.homeLinkingGameLayoutBinding.image);

        holder.homeLinkingGameLayoutBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);

                if (gameHomeLinkingItem.getGameLinkingDetails().getGameSolved()) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.err_answered_game), ((MainActivity) context).getRlNotification(), 2000, 500);
                } else {
                    if (AppUtil.checkIfUserIsConfAndLoggedIn()) {

                        // The dialog reads both the game and its question list from the
                        // MyApplication store, so both must be set before show is called.
                        MyApplication.getInstance().set("gameLinkingDetails", gameHomeLinkingItem.getGameLinkingDetails());
                        MyApplication.getInstance().set("gameLinkingQuestions", gameHomeLinkingItem.getGameLinkingDetails().getGameLinkingQuestions());

                        LinkGameDialogFragment linkGameDialogFragment = LinkGameDialogFragment.newInstance(gameRefreshInterface);
                        linkGameDialogFragment.setEnterTransition(new Fade());

                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        linkGameDialogFragment.setArguments(bundle);

                        linkGameDialogFragment.show(fragmentManager, null);
                    }
                }
            }
        });
    }

    /**
     * Shows the standings table with localized column headers. The table adapter is built only on
     * the first bind, with the item's standings, tournament and group standings. The see-all area
     * opens the full standings screen over the main container.
     */
    private void bindHomeTable(ViewHolder holder, int position) {

        holder.homeTableRowBinding.tableTxt.setText(AppUtil.getTerm(AppConstants.home_table));
        holder.homeTableRowBinding.seeFullTableTxt.setText(AppUtil.getTerm(AppConstants.home_table_all));
        holder.homeTableRowBinding.tvClubName.setText(AppUtil.getTerm(AppConstants.rankTeams));
        holder.homeTableRowBinding.tvGamesPlayed.setText(AppUtil.getTerm(AppConstants.rankGamesPlayed));
        holder.homeTableRowBinding.tvGamesWon.setText(AppUtil.getTerm(AppConstants.rankGamesWon));
        holder.homeTableRowBinding.tvGamesDraw.setText(AppUtil.getTerm(AppConstants.rankGamesDraw));
        holder.homeTableRowBinding.tvGamesLost.setText(AppUtil.getTerm(AppConstants.rankGamesLost));
        holder.homeTableRowBinding.tvPoints.setText(AppUtil.getTerm(AppConstants.rankGamePoints));
        holder.homeTableRowBinding.tableTxt.setText(AppUtil.getTerm(AppConstants.home_table));

        HomeTableItem homeTableItem = (HomeTableItem) mItems.get(position);

        if (homeTableAdapter == null) {
            homeTableAdapter = new HomeTableAdapter(homeTableItem.getStandingArrayList(), holder.homeTableRowBinding.recycler.getContext(),
                    homeTableItem.getTournament(), homeTableItem.getGroupStandings(), fragmentManager);
            // A grid with span count 1 lays rows out as a single column. Nested scrolling is
            // turned off so the table scrolls with the outer list.
            holder.homeTableRowBinding.recycler.setLayoutManager(new GridLayoutManager(holder.homeTableRowBinding.recycler.getContext(), 1));
            holder.homeTableRowBinding.recycler.setNestedScrollingEnabled(false);
            holder.homeTableRowBinding.recycler.setAdapter(homeTableAdapter);
        }

        // The full standings fragment is built with "homeScreen" and false as its fixed options.
        // It is added over fragment_main and put on the back stack, so Back returns to the home
        // list.
        holder.homeTableRowBinding.rlSeeFullTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandingsFragment standingsFragment = new StandingsFragment(homeTableItem.getTournament(),
                        homeTableItem.getGroupStandings(), "homeScreen", false, fragmentManager);
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                        .add(R.id.fragment_main, standingsFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    /**
     * Shows highlighted news in a pager with one dot per story. The adapter, dots and page
     * listener are set up together, the first time or when this holder's pager has no adapter, so
     * each pager gets exactly one listener.
     */
    private void bindHighLightedNews(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        HighLightedItem highLightedItem = (HighLightedItem) mItems.get(position);

        holder.homeListHighlightedNewsBinding.highlightedTxt.setText(AppUtil.getTerm("news_highlighted_title"));

        if (homeHighLightedNewsAdapter == null || holder.homeListHighlightedNewsBinding.viewPager.getAdapter() == null) {
            homeHighLightedNewsAdapter = new HomeHighLightedNewsAdapter(context, highLightedItem.getHighLightNews(), fragmentManager, mainActivityViewModel);
            holder.homeListHighlightedNewsBinding.viewPager.setAdapter(homeHighLightedNewsAdapter);
            holder.homeListHighlightedNewsBinding.viewPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Gives each dot 2 dp of horizontal padding per side. On a screen with density 2, that
            // is 4 px on each side.
            int px = dpToPx(2, context);
            holder.homeListHighlightedNewsBinding.radioGroup.removeAllViews();
            // Dots use ids 0 to n-1 and are disabled so they only show state. The dot matching the
            // pager's current item gets the selected drawable; on a new pager that is dot 0.
            for (int i = 0; i < highLightedItem.getHighLightNews().size(); i++) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setPadding(px, 0, px, 0);
                radioButton.setId(i);
                radioButton.setEnabled(false);
                holder.homeListHighlightedNewsBinding.radioGroup.addView(radioButton, i);
                if (i == holder.homeListHighlightedNewsBinding.viewPager.getCurrentItem()) {
                    radioButton.setButtonDrawable(R.drawable.dot_slider_selected);
                } else {
                    radioButton.setButtonDrawable(R.drawable.dot_slider_home_default);
                }
            }

            holder.homeListHighlightedNewsBinding.radioGroup.check(0);

            holder.homeListHighlightedNewsBinding.viewPager.setPageMargin(10);

            // Only onPageSelected does any work. It recolors every dot from the pager's current
            // item. For example, with 4 stories and page 2 selected, dot 2 turns selected and dots
            // 0, 1 and 3 go back to the default drawable.
            holder.homeListHighlightedNewsBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    int pos = holder.homeListHighlightedNewsBinding.viewPager.getCurrentItem();
                    for (int i = 0; i < holder.homeListHighlightedNewsBinding.radioGroup.getChildCount(); i++) {
                        RadioButton childRadioButton = (RadioButton) holder.homeListHighlightedNewsBinding.radioGroup.getChildAt(i);
                        if (i == pos) {
                            childRadioButton.setButtonDrawable(R.drawable.dot_slider_selected);
                        } else {
                            childRadioButton.setButtonDrawable(R.drawable.dot_slider_home_default);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Filters out videos from blocked users, then builds a new horizontal adapter over what
     * remains on every bind.
     */
    private void bindTikTokVideos(ViewHolder holder, int position) {
        TikTokStoriesItem tikTokStoriesItem = (TikTokStoriesItem) mItems.get(position);

        holder.homeTikTokLayoutBinding.videoStoriesNewTxt.setText(tikTokStoriesItem.getHeader());

        // drop videos uploaded by blocked users
        HashMap<String, String> blockedIds = SharedSettings.getBlockedUsersIds(holder.homeTikTokLayoutBinding.horizontalRecycler.getContext());
        if (blockedIds != null && blockedIds.size() > 0) {
            // Same in-place removal as the user gallery. The step back re-tests the entry that
            // shifted into the removed slot, and the removals persist in the item for later binds.
            for (int i = 0; i < tikTokStoriesItem.getVideos().size(); i++) {
                if (AppUtil.checkInBlockedIds(blockedIds, tikTokStoriesItem.getVideos().get(i).getUser_id())) {
                    tikTokStoriesItem.getVideos().remove(i);
                    i--;
                }
            }
        }

        TikTokHomeAdapter tikTokAdapter = new TikTokHomeAdapter(tikTokStoriesItem.getVideos(), fragmentManager, "homeVideos");
        holder.homeTikTokLayoutBinding.horizontalRecycler.setLayoutManager(new LinearLayoutManager(holder.homeTikTokLayoutBinding.horizontalRecycler.getContext(), RecyclerView.HORIZONTAL, false));
        holder.homeTikTokLayoutBinding.horizontalRecycler.setAdapter(tikTokAdapter);
    }

    /**
     * Lists the most-liked gallery media horizontally. Tapping an item or the row stores the
     * gallery data in MyApplication under galleryDetailsHome, then opens the gallery dialog with
     * its id, name and description. Unlike the latest gallery, no galleryType argument is added to
     * the bundle.
     */
    private void bindMostViewedGalleries(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        MostLikedPhotosItem mostLikedPhotosItem = (MostLikedPhotosItem) mItems.get(position);
        holder.homeGalleryLatestLayoutBinding.galleryEventTxt.setText(mostLikedPhotosItem.getHeader());
        LatestGalleryAdapter latestGalleryAdapter = new LatestGalleryAdapter(mostLikedPhotosItem.getHomeGalleryData().getMediaInfos(),
                holder.homeGalleryLatestLayoutBinding.horizontalRecycler.getContext(), mostLikedPhotosItem.getHomeGalleryData().getGalleryType(),
                fragmentManager, null, new LatestGalleryAdapter.OnItemClicked() {
            @Override
            public void onItemClick() {
                MyApplication.getInstance().set(AppConstants.galleryDetailsHome, mostLikedPhotosItem.getHomeGalleryData());
                GalleryImagesDialogFragment fragment = GalleryImagesDialogFragment.newInstance(mostLikedPhotosItem.getHomeGalleryData().getGalleryType());

                Bundle args = new Bundle();
                args.putString("galleryId", mostLikedPhotosItem.getHomeGalleryData().getGalleryId());
                args.putString("galleryName", mostLikedPhotosItem.getHomeGalleryData().getGalleryName());
                args.putString("galleryDesc", mostLikedPhotosItem.getHomeGalleryData().getDesc());
                fragment.setArguments(args);
                fragment.show(fragmentManager, null);
            }
        });
        holder.homeGalleryLatestLayoutBinding.horizontalRecycler.setLayoutManager(new LinearLayoutManager(holder.homeGalleryLatestLayoutBinding.horizontalRecycler.getContext(),
                RecyclerView.HORIZONTAL, false));
        holder.homeGalleryLatestLayoutBinding.horizontalRecycler.setAdapter(latestGalleryAdapter);

        holder.homeGalleryLatestLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().set(AppConstants.galleryDetailsHome, mostLikedPhotosItem.getHomeGalleryData());
                GalleryImagesDialogFragment fragment = GalleryImagesDialogFragment.newInstance(mostLikedPhotosItem.getHomeGalleryData().getGalleryType());

                Bundle args = new Bundle();
                args.putString("galleryId", mostLikedPhotosItem.getHomeGalleryData().getGalleryId());
                args.putString("galleryName", mostLikedPhotosItem.getHomeGalleryData().getGalleryName());
                args.putString("galleryDesc", mostLikedPhotosItem.getHomeGalleryData().getDesc());
                fragment.setArguments(args);
                fragment.show(fragmentManager, null);
            }
        });
    }

    /**
     * Builds the horizontal video-stories list once, from the first item bound. Later binds set
     * only the section title, so the list keeps its first data.
     */
    private void bindHomeVideoStories(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        View view = holder.itemView;
        VideoStoriesHomeItem videoStoriesHomeItem = (VideoStoriesHomeItem) mItems.get(position);

        holder.homeVideoStoriesLayoutBinding.tvSectionTitle.setText(AppUtil.getTerm("news_video_stories"));

        if (videoStoriesAdapter == null) {
            videoStoriesAdapter = new VideoStoriesAdapter(holder.homeVideoStoriesLayoutBinding.horizontalRecycler.getContext(),
                    videoStoriesHomeItem.getVideoStories(), fragmentManager, "homeVideos");
            holder.homeVideoStoriesLayoutBinding.horizontalRecycler.setLayoutManager(
                    new LinearLayoutManager(holder.homeVideoStoriesLayoutBinding.horizontalRecycler.getContext(), RecyclerView.HORIZONTAL, false));
            holder.homeVideoStoriesLayoutBinding.horizontalRecycler.setAdapter(videoStoriesAdapter);
        }
    }

    private void bindPodcast(ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext())
                .load(R.drawable.podcast_bg)
                .into(holder.homePodcastLayoutBinding.image);

        PodcastItem podcastItem = (PodcastItem) mItems.get(position);

        holder.homePodcastLayoutBinding.newTxt.setText(AppUtil.getTerm("home_new"));
        holder.homePodcastLayoutBinding.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.home_podcast));

        holder.homePodcastLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);

                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    PodcastFragment podcastFragment = new PodcastFragment(null);
                    Bundle bundle = new Bundle();

                    // The podcast details are sent to the fragment as JSON under "object", so the
                    // fragment works on its own deserialized copy rather than on this item.
                    Gson gson = new Gson();
                    String json = gson.toJson(podcastItem.getPodcastDetails());
                    bundle.putString("object", json);
                    podcastFragment.setArguments(bundle);

                    podcastFragment.show(fragmentManager, null);
                }
            }
        });
    }

    /**
     * Same pattern as the podcast row. After the login check, the radio details go to
     * RadioFragment as JSON under "object", and the fragment is shown with the "radio_screen" tag.
     */
    private void bindRadio(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        RadioItem radioItem = (RadioItem) mItems.get(position);

        Glide.with(context)
                .load(R.drawable.radio_bg)
                .into(holder.homeLiveRadioLayoutBinding.image);

        holder.homeLiveRadioLayoutBinding.newTxt.setText(AppUtil.getTerm("home_new"));
        holder.homeLiveRadioLayoutBinding.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.home_live_radio));

        holder.homeLiveRadioLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);

                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    RadioFragment radioFragment = new RadioFragment();
                    Bundle bundle = new Bundle();

                    Gson gson = new Gson();
                    String json = gson.toJson(radioItem.getRadioDetails());
                    bundle.putString("object", json);
                    radioFragment.setArguments(bundle);

                    radioFragment.show(fragmentManager, "radio_screen");
                }
            }
        });
    }

    private void bindLiveStream(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        final YoutubeLiveItem youtubeLiveItem = (YoutubeLiveItem) mItems.get(position);

        holder.homeLiveStreamLayoutBinding.tvWatchLiveStream.setText(AppUtil.getTerm(AppConstants.home_live_stream));

        Glide.with(context)
                .load(R.drawable.live_stream_image)
                .into(holder.homeLiveStreamLayoutBinding.image);

        holder.homeLiveStreamLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);

                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {

                    // The video id is everything after "watch?v=" in the link; the "?" is escaped
                    // because split takes a regular expression. A link ending in "watch?v=abc123"
                    // gives "abc123", and any text after the id, such as "&t=10", stays in the
                    // value. A link without the marker, such as "youtu.be/abc123" or
                    // ".../embed/abc123", gives what follows its last "/".
                    String link = youtubeLiveItem.getHomeYoutubeDetail().getLink();
                    String videoId = link.contains("watch?v=") ? link.split("watch\\?v=")[1] : link.substring(link.lastIndexOf('/') + 1);
                    // The activity receives both the id parsed from the link (KEY_VIDEO_ID) and
                    // the item's own id (video_id). It is started from the holder's context.
                    Intent intent = new Intent(context, YoutubeLiveStreamActivity.class);
                    intent.putExtra("KEY_VIDEO_ID", videoId);
                    intent.putExtra("video_id", youtubeLiveItem.getHomeYoutubeDetail().getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows only the lineup image. The picture timestamp is appended to the URL, and with
     * DiskCacheStrategy.NONE nothing is written to Glide's disk cache, so a new picture is fetched
     * when the row is bound again.
     */
    private void bindLineUpItem(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        LineUpItem lineUpItem = (LineUpItem) mItems.get(position);

        Glide.with(context)
                .load(lineUpItem.getHomeLineUpDetail().getPicUrl() + "?=" + lineUpItem.getHomeLineUpDetail().getPicTs())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.homeLineupLayoutBinding.lineup);
    }

    /**
     * Shows the latest gallery's header, name, optional description and media strip. Only the
     * title area opens the gallery dialog; the item click callback passed to the strip does
     * nothing. The gallery type goes into both newInstance and the arguments bundle.
     */
    private void bindLatestGallery(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        LatestGalleryItem latestGalleryItem = (LatestGalleryItem) mItems.get(position);

        holder.homeGalleryLatestLayoutBinding.galleryEventTxt.setText(latestGalleryItem.getHeader());
        holder.homeGalleryLatestLayoutBinding.galleryTitle.setText(latestGalleryItem.getHomeGalleryData().getGalleryName());
        holder.homeGalleryLatestLayoutBinding.seeFullGalleryTxt.setText(AppUtil.getTerm("home_full_gallery"));

        // An empty description hides the view, and the else branch makes it visible again, so a
        // reused holder never keeps another gallery's state. getDesc must not return null here.
        if (latestGalleryItem.getHomeGalleryData().getDesc().equals("")) {
            holder.homeGalleryLatestLayoutBinding.galleryDesc.setVisibility(View.GONE);
        } else {
            holder.homeGalleryLatestLayoutBinding.galleryDesc.setVisibility(View.VISIBLE);
            holder.homeGalleryLatestLayoutBinding.galleryDesc.setText(latestGalleryItem.getHomeGalleryData().getDesc());
        }

        // drop media uploaded by blocked users
        HashMap<String, String> blockedIds = SharedSettings.getBlockedUsersIds(holder.homeGalleryLatestLayoutBinding.horizontalRecycler.getContext());
        if (blockedIds != null && blockedIds.size() > 0) {
            // Blocked users' media are removed from the item's own list before the strip adapter
            // is built. The i-- step re-checks the index that the removal shifted left.
            for (int i = 0; i < latestGalleryItem.getHomeGalleryData().getMediaInfos().size(); i++) {
                if (AppUtil.checkInBlockedIds(blockedIds, latestGalleryItem.getHomeGalleryData().getMediaInfos().get(i).getUserId())) {
                    latestGalleryItem.getHomeGalleryData().getMediaInfos().remove(i);
                    i--;
                }
            }
        }

        LatestGalleryAdapter latestGalleryAdapter = new LatestGalleryAdapter(latestGalleryItem.getHomeGalleryData().getMediaInfos(),
                holder.homeGalleryLatestLayoutBinding.horizontalRecycler.getContext(), latestGalleryItem.getHomeGalleryData().getGalleryType(),
                fragmentManager, null, new LatestGalleryAdapter.OnItemClicked() {
            @Override
            public void onItemClick() {
            }
        });
        holder.homeGalleryLatestLayoutBinding.horizontalRecycler.setLayoutManager(new LinearLayoutManager(holder.homeGalleryLatestLayoutBinding.horizontalRecycler.getContext(),
                RecyclerView.HORIZONTAL, false));
        holder.homeGalleryLatestLayoutBinding.horizontalRecycler.setAdapter(latestGalleryAdapter);

        holder.homeGalleryLatestLayoutBinding.rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().set(AppConstants.galleryDetailsHome, latestGalleryItem.getHomeGalleryData());
                GalleryImagesDialogFragment fragment = GalleryImagesDialogFragment.newInstance(latestGalleryItem.getHomeGalleryData().getGalleryType());

                Bundle args = new Bundle();
                args.putString("galleryId", latestGalleryItem.getHomeGalleryData().getGalleryId());
                args.putString("galleryName", latestGalleryItem.getHomeGalleryData().getGalleryName());
                args.putString("galleryDesc", latestGalleryItem.getHomeGalleryData().getDesc());
                args.putString("galleryType", latestGalleryItem.getHomeGalleryData().getGalleryType());
                fragment.setArguments(args);
                fragment.show(fragmentManager, null);
            }
        });
    }

    /**
     * Builds one answer row per answer of the poll's first question. Before a vote, each row is
     * clickable and the results are hidden. After a vote, the results show and the chosen answer
     * is highlighted. A vote updates counts locally, saves the choice, rebinds the row, and sends
     * the vote to the server.
     */
    private void bindPoll(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        // Letters labelling the answers in order. The string has 25 characters, so a question can
        // have at most 25 answers here; a 26th would index past the end of the array.
        String symbols = "ABCDEFGHIJKLMNOPQRSTUVWXZ";
        char[] charArray = symbols.toCharArray();

        // Everything except newTxt is built only when the answer container is empty. Rebinding a
        // holder that already shows answers keeps the old views, which is why the vote click
        // empties the container before notifyItemChanged.
        if (holder.homePollLayoutBinding.anwserHolder.getChildAt(0) == null) {

            PollItem pollItem = (PollItem) mItems.get(position);
            holder.homePollLayoutBinding.pollHeader.setText(AppUtil.getTerm(AppConstants.home_poll_header));
            // Only the first question is shown. With no questions, the header and background are
            // set but there is no title and there are no answers.
            if (pollItem.getPollsDetails().getPollsQuestions().size() > 0) {
                holder.homePollLayoutBinding.pollTitle.setText(pollItem.getPollsDetails().getPollsQuestions().get(0).getPollsQuestionContent());
                holder.homePollLayoutBinding.anwserHolder.removeAllViews();

                pollAnswerIds = Settings.getPollAnswerIds(context);

                int counter = 0;
                for (PollsAnswer answer : pollItem.getPollsDetails().getPollsQuestions().get(0).getPollsAnswers()) {
                    // Each answer view is inflated without a parent and gets its layout params
                    // when addView puts it into the container.
                    View pollAnswer = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.home_poll_anwser, null, false);

                    TextView firstTxt = pollAnswer.findViewById(R.id.first_txt);
                    ProgressBar progressBar = pollAnswer.findViewById(R.id.progress_bar);
                    RelativeLayout progressHolder = pollAnswer.findViewById(R.id.progress_holder);
                    RelativeLayout firstLayout = pollAnswer.findViewById(R.id.first);
                    RelativeLayout secondLayout = pollAnswer.findViewById(R.id.second);
                    firstTxt.setText(answer.getPolls_answer_content());

                    LinearLayout llNumberIndicator = pollAnswer.findViewById(R.id.llNumberIndicator);
                    TextView tvNumberIndicator = pollAnswer.findViewById(R.id.tvNumberIndicator);
                    ProgressBar circularProgressBar = pollAnswer.findViewById(R.id.circularProgressbar);
                    TextView percentageTxt = pollAnswer.findViewById(R.id.percentage_second);

                    // The counter moves in step with the answers, so the first answer is labelled
                    // A, the second B, and so on.
                    tvNumberIndicator.setText(String.valueOf(charArray[counter]));
                    counter += 1;

                    // The percentage must be a whole number such as "40" for parseInt; "40.5"
                    // would throw. An empty string skips the progress bar, but the text view still
                    // shows the empty string.
                    if (!answer.getPercentage().equals("")) {
                        progressBar.setProgress(Integer.parseInt(answer.getPercentage()));
                    }

                    TextView percentageFirstTxt = pollAnswer.findViewById(R.id.percentage_first);
                    percentageFirstTxt.setText(answer.getPercentage());

                    // Once the question is answered, the results become visible and clicks are
                    // removed. The answer stored for this poll id in the saved map is marked
                    // clicked, so it gets the highlight below.
                    if (pollItem.getPollsDetails().getPollsQuestions().get(0).isQuestionAnswered()) {
                        progressHolder.setVisibility(View.VISIBLE);

                        pollAnswer.setOnClickListener(null);
                        // containsKey is checked before get, so a poll missing from the saved map
                        // never calls equals on null.
                        if (pollAnswerIds.containsKey(pollItem.getPollsDetails().getPoll_id()) &&
                                pollAnswerIds.get(pollItem.getPollsDetails().getPoll_id()).equals(answer.getPolls_answer_id())) {
                            answer.setClicked(true);
                        }
                    } else {
                        progressHolder.setVisibility(View.INVISIBLE);
                        pollAnswer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Util.handleMultipleClicks(v);
                                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                                    // The question is marked answered before the network call, so
                                    // the rebind shows results at once, whatever the server later
                                    // replies.
                                    pollItem.getPollsDetails().getPollsQuestions().get(0).setQuestionAnswered(true);

                                    try {
                                        // Adds the user's vote locally, for example votes "12"
                                        // becomes "13", and the item recomputes every answer's
                                        // percentage. A non-numeric vote count throws inside the
                                        // try, which skips both steps silently, but the rest of
                                        // the click still runs.
                                        int votes = Integer.parseInt(answer.getVotes()) + 1;
                                        answer.setVotes(String.valueOf(votes));

                                        pollItem.calculatePollPercentage(); //calculate poll percenatages

                                    } catch (Exception e) {
                                    }

                                    // Saving the choice keyed by poll id lets a later bind, even
                                    // after a restart, highlight this answer through the saved
                                    // map.
                                    pollAnswerIds.put(pollItem.getPollsDetails().getPoll_id(), answer.getPolls_answer_id());
                                    Settings.setPollAnswerIds(context, pollAnswerIds);

                                    // The list under "pollIdArrray" must already be in
                                    // MyApplication; it is cast and appended to without a null
                                    // check.
                                    ArrayList<String> pollIdArrayList = (ArrayList<String>) MyApplication.getInstance().get("pollIdArrray");
                                    pollIdArrayList.add(pollItem.getPollsDetails().getPoll_id());

                                    answer.setClicked(true);
                                    // Rebinding this row is what switches the row from clickable
                                    // answers to the result view; emptied, a reused holder rebuilds them.
                                    holder.homePollLayoutBinding.anwserHolder.removeAllViews();
                                    notifyItemChanged(position);

                                    // The vote is sent after the local update. The reply is only
                                    // logged, so a failed send leaves the local count and the
                                    // saved answer unchanged.
                                    sendPollAnswer(holder.itemView.getContext(), pollItem.getPollsDetails().getPoll_id(), answer.getPolls_answer_id());
                                }
                            }
                        });
                    }

                    // highlight the chosen answer
                    if (answer.isClicked()) {
                        firstLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_blue));
                        secondLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_grey_30_opacity));
                    } else {
                        secondLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_white_30_opacity));
                        firstLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_grey));
                    }

                    holder.homePollLayoutBinding.anwserHolder.addView(pollAnswer);
                }
            }

            Glide.with(context)
                    .load(R.drawable.home_poll_bg)
                    .into(holder.homePollLayoutBinding.imgBackground);
        }

        holder.homePollLayoutBinding.newTxt.setText(AppUtil.getTerm("home_new"));
    }

    /**
     * Builds the form fields for the vote-update action (polls id, answer id, type "1", and the
     * user id from Settings) and sends them asynchronously through the XML Retrofit client. Both
     * callbacks only write a log line.
     */
    private void sendPollAnswer(Context context, String pollId, String answerId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key", "YOUR_API_KEY");
        hashMap.put("app_id", "YOUR_APP_ID");
        hashMap.put("user_id", Settings.getUserId(context));
        hashMap.put("action", Constants.actionUpdatePollVotes);
        hashMap.put("polls_id", pollId);
        hashMap.put("answer_id", answerId);
        hashMap.put("type", "1");

        PollResultsXmlService pollResultsXmlService = RetrofitClient.getXmlClient().create(PollResultsXmlService.class);
        // The current time in milliseconds goes in as the second argument, so each call sends a
        // different value.
        Call<PollResultsXml> call = pollResultsXmlService.sendResults(hashMap, String.valueOf(System.currentTimeMillis()));
        call.enqueue(new Callback<PollResultsXml>() {
            @Override
            public void onResponse(Call<PollResultsXml> call, Response<PollResultsXml> response) {
                Log.i("uspesno", "uspesno");
            }

            @Override
            public void onFailure(Call<PollResultsXml> call, Throwable t) {
                Log.i("ne_uspesno", "ne_uspesno");

            }
        });
    }

    /**
     * Shows the quiz name and its date range. For a logged-in user, a tap stores the quiz details
     * in MyApplication under "quizDetails". A solved quiz then opens its ranking with the quiz id;
     * an unsolved one opens the game dialog with this row's position.
     */
    private void bindQuiz(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        QuizItem quizItem = (QuizItem) mItems.get(position);

        Glide.with(context)
                .load(R.drawable.quiz_home_bg)
                .into(holder.homeQuizLayoutBinding.back);

        holder.homeQuizLayoutBinding.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.home_quiz_title));
        holder.homeQuizLayoutBinding.quizTitle.setText(quizItem.getQuizDetails().getName());
        holder.homeQuizLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);

                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    MyApplication.getInstance().set("quizDetails", quizItem.getQuizDetails());

                    if (quizItem.getQuizDetails().isGameSolved()) { //check if quiz is already solved
                        QuizRankingFragment fragment = QuizRankingFragment.newInstance(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("quiz_id", quizItem.getQuizDetails().getQuizId());
                        fragment.setArguments(bundle);
                        fragment.show(fragmentManager, null);
                    } else {
                        // The position is given both to newInstance and to the "position"
                        // argument. gameRefreshInterface and quizInterface let the dialog report
                        // back to the home screen.
                        QuizGameDialogFragment quizGameDialogFragment = QuizGameDialogFragment.newInstance(position, gameRefreshInterface, quizInterface);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        quizGameDialogFragment.setArguments(bundle);

                        quizGameDialogFragment.show(fragmentManager, null);

                        QuizId quizId = new QuizId();
                        quizId.setId(quizItem.getQuizDetails().getQuizId());

                        // Each opening of an unsolved quiz appends a new QuizId, so opening the
                        // same quiz twice adds its id twice. The list is created when the store
                        // has none and is stored back every time.
                        quizIdsList = (ArrayList<QuizId>) MyApplication.getInstance().get("userAddQuizes");
                        if (quizIdsList == null) {
                            quizIdsList = new ArrayList<>();
                        }
                        quizIdsList.add(quizId);
                        MyApplication.getInstance().set("userAddQuizes", quizIdsList);
                    }
                }
            }
        });

        // The range is the start text, " - ", and the end text. An end time that formats to an
        // empty string is replaced by the localized no-end-time term.
        String startTime = DateConvertUtil.formatShortDate(quizItem.getQuizDetails().getTimeStart());
        String endTime = DateConvertUtil.formatShortDate(quizItem.getQuizDetails().getTimeEnd());
        if (endTime.equals("")) {
            endTime = AppUtil.getTerm(AppConstants.no_end_time);
        }

        String timeFrame = startTime + " - " + endTime;
        holder.homeQuizLayoutBinding.quizDate.setText(timeFrame);
    }

    /**
     * Shows the survey name and its date range. A logged-in tap either reports that the survey was
     * already answered or opens the survey dialog. The survey details go to the dialog as JSON
     * together with the row position and the details' isHistory value.
     */
    private void bindSurvey(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        Glide.with(context)
                .load(R.drawable.survey_bg)
                .into(holder.homeSurveyLayoutBinding.back);

        SurveyItem surveyItem = (SurveyItem) mItems.get(position);
        holder.homeSurveyLayoutBinding.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.home_survey_title));
        holder.homeSurveyLayoutBinding.survyFirst.setText(surveyItem.getPollsDetails().getPollName());
        holder.homeSurveyLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {

                    if (surveyItem.getPollsDetails().isPollAnswered()) { //survey is already answered
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.err_answered_survey),
                                ((MainActivity) context).getRlNotification(), 2000, 500);
                    } else {
                        // Util.handleMultipleClicks is called only on the path that opens the
                        // dialog. Taps that produce the already-answered error or fail the login
                        // check skip it.
                        Util.handleMultipleClicks(v);

                        SurveyDialogFragment surveyDialogFragment = SurveyDialogFragment.newInstance(gameRefreshInterface, position);
                        Bundle bundle = new Bundle();

                        Gson gson = new Gson();
                        bundle.putInt("surveyPosition", position);
                        String surveyJsonString = gson.toJson(surveyItem.getPollsDetails());
                        bundle.putString("surveyJson", surveyJsonString);
                        bundle.putString("isHistory", surveyItem.getPollsDetails().getIsHistory());
                        surveyDialogFragment.setArguments(bundle);

                        surveyDialogFragment.show(fragmentManager, "survey_dialog_fragment");
                    }
                }
            }
        });

        String startTime = DateConvertUtil.formatShortDate(surveyItem.getPollsDetails().getTimeStart());
        String endTime = DateConvertUtil.formatShortDate(surveyItem.getPollsDetails().getTimeEnds());
        if (endTime.equals("")) {
            endTime = AppUtil.getTerm(AppConstants.no_end_time);
        }

        String timeFrame = startTime + " - " + endTime;
        holder.homeSurveyLayoutBinding.surveyDate.setText(timeFrame);
    }

    /**
     * Shows the latest video news: image, header texts, localized date, and the reaction bar. A
     * tap opens the news details, with a login check when the news' user level is 1.
     */
    private void bindLatestVideo(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        LatestVideoItem latestVideoItem = (LatestVideoItem) mItems.get(position);

        final UserInteractionNewsLayoutBinding userInteractionBinding = holder.homeLatestVideoBinding.userInteraction;
        // Every picture with uid "1" or "3" starts a Glide load into the same image view. A later
        // request replaces the earlier one on that target, so the last matching picture is the one
        // shown.
        for (int i = 0; i < latestVideoItem.getLatestVideo().getHomePictures().getPictures().size(); i++) {
            if (latestVideoItem.getLatestVideo().getHomePictures().getPictures().get(i).getPicUid().equals("1") ||
                    latestVideoItem.getLatestVideo().getHomePictures().getPictures().get(i).getPicUid().equals("3")) {

                Glide.with(context)
                        .load(latestVideoItem.getLatestVideo().getHomePictures().getPictures().get(i).getPicURL() +
                                "?ts=" + latestVideoItem.getLatestVideo().getHomePictures().getPictures().get(i).getPicChangeTime())
                        .centerCrop()
                        .placeholder(R.drawable.news_placeholder)
                        .error(R.drawable.news_placeholder)
                        .signature(new ObjectKey(latestVideoItem.getLatestVideo().getHomePictures().getPictures().get(i).getPicChangeTime()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(holder.homeLatestVideoBinding.mainImage);
            }
        }

        // For news type "7", the section header row becomes invisible but keeps its space, and
        // newTxt takes the exclusive-video text. Other types show the "new" label and the
        // latest-video title instead.
        if (latestVideoItem.getLatestVideo().getNewsType().equals("7")) {
            holder.homeLatestVideoBinding.llHeader.setVisibility(View.INVISIBLE);
            holder.homeLatestVideoBinding.newTxt.setText(AppUtil.getTerm(AppConstants.home_exclusive_video_text));
        } else {
            holder.homeLatestVideoBinding.newTxt.setText(AppUtil.getTerm("home_new"));
            holder.homeLatestVideoBinding.tvSectionTitle.setText(AppUtil.getTerm("home_latest_video"));
        }
        holder.homeLatestVideoBinding.title.setText(latestVideoItem.getLatestVideo().getNewsTitle());
        // Date and time are joined with a space and parsed as UTC in the "yyyy-MM-dd HH:mm:ss"
        // format, then shown in local time as "dd.MM.yyyy.". A UTC time close to midnight can
        // therefore show the next or previous local day.
        holder.homeLatestVideoBinding.userInteraction.tvDate.setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.",
                latestVideoItem.getLatestVideo().getNewsDate() + " " + latestVideoItem.getLatestVideo().getNewsTime()));
        // The liked flag is set on the news object first. The preview and the reaction handler
        // both read getUserLiked afterwards, so they see the updated value.
        UserInteraction.setNewsUserLiked(latestVideoItem.getLatestVideo());
        UserInteraction.previewReactionsWithoutDate(latestVideoItem.getLatestVideo().getNewsLikes(), latestVideoItem.getLatestVideo().getUserLiked(),
                latestVideoItem.getLatestVideo().getNewsComments(), latestVideoItem.getLatestVideo().getNewsViews(),
                latestVideoItem.getLatestVideo().getNewsDate(), context, userInteractionBinding);
        // The row position is passed so that a like made from this bar can be written back later
        // through updateReactions(…, position).
        UserInteraction.reactionsFunctionalitySVWithoutDate(latestVideoItem.getLatestVideo().getNewsID(),
                latestVideoItem.getLatestVideo().getUserLiked(), context, userInteractionBinding, null, null, galleryActionsInterface, newsActionsInterface, position,
                ((MainActivity) context).getFlyingCoin(), latestVideoItem.getLatestVideo().getNewsLikes());

        holder.itemView.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);

            // News with user level 1 opens only after the login check passes. Any other level
            // opens the details directly.
            if (latestVideoItem.getLatestVideo().getUserLevel() == 1) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    openNewsDetails(latestVideoItem.getLatestVideo(), newsActionsInterface, false, position);
                }
            } else {
                openNewsDetails(latestVideoItem.getLatestVideo(), newsActionsInterface, false, position);
            }
        });
    }

    /**
     * Same layout and flow as the latest video row, except that only the first picture is used,
     * whatever its uid, and only when the list is non-empty.
     */
    private void bindLatestNews(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        LatestNewsItem latestNewsItem = (LatestNewsItem) mItems.get(position);
        final UserInteractionNewsLayoutBinding userInteractionBinding = holder.homeLatestNewsBinding.userInteraction;

        if (latestNewsItem.getHomeNews().getHomePictures().getPictures().size() > 0) {
            Glide.with(context)
                    .load(latestNewsItem.getHomeNews().getHomePictures().getPictures().get(0).getPicURL() + "?ts=" +
                            latestNewsItem.getHomeNews().getHomePictures().getPictures().get(0).getPicChangeTime())
                    .placeholder(R.drawable.news_placeholder)
                    .error(R.drawable.news_placeholder)
                    .signature(new ObjectKey(latestNewsItem.getHomeNews().getHomePictures().getPictures().get(0).getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.homeLatestNewsBinding.mainImage);
        }

        holder.homeLatestNewsBinding.newTxt.setText(AppUtil.getTerm("home_new"));
        holder.homeLatestNewsBinding.title.setText(latestNewsItem.getHomeNews().getNewsTitle());
        holder.homeLatestNewsBinding.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.home_latest_news));
        holder.homeLatestNewsBinding.userInteraction.tvDate.setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.",
                latestNewsItem.getHomeNews().getNewsDate() + " " + latestNewsItem.getHomeNews().getNewsTime()));
        UserInteraction.setNewsUserLiked(latestNewsItem.getHomeNews());
        UserInteraction.previewReactionsWithoutDate(latestNewsItem.getHomeNews().getNewsLikes(), latestNewsItem.getHomeNews().getUserLiked(),
                latestNewsItem.getHomeNews().getNewsComments(), latestNewsItem.getHomeNews().getNewsViews(),
                latestNewsItem.getHomeNews().getNewsDate(), context, userInteractionBinding);
        UserInteraction.reactionsFunctionalitySVWithoutDate(latestNewsItem.getHomeNews().getNewsID(),
                latestNewsItem.getHomeNews().getUserLiked(), context, userInteractionBinding, null, null, galleryActionsInterface, newsActionsInterface, position,
                ((MainActivity) context).getFlyingCoin(), latestNewsItem.getHomeNews().getNewsLikes());

        holder.itemView.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);

            if (latestNewsItem.getHomeNews().getUserLevel() == 1) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    openNewsDetails(latestNewsItem.getHomeNews(), newsActionsInterface, false, position);
                }
            } else {
                openNewsDetails(latestNewsItem.getHomeNews(), newsActionsInterface, false, position);
            }
        });
    }

    /**
     * Shows the exclusive news row. Image choice, the date, the reaction bar and the tap behaviour
     * follow the latest video row. The comment count is also formatted into its own text view
     * here.
     */
    private void bindAggregatedNews(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        final UserInteractionNewsLayoutBinding userInteractionBinding = holder.homeExclusiveNewsLayoutBinding.userInteraction;
        final HomeExclusiveNewsItem homeExclusiveNewsItem = (HomeExclusiveNewsItem) mItems.get(position);
        for (int i = 0; i < homeExclusiveNewsItem.getAggregatedNews().getHomePictures().getPictures().size(); i++) {
            if (homeExclusiveNewsItem.getAggregatedNews().getHomePictures().getPictures().get(i).getPicUid().equals("1") ||
                    homeExclusiveNewsItem.getAggregatedNews().getHomePictures().getPictures().get(i).getPicUid().equals("3")) {

                Glide.with(context)
                        .load(homeExclusiveNewsItem.getAggregatedNews().getHomePictures().getPictures().get(i).getPicURL() + "?ts=" +
                                homeExclusiveNewsItem.getAggregatedNews().getHomePictures().getPictures().get(i).getPicChangeTime())
                        .placeholder(R.drawable.news_placeholder)
                        .error(R.drawable.news_placeholder)
                        .signature(new ObjectKey(homeExclusiveNewsItem.getAggregatedNews().getHomePictures().getPictures().get(i).getPicChangeTime()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(holder.homeExclusiveNewsLayoutBinding.mainImage);
            }
        }
        holder.homeExclusiveNewsLayoutBinding.tvExcLusiveNews.setText(AppUtil.getTerm(AppConstants.home_exclusive_news));
        holder.homeExclusiveNewsLayoutBinding.title.setText(homeExclusiveNewsItem.getAggregatedNews().getNewsTitle());
        holder.homeExclusiveNewsLayoutBinding.userInteraction.tvDate.setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.",
                homeExclusiveNewsItem.getAggregatedNews().getNewsDate() + " " + homeExclusiveNewsItem.getAggregatedNews().getNewsTime()));
        // The count is formatted only when non-empty. An empty count leaves whatever text a reused
        // holder last showed.
        if (!homeExclusiveNewsItem.getAggregatedNews().getNewsComments().equals("")) {
            userInteractionBinding.tvCommentsCount.setText(Util.formatCounts(homeExclusiveNewsItem.getAggregatedNews().getNewsComments()));
        }
        UserInteraction.setNewsUserLiked(homeExclusiveNewsItem.getAggregatedNews());
        UserInteraction.previewReactionsWithoutDate(homeExclusiveNewsItem.getAggregatedNews().getNewsLikes(),
                homeExclusiveNewsItem.getAggregatedNews().getUserLiked(), homeExclusiveNewsItem.getAggregatedNews().getNewsComments(),
                homeExclusiveNewsItem.getAggregatedNews().getNewsViews(),
                homeExclusiveNewsItem.getAggregatedNews().getNewsDate(), context, userInteractionBinding);
        UserInteraction.reactionsFunctionalitySVWithoutDate(homeExclusiveNewsItem.getAggregatedNews().getNewsID(),
                homeExclusiveNewsItem.getAggregatedNews().getUserLiked(), context, userInteractionBinding, null, null, galleryActionsInterface, newsActionsInterface, position,
                ((MainActivity) context).getFlyingCoin(), homeExclusiveNewsItem.getAggregatedNews().getNewsLikes());

        holder.itemView.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);

            if (homeExclusiveNewsItem.getAggregatedNews().getUserLevel() == 1) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    openNewsDetails(homeExclusiveNewsItem.getAggregatedNews(), newsActionsInterface, false, position);
                }
            } else {
                openNewsDetails(homeExclusiveNewsItem.getAggregatedNews(), newsActionsInterface, false, position);
            }
        });
    }

    /**
     * A new clubs adapter is set on every bind. No layout manager is set here.
     */
    private void bindHomeClubs(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ClubHomeItem homeClubItem = (ClubHomeItem) mItems.get(position);
        ClubsHomeAdapter clubsHomeAdapter = new ClubsHomeAdapter(holder.homeClubsBinding.horizontalRecycler.getContext(),
                homeClubItem.getHomeClubs().getClubDetails(), fragmentManager);
        holder.homeClubsBinding.horizontalRecycler.setAdapter(clubsHomeAdapter);
    }

    /**
     * Builds the match-widget pager, its dots and its page listener on the first bind that has
     * events. With no events the adapter stays null, and the next bind tries again. Once the
     * adapter exists, later binds only pass new events to updateItems. The all-matches button
     * listener is set on every bind.
     */
    private void bindWidgetItem(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (homeWidgetAdapter == null) {
            HomeWidgetItem homeWidgetItem = (HomeWidgetItem) mItems.get(position);
            if (homeWidgetItem.getWidgetEvents().size() > 0) {
                // look up the line-up upload entry in the points description
                ArrayList<PointsDesc> pointsDescrArrayList = ((PointsByType) MyApplication.getInstance().get("pointsByType")).getPointsDescArrayList();
                for (int i = 0; i < pointsDescrArrayList.size(); i++) {
                    if (pointsDescrArrayList.get(i).getType().equals("Line up") &&
                            pointsDescrArrayList.get(i).getProperties().equals("upload")) {
                        break;
                    }
                }

                holder.homeWidgetLayoutBinding.textAllMatches.setText(AppUtil.getTerm("widget_all_matches"));

                // The adapter receives the activity's notification layout, which assumes the
                // holder's context is a MainActivity, and noBetsInterface for its betting
                // callbacks.
                homeWidgetAdapter = new HomeWidgetAdapter(null, homeWidgetItem.getWidgetEvents(), fragmentManager,
                        ((MainActivity) context).getRlNotification(), noBetsInterface);
                holder.homeWidgetLayoutBinding.viewPager.setAdapter(homeWidgetAdapter);
                // The pager opens at the item's scroll position before the dots are built, so the
                // selected dot matches it. For example, scroll position 3 of 6 events gives dot 3
                // the selected drawable.
                holder.homeWidgetLayoutBinding.viewPager.setCurrentItem(homeWidgetItem.getScrollToPosition());
                holder.homeWidgetLayoutBinding.viewPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int px = dpToPx(2, context);
                holder.homeWidgetLayoutBinding.radioGroup.removeAllViews();
                for (int i = 0; i < homeWidgetItem.getWidgetEvents().size(); i++) {
                    RadioButton radioButton = new RadioButton(context);
                    radioButton.setPadding(px, 0, px, 0);
                    radioButton.setId(i);
                    radioButton.setEnabled(false);
                    holder.homeWidgetLayoutBinding.radioGroup.addView(radioButton, i);
                    if (i == holder.homeWidgetLayoutBinding.viewPager.getCurrentItem()) {
                        radioButton.setButtonDrawable(R.drawable.dot_slider_selected);
                    } else {
                        radioButton.setButtonDrawable(R.drawable.dot_slider_home_default);
                    }
                }

                holder.homeWidgetLayoutBinding.radioGroup.check(0);

                // Here the selected dot comes from the callback's position argument. Every dot is
                // redrawn on each selection, so exactly one dot shows as selected.
                holder.homeWidgetLayoutBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        holder.homeWidgetLayoutBinding.viewPager.getCurrentItem();
                        for (int i = 0; i < holder.homeWidgetLayoutBinding.radioGroup.getChildCount(); i++) {
                            RadioButton childRadioButton = (RadioButton) holder.homeWidgetLayoutBinding.radioGroup.getChildAt(i);
                            if (i == position) {
                                childRadioButton.setButtonDrawable(R.drawable.dot_slider_selected);
                            } else {
                                childRadioButton.setButtonDrawable(R.drawable.dot_slider_home_default);
                            }
                        }
                    }


                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Keeps the shared pos field at the pager's current page on every scroll
                        // frame.
                        pos = holder.homeWidgetLayoutBinding.viewPager.getCurrentItem();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        } else {
            // The update is skipped when the new item has no events, so the pager keeps showing
            // the previous events.
            HomeWidgetItem homeWidgetItem = (HomeWidgetItem) mItems.get(position);
            if (homeWidgetItem != null) {
                if (homeWidgetItem.widgetEvents.size() > 0) {
                    homeWidgetAdapter.updateItems(homeWidgetItem.widgetEvents);
                }
            }
        }

        // The competition id is read at tap time from the "mainHeader" entry in MyApplication,
        // which must be present when the button is pressed.
        holder.homeWidgetLayoutBinding.btnAllMatches.setOnClickListener(view -> {
            Header mainHeader = (Header) MyApplication.getInstance().get("mainHeader");
            AllMatchesFragment allMatchesDialogFragment = new AllMatchesFragment(mainHeader.getCompetitionId());
            allMatchesDialogFragment.show(fragmentManager, null);
        });
    }


    /**
     * Returning false lets the WebView itself load every link, so navigation inside the widget
     * stays in the embedded view.
     */
    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    }

    /**
     * Loads the first widget link into an embedded WebView with JavaScript and DOM storage
     * enabled, and hides the spinner once loading reaches 100. Tapping the overlay opens the same
     * link in a dialog. With no details, the row is left as inflated.
     */
    private void bindJsHomeWidget(ViewHolder holder, int position) {
        HomeJsWidgetItem homeJsWidgetItem = (HomeJsWidgetItem) mItems.get(position);
        if (homeJsWidgetItem.getJsWidget().getHomeJsWidgetDetails().size() > 0) {
            holder.homeJsWidgetBinding.webView.getSettings().setJavaScriptEnabled(true); // enable javascript
            holder.homeJsWidgetBinding.webView.getSettings().setDomStorageEnabled(true);
            holder.homeJsWidgetBinding.webView.setWebViewClient(new WebViewClient());

            // The URL is loaded on every bind, so scrolling the row back into view reloads the
            // widget page.
            holder.homeJsWidgetBinding.webView.loadUrl(homeJsWidgetItem.getJsWidget().getHomeJsWidgetDetails().get(0).getLink());
            holder.homeJsWidgetBinding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress is reported from 0 to 100. Only the final report hides the spinner,
                    // and nothing here shows it again for a later load.
                    if (newProgress == 100) {
                        holder.homeJsWidgetBinding.progressBar.setVisibility(View.GONE);
                    }
                }
            });
            holder.homeJsWidgetBinding.clickableArea.setOnClickListener(view -> {

                WebViewClubDialog webViewClubDialog = new WebViewClubDialog();
                Bundle bundle = new Bundle();
                bundle.putString("mainLink", homeJsWidgetItem.getJsWidget().getHomeJsWidgetDetails().get(0).getLink());
                webViewClubDialog.setArguments(bundle);

                webViewClubDialog.show(fragmentManager, null);
            });
        }
    }

    /**
     * On the first bind, styles the all-games button from the "mainHeader" settings and builds the
     * tournament pager when there are special events. Later binds pass new events to updateItems.
     * On every bind, the widget's tournament id is looked up among all tournaments, and a match
     * makes the button open that league.
     */
    private void bindHomeTournamentWidget(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        HomeTournamentWidgetItem homeTournamentWidgetItem = (HomeTournamentWidgetItem) mItems.get(position);

        if (homeTournamentWidgetAdapter == null) {
            Header mainHeader = (Header) MyApplication.getInstance().get("mainHeader");

            // The timestamp acts both as a URL parameter and as the Glide signature, so a changed
            // button image is downloaded again. The CustomTarget sets the drawable as the button
            // background rather than into an ImageView.
            Glide.with(context)
                    .load(mainHeader.getSpecialButtonImg() + "?=" + mainHeader.getSpecialButtonTs())
                    .signature(new ObjectKey(mainHeader.getSpecialButtonTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            holder.homeTournamentWidgetBinding.btnAllGames.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            holder.homeTournamentWidgetBinding.textAllGames.setText(AppUtil.getTerm(AppConstants.widget_all_games));
            // Color.parseColor accepts forms such as "#FF8800" or "#80FF8800" and throws on
            // anything else, so the header's hex value must follow that format.
            holder.homeTournamentWidgetBinding.textAllGames.setTextColor(Color.parseColor(mainHeader.getSpecialButtonHex()));

            // The styling above runs even without events, but the pager, dots and listener are
            // created only when there is at least one event. Until then the adapter stays null,
            // and the next bind runs this branch again.
            if (homeTournamentWidgetItem.getSpecialEvents().size() > 0) {
                homeTournamentWidgetAdapter = new HomeTournamentWidgetAdapter(null, homeTournamentWidgetItem.getSpecialEvents(),
                        fragmentManager, ((MainActivity) context).getRlNotification(), noBetsInterface);
                holder.homeTournamentWidgetBinding.viewPager.setAdapter(homeTournamentWidgetAdapter);
                holder.homeTournamentWidgetBinding.viewPager.setCurrentItem(homeTournamentWidgetItem.getScrollToPosition());
                holder.homeTournamentWidgetBinding.viewPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                holder.homeTournamentWidgetBinding.radioGroup.removeAllViews();

                int px = dpToPx(2, context);

                for (int i = 0; i < homeTournamentWidgetItem.getSpecialEvents().size(); i++) {
                    RadioButton radioButton = new RadioButton(context);
                    radioButton.setPadding(px, 0, px, 0);
                    radioButton.setId(i);
                    radioButton.setEnabled(false);
                    holder.homeTournamentWidgetBinding.radioGroup.addView(radioButton, i);
                    if (i == holder.homeTournamentWidgetBinding.viewPager.getCurrentItem()) {
                        radioButton.setButtonDrawable(R.drawable.dot_slider_selected);
                    } else {
                        radioButton.setButtonDrawable(R.drawable.dot_slider_home_default);
                    }
                }

                holder.homeTournamentWidgetBinding.radioGroup.check(0);

                holder.homeTournamentWidgetBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        pos = holder.homeTournamentWidgetBinding.viewPager.getCurrentItem();
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // First resets every dot, then marks the dot at the current item. Page 2
                        // of 5, for example, leaves dots 0, 1, 3 and 4 default and dot 2 selected.
                        int currentPosition = holder.homeTournamentWidgetBinding.viewPager.getCurrentItem();
                        for (int i = 0; i < holder.homeTournamentWidgetBinding.radioGroup.getChildCount(); i++) {
                            RadioButton childRadioButton = (RadioButton) holder.homeTournamentWidgetBinding.radioGroup.getChildAt(i);
                            childRadioButton.setButtonDrawable(R.drawable.dot_slider_home_default);
                        }
                        RadioButton childRadioButton = (RadioButton) holder.homeTournamentWidgetBinding.radioGroup.getChildAt(currentPosition);
                        childRadioButton.setButtonDrawable(R.drawable.dot_slider_selected);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        holder.homeTournamentWidgetBinding.viewPager.getCurrentItem();
                    }
                });
            }
        } else {
            // Only a non-empty event list replaces the pager's items. An empty one keeps the
            // previous events on screen.
            if (homeTournamentWidgetItem != null) {
                if (homeTournamentWidgetItem.getSpecialEvents().size() > 0) {
                    homeTournamentWidgetAdapter.updateItems(homeTournamentWidgetItem.getSpecialEvents());
                }
            }
        }

        // Categories from the "tournamentsList" store entry are flattened into one list of
        // tournaments. A missing or empty entry leaves it empty, and then no button listener is
        // set.
        ArrayList<Category> tournamentsList = (ArrayList) MyApplication.getInstance().get("tournamentsList");
        ArrayList<Tournament> allTournaments = new ArrayList<>();
        boolean tournamentFound = false;
        Tournament tournament = new Tournament();
        if (tournamentsList != null && tournamentsList.size() > 0) {
            for (int i = 0; i < tournamentsList.size(); i++) {
                allTournaments.addAll(tournamentsList.get(i).getTournamentList());
            }
        }
        if (homeTournamentWidgetItem != null && allTournaments.size() > 0) {
            // The loop does not break, so if several tournaments share the id, the last one found
            // is used.
            for (int i = 0; i < allTournaments.size(); i++) {
                if (allTournaments.get(i).getTournamentID().equals(homeTournamentWidgetItem.getTournamentId())) {
                    tournamentFound = true;
                    tournament = allTournaments.get(i);
                }
            }
        }

        // When no tournament matches, the button listener is left as it was, so a reused holder
        // keeps the listener from its earlier bind.
        if (tournamentFound) {
            // The lambda can only capture effectively final locals, and tournament is reassigned
            // above, so it is copied into a new final local.
            Tournament selectedTournament = tournament;
            holder.homeTournamentWidgetBinding.btnAllGames.setOnClickListener(view -> {
                Util.handleMultipleClicks(view);

                LeagueFragment leagueFragment = new LeagueFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tournament", new Gson().toJson(selectedTournament));
                bundle.putBoolean("fromMenu", false);
                leagueFragment.setArguments(bundle);
                leagueFragment.show(fragmentManager, null);
            });
        }
    }

    private void disableCheckInView(RelativeLayout relativeLayout, Context context, String errorString) {
    }

    private void checkIfCheckInActive(RelativeLayout checkin, ArrayList<ScheduleEvents> scheduleEvents, Context context) {
        disableCheckInView(checkin, context, "checkin_not_available");
    }

    /**
     * Greys the lineup control out at 60 percent opacity and replaces its click listener with one
     * that shows the localized error for errorString.
     */
    private void disableLineupView(RelativeLayout lineUp, Context context, String errorString) {
        lineUp.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_grey));
        lineUp.setAlpha(0.6f);
        lineUp.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(errorString),
                    ((MainActivity) context).getRlNotification(), 2000, 500);
        });
    }

    /**
     * Enables the lineup control for the first match with status "not_started" whose lineup has
     * not been sent. A null or empty schedule, or no such match, shows "lineup_not_available", and
     * an already-sent lineup shows "lineup_already_sent". The click opens lineup creation with the
     * match as JSON and this adapter as the listener.
     */
    private void checkIfLineUpIsActive(RelativeLayout lineUp, ArrayList<ScheduleEvents> scheduleEvents, Context context) {
        if (scheduleEvents != null) {
            if (scheduleEvents.size() > 0) {
                for (int i = 0; i < scheduleEvents.size(); i++) {
                    if (scheduleEvents.get(i).getStatusMatch().equals("not_started")) {
                        nextGame = scheduleEvents.get(i);
                        break;
                    }
                }
                // nextGame is a field, so a match found by an earlier call still counts here when
                // this schedule has no not-started match.
                if (nextGame != null) {
                    if (checkIfLineUpIsSolved(nextGame)) {
                        disableLineupView(lineUp, context, "lineup_already_sent");
                    } else {
                        lineUp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Util.handleMultipleClicks(v);

                                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("next_event", new Gson().toJson(nextGame));
                                    LineupCreationFragment lineupCreationFragment = LineupCreationFragment.newInstance(lineUpInterface);
                                    lineupCreationFragment.setArguments(bundle);
                                    lineupCreationFragment.show(fragmentManager, "lineup_creation_fragment");
                                }
                            }
                        });
                    }
                } else {
                    disableLineupView(lineUp, context, "lineup_not_available");
                }
            } else {
                disableLineupView(lineUp, context, "lineup_not_available");
            }
        } else {
            disableLineupView(lineUp, context, "lineup_not_available");
        }
    }

    /**
     * Returns true when the match's sport event id is among the sent lineups in the "eventLineUp"
     * store entry. A missing entry also returns true, so the control is disabled as already sent.
     * An empty list returns false.
     */
    private boolean checkIfLineUpIsSolved(ScheduleEvents item) {
        EventLineup sentLineups = (EventLineup) MyApplication.getInstance().get("eventLineUp");
        if (sentLineups != null) {
            if (sentLineups.getSportEventIdArrayList().size() > 0) {
                for (int i = 0; i < sentLineups.getSportEventIdArrayList().size(); i++) {
                    if (sentLineups.getSportEventIdArrayList().get(i).getSportEventId().equals(item.getSportEventId())) {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. For example, 2 dp
     * at density 2.75 is 5.5, returned as 5 px. A value of 1 reads the R.dimen._1dp resource and
     * passes that value through applyDimension instead.
     */
    public int dpToPx(final int dp, Context context) {
        int px;
        if (dp == 1) {
            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._1dp),
                    context.getResources().getDisplayMetrics());
        } else {
            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
        return px;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public Item getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Appends without notifying. The caller must sort if needed and then notify the adapter, or
     * the new row will not be laid out.
     */
    public void addItem(Item item) {
        mItems.add(item);
    }

    /**
     * Sorts ascending by ordNum, for example 3, 1, 2 becomes 1, 2, 3. Collections.sort is stable,
     * so items with equal numbers keep the order they were added in. No notify is sent here.
     */
    public void sortByOrdNum() {
        Collections.sort(mItems, new Comparator<Item>() {
            @Override
            public int compare(Item o1, Item o2) {
                return o1.getOrdNum() - o2.getOrdNum();
            }
        });
    }

    /**
     * The position argument is not used. Slot 0 is replaced only when it already holds the match
     * widget, and the rebind then goes through bindWidgetItem, which updates the cached widget
     * adapter. The list must not be empty, because get(0) is read first.
     */
    public void updateItem(Item item, int position) {
        if (mItems != null && mItems.get(0).getTypeItem() == Item.TYPE_HOME_WIDGET) {
            mItems.set(0, item);
            notifyItemChanged(0, item);
        }
    }

    /**
     * The tournament widget is looked for in slot 1 first, then in slot 0, and the first slot
     * holding that type is replaced and rebound. A list with fewer than two rows is left
     * unchanged.
     */
    public void updateTournamentWidget(Item item) {
        if (mItems != null && mItems.size() > 1) {
            if (mItems.get(1).getTypeItem() == Item.TYPE_HOME_TOURNAMENT_WIDGET) {
                mItems.set(1, item);
                notifyItemChanged(1, item);
            } else if (mItems.get(0).getTypeItem() == Item.TYPE_HOME_TOURNAMENT_WIDGET) {
                mItems.set(0, item);
                notifyItemChanged(0, item);
            }
        }
    }

    /**
     * Writes a new liked flag and like count into the news object at position, syncs the "newsIds"
     * store list through setNewsLikeIds, and rebinds the row. Only latest news, exclusive news and
     * latest video rows are updated; any other row is just rebound.
     */
    public void updateReactions(String userLiked, String count, int position) {
        if (mItems != null) {
            ArrayList newsIds = (ArrayList) MyApplication.getInstance().get("newsIds");
            if (mItems.get(position) instanceof LatestNewsItem) {
                ((LatestNewsItem) mItems.get(position)).getHomeNews().setUserLiked(userLiked);
                ((LatestNewsItem) mItems.get(position)).getHomeNews().setNewsLikes(count);

                UserInteraction.setNewsLikeIds(newsIds, userLiked, ((LatestNewsItem) mItems.get(position)).getHomeNews().getNewsID());
            } else if (mItems.get(position) instanceof HomeExclusiveNewsItem) {
                ((HomeExclusiveNewsItem) mItems.get(position)).getAggregatedNews().setUserLiked(userLiked);
                ((HomeExclusiveNewsItem) mItems.get(position)).getAggregatedNews().setNewsLikes(count);

                UserInteraction.setNewsLikeIds(newsIds, userLiked, ((HomeExclusiveNewsItem) mItems.get(position)).getAggregatedNews().getNewsID());
            } else if (mItems.get(position) instanceof LatestVideoItem) {
                ((LatestVideoItem) mItems.get(position)).getLatestVideo().setUserLiked(userLiked);
                ((LatestVideoItem) mItems.get(position)).getLatestVideo().setNewsLikes(count);

                UserInteraction.setNewsLikeIds(newsIds, userLiked, ((LatestVideoItem) mItems.get(position)).getLatestVideo().getNewsID());
            }

            // The item is passed as payload, but onBindViewHolder has no payload overload here, so
            // the whole row is bound again.
            notifyItemChanged(position, mItems.get(position));
        }
    }

    /**
     * Clearing the cached widget adapter makes the next bind of row 0 build a new pager from the
     * item's events. This assumes the match widget is in row 0.
     */
    @Override
    public void onLineUpSendSuccess(LineUpXml xml) {
        homeWidgetAdapter = null;
        notifyItemChanged(0, mItems.get(0));
    }

    /**
     * Opens the news details dialog with the news serialized as JSON, the comments flag and the
     * adapter position, which the dialog can use to send reactions back for this row. After
     * showing it, a logged-in user, checked without a popup, is reported as having read the news.
     */
    private void openNewsDetails(HomeNews newsItem, NewsActionsInterface newsActionsInterface, boolean showComments, int position) {
        NewsDetailsDialogFragment newsDialogFragment = NewsDetailsDialogFragment.newInstance(newsActionsInterface);

        Gson gson = new Gson();
        String singleHomeNewsJson = gson.toJson(newsItem);
        Bundle bundle = new Bundle();
        bundle.putString("homeNews", singleHomeNewsJson);
        bundle.putBoolean("showComments", showComments);
        bundle.putInt("adapterPosition", position);
        newsDialogFragment.setArguments(bundle);

        newsDialogFragment.show(fragmentManager, null);

        if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()) {
            newsActionsInterface.onNewsRead(newsItem.getNewsID(), position);
        }
    }

    /**
     * Empties the list without notifying. The cached nested adapters and the banner video fields
     * keep their values, so rows bound after a refill reuse them.
     */
    public void clearAllItems() {
        if (mItems != null && mItems.size() > 0) {
            mItems.clear();
        }
    }

    /**
     * Stops the sponsor pager's automatic advance when the list's screen is destroyed.
     */
    public void stopSponsorScroll() {
        // The adapter is null until an advertising row has been bound, and then there is nothing
        // to stop.
        if (homeSponsorAdapter != null) {
            homeSponsorAdapter.stopAutomaticScroll();
        }
    }
}
