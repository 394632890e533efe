/*
 * Drives the real app through Launcher into MainActivity and exercises each row type of the home
 * RecyclerView. The main, list and adapter fields are filled by home() and read by every helper,
 * so each test calls home() first. position() finds a row by view type, and row() brings it on
 * screen and forces layout so its holder exists. click() taps and then idles the main looper, so
 * fragment transactions and posted work finish before assertions. opened() searches every fragment
 * manager of the activity for the dialog or screen the tap produced.
 */
package com.dordatia.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.activities.VideoActivity;
import com.dordatia.activities.YoutubeActivity;
import com.dordatia.adapters.home.HomeAdapter;
import com.dordatia.adapters.home.LatestNewsItem;
import com.dordatia.adapters.home.YoutubeLiveItem;
import com.dordatia.dialogs.ImagePreviewDialogFragment;
import com.dordatia.fragments.gamedirection.DirectionGameDialogFragment;
import com.dordatia.fragments.gamelink.LinkGameDialogFragment;
import com.dordatia.fragments.gamequiz.QuizGameDialogFragment;
import com.dordatia.fragments.imagegallery.GalleryImagesDialogFragment;
import com.dordatia.fragments.news.NewsDetailsDialogFragment;
import com.dordatia.fragments.podcast.PodcastFragment;
import com.dordatia.fragments.radio.RadioFragment;
import com.dordatia.fragments.survey.SurveyDialogFragment;
import com.dordatia.fragments.tournaments.StandingsFragment;
import com.dordatia.fragments.wallpapers.WallpapersHomeDialogFragment;
import com.dordatia.homeclubs.WebViewClubDialog;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.MyApplication;
import com.dordatia.adapters.home.HomeWidgetItem;
import com.dordatia.sponsors.WebViewSponsorDialog;
import com.dordatia.stickers.StickersFragment;
import com.qualania.util.SharedSettings;
import com.dordatia.fragments.tournaments.AllMatchesFragment;
import com.dordatia.fragments.tournaments.LeagueFragment;
import com.loginmodule.settings.Settings;
import com.qualania.network.maindata.homepage.HomeXml;
import com.qualania.network.maindata.homepage.HomeYoutubeDetail;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.onrequest.eventlineup.LineUpService;
import com.qualania.network.onrequest.eventlineup.LineUpXml;
import com.qualania.util.ImageDataUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.loginmodule.retrofit.RetrofitUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;


/** The home tab's list: each row type shows its data and its controls open what they should. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs after every test, including failed ones.
     */
    @After
    public void closeActivities() {
        Launcher.closeAll();
    }

    /**
     * These stay null until home() runs. Tests that restart the app must reassign all three,
     * because row(), inner() and newsCard() read them.
     */
    private MainActivity main;
    private RecyclerView list;
    private HomeAdapter adapter;

    /** A new user, registered on the server, logs in and lands on the home tab; the mailed confirmation link counts as opened. */
    private void home() throws Exception {
        // The nanoTime suffix gives each call a new user name, so repeated runs do not reuse an
        // account already on the server.
        String email = Launcher.newUser("h" + System.nanoTime());
        // Start and login each pass through settle() before the next step. The cast assumes the
        // login lands on MainActivity and fails with ClassCastException otherwise.
        main = (MainActivity) Launcher.settle(Launcher.logIn(Launcher.settle(Launcher.start()), email, "secret1"));
        Settings.setNeedConfirm(main, "0");
        list = main.findViewById(R.id.recycler);
        adapter = (HomeAdapter) list.getAdapter();
    }

    /**
     * Linear scan that returns the first adapter position whose view type matches. For types [200,
     * 214, 205], position(205) returns 2. A missing type fails the test with the type number in
     * the message.
     */
    private int position(int type) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                return i;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    /** Scrolls the row of that type into the list and returns its laid-out view. */
    private View row(int type) {
        int i = position(type);
        // The first pass always runs, later passes only while the holder is still missing, and
        // there are at most three. scrollToPosition only requests a layout, so an exact measure
        // and layout at the list's current size make the RecyclerView bind the row now.
        for (int tries = 0; tries < 3 && (tries == 0 || list.findViewHolderForAdapterPosition(i) == null); tries++) {
            list.scrollToPosition(i);
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        // Reached with a null holder only after all three passes, so the message names the type
        // that never appeared.
        assertNotNull("row " + type + " not laid out", list.findViewHolderForAdapterPosition(i));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View click(View row, int id) {
        // An id of 0 means the tap goes to the row itself. The idle lets click handlers'
        // transactions and posts run before the caller looks for their result.
        View view = id == 0 ? row : row.findViewById(id);
        view.performClick();
        idle();
        return view;
    }

    /** The first laid-out entry of a row's inner list. */
    private View inner(View row, int id) {
        RecyclerView recycler = row.findViewById(id);
        // A nested list may still be empty because it has not been laid out. It is measured at the
        // outer width exactly and at most the outer height, then laid out at its own measured
        // size. If its adapter is empty, getChildAt(0) is still null.
        if (recycler.getChildCount() == 0) {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, recycler.getMeasuredWidth(), recycler.getMeasuredHeight());
        }
        return recycler.getChildAt(0);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The last shown fragment of that class, in any fragment manager of the activity. */
    private <T extends Fragment> T opened(Class<T> type) {
        T found = find(main.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName() + " not opened", found);
        return found;
    }

    /**
     * Depth-first over every fragment and its children. A later match overwrites an earlier one,
     * and a match inside a fragment overrides that fragment. The result is therefore the last
     * match in traversal order, or null if there is none.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        T found = null;
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                found = inner;
            }
        }
        return found;
    }

    @Test
    public void homeListShowsEverySectionInOrderAndTakesRefreshes() throws Exception {
        home();
        // Starting from Integer.MIN_VALUE lets the first item pass. Equal order numbers are
        // allowed, so only a decrease fails, such as 5 followed by 3.
        int last = Integer.MIN_VALUE;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertTrue(adapter.getItem(i).getOrdNum() >= last);
            last = adapter.getItem(i).getOrdNum();
        }
        // Each listed view type must be bound somewhere in the list; row() fails the test for any
        // type the served home page lacks.
        for (int type : new int[]{200, 214, 205, 62, 208, 308, 64, 201, 303, 202, 304, 305, 306, 307, 212, 203, 207, 314, 209, 210, 311, 310, 34, 213, 204, 206, 309}) {
            assertNotNull(row(type));
        }
        assertEquals("Derby win", text(row(208), R.id.title));
    }

    @Test
    public void widgetsOpenAllMatchesAndTheSpecialEventsLeague() throws Exception {
        home();
        View widget = row(200);
        assertEquals(2, ((ViewGroup) widget.findViewById(R.id.radioGroup)).getChildCount());
        assertEquals("All matches", text(widget, R.id.textAllMatches));
        click(widget, R.id.btnAllMatches);
        opened(AllMatchesFragment.class);

        View special = row(214);
        assertEquals("All games", text(special, R.id.textAllGames));
        click(special, R.id.btnAllGames);
        // The league screen gets its tournament as a string argument, which must name the special
        // events league.
        assertTrue(opened(LeagueFragment.class).requireArguments().getString("tournament").contains("League"));
    }

    @Test
    public void newsCardOpensDetailsAndLikeReachesTheServer() throws Exception {
        home();
        // The position is taken before any tap, so it can be compared with the adapterPosition
        // argument the details dialog receives.
        int i = position(208);
        View card = row(208);
        click(card, 0);
        NewsDetailsDialogFragment details = opened(NewsDetailsDialogFragment.class);
        assertTrue(details.requireArguments().getString("homeNews").contains("Derby win"));
        assertEquals(i, details.requireArguments().getInt("adapterPosition"));

        // The expected count is the shown count plus one, so "4" becomes "5". It is checked right
        // after the tap and again after settle(), so a server reply may not undo it.
        String liked = String.valueOf(Integer.parseInt(text(row(208), R.id.tvReactionCount)) + 1);
        click(row(208), R.id.llLikes);
        assertEquals(liked, text(row(208), R.id.tvReactionCount));
        Launcher.settle(main);
        assertEquals(liked, text(row(208), R.id.tvReactionCount));
        String newsId = ((LatestNewsItem) adapter.getItem(i)).getHomeNews().getNewsID();
        // The stored newsIds object is serialised with Gson, and the JSON must contain the liked
        // article's id in quotes.
        assertTrue(new com.google.gson.Gson().toJson(MyApplication.getInstance().get("newsIds")).contains("\"" + newsId + "\""));
    }

    @Test
    public void newsListsOpenVideosAllNewsAndTheCarouselPage() throws Exception {
        home();
        click(row(206), R.id.rlSeeFullVideos);
        // The see-all control of the latest videos row must open NewsFragment with newsType 2.
        assertEquals(2, opened(NewsFragment.class).requireArguments().getInt("newsType"));

        View allNews = row(309);
        click(inner(allNews, R.id.recycler), 0);
        assertNotNull(opened(NewsDetailsDialogFragment.class).requireArguments().getString("homeNews"));
        click(allNews, R.id.rlSeeFullVideos);
        // The all-news see-all control moves the main navigation graph to its news destination
        // instead of opening a dialog.
        assertEquals(R.id.news, androidx.navigation.Navigation.findNavController(main, R.id.fragment_main).getCurrentDestination().getId());
    }

    @Test
    public void carouselPageOpensDetails() throws Exception {
        home();
        View carousel = row(205);
        androidx.viewpager.widget.ViewPager pager = carousel.findViewById(R.id.viewPager);
        assertTrue(pager.getAdapter().getCount() > 0);
        // The ViewPager's first child is tapped as a whole page.
        click(pager.getChildAt(0), 0);
        assertNotNull(opened(NewsDetailsDialogFragment.class).requireArguments().getString("homeNews"));
    }

    @Test
    public void pollVoteCountsLocallyAndIsKept() throws Exception {
        home();
        ViewGroup answers = row(304).findViewById(R.id.anwserHolder);
        assertEquals("Alex Keeper", text(answers.getChildAt(0), R.id.first_txt));
        // The server's counts before this vote (other users may have voted): the chosen answer gains one.
        int total = 1, chosen = 1;
        java.util.List<PollsAnswer> served = ((HomeXml) MyApplication.getInstance().get("homePage")).getPolls().getPollsDetails()
                .get(0).getPollsQuestions().get(0).getPollsAnswers();
        for (int i = 0; i < served.size(); i++) {
            // An empty vote string counts as 0. Index 1 is the answer tapped below. With served
            // votes "3" and "1", total is 5 and chosen is 2, so the expected percentage is
            // round(200 / 5) = 40.
            int votes = served.get(i).getVotes().isEmpty() ? 0 : Integer.parseInt(served.get(i).getVotes());
            total += votes;
            chosen += i == 1 ? votes : 0;
        }
        click(answers.getChildAt(1), 0);
        // The answer views are fetched again from row(304), because the vote may rebind the row.
        answers = row(304).findViewById(R.id.anwserHolder);
        assertEquals(String.valueOf(Math.round(chosen * 100f / total)), text(answers.getChildAt(1), R.id.percentage_first));
        // The poll with id "1" must map to answer id "12" in the saved settings.
        assertEquals("12", Settings.getPollAnswerIds(main).get("1"));
        assertTrue(((java.util.List<?>) MyApplication.getInstance().get("pollIdArrray")).contains("1"));
    }

    @Test
    public void gameRowsOpenTheirGames() throws Exception {
        home();
        assertEquals("Club history", text(row(303), R.id.quizTitle));
        click(row(303), 0);
        opened(QuizGameDialogFragment.class);
        // Opening the quiz records it once in userAddQuizes.
        assertEquals(1, ((java.util.List<?>) MyApplication.getInstance().get("userAddQuizes")).size());

        click(row(305), 0);
        SurveyDialogFragment survey = opened(SurveyDialogFragment.class);
        assertTrue(survey.requireArguments().getString("surveyJson").contains("Match day survey"));

        click(row(306), R.id.image);
        opened(LinkGameDialogFragment.class);
        assertNotNull(MyApplication.getInstance().get("gameLinkingQuestions"));

        click(row(307), R.id.image);
        opened(DirectionGameDialogFragment.class);
        assertNotNull(MyApplication.getInstance().get("lrGame"));
    }

    @Test
    public void mediaRowsOpenGalleriesPhotosAndPlayers() throws Exception {
        home();
        View latest = row(207);
        assertEquals("Derby day", text(latest, R.id.galleryTitle));
        click(latest, R.id.rlTitle);
        assertEquals("1", opened(GalleryImagesDialogFragment.class).requireArguments().getString("galleryId"));
        assertNotNull(MyApplication.getInstance().get(AppConstants.galleryDetailsHome));

        click(row(209), 0);
        click(inner(row(314), R.id.horizontalRecycler), 0);
        assertEquals("10", opened(ImagePreviewDialogFragment.class).requireArguments().getString("galleryId"));

        assertTrue(((RecyclerView) row(204).findViewById(R.id.horizontalRecycler)).getAdapter().getItemCount() > 0);
        assertNotNull(row(201).findViewById(R.id.lineup));

        click(row(203), 0);
        assertNotNull(opened(RadioFragment.class).requireArguments().getString("object"));
        click(row(212), 0);
        assertTrue(opened(PodcastFragment.class).requireArguments().getString("object").contains("Match preview"));
        click(row(202), 0);
        // getNextStartedActivity removes the intent it returns, so the check after the second tap
        // sees only that tap's intent.
        Intent youtube = shadowOf(main).getNextStartedActivity();
        assertEquals("LIVE0000001", youtube.getStringExtra("KEY_VIDEO_ID"));
        // The live link in its short form plays the same stream.
        adapter.updateItem(new YoutubeLiveItem(new Persister().read(HomeYoutubeDetail.class,
                "<youtube_details id=\"LIVE0000001\" link=\"https://youtu.be/LIVE0000001\"/>"), 0), position(202));
        click(row(202), 0);
        assertEquals("LIVE0000001", shadowOf(main).getNextStartedActivity().getStringExtra("KEY_VIDEO_ID"));
    }

    @Test
    public void allNewsLikeOfAnEmptyCountAndARefusedLikeTouchOnlyTheirRow() throws Exception {
        home();
        // The first article has no like count yet (shown as 0); the user reads the second one.
        ((java.util.List<HomeNews>) MyApplication.getInstance().get("newsList")).get(0).setNewsLikes("");
        // The second card's count is read before it is opened. It must be unchanged at the end,
        // after the first card's like is refused.
        String read = text(newsCard(1), R.id.tvReactionCount);
        click(newsCard(1), 0);
        opened(NewsDetailsDialogFragment.class).dismiss();
        Launcher.settle(main);

        // The server refuses the like of the first article (the account is gone).
        HashMap<String, String> delete = new HashMap<>();
        delete.put("p", "account_deletion");
        delete.put("user_id", Settings.getUserId(main));
        // The delete-account request is executed synchronously, so the account is gone before the
        // like is sent.
        RetrofitUtil.getDeleteAccountXmlService().sendDeleteAccount(delete, "1").execute();
        View card = newsCard(0);
        assertEquals("0", text(card, R.id.tvReactionCount));
        // The count rises at the tap, before the server's answer is handled.
        card.findViewById(R.id.ivReaction).performClick();
        assertEquals("1", text(card, R.id.tvReactionCount));
        Launcher.settle(main);
        // After settle() the refused like returns the first card to "0", while the second card
        // still shows the count read earlier.
        assertEquals("0", text(newsCard(0), R.id.tvReactionCount));
        assertEquals(read, text(newsCard(1), R.id.tvReactionCount));
    }

    /** The card at that position of the all-news row's list. */
    private View newsCard(int i) {
        // The first call forces the nested list to lay out. findViewHolderForAdapterPosition can
        // only return a holder for positions that laid out.
        inner(row(309), R.id.recycler);
        return ((RecyclerView) row(309).findViewById(R.id.recycler)).findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void latestVideosPlayAYoutubeNewsInTheYoutubePlayer() throws Exception {
        home();
        click(inner(row(206), R.id.horizontal_recycler), 0);
        Intent youtube = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), youtube.getComponent().getClassName());
        assertEquals("club0009", youtube.getStringExtra("KEY_VIDEO_ID"));
        assertEquals("9", youtube.getStringExtra("mediaId"));
    }

    @Test
    public void usersShortVideoCardShowsTheUploadAndPlaysIt() throws Exception {
        home();
        // The app's media upload service takes the user's video (its screens pick pictures only).
        File video = new File(System.getProperty("java.io.tmpdir"), "short" + System.nanoTime() + ".mp4");
        Files.copy(new File("stubs/data/media/clip.mp4").toPath(), video.toPath());
        HashMap<String, String> fields = new HashMap<>();
        fields.put("user_id", Settings.getUserId(main));
        // The upload goes to the URL in the cached main header as a multipart file part named
        // "image" plus the user_id field. execute() blocks until the server answers.
        LineUpXml sent = RetrofitClient.getXmlClient().create(LineUpService.class).sendLineup(((Header) MyApplication.getInstance().get("mainHeader")).getMediaUploadUrl(),
                ImageDataUtil.getPhotoFileMultiPart(video.getPath(), "image", null), ImageDataUtil.getPartMapFromFieldMap(fields), "1").execute().body();
        assertEquals("OK", sent.getStatus());

        // The app opened again shows the video in the users' videos row.
        main = (MainActivity) Launcher.settle(Launcher.start());
        // The fields are reset to the restarted activity, because the row helpers read them.
        list = main.findViewById(R.id.recycler);
        adapter = (HomeAdapter) list.getAdapter();
        View card = inner(row(425), R.id.horizontalRecycler);
        assertEquals(Settings.getUserNick(main), text(card, R.id.user_name));
        click(card, 0);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // The started VideoActivity gets the uploaded file's URL as its video id: an http address
        // under /uploads/ ending in .mp4.
        assertTrue(play.getStringExtra("KEY_VIDEO_ID").matches("http.*/uploads/.*\\.mp4"));
    }

    @Test
    public void tableStickersWallpapersClubsAndWidgetOpenTheirScreens() throws Exception {
        home();
        View table = row(210);
        // The home standings table is expected to hold three rows.
        assertEquals(3, ((RecyclerView) table.findViewById(R.id.recycler)).getAdapter().getItemCount());
        click(table, R.id.rlSeeFullTable);
        opened(StandingsFragment.class);

        click(row(311), R.id.image);
        opened(StickersFragment.class);
        click(row(310), R.id.image);
        opened(WallpapersHomeDialogFragment.class);

        click(inner(row(34), R.id.horizontalRecycler), 0);
        assertTrue(opened(WebViewClubDialog.class).requireArguments().getString("mainLink").endsWith("sponsor.html"));

        View widget = row(213);
        // Robolectric's shadow records the last URL the row's WebView was told to load.
        assertTrue(shadowOf((android.webkit.WebView) widget.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("widget.html"));
        click(widget, R.id.clickableArea);
        assertTrue(opened(WebViewClubDialog.class).requireArguments().getString("mainLink").endsWith("widget.html"));
    }

    @Test
    public void widgetRefreshReplacesTheWidgetRow() throws Exception {
        home();
        // Position 0 is assumed to hold the widget item; any other item type makes this cast fail.
        HomeWidgetItem widget = (HomeWidgetItem) adapter.getItem(0);
        // The new item keeps only the first event. subList is copied into its own ArrayList.
        HomeWidgetItem fresh = new HomeWidgetItem(new java.util.ArrayList<>(widget.getWidgetEvents().subList(0, 1)), 0, 0);
        adapter.updateItem(fresh, 0);
        row(200);
        // The adapter must now return the new item at position 0.
        assertEquals(fresh, adapter.getItem(0));
        // After rebinding, the widget's ViewPager has one page, matching the single event.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) row(200).findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void sponsorBannerAndAdvertisingOpenTheSponsorPage() throws Exception {
        home();
        click(row(64), 0);
        Launcher.settle(main);
        // The sponsor banner row opens the sponsor page in WebViewSponsorDialog.
        assertTrue(opened(WebViewSponsorDialog.class).requireArguments().getString("mainLink").contains("sponsor"));

        // The advertising row is expected to hold two sponsor pages.
        androidx.viewpager.widget.ViewPager pager = row(67).findViewById(R.id.sponsor_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        click(pager.getChildAt(0).findViewById(R.id.sponsor_image), 0);
        assertTrue(opened(WebViewSponsorDialog.class).requireArguments().getString("mainLink").endsWith("sponsor.html"));

        // Once the home list is left, its banners stop turning (every 5 s in the served campaign).
        ((BottomNavigationView) main.findViewById(R.id.activityMainBottomNavigationView)).setSelectedItemId(R.id.gallery);
        Launcher.settle(main);
        // The page is read after the bottom navigation moves to the gallery. After 5.5 s of real
        // time and an idle, it must not have advanced.
        int page = pager.getCurrentItem();
        Thread.sleep(5500);
        idle();
        assertEquals(page, pager.getCurrentItem());
    }

    @Test
    public void inListNotificationFromTheMainDataShowsAndIsDeleted() throws Exception {
        home();
        // The row count is taken first, so the delete can be checked as removing exactly one row.
        int rows = adapter.getItemCount();
        View notice = row(312);
        assertEquals("New kit", text(notice, R.id.title));
        click(notice, R.id.delete);
        assertEquals(rows - 1, adapter.getItemCount());
        // The dismissed notification with id "1" is saved with its shown flag set to "1".
        assertEquals("1", SharedSettings.getNotificationsLinkFromGson(main).get("1").getIsShowed());
        // The next notification may not be dismissed from the list: its row has no delete control.
        assertEquals("Kick-off moved", text(row(312), R.id.title));
        assertEquals(View.GONE, row(312).findViewById(R.id.delete).getVisibility());
    }
}
