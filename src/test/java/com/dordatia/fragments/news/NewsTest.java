/*
 * Robolectric tests that drive the news tab through the app's own launch and login flow. Each test
 * builds a main activity with main, reaches a page's RecyclerView with page, takes laid-out rows
 * with row and opens the details dialog with open. Server replies arrive asynchronously, so state
 * changes are awaited with waitFor, which steps the main looper one task at a time and advances
 * the shadow clock while idle, or with idle for fixed stretches. Likes are checked both on screen
 * and in the application-wide "newsIds" list that liked reads. Launcher.closeAll runs after every
 * test.
 */
package com.dordatia.fragments.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.activities.VideoActivity;
import com.dordatia.activities.YoutubeActivity;
import com.dordatia.settings.MyApplication;
import com.google.android.material.tabs.TabLayout;
import com.qualania.network.RetrofitClient;
import com.qualania.network.onrequest.postcomments.CommentService;
import com.loginmodule.network.userAdd.NewsIds;
import com.loginmodule.retrofit.RetrofitUtil;
import com.loginmodule.settings.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** News and videos, from the bottom tab "news" of MainActivity, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Runs after each test, pass or fail, so that activities left open by one test receive no
     * callbacks in the next.
     */
    @After
    public void closeActivities() {
        Launcher.closeAll();
    }

    @Test
    public void tabsShowTheNewsAndTheVideoLists() throws Exception {
        // A guest is enough here because the test only reads the lists.
        FragmentActivity a = main(true);
        RecyclerView news = page(a, 0);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // The first tab's label sits in a custom tab view, so its TextView is reached through
        // getCustomView rather than the tab's own text.
        assertEquals("Reading", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        // news: the highlighted carousel first, then the newest plain article as the big card, the loading row last
        assertEquals(1, news.getAdapter().getItemViewType(0));
        // Position 1 is the first plain article, and its visible section title marks it as the big
        // card.
        assertEquals("New kit revealed", text(row(news, 1), R.id.title));
        assertEquals(View.VISIBLE, row(news, 1).findViewById(R.id.tvSectionTitle).getVisibility());
        assertEquals(2, news.getAdapter().getItemViewType(news.getAdapter().getItemCount() - 1));

        // The tab is selected before page(a, 1) so that the video page exists and is laid out
        // before its fragment, tagged "f1", is looked up.
        tabs.getTabAt(1).select();
        RecyclerView videos = page(a, 1);
        // The video list starts with view type 0, not the carousel type 1 of the news list.
        assertEquals(0, videos.getAdapter().getItemViewType(0));
        assertEquals("Match highlights", text(row(videos, 1), R.id.title));
        assertEquals(View.VISIBLE, row(videos, 1).findViewById(R.id.llHeader).getVisibility());
    }

    @Test
    public void theNextPageEndsTheListWhenNoMorePagesFollow() throws Exception {
        FragmentActivity a = main(true);
        RecyclerView news = page(a, 0);
        int rows = news.getAdapter().getItemCount();
        // Reaching the loading row requests the next page. A count that ends exactly one lower
        // shows the loading row was removed, and the row before it, at rows - 2, is then the last
        // article.
        news.scrollToPosition(rows - 1);
        waitFor(() -> news.getAdapter().getItemCount() == rows - 1);
        assertEquals("Winter break plan", text(row(news, rows - 2), R.id.title));
    }

    @Test
    public void likingARowIsSentStoredAndUndone() throws Exception {
        // Liking needs a logged-in user, because a guest gets a login dialog instead.
        FragmentActivity a = main(false);
        RecyclerView news = page(a, 0);
        // Row 2 is the article with news id "4", which the liked("4") checks below rely on.
        int likes = count(row(news, 2), R.id.tvReactionCount);
        row(news, 2).findViewById(R.id.llLikes).performClick();
        // The count rises at once, before any reply, so the row is updated ahead of the server.
        assertEquals(likes + 1, count(row(news, 2), R.id.tvReactionCount));
        waitFor(() -> liked("4") != null);
        // The stored entry carries the like id from the server's reply, here "1".
        assertEquals("1", liked("4").getLikeId());
        // After the reply the count is still likes + 1, so the reply does not add the like a
        // second time.
        assertEquals(likes + 1, count(row(news, 2), R.id.tvReactionCount));

        // A second click on the same row unlikes it: the stored entry goes away and the count
        // returns to its starting value.
        row(news, 2).findViewById(R.id.llLikes).performClick();
        waitFor(() -> liked("4") == null);
        assertNull(liked("4"));
        assertEquals(likes, count(row(news, 2), R.id.tvReactionCount));
    }

    @Test
    public void aRefusedLikeRevertsTheRowWithANotice() throws Exception {
        FragmentActivity a = main(false);
        RecyclerView news = page(a, 0);
        int likes = count(row(news, 2), R.id.tvReactionCount);
        // Deleting the account through the login module's service makes the server refuse this
        // user's later like.
        HashMap<String, String> delete = new HashMap<>();
        delete.put("p", "account_deletion");
        delete.put("user_id", Settings.getUserId(a));
        RetrofitUtil.getDeleteAccountXmlService().sendDeleteAccount(delete, "1").execute();
        row(news, 2).findViewById(R.id.llLikes).performClick();
        // The view holder is read directly, without row, so the looper is not idled and the
        // refusal cannot have been handled before this check.
        assertEquals(likes + 1, count(news.findViewHolderForAdapterPosition(2).itemView, R.id.tvReactionCount));
        View screen = a.getWindow().getDecorView();
        waitFor(() -> shows(screen, "Something went wrong, please try again"));
        assertTrue(shows(screen, "Something went wrong, please try again"));
        // Once the refusal is handled, the row drops back to the original count.
        assertEquals(likes, count(row(news, 2), R.id.tvReactionCount));
    }

    @Test
    public void aGuestIsAskedToLogInToLikeOrComment() throws Exception {
        FragmentActivity a = main(true);
        RecyclerView news = page(a, 0);
        int likes = count(row(news, 2), R.id.tvReactionCount);
        row(news, 2).findViewById(R.id.llLikes).performClick();
        // A guest's like opens a dialog and leaves the count unchanged.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(likes, count(row(news, 2), R.id.tvReactionCount));

        // Posting a comment from the details dialog is gated for guests in the same way.
        NewsDetailsDialogFragment details = open(a, news, 2);
        ((EditText) details.requireView().findViewById(R.id.etUserComment)).setText("Hello");
        details.requireView().findViewById(R.id.btnPostComment).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailsCountTheReadTakeCommentsAndLikesAndShare() throws Exception {
        FragmentActivity a = main(false);
        RecyclerView news = page(a, 0);
        // The counts are read from the list row first, so the details can be compared with them
        // and the row checked for the same update afterwards.
        int views = count(row(news, 2), R.id.tvNewsViews), comments = count(row(news, 2), R.id.tvCommentsCount);
        int likes = count(row(news, 2), R.id.tvReactionCount);
        NewsDetailsDialogFragment details = open(a, news, 2);
        View v = details.requireView();
        assertEquals("Coach extends contract", text(v, R.id.tvTitle));
        // Opening the details counts one read, and the new view count is copied back into the list
        // row.
        waitFor(() -> count(v, R.id.tvNewsViews) == views + 1);
        assertEquals(views + 1, count(v, R.id.tvNewsViews));
        assertEquals(views + 1, count(row(news, 2), R.id.tvNewsViews));

        // an empty comment is refused with its term; a real one is listed and counted, here and in the list
        v.findViewById(R.id.btnPostComment).performClick();
        waitFor(() -> shows(v, "Please write a comment first"));
        assertTrue(shows(v, "Please write a comment first"));
        // The nanoTime suffix keeps the comment unique against a server that keeps earlier runs'
        // comments, so shows cannot match an older one.
        String comment = "Great news " + System.nanoTime();
        ((EditText) v.findViewById(R.id.etUserComment)).setText(comment);
        v.findViewById(R.id.btnPostComment).performClick();
        // The search is limited to the comments container, so the text still in the edit field
        // cannot satisfy it.
        waitFor(() -> shows(v.findViewById(R.id.flComments), comment));
        assertTrue(shows(v.findViewById(R.id.flComments), comment));
        assertEquals(comments + 1, count(v, R.id.tvCommentsCount));
        assertEquals(comments + 1, count(row(news, 2), R.id.tvCommentsCount));

        // A like made in the details also updates the count in the list row.
        v.findViewById(R.id.llLikes).performClick();
        waitFor(() -> liked("4") != null);
        assertEquals(likes + 1, count(details.requireView(), R.id.tvReactionCount));
        assertEquals(likes + 1, count(row(news, 2), R.id.tvReactionCount));

        details.requireView().findViewById(R.id.llShare).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with the article's page address, which for row 2 is news3.html.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("pages/news3.html"));
    }

    @Test
    public void detailCommentsComeAPageAtATime() throws Exception {
        FragmentActivity a = main(false);
        RecyclerView news = page(a, 0);
        // The unique tag followed by " #" lets each of the eleven comments be found as tag plus
        // its index.
        String tag = "c" + System.nanoTime() + " #";
        CommentService service = RetrofitClient.getXmlClient().create(CommentService.class);
        // Eleven comments are posted straight through the comment service on news id "5", the
        // article at row 3, so the dialog's list needs more than one page.
        for (int i = 0; i < 11; i++) {
            HashMap<String, String> comment = new HashMap<>();
            comment.put("user_id", Settings.getUserId(a));
            comment.put("news_id", "5");
            comment.put("action", "1");
            comment.put("comment", tag + i);
            service.addNewsComment(comment, "1").execute();
        }
        RecyclerView comments = open(a, news, 3).requireView().findViewById(R.id.flComments).findViewById(R.id.rvUserImageComments);
        // Eleven rows, with tag + "0" absent, means the first page lacks the oldest comment. Row
        // 10 is then clicked to fetch the rest.
        waitFor(() -> comments.getAdapter().getItemCount() == 11);
        // This call only scrolls row 10 into view and lays it out before the text checks.
        row(comments, 10);
        assertTrue(shows(comments, tag + "10"));
        assertFalse(shows(comments, tag + "0"));
        row(comments, 10).performClick();
        waitFor(() -> shows(comments, tag + "0"));
        assertTrue(shows(comments, tag + "0"));
    }

    @Test
    public void videoDetailsStartTheirPlayer() throws Exception {
        FragmentActivity a = main(true);
        // Opening the news tab first makes the tab layout exist before its second tab is selected.
        page(a, 0);
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView videos = page(a, 1);
        open(a, videos, 1);
        // The player starts only after the looper has run, so 1.5 s of looper time passes before
        // the started activity is read.
        idle(1500);
        Intent youtube = shadowOf(a).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), youtube.getComponent().getClassName());
        // A row holding a YouTube id opens YoutubeActivity with that id itself as KEY_VIDEO_ID.
        assertEquals("club0009", youtube.getStringExtra("KEY_VIDEO_ID"));

        // The first details dialog is dismissed before the second row is opened.
        ShadowDialog.getLatestDialog().dismiss();
        open(a, videos, 2);
        idle(1500);
        Intent file = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), file.getComponent().getClassName());
        // A file video opens VideoActivity with a full media address as KEY_VIDEO_ID and its media
        // id passed on its own.
        assertTrue(file.getStringExtra("KEY_VIDEO_ID").endsWith("media/clip.mp4"));
        assertEquals("2", file.getStringExtra("mediaId"));
    }

    // ---- helpers ----

    /** MainActivity through the app's screens: as a guest, or as a newly registered user who logs in. */
    public static FragmentActivity main(boolean guest) throws Exception {
        Activity a = Launcher.settle(Launcher.start());
        if (guest) {
            // The guest path presses continue on the first settled screen instead of logging in.
            a.findViewById(R.id.rlContinue).performClick();
            return (FragmentActivity) Launcher.settle(a);
        }
        // Each call registers a new account under a nanoTime name, so likes and comments from
        // earlier tests do not carry over.
        String email = Launcher.newUser("n" + System.nanoTime());
        a = Launcher.settle(Launcher.logIn(a, email, "secret1"));
        // the mailed confirmation link counts as opened (its code is only in the server's mail log)
        Settings.setNeedConfirm(a, "0");
        return (FragmentActivity) a;
    }

    /** The list of the news tab's page (0 news, 1 videos), opening the tab first. */
    public static RecyclerView page(FragmentActivity a, int position) throws Exception {
        // The tab layout exists only while the news tab is shown. When it is missing, the bottom
        // item is clicked, and later calls skip this step.
        if (a.findViewById(R.id.tabLayout) == null) {
            a.findViewById(R.id.news).performClick();
        }
        idle(1500);
        // Page fragments are found by the tag "f" plus the position, in the child manager of the
        // fragment returned by host.
        return host(a).getChildFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(R.id.rvNews);
    }

    public static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the RecyclerView bind and lay out the row. Otherwise an
        // off-screen position has no view holder and reading itemView throws.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static NewsDetailsDialogFragment open(FragmentActivity a, RecyclerView list, int position) throws Exception {
        row(list, position).performClick();
        ShadowLooper.idleMainLooper();
        NewsDetailsDialogFragment details = null;
        // The details dialog is added to the host fragment's child manager. The loop keeps the
        // last match it meets, and finding none fails the test.
        for (Fragment f : host(a).getChildFragmentManager().getFragments()) {
            if (f instanceof NewsDetailsDialogFragment) details = (NewsDetailsDialogFragment) f;
        }
        assertNotNull(details);
        return details;
    }

    public static Fragment host(FragmentActivity a) {
        // The navigation host has the id fragment_main, and its primary navigation fragment is the
        // screen currently shown, here the news tab.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static NewsIds liked(String newsId) {
        ArrayList<NewsIds> ids = (ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds");
        // Returns the first entry with a matching news id, or null when the article is not liked.
        for (NewsIds id : ids) if (id.getNewsId().equals(newsId)) return id;
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int count(View root, int id) {
        // Throws NumberFormatException if the view shows anything but a plain integer, such as an
        // empty text.
        return Integer.parseInt(text(root, id));
    }

    public static boolean shows(View view, String text) {
        // Only shown TextViews count, and a match is any substring, searched depth-first through
        // nested groups.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    public static void idle(int ms) throws InterruptedException {
        // Runs ms / 100 steps of 100 ms each, so idle(1500) makes 15 steps, and any value below
        // 100 does nothing. The real sleep lets network threads deliver replies that the next step
        // then runs.
        for (int i = 0; i < ms / 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /** Runs the main looper task by task, and the network, until the condition holds (at most 5 s): notices come and go within one run. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // 500 rounds bound the wait. On timeout it returns without failing, which is why each
        // caller asserts the condition again.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // When idle, it sleeps for background work and advances the clock by the same 10 ms so
            // that delayed posts fall due. Otherwise it runs just one pending task.
            if (looper.isIdle()) {
                Thread.sleep(10);
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            } else {
                looper.runOneTask();
            }
        }
    }
}
