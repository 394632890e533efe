/*
 * Runs the start-up download. downloadMainData updates the run counter on the calling thread, then
 * a worker thread makes blocking Retrofit calls in turn: main data first, then the home page and
 * user ranking only when main data reports "OK". The worker never writes to MyApplication; storing
 * is posted to the main looper ahead of the callback, so the stored data is in place when
 * onDownloadCompleted runs. A failed or unparsable response at any step stores nothing and reports
 * "error". A status other than "OK" stores only the terms and the store link.
 */
package com.dordatia.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.qualania.network.DownloadCallback;
import com.qualania.network.RetrofitClient;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.Advertising;
import com.qualania.network.maindata.PointsByType;
import com.qualania.network.maindata.clubteams.TeamCategories;
import com.qualania.network.maindata.homepage.HighLightNews;
import com.qualania.network.maindata.homepage.HomeXml;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.menu.Menu;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.maindata.partners.Partners;
import com.qualania.network.maindata.regfields.RegFields;
import com.qualania.network.maindata.sponsors.Sponsors;
import com.qualania.network.maindata.terms.Term;
import com.qualania.network.profile.UserRankings;
import com.qualania.util.Constants;
import com.qualania.util.Notification;
import com.qualania.util.SharedSettings;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.MyApplication;
import com.dordatia.sponsors.PrepareSponsors;
import com.loginmodule.settings.Settings;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Downloads the main data (the app's settings, terms, menus and lists for this user, the home page
 * and the user ranking), stores it in MyApplication under the keys the screens read (its in-app
 * notifications in SharedSettings: new ones unseen, known ones as they were), and calls
 * back on the main thread with "OK", the server's "app_maintenance_on" / "app_version_protect", or
 * "error" when a request fails. The home widget and schedule of the callback are not part of this
 * download and are passed as null.
 */
public class DownloadMainData {

    /**
     * Name of the private preferences file that keeps the run counter and the first start date
     * across processes.
     */
    private static final String PREFERENCES = "main_data";

    /**
     * Read on more than one thread: for the user id of both requests, and for the preferences and
     * the notification store.
     */
    private Context context;
    /**
     * Invoked on the main thread, after any storing posted by the same run.
     */
    private DownloadCallback callback;

    public DownloadMainData(Context context, DownloadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Each call starts its own worker thread, so two calls run their requests side by side and
     * each posts its own store and callback.
     */
    public void downloadMainData() {

        // Counted before and apart from the requests, so a start is counted even when the download
        // fails.
        countRun();

        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(context));
        // The installed version code, or 0 if the package lookup fails.
        params.put("version", String.valueOf(getVersionCode()));

        new Thread(() -> {
            String status;
            try {
                // One millisecond timestamp shared by all three requests and sent as a "ts" query
                // value, so each run's URLs differ from earlier ones.
                String ts = String.valueOf(System.currentTimeMillis());
                MainDataService service = RetrofitClient.getXmlClient().create(MainDataService.class);
                // body() throws on an unsuccessful HTTP code or an empty body; the catch below
                // turns that into "error".
                MainDataXml mainData = body(service.getMainData(params, ts).execute());
                status = mainData.status;
                // Only "OK" goes on to the home page and ranking. The status string itself is what
                // the callback receives.
                if (status.equals("OK")) {
                    // Because the service uses @Url, this relative path and its query are resolved
                    // against the XML client's base URL.
                    HomeXml homeXml = body(service.getHomePage("app_data/home_page.xml?ts=" + ts).execute());
                    HashMap<String, String> rankingParams = new HashMap<>();
                    rankingParams.put("key", "YOUR_USER_RANKINGS_API_KEY");
                    rankingParams.put("action", "2");
                    rankingParams.put("app_id", "7");
                    rankingParams.put("user_id", Settings.getUserId(context));
                    rankingParams.put("other_user", "0");
                    // The ranking comes from another service. If it fails, the main data and home
                    // page already parsed are dropped too, since nothing is stored until all three
                    // have arrived.
                    UserRankings userRankings = body(RetrofitUtil.getUserInfoService().getRankings(rankingParams, ts).execute());
                    // Posted before the callback at the end of this thread. Both go to the main
                    // looper's queue in order, so storing finishes before onDownloadCompleted is
                    // delivered.
                    post(() -> store(mainData, homeXml, userRankings));
                } else {
                    // The dialogs of these results read the terms and the store link.
                    post(() -> storeTerms(mainData));
                }
            } catch (Exception e) {
                // Any failure in the try block, whether network, HTTP or XML parsing (including a
                // missing required status attribute), ends with "error" and nothing stored.
                e.printStackTrace();
                status = "error";
            }
            // A final copy is needed because the lambda below can only capture an effectively
            // final value, and status is assigned in several branches.
            String result = status;
            post(() -> callback.onDownloadCompleted(result, null, null));
        }).start();
    }

    /**
     * "runCount" counts the app's starts: it grows once per process, on the first download, and
     * the first start's date is kept as "firstRunDate".
     */
    private void countRun() {
        // A null count in MyApplication means no download has run yet in this process; later
        // downloads skip the block. Example: a stored count of 4 becomes 5, in both the
        // preferences and MyApplication.
        if (MyApplication.getInstance().get("runCount") == null) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            int runCount = preferences.getInt("runCount", 0) + 1;
            // Today's date is only the default. Once a date is stored it is read back and written
            // again unchanged, so the first start's date is kept.
            String firstRunDate = preferences.getString("firstRunDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            // apply() writes asynchronously; the same values are also set in MyApplication right
            // away.
            preferences.edit().putInt("runCount", runCount).putString("firstRunDate", firstRunDate).apply();
            MyApplication.getInstance().set("runCount", runCount);
            MyApplication.getInstance().set("firstRunDate", firstRunDate);
        }
    }

    private int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Unwraps a Retrofit response or throws: a 404 gives "HTTP 404", and a 200 with no body gives
     * "HTTP 200".
     */
    private static <T> T body(Response<T> response) throws Exception {
        if (!response.isSuccessful() || response.body() == null) {
            throw new Exception("HTTP " + response.code());
        }
        return response.body();
    }

    /**
     * A new Handler each time, but always on the main looper, so runnables run in the order they
     * were posted.
     */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The terms map is always replaced, and is empty when the reply has none. An empty store link
     * keeps whatever link was stored before.
     */
    private void storeTerms(MainDataXml mainData) {
        MyApplication myApplication = MyApplication.getInstance();
        myApplication.set("appTerms", mainData.appTerms);
        if (!mainData.playStoreLink.equals("")) {
            myApplication.set("playStoreLink", mainData.playStoreLink);
        }
    }

    /**
     * Runs on the main thread and overwrites each key's earlier value. Object sections absent from
     * the reply, such as header or menu, are stored as null.
     */
    private void store(MainDataXml mainData, HomeXml homeXml, UserRankings userRankings) {
        MyApplication myApplication = MyApplication.getInstance();
        storeTerms(mainData);

        myApplication.set("mainHeader", mainData.header);
        myApplication.set("appMenus", mainData.menu);
        myApplication.set("regFields", mainData.regFields);
        myApplication.set("partners", mainData.partners);
        myApplication.set("sponsors", mainData.sponsors);
        myApplication.set(Constants.advertising, mainData.advertising);
        myApplication.set("pointsByType", mainData.pointsByType);
        myApplication.set("clubTeams", mainData.clubTeams);
        myApplication.set("teamCategoryMap", mainData.teamCategoryMap);
        myApplication.set("teamMap", mainData.teamMap);
        myApplication.set("groupMap", mainData.groupMap);
        myApplication.set("matchStatusMap", mainData.matchStatusMap);
        myApplication.set("newsList", mainData.newsList);
        myApplication.set("videoNewsList", mainData.videoNewsList);
        myApplication.set("aggregatedNews", mainData.aggregatedNews);
        myApplication.set(AppConstants.highLightedNews, mainData.highLightedNews);
        myApplication.set(AppConstants.lastPushes, mainData.lastPushes);
        myApplication.set("clubIcons", mainData.clubIcons);
        myApplication.set("droidBetGameEnabled", mainData.droidBetGameEnabled);
        myApplication.set("streakCount", mainData.streakCount);
        myApplication.set("globalFactorCoins", mainData.globalFactorCoins);
        myApplication.set("globalFactorPoints", mainData.globalFactorPoints);
        myApplication.set(AppConstants.registerDate, mainData.registerDate);

        myApplication.set("homePage", homeXml);
        myApplication.set("quiz", homeXml.getQuiz());
        myApplication.set("polls", homeXml.getPolls());
        myApplication.set("gameDirection", homeXml.getGameDirection());
        myApplication.set("lineUp", homeXml.getHomeLineUp());
        myApplication.set("wallpaper", homeXml.getWallpaper());
        myApplication.set("tournamentsList", homeXml.getTournaments().getCategories());
        myApplication.set(AppConstants.podcastList, homeXml.getPodcast().getPodcastDetails());

        myApplication.set("userRanking", userRankings);
        // For user id "0" the wallet coins and points are not set, so any earlier values stay.
        if (!Settings.getUserId(context).equals("0")) {
            myApplication.set("walletCoins", userRankings.getUserInfo().getCoins());
            myApplication.set("virtualPoints", userRankings.getUserInfo().getPoints());
        }

        // Merges the server's notifications into the saved ones by id. Known ids keep their saved
        // entry and shown flag; new ids are marked "0" and appended at the end of the ordered map.
        // Within one reply, the first notification with a given id wins.
        LinkedHashMap<String, Notification> notifications = SharedSettings.getNotificationsLinkFromGson(context);
        for (Notification notification : mainData.notifications) {
            if (!notifications.containsKey(notification.getId())) {
                notification.setIsShowed("0");
                notifications.put(notification.getId(), notification);
            }
        }
        // Saved back in full, so the merged map replaces the stored one.
        SharedSettings.setNotificationsLinkFromGson(context, notifications);

        // Runs last, with the sponsors just parsed; these may be null when the reply has no
        // sponsors section.
        new PrepareSponsors(context, mainData.sponsors).prepareSponsors();
    }

    /**
     * The main-data call sends its parameters as form fields and the timestamp as a query value.
     * The home page is fetched by a relative URL the caller builds.
     */
    interface MainDataService {

        @FormUrlEncoded
        @POST("api/main_data")
        Call<MainDataXml> getMainData(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

        @GET
        Call<HomeXml> getHomePage(@Url String relativeUrl);
    }

    /**
     * The main-data reply for one user and app version. Lists and maps start empty, so a missing
     * section is stored as an empty one.
     */
    @Root(name = "main_data", strict = false)
    static class MainDataXml {

        /**
         * The only required attribute: a reply without it fails to parse. strict = false lets
         * unknown elements and attributes through.
         */
        @Attribute(name = "status")
        String status;

        /**
         * Empty means no link, which storeTerms treats as keeping the old one.
         */
        @Attribute(name = "play_store_link", required = false)
        String playStoreLink = "";

        @Attribute(name = "club_icons", required = false)
        String clubIcons = "";

        /**
         * Defaults apply when an attribute is absent: "0" for the game flag, and "1" for the
         * streak and both factors.
         */
        @Attribute(name = "droid_bet_game_enabled", required = false)
        String droidBetGameEnabled = "0";

        @Attribute(name = "streak_count", required = false)
        String streakCount = "1";

        @Attribute(name = "global_factor_coins", required = false)
        String globalFactorCoins = "1";

        @Attribute(name = "global_factor_points", required = false)
        String globalFactorPoints = "1";

        @Attribute(name = "register_date", required = false)
        String registerDate = "";

        /**
         * Each term entry becomes one map entry, with its id attribute as the key and its text as
         * the value; the linked map keeps document order.
         */
        @ElementMap(name = "terms", entry = "term", key = "id", attribute = true, required = false)
        LinkedHashMap<String, String> appTerms = new LinkedHashMap<>();

        /**
         * Object sections have no default and stay null when absent.
         */
        @Element(name = "header", required = false)
        Header header;

        @Element(name = "menu", required = false)
        Menu menu;

        @Element(name = "reg_fields", required = false)
        RegFields regFields;

        @Element(name = "partners", required = false)
        Partners partners;

        @Element(name = "sponsors", required = false)
        Sponsors sponsors;

        @Element(name = "advertising", required = false)
        Advertising advertising;

        @Element(name = "points_by_type", required = false)
        PointsByType pointsByType;

        /**
         * Club teams are keyed by each team entry's key attribute, in document order.
         */
        @ElementMap(name = "club_teams", entry = "team", key = "key", attribute = true, required = false)
        LinkedHashMap<String, TeamCategories> clubTeams = new LinkedHashMap<>();

        /**
         * These four lookups are plain hash maps keyed by each entry's id attribute, so their
         * order is not kept.
         */
        @ElementMap(name = "team_category_terms", entry = "entry", key = "id", attribute = true, required = false)
        HashMap<String, Term> teamCategoryMap = new HashMap<>();

        @ElementMap(name = "team_terms", entry = "entry", key = "id", attribute = true, required = false)
        HashMap<String, Term> teamMap = new HashMap<>();

        @ElementMap(name = "group_terms", entry = "entry", key = "id", attribute = true, required = false)
        HashMap<String, Term> groupMap = new HashMap<>();

        @ElementMap(name = "match_status_terms", entry = "entry", key = "id", attribute = true, required = false)
        HashMap<String, Term> matchStatusMap = new HashMap<>();

        @ElementList(name = "news_list", entry = "news", required = false)
        ArrayList<HomeNews> newsList = new ArrayList<>();

        @ElementList(name = "video_news_list", entry = "news", required = false)
        ArrayList<HomeNews> videoNewsList = new ArrayList<>();

        @ElementList(name = "aggregated_news", entry = "news", required = false)
        ArrayList<HomeNews> aggregatedNews = new ArrayList<>();

        @ElementList(name = "highlighted_news", entry = "highlight_news", required = false)
        ArrayList<HighLightNews> highLightedNews = new ArrayList<>();

        @ElementList(name = "last_pushes", entry = "news", required = false)
        ArrayList<HomeNews> lastPushes = new ArrayList<>();

        /**
         * store() merges these into the saved notifications; the list itself is not put in
         * MyApplication.
         */
        @ElementList(name = "notifications", entry = "notification", required = false)
        ArrayList<Notification> notifications = new ArrayList<>();
    }
}
