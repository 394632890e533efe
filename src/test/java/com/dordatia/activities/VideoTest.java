/*
 * Robolectric tests of the app's video screens, built on NewsTest's static helpers, which open the
 * main screen, pick rows and wait on view state. Story tests tap a strip item, find the
 * VideoStoriesDialogFragment by searching fragment managers, and read each story page from the
 * pager's child fragments by the tag "f" plus the position. Other tests start VideoActivity and
 * YoutubeActivity directly with the KEY_VIDEO_ID and mediaId extras, or open the live stream from
 * the home list. They then check the player setup, the shared cache, stored stats and posted
 * comments. Launcher.closeAll runs after each test.
 */
package com.dordatia.activities;

import static com.dordatia.fragments.news.NewsTest.count;
import static com.dordatia.fragments.news.NewsTest.idle;
import static com.dordatia.fragments.news.NewsTest.liked;
import static com.dordatia.fragments.news.NewsTest.main;
import static com.dordatia.fragments.news.NewsTest.page;
import static com.dordatia.fragments.news.NewsTest.row;
import static com.dordatia.fragments.news.NewsTest.shows;
import static com.dordatia.fragments.news.NewsTest.text;
import static com.dordatia.fragments.news.NewsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.adapters.home.HomeAdapter;
import com.dordatia.adapters.home.YoutubeLiveItem;
import com.dordatia.fragments.VideoStoriesDialogFragment;
import com.dordatia.settings.MyApplication;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.qualania.util.SharedSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Story pages, the video players, the live stream with its comments, the media cache. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @After
    public void closeActivities() {
        // Ends the activities a test left open, so the next test starts without them.
        Launcher.closeAll();
    }

    /**
     * Built from the app.server.url system property, falling back to a local default. The cache
     * check compares against this exact string.
     */
    static final String CLIP = System.getProperty("app.server.url", "http://127.0.0.1:8080/") + "media/clip.mp4";

    @Test
    public void aStoryShowsItsVideoAndTakesCommentsAndLikes() throws Exception {
        FragmentActivity a = main(false);
        page(a, 0);
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The fifth row of the second tab's page is a card. Its counts are read here as baselines
        // before the story opens.
        View card = row(page(a, 1), 4);
        int views = count(card, R.id.tvNewsViews), comments = count(card, R.id.tvCommentsCount), likes = count(card, R.id.tvReactionCount);
        RecyclerView strip = row(page(a, 1), 0).findViewById(R.id.horizontalRecycler);
        // Taps the third story, so its page fragment carries the tag "f2".
        row(strip, 2).performClick();
        idle(1000);
        VideoStoriesDialogFragment stories = stories(a.getSupportFragmentManager());
        View story = stories.getChildFragmentManager().findFragmentByTag("f2").requireView();
        assertEquals("Dressing room celebrations", text(story, R.id.tvTitle));
        // Opening the story adds one view. waitFor covers the server round trip before the count
        // is compared.
        waitFor(() -> count(story, R.id.tvNewsViews) == views + 1);
        assertEquals(views + 1, count(story, R.id.tvNewsViews));

        // the comments sheet: expanding it locks the pager; an empty comment is refused, a real one listed
        story.findViewById(R.id.bottomSheet).performClick();
        idle(500);
        // With the comments sheet expanded, swiping the stories pager is switched off.
        assertFalse(((ViewPager2) stories.requireView()).isUserInputEnabled());
        story.findViewById(R.id.btnPostComment).performClick();
        assertTrue(shows(story, "Please write a comment first"));
        // nanoTime makes the comment unique, so the list check cannot match a comment left by an
        // earlier run.
        String comment = "What a goal " + System.nanoTime();
        ((EditText) story.findViewById(R.id.etUserPictureComment)).setText(comment);
        story.findViewById(R.id.btnPostComment).performClick();
        waitFor(() -> shows(story.findViewById(R.id.rvUserImageComments), comment));
        assertTrue(shows(story.findViewById(R.id.rvUserImageComments), comment));
        // The story's comment count goes up by one once the comment is listed.
        assertEquals(comments + 1, count(story, R.id.tvCommentsCount));

        story.findViewById(R.id.llLikes).performClick();
        // Waits until NewsTest's liked lookup finds a like for "10", then checks its like id and
        // the story's reaction count.
        waitFor(() -> liked("10") != null);
        assertEquals("1", liked("10").getLikeId());
        assertEquals(likes + 1, count(story, R.id.tvReactionCount));
    }

    @Test
    public void everyStoryOfBothStripsPlaysOnItsPage() throws Exception {
        FragmentActivity a = main(true);
        RecyclerView home = a.findViewById(R.id.recycler);
        int row = 0;
        while (home.getAdapter().getItemViewType(row) != 204) row++;
        storiesPlay(a, row(home, row).findViewById(R.id.horizontalRecycler));
        page(a, 0);
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        storiesPlay(a, row(page(a, 1), 0).findViewById(R.id.horizontalRecycler));
    }

    /** Opens the strip's first story and pages through them all: on each page the picture gives way to the playing video. */
    static void storiesPlay(FragmentActivity a, RecyclerView strip) throws Exception {
        // Tapping the first item opens the stories dialog at that story.
        row(strip, 0).performClick();
        idle(1000);
        VideoStoriesDialogFragment stories = stories(a.getSupportFragmentManager());
        // One page is checked for each item in the strip's adapter.
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            ((ViewPager2) stories.requireView()).setCurrentItem(i, false);
            idle(200);
            // The page fragment for position i is found by the tag "f" plus i. Its thumbnail is
            // hidden once the video plays.
            View thumbnail = stories.getChildFragmentManager().findFragmentByTag("f" + i).requireView().findViewById(R.id.thumbnail);
            waitFor(() -> thumbnail.getVisibility() == View.GONE);
            assertEquals(View.GONE, thumbnail.getVisibility());
        }
        // Dismissing the dialog means the next strip's call finds its own newly opened dialog.
        stories.dismiss();
    }

    static VideoStoriesDialogFragment stories(FragmentManager fm) {
        // Searches depth first through each fragment's child manager and returns the first match,
        // or null when none is found.
        for (Fragment f : fm.getFragments()) {
            VideoStoriesDialogFragment found = f instanceof VideoStoriesDialogFragment ? (VideoStoriesDialogFragment) f : stories(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aVideoFilePlaysInALoopThroughTheSharedCache() throws Exception {
        // mediaId "2" is sent as the media id, and the clip URL is sent as the video to play.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("KEY_VIDEO_ID", CLIP).putExtra("mediaId", "2");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        Player player = ((StyledPlayerView) video.findViewById(R.id.playerView)).getPlayer();
        assertEquals(CLIP, player.getCurrentMediaItem().localConfiguration.uri.toString());
        // REPEAT_MODE_ALL restarts the single clip when it ends, which gives the loop.
        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        // Waits for any cache key, then requires the clip's URL itself to be one of them.
        waitFor(() -> !MyApplication.getInstance().getSimpleCache().getKeys().isEmpty());
        assertTrue(MyApplication.getInstance().getSimpleCache().getKeys().contains(CLIP));
    }

    @Test
    public void aYoutubeVideoReportsTheSpanWatched() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeActivity.class).putExtra("KEY_VIDEO_ID", "club0009").putExtra("mediaId", "9");
        YoutubeActivity youtube = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        idle(200);
        // In this setup the player view is a TextView whose text includes the video id.
        TextView player = youtube.findViewById(R.id.ytPlayerView);
        assertTrue(player.getText().toString().contains("club0009"));
        // Sleeps just over a second so that the watched span covers at least one second.
        Thread.sleep(1100);
        player.performClick();
        // The stored entry begins with the mediaId extra 9, followed by values the activity
        // records for this watch.
        assertTrue(SharedSettings.getMediaDurationStat(youtube).startsWith("9,2,0,1,"));
    }

    @Test
    public void theLiveStreamCarriesLiveComments() throws Exception {
        FragmentActivity a = main(false);
        RecyclerView home = a.findViewById(R.id.recycler);
        HomeAdapter adapter = (HomeAdapter) home.getAdapter();
        int live = 0;
        while (!(adapter.getItem(live) instanceof YoutubeLiveItem)) live++;
        row(home, live).performClick();
        YoutubeLiveStreamActivity stream = (YoutubeLiveStreamActivity) Launcher.settle(a);
        View screen = stream.getWindow().getDecorView();
        // a window that half covers the screen comes and goes: the one stream goes on
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(stream);
        // Pausing and resuming here is what a half-covering window does. The test then checks that
        // the same stream goes on taking comments.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(stream);

        stream.findViewById(R.id.btnPostComment).performClick();
        // Posting with an empty field shows a prompt instead of sending.
        assertTrue(shows(screen, "Write a comment"));
        ((EditText) stream.findViewById(R.id.etUserPictureComment)).setText("Come on!");
        stream.findViewById(R.id.btnPostComment).performClick();
        RecyclerView comments = stream.findViewById(R.id.comments);
        waitFor(() -> shows(comments, "Come on!"));
        // The extra idle after the comment first appears checks that no duplicate arrives later.
        idle(500);
        assertTrue(shows(comments, "Come on!"));
        assertEquals(1, comments.getAdapter().getItemCount());
        // The input field is emptied after a successful post.
        assertEquals("", text(screen, R.id.etUserPictureComment));
    }
}
