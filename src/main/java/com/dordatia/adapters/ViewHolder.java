/*
 * One holder class serves many row layouts. Each of the 33 binding constructors passes the
 * binding's root view to RecyclerView.ViewHolder and stores the binding in the one public field of
 * its type. An instance therefore has at most one non-null binding field, the one its constructor
 * set, and a holder built from a bare View has none. Callers must read the field that matches the
 * binding they constructed with, since every other field is null. The overload is chosen at
 * compile time from the argument's static type.
 */
package com.dordatia.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.databinding.AdvertisingHomeRowBinding;
import com.dordatia.databinding.AllNewsLayoutBinding;
import com.dordatia.databinding.HomeBannerPictureBinding;
import com.dordatia.databinding.HomeBannerVideoBinding;
import com.dordatia.databinding.HomeClubsBinding;
import com.dordatia.databinding.HomeDirecttionGameLayoutBinding;
import com.dordatia.databinding.HomeExclusiveNewsLayoutBinding;
import com.dordatia.databinding.HomeGalleryLatestLayoutBinding;
import com.dordatia.databinding.HomeGalleryNewLayoutBinding;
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
import com.dordatia.databinding.LatestVideoLayoutBinding;
import com.dordatia.databinding.SmallVideoNewsLayoutBinding;

public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are public and not final, so adapters read them directly and code outside this
     * class can also reassign them.
     */
    public HomeWidgetLayoutBinding homeWidgetLayoutBinding;
    public HomeLatestNewsBinding homeLatestNewsBinding;
    public HomeExclusiveNewsLayoutBinding homeExclusiveNewsLayoutBinding;
    public HomeSurveyLayoutBinding homeSurveyLayoutBinding;
    public HomeQuizLayoutBinding homeQuizLayoutBinding;
    public HomePollLayoutBinding homePollLayoutBinding;
    public HomeGalleryLatestLayoutBinding homeGalleryLatestLayoutBinding;
    public HomeLineupLayoutBinding homeLineupLayoutBinding;
    public HomeLiveStreamLayoutBinding homeLiveStreamLayoutBinding;
    public HomeLiveRadioLayoutBinding homeLiveRadioLayoutBinding;
    public HomePodcastLayoutBinding homePodcastLayoutBinding;
    public HomeVideoStoriesLayoutBinding homeVideoStoriesLayoutBinding;
    public HomeGalleryNewLayoutBinding homeGalleryNewLayoutBinding;
    public HomeTikTokLayoutBinding homeTikTokLayoutBinding;
    public HomeLatestVideoBinding homeLatestVideoBinding;
    public HomeLatestVideosLayoutBinding homeLatestVideosLayoutBinding;
    public LatestVideoLayoutBinding latestVideoLayoutBinding;
    public HomeListHighlightedNewsBinding homeListHighlightedNewsBinding;
    public HomeLinkingGameLayoutBinding homeLinkingGameLayoutBinding;
    public HomeDirecttionGameLayoutBinding homeDirecttionGameLayoutBinding;
    public HomeTableRowBinding homeTableRowBinding;
    public AllNewsLayoutBinding allNewsLayoutBinding;
    public HomeStickersLayoutBinding homeStickersLayoutBinding;
    public HomeWallpaperLayoutBinding homeWallpaperLayoutBinding;
    public HomeBannerPictureBinding homeBannerPictureBinding;
    public HomeBannerVideoBinding homeBannerVideoBinding;
    public InListNotificationLayoutBinding inListNotificationLayoutBinding;
    public HomeUsersGalleryBinding homeUsersGalleryBinding;
    public SmallVideoNewsLayoutBinding smallVideoNewsLayoutBinding;
    public HomeClubsBinding homeClubsBinding;
    public HomeJsWidgetBinding homeJsWidgetBinding;
    /**
     * Named homeTournamentWidgetBinding even though its type is HomeTournamentWidgetLayoutBinding;
     * the constructor at the end of the list sets it.
     */
    public HomeTournamentWidgetLayoutBinding homeTournamentWidgetBinding;
    public AdvertisingHomeRowBinding advertisingHomeRowBinding;


    /**
     * For rows with no generated binding; all 33 binding fields stay null.
     */
    public ViewHolder(View view) {
        super(view);
    }

    /**
     * The super call must come first, so getRoot() runs before the assignment; a null binding
     * throws NullPointerException there, and a bare null literal would not compile because it
     * matches many overloads.
     */
    public ViewHolder(HomeWidgetLayoutBinding homeWidgetLayoutBinding) {
        super(homeWidgetLayoutBinding.getRoot());
        this.homeWidgetLayoutBinding = homeWidgetLayoutBinding;
    }


    public ViewHolder(HomeExclusiveNewsLayoutBinding homeExclusiveNewsLayoutBinding) {
        super(homeExclusiveNewsLayoutBinding.getRoot());
        this.homeExclusiveNewsLayoutBinding = homeExclusiveNewsLayoutBinding;
    }

    public ViewHolder(HomeLatestNewsBinding homeLatestNewsBinding) {
        super(homeLatestNewsBinding.getRoot());
        this.homeLatestNewsBinding = homeLatestNewsBinding;
    }

    /**
     * HomeLatestVideoBinding is a different type from HomeLatestVideosLayoutBinding and
     * LatestVideoLayoutBinding further down; each of the three has its own field.
     */
    public ViewHolder(HomeLatestVideoBinding homeLatestVideoBinding) {
        super(homeLatestVideoBinding.getRoot());
        this.homeLatestVideoBinding = homeLatestVideoBinding;
    }

    public ViewHolder(HomeSurveyLayoutBinding homeSurveyLayoutBinding) {
        super(homeSurveyLayoutBinding.getRoot());
        this.homeSurveyLayoutBinding = homeSurveyLayoutBinding;
    }

    public ViewHolder(HomeQuizLayoutBinding homeQuizLayoutBinding) {
        super(homeQuizLayoutBinding.getRoot());
        this.homeQuizLayoutBinding = homeQuizLayoutBinding;
    }

    public ViewHolder(HomePollLayoutBinding homePollLayoutBinding) {
        super(homePollLayoutBinding.getRoot());
        this.homePollLayoutBinding = homePollLayoutBinding;
    }

    /**
     * The latest-gallery binding; HomeGalleryNewLayoutBinding has its own constructor and field.
     */
    public ViewHolder(HomeGalleryLatestLayoutBinding homeGalleryLatestLayoutBinding) {
        super(homeGalleryLatestLayoutBinding.getRoot());
        this.homeGalleryLatestLayoutBinding = homeGalleryLatestLayoutBinding;
    }

    public ViewHolder(HomeLineupLayoutBinding homeLineupLayoutBinding) {
        super(homeLineupLayoutBinding.getRoot());
        this.homeLineupLayoutBinding = homeLineupLayoutBinding;
    }

    public ViewHolder(HomeLiveStreamLayoutBinding homeLiveStreamLayoutBinding) {
        super(homeLiveStreamLayoutBinding.getRoot());
        this.homeLiveStreamLayoutBinding = homeLiveStreamLayoutBinding;
    }

    public ViewHolder(HomeLiveRadioLayoutBinding homeLiveRadioLayoutBinding) {
        super(homeLiveRadioLayoutBinding.getRoot());
        this.homeLiveRadioLayoutBinding = homeLiveRadioLayoutBinding;
    }

    public ViewHolder(HomePodcastLayoutBinding homePodcastLayoutBinding) {
        super(homePodcastLayoutBinding.getRoot());
        this.homePodcastLayoutBinding = homePodcastLayoutBinding;
    }

    public ViewHolder(HomeVideoStoriesLayoutBinding homeVideoStoriesLayoutBinding) {
        super(homeVideoStoriesLayoutBinding.getRoot());
        this.homeVideoStoriesLayoutBinding = homeVideoStoriesLayoutBinding;
    }


    /**
     * Sets only homeGalleryNewLayoutBinding, so homeGalleryLatestLayoutBinding stays null on this
     * holder.
     */
    public ViewHolder(HomeGalleryNewLayoutBinding homeGalleryNewLayoutBinding) {
        super(homeGalleryNewLayoutBinding.getRoot());
        this.homeGalleryNewLayoutBinding = homeGalleryNewLayoutBinding;
    }

    public ViewHolder(HomeTikTokLayoutBinding homeTikTokLayoutBinding) {
        super(homeTikTokLayoutBinding.getRoot());
        this.homeTikTokLayoutBinding = homeTikTokLayoutBinding;
    }


    public ViewHolder(HomeListHighlightedNewsBinding homeListHighlightedNewsBinding) {
        super(homeListHighlightedNewsBinding.getRoot());
        this.homeListHighlightedNewsBinding = homeListHighlightedNewsBinding;
    }

    public ViewHolder(HomeTableRowBinding homeTableRowBinding) {
        super(homeTableRowBinding.getRoot());
        this.homeTableRowBinding = homeTableRowBinding;
    }

    public ViewHolder(HomeLinkingGameLayoutBinding homeLinkingGameLayoutBinding) {
        super(homeLinkingGameLayoutBinding.getRoot());
        this.homeLinkingGameLayoutBinding = homeLinkingGameLayoutBinding;
    }

    /**
     * The type name is spelled as generated, with "Directtion", and the field name copies that
     * spelling.
     */
    public ViewHolder(HomeDirecttionGameLayoutBinding homeDirecttionGameLayoutBinding) {
        super(homeDirecttionGameLayoutBinding.getRoot());
        this.homeDirecttionGameLayoutBinding = homeDirecttionGameLayoutBinding;
    }

    /**
     * The plural "Videos" layout, kept apart from the HomeLatestVideoBinding holder.
     */
    public ViewHolder(HomeLatestVideosLayoutBinding homeLatestVideosLayoutBinding) {
        super(homeLatestVideosLayoutBinding.getRoot());
        this.homeLatestVideosLayoutBinding = homeLatestVideosLayoutBinding;
    }

    /**
     * Has no "Home" prefix, unlike the two other latest-video bindings.
     */
    public ViewHolder(LatestVideoLayoutBinding latestVideoLayoutBinding) {
        super(latestVideoLayoutBinding.getRoot());
        this.latestVideoLayoutBinding = latestVideoLayoutBinding;
    }

    public ViewHolder(AllNewsLayoutBinding allNewsLayoutBinding) {
        super(allNewsLayoutBinding.getRoot());
        this.allNewsLayoutBinding = allNewsLayoutBinding;
    }

    public ViewHolder(HomeWallpaperLayoutBinding homeWallpaperLayoutBinding) {
        super(homeWallpaperLayoutBinding.getRoot());
        this.homeWallpaperLayoutBinding = homeWallpaperLayoutBinding;
    }

    public ViewHolder(HomeStickersLayoutBinding homeStickersLayoutBinding) {
        super(homeStickersLayoutBinding.getRoot());
        this.homeStickersLayoutBinding = homeStickersLayoutBinding;
    }

    public ViewHolder(HomeBannerPictureBinding homeBannerPictureBinding) {
        super(homeBannerPictureBinding.getRoot());
        this.homeBannerPictureBinding = homeBannerPictureBinding;
    }

    public ViewHolder(HomeBannerVideoBinding homeBannerVideoBinding) {
        super(homeBannerVideoBinding.getRoot());
        this.homeBannerVideoBinding = homeBannerVideoBinding;
    }

    /**
     * The in-list notification row uses the same holder type as the content rows.
     */
    public ViewHolder(InListNotificationLayoutBinding inListNotificationLayoutBinding) {
        super(inListNotificationLayoutBinding.getRoot());
        this.inListNotificationLayoutBinding = inListNotificationLayoutBinding;
    }

    public ViewHolder(HomeUsersGalleryBinding homeUsersGalleryBinding) {
        super(homeUsersGalleryBinding.getRoot());
        this.homeUsersGalleryBinding = homeUsersGalleryBinding;
    }

    public ViewHolder(SmallVideoNewsLayoutBinding smallVideoNewsLayoutBinding) {
        super(smallVideoNewsLayoutBinding.getRoot());
        this.smallVideoNewsLayoutBinding = smallVideoNewsLayoutBinding;
    }

    public ViewHolder(HomeClubsBinding homeClubsBinding) {
        super(homeClubsBinding.getRoot());
        this.homeClubsBinding = homeClubsBinding;
    }

    public ViewHolder(HomeJsWidgetBinding homeJsWidgetBinding) {
        super(homeJsWidgetBinding.getRoot());
        this.homeJsWidgetBinding = homeJsWidgetBinding;
    }

    /**
     * The parameter and field drop the "Layout" part of the type name.
     */
    public ViewHolder(HomeTournamentWidgetLayoutBinding homeTournamentWidgetBinding) {
        super(homeTournamentWidgetBinding.getRoot());
        this.homeTournamentWidgetBinding = homeTournamentWidgetBinding;
    }

    /**
     * Advertising rows share this holder too, so an adapter tells them apart only by which field
     * is non-null or by its own view-type bookkeeping.
     */
    public ViewHolder(AdvertisingHomeRowBinding advertisingHomeRowBinding) {
        super(advertisingHomeRowBinding.getRoot());
        this.advertisingHomeRowBinding = advertisingHomeRowBinding;
    }
}
