/*
 * String constants shared across the app. They are grouped as keys for the MyApplication store,
 * statistics and report source codes, and term keys passed to AppUtil.getTerm. Each value is only
 * a key or code; the displayed text comes from the term lookup.
 */
package com.dordatia.settings;

/**
 * Keys of the MyApplication store, server term keys (AppUtil.getTerm), statistics codes and report
 * source types.
 */
public class AppConstants {
    // MyApplication keys
    public static final String avatarFragment = "avatarFragment";
    /**
     * Every set and get on the store must use the same value. The store is an in-memory HashMap,
     * so these entries do not survive a process restart.
     */
    public static final String dailyOpenApp = "dailyOpenApp";
    public static final String galleryDetailsHome = "galleryDetailsHome";
    public static final String highLightedNews = "highLightedNews";
    public static final String lastPushes = "lastPushes";
    public static final String listOfSponsors = "listOfSponsors";
    public static final String mainActivity = "mainActivity";
    public static final String podcastList = "podcastList";
    public static final String profileHolder = "profileHolder";
    public static final String profileYScroll = "profileYScroll";
    public static final String registerDate = "registerDate";

    // Statistics codes (Util.collectUserStats) and report source types
    public static final String termsAndCondStat = "4";
    /**
     * Codes 4 and 5 are statistics codes; 1 and 2 are report source types. The report dialog
     * compares its source type with stAbuseUser and sends it as source_type, so these values are
     * codes the server reads, not display text.
     */
    public static final String privacyPolicy = "5";
    /**
     * Type used for news items and stories; any type other than stAbuseUser gets the content
     * report title.
     */
    public static final String stNews = "1";
    public static final String stAbuseUser = "2";

    // Term keys
    public static final String all_matches_history = "all_matches_history";
    public static final String all_matches_live = "all_matches_live";
    public static final String all_matches_next = "all_matches_next";
    public static final String bet_no_odd = "bet_no_odd";
    public static final String blocked_user = "blocked_user";
    public static final String contact_email_body_msg = "contact_email_body_msg";
    public static final String contact_email_subject = "contact_email_subject";
    /**
     * Here the name and the value differ. Search for "enable_camera" when looking for this term's
     * uses on the server side.
     */
    public static final String enableCamera = "enable_camera";
    public static final String ent_activities_page = "ent_activities_page";
    public static final String ent_global_page = "ent_global_page";
    public static final String ent_play_now = "ent_play_now";
    public static final String err_mandatory = "err_mandatory";
    public static final String err_pass_lenght = "err_pass_lenght";
    public static final String fantasy_all_matches = "fantasy_all_matches";
    public static final String fantasy_history = "fantasy_history";
    public static final String fantasy_in_play = "fantasy_in_play";
    public static final String fantasy_ranking = "fantasy_ranking";
    public static final String fantasy_title = "fantasy_title";
    public static final String fantasy_upcoming = "fantasy_upcoming";
    public static final String game_btn_done = "game_btn_done";
    public static final String home_all_news = "home_all_news";
    public static final String home_all_videos = "home_all_videos";
    public static final String home_direction = "home_direction";
    public static final String home_exclusive_news = "home_exclusive_news";
    public static final String home_exclusive_video_text = "home_exclusive_video_text";
    public static final String home_latest_news = "home_latest_news";
    public static final String home_linking = "home_linking";
    public static final String home_live_radio = "home_live_radio";
    public static final String home_live_stream = "home_live_stream";
    public static final String home_news = "home_news";
    public static final String home_podcast = "home_podcast";
    public static final String home_poll_header = "home_poll_header";
    public static final String home_quiz_title = "home_quiz_title";
    public static final String home_survey_title = "home_survey_title";
    /**
     * Title term of the standings screen.
     */
    public static final String home_table = "home_table";
    public static final String home_table_all = "home_table_all";
    /**
     * Label term for the live match centre.
     */
    public static final String live_game = "live_game";
    public static final String news_tab_reading_news = "news_tab_reading_news";
    /**
     * Shown by the wallpapers screen when the request succeeds but returns no wallpapers.
     */
    public static final String no_data = "no_data";
    public static final String no_end_time = "no_end_time";
    public static final String podcast_title = "podcast_title";
    public static final String profile_logout = "profile_logout";
    /**
     * StandingsFragment builds its legend from six of these, in the order teams, played, won,
     * draw, lost, points; rankRound is not part of that legend.
     */
    public static final String rankGamePoints = "rank_game_points";
    public static final String rankGamesDraw = "rank_games_draw";
    public static final String rankGamesLost = "rank_games_lost";
    public static final String rankGamesPlayed = "rank_games_played";
    public static final String rankGamesWon = "rank_games_won";
    public static final String rankRound = "rank_round";
    public static final String rankTeams = "rank_teams";
    public static final String stickers_home_text = "stickers_home_text";
    public static final String survey_completed = "survey_completed";
    public static final String video_scroll_for_back = "video_scroll_for_back";
    public static final String video_tab_tv = "video_tab_tv";
    public static final String wallpaper_home_text = "wallpaper_home_text";
    public static final String widget_all_games = "widget_all_games";
}
