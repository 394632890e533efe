/*
 * Drives the games on the home screen end to end under Robolectric. Each test registers a fresh
 * user through home(), which stores nick and email in static fields that logIn() and the ranking
 * checks read later. Tests tap home rows found by row(), reach dialogs through the recursive
 * find(), and move time forward with clock() for the quiz and direction timers or with net() for
 * server replies. Once logged in, the Choreographer is paused, so frames and delayed posts run
 * only as these helpers advance the main looper's clock; that is why every assertion follows an
 * explicit clock or net call. Every launched activity is closed after each test.
 */
package com.dordatia.fragments.gamequiz;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.activities.LoginActivity;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.home.HomeAdapter;
import com.dordatia.adapters.home.GameHomeDirectionGameItem;
import com.dordatia.adapters.home.GameHomeLinkingItem;
import com.dordatia.adapters.home.PollItem;
import com.dordatia.adapters.home.QuizItem;
import com.dordatia.adapters.home.SurveyItem;
import com.dordatia.fragments.EntertainmentActivitiesFragment;
import com.dordatia.fragments.EntertainmentFragment;
import com.dordatia.fragments.WallStickersHostFragment;
import com.dordatia.fragments.gamedirection.DirectionGameDialogFragment;
import com.dordatia.fragments.gamelink.LinkGameDialogFragment;
import com.dordatia.fragments.survey.SurveyDialogFragment;
import com.dordatia.fragments.survey.SurveyFinishDialogFragment;
import com.dordatia.fragments.wallpapers.WallpapersHomeDialogFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.dordatia.fragments.ranking.QuizRankingFragment;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Games: entertainment tabs, the timed quiz, polls, surveys, linking and direction games. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * Runs after each test so that activities tracked by Launcher do not stay alive into the next
     * test; the static nick and email are not reset here and are simply overwritten by the next
     * home().
     */
    @After
    public void closeActivities() {
        Launcher.closeAll();
    }

    /**
     * Shared between home(), which sets both, logIn(), which reuses email, and the assertions that
     * look for nick in rankings. home() must run before either is read, and a later logIn() in the
     * same test signs the same user back in.
     */
    private static String nick, email;

    /** A right answer scores the time left, a wrong one nothing; the result reaches the quiz's ranking. */
    @Test
    public void quizAnsweredScoresTimeAndReachesRanking() throws Exception {
        FragmentActivity a = home();
        // The balance is read before play so the last assertion can check that exactly the shown
        // reward was added to it.
        int points = Integer.parseInt((String) MyApplication.getInstance().get("virtualPoints"));
        row(a, QuizItem.class).performClick();
        QuizGameDialogFragment quiz = find(a, QuizGameDialogFragment.class);
        // Advancing 2600 ms before answering uses up part of the question's time, so the remaining
        // time read just below is less than the full allowance.
        clock(2600);
        answer(quiz, 0);
        // The remaining time shown right after the correct answer is the value the awarded score
        // is later compared against.
        String left = ((TextView) quiz.getView().findViewById(R.id.tvProgress)).getText().toString();
        clock(2600);
        answer(quiz, 1);
        clock(2600);
        // The third clock step lets the last answer's result run its course; net() then gives the
        // server's reply time to arrive and be handled.
        net();
        GamesFinishDialogFragment finish = find(a, GamesFinishDialogFragment.class);
        assertNull(find(a, QuizGameDialogFragment.class));
        // Rounds the shown time to a whole number the way String.format does, half up: a
        // tvProgress of 7.4 gives "7" and 7.5 gives "8".
        String score = String.format("%.0f", Double.parseDouble(left));
        // shows() matches substrings, so any text under the finish view that contains this phrase
        // passes.
        assertTrue(shows(finish.getView(), "Correct answers 1/2"));
        assertEquals(score, text(finish.getView(), R.id.tvPointsReward));
        assertEquals(points + Integer.parseInt(score), Integer.parseInt((String) MyApplication.getInstance().get("virtualPoints")));

        finish.getView().findViewById(R.id.btnDone).performClick();
        // With the quiz now played, the same row opens the ranking instead of a new quiz.
        row(a, QuizItem.class).performClick();
        QuizRankingFragment ranking = find(a, QuizRankingFragment.class);
        net();
        assertTrue(shows(ranking.getView(), nick));
        // shows() tests containment, so the score only has to appear inside some text of the
        // ranking.
        assertTrue(shows(ranking.getView(), score));
    }

    /** Quitting on the first question drops the quiz; later it counts as played with -1 results. */
    @Test
    public void quitQuiz() throws Exception {
        FragmentActivity a = home();
        row(a, QuizItem.class).performClick();
        QuizGameDialogFragment quiz = find(a, QuizGameDialogFragment.class);
        // 600 ms lets the dialog appear before close is tapped, with no answer given yet.
        clock(600);
        quiz.getView().findViewById(R.id.imgClose).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Leave the game?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        clock(600);
        assertNull(find(a, QuizGameDialogFragment.class));
        // Leaving before any answer does not mark the quiz as played.
        assertFalse(((QuizItem) item(a, QuizItem.class)).getQuizDetails().isGameSolved());

        row(a, QuizItem.class).performClick();
        quiz = find(a, QuizGameDialogFragment.class);
        clock(600);
        // An answer has now been given, so quitting from here on counts as a play.
        answer(quiz, 1);
        clock(2100);
        // The back key goes through the dialog, and the confirmation it raises has a different
        // text than the close button's.
        quiz.getDialog().onBackPressed();
        Dialog close = ShadowDialog.getLatestDialog();
        assertTrue(shows(close.getWindow().getDecorView(), "It counts as played."));
        close.findViewById(R.id.btn_yes).performClick();
        clock(600);
        net();
        assertNull(find(a, QuizGameDialogFragment.class));
        // Quitting after an answer records the play without showing the finish dialog.
        assertNull(find(a, GamesFinishDialogFragment.class));
        assertTrue(((QuizItem) item(a, QuizItem.class)).getQuizDetails().isGameSolved());
        // A new login takes the played quiz from the server: its row opens the ranking.
        a = logIn(Launcher.track(Robolectric.buildActivity(LoginActivity.class)).setup().get());
        // logIn() reuses the static email, so this checks the same user through a new session.
        assertTrue(((QuizItem) item(a, QuizItem.class)).getQuizDetails().isGameSolved());
    }

    /** The app paused and back while an answer shows its result: the next question comes once, in its time. */
    @Test
    public void quizPausedAfterAnAnswerShowsTheNextQuestionOnce() throws Exception {
        FragmentActivity a = home();
        row(a, QuizItem.class).performClick();
        QuizGameDialogFragment quiz = find(a, QuizGameDialogFragment.class);
        clock(600);
        answer(quiz, 0);
        // Pause and resume happen while the answer's result is still on screen, with the next
        // question's delayed step already pending.
        Launcher.controller(a).pause().resume();
        clock(2100);
        assertNull(find(a, GamesFinishDialogFragment.class));
        // After 2100 ms the result has passed and tvProgressBottom reads 2, the second question.
        // The absent finish dialog shows the quiz did not run ahead to its end.
        assertEquals("2", text(quiz.getView(), R.id.tvProgressBottom));
    }

    /** The quiz closed right after an answer, before its marks show: it closes and the app goes on. */
    @Test
    public void quizClosedRightAfterAnAnswer() throws Exception {
        FragmentActivity a = home();
        row(a, QuizItem.class).performClick();
        QuizGameDialogFragment quiz = find(a, QuizGameDialogFragment.class);
        clock(600);
        answer(quiz, 0);
        // Close is tapped right after the answer, while the answer's delayed steps are still
        // queued on the main looper.
        quiz.getView().findViewById(R.id.imgClose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // 1100 ms lets those queued steps fire after the dialog is gone; the test fails if any of
        // them throws.
        clock(1100);
        assertNull(find(a, QuizGameDialogFragment.class));
    }

    /** A poll vote shows the results and counts once; a second tap on the answered poll sends nothing. */
    @Test
    public void pollVoteCountedOnce() throws Exception {
        FragmentActivity a = home();
        // The question object is the one held by the home item, so the vote counts read from it
        // reflect whatever the app writes back.
        PollsQuestion question = ((PollItem) item(a, PollItem.class)).getPollsDetails().getPollsQuestions().get(0);
        // Both counts are taken before voting so the test can check that only the first one moves.
        int first = votes(question.getPollsAnswers().get(0)), second = votes(question.getPollsAnswers().get(1));
        ViewGroup answers = row(a, PollItem.class).findViewById(R.id.anwserHolder);
        answers.getChildAt(0).performClick();
        net();
        assertTrue(question.isQuestionAnswered());
        assertEquals(first + 1, votes(question.getPollsAnswers().get(0)));
        // The row is fetched again because the vote may rebind it with new child views.
        answers = row(a, PollItem.class).findViewById(R.id.anwserHolder);
        // A visible progress_holder means the results view has replaced the plain answer buttons.
        assertEquals(View.VISIBLE, answers.getChildAt(0).findViewById(R.id.progress_holder).getVisibility());
        // Tapping another answer on an already answered poll must leave both counts as they were.
        answers.getChildAt(1).performClick();
        net();
        assertEquals(second, votes(question.getPollsAnswers().get(1)));
        assertEquals(first + 1, votes(question.getPollsAnswers().get(0)));
    }

    /** A survey sent shows its reward; opened again, the survey shows the "already answered" term. */
    @Test
    public void surveyFinishedShowsRewardThenAnsweredTerm() throws Exception {
        FragmentActivity a = home();
        row(a, SurveyItem.class).performClick();
        SurveyDialogFragment survey = find(a, SurveyDialogFragment.class);
        // Next without a picked answer keeps the survey open.
        survey.getView().findViewById(R.id.btnNextPage).performClick();
        assertNotNull(find(a, SurveyDialogFragment.class));
        ((ViewGroup) survey.getView().findViewById(R.id.llAnswers)).getChildAt(1).findViewById(R.id.rlSurveyAnswer).performClick();
        survey.getView().findViewById(R.id.btnNextPage).performClick();
        net();
        SurveyFinishDialogFragment finish = find(a, SurveyFinishDialogFragment.class);
        assertNull(find(a, SurveyDialogFragment.class));
        assertEquals("5", text(finish.getView(), R.id.tvPointsReward));
        assertEquals("3", text(finish.getView(), R.id.tvCoinsValue));
        finish.getView().findViewById(R.id.btnDone).performClick();
        // 1100 ms lets the finish dialog's dismissal complete before the row is tapped again.
        clock(1100);
        row(a, SurveyItem.class).performClick();
        assertNull(find(a, SurveyDialogFragment.class));
        // Instead of reopening, an answered survey posts the term into the activity's notification
        // area.
        assertTrue(shows(((MainActivity) a).getRlNotification(), "You already answered this survey"));
    }

    /** The linking game scores its right links; played, also after a new login, it shows the "already played" term. */
    @Test
    public void linkingGamePlayedOnce() throws Exception {
        FragmentActivity a = home();
        row(a, GameHomeLinkingItem.class).findViewById(R.id.image).performClick();
        LinkGameDialogFragment game = find(a, LinkGameDialogFragment.class);
        ViewGroup left = game.getView().findViewById(R.id.llLeft), right = game.getView().findViewById(R.id.llRight);
        // For each left item, the test selects it and then taps the right item whose text is the
        // wanted match: "1" for the first row and "9" for every later one. With two left items
        // this makes the two links the finish screen counts.
        for (int i = 0; i < left.getChildCount(); i++) {
            left.getChildAt(i).performClick();
            String wanted = i == 0 ? "1" : "9";
            for (int j = 0; j < right.getChildCount(); j++) {
                if (((TextView) right.getChildAt(j)).getText().toString().equals(wanted)) {
                    right.getChildAt(j).performClick();
                }
            }
        }
        net();
        GamesFinishDialogFragment finish = find(a, GamesFinishDialogFragment.class);
        assertTrue(shows(finish.getView(), "Correct answers 2/2"));
        assertEquals("20", text(finish.getView(), R.id.tvPointsReward));
        finish.getView().findViewById(R.id.btnDone).performClick();
        // A fresh login for the same email checks that the played state outlives this session.
        a = logIn(Launcher.track(Robolectric.buildActivity(LoginActivity.class)).setup().get());
        row(a, GameHomeLinkingItem.class).findViewById(R.id.image).performClick();
        assertNull(find(a, LinkGameDialogFragment.class));
        assertTrue(shows(((MainActivity) a).getRlNotification(), "You already played this game"));
    }

    /** The direction game scores a right side by the seconds left; played, it shows the term. */
    @Test
    public void directionGamePlayedOnce() throws Exception {
        FragmentActivity a = home();
        row(a, GameHomeDirectionGameItem.class).findViewById(R.id.image).performClick();
        DirectionGameDialogFragment game = find(a, DirectionGameDialogFragment.class);
        // 1200 ms pass before the choice, so the reward reflects the seconds remaining at that
        // point.
        clock(1200);
        ((ViewGroup) game.getView().findViewById(R.id.llLeft)).getChildAt(0).performClick();
        net();
        GamesFinishDialogFragment finish = find(a, GamesFinishDialogFragment.class);
        assertTrue(shows(finish.getView(), "Correct answers 1/1"));
        // 40 points for 1/1 after 1200 ms; the value is tied to the delay chosen above.
        assertEquals("40", text(finish.getView(), R.id.tvPointsReward));
        finish.getView().findViewById(R.id.btnDone).performClick();
        clock(1100);
        row(a, GameHomeDirectionGameItem.class).findViewById(R.id.image).performClick();
        assertNull(find(a, DirectionGameDialogFragment.class));
        assertTrue(shows(((MainActivity) a).getRlNotification(), "You already played this game"));
    }

    /** The bottom tab opens the activities, whose Wallpapers button opens the wallpapers, and the global ranking. */
    @Test
    public void entertainmentTabs() throws Exception {
        FragmentActivity a = home();
        ((BottomNavigationView) a.findViewById(R.id.activityMainBottomNavigationView)).setSelectedItemId(R.id.videos);
        net();
        EntertainmentFragment tabs = find(a, EntertainmentFragment.class);
        assertTrue(shows(tabs.getView(), "Activities"));
        assertTrue(shows(tabs.getView(), "Global ranking"));
        assertTrue(shows(tabs.getView(), "Podcasts"));
        // The Wallpapers button is found by position, as the third child of the first child of the
        // activities view; if that layout is reordered, the text check below fails.
        Button wallpapers = (Button) ((ViewGroup) ((ViewGroup) find(a, EntertainmentActivitiesFragment.class).getView()).getChildAt(0)).getChildAt(2);
        assertEquals("Wallpapers", wallpapers.getText().toString());
        wallpapers.performClick();
        net();
        assertNotNull(find(a, WallpapersHomeDialogFragment.class));
        // Wallpapers opens its own dialog, not the sticker wall host.
        assertNull(find(a, WallStickersHostFragment.class));
        ((TabLayout) tabs.getView().findViewById(R.id.tabLayoutEntertainment)).getTabAt(1).select();
        net();
        assertTrue(shows(find(a, QuizRankingFragment.class).getView(), nick));
    }

    /**
     * A blank vote text is taken as 0; any other text is parsed, and non-numeric text throws
     * NumberFormatException.
     */
    static int votes(PollsAnswer answer) {
        return answer.getVotes().isEmpty() ? 0 : Integer.parseInt(answer.getVotes());
    }

    // ---- the app's start, its rows and dialogs ----

    /** Registers a fresh user, starts the app and logs in: the home tab of MainActivity. */
    static FragmentActivity home() throws Exception {
        // nanoTime keeps each test's nick distinct, so ranking checks find this user and not one
        // from an earlier test.
        nick = "g" + System.nanoTime();
        email = Launcher.newUser(nick);
        // Launcher.start() opens the login screen, and settle runs it to idle before logIn() fills
        // it in.
        return logIn(Launcher.settle(Launcher.start()));
    }

    static FragmentActivity logIn(Activity a) throws Exception {
        // The password is fixed; the email is the one home() stored.
        a = Launcher.settle(Launcher.logIn(a, email, "secret1"));
        // The user follows the mailed confirmation link (outside the app; its code is only in the server's mail log).
        Settings.setNeedConfirm(a, "0");
        // Frames wait for the clock, as on a device, instead of running it on.
        ShadowChoreographer.setPaused(true);
        // Returns the activity that Launcher.logIn settled on, cast so fragment managers can be
        // reached.
        return (FragmentActivity) a;
    }

    /** Runs the main looper's clock on by ms. */
    static void clock(long ms) {
        // Advances in 100 ms steps, so a value between steps rounds up to a whole step. For
        // example, 2600 runs 26 steps, 2150 runs 22 steps (2200 ms), and 0 runs none.
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Lets the network answer, the clock running by frames. */
    static void net() throws InterruptedException {
        // 30 rounds move the looper clock 600 ms in all, while the test thread sleeps about 1.5 s
        // of real time. That gives background network threads time to post their results, which
        // the next idle then runs.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * Returns the first adapter item of that type, or null if none. Unlike row(), it needs no
     * layout and reads only the model.
     */
    static Object item(Activity a, Class<?> type) {
        HomeAdapter adapter = (HomeAdapter) ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                return adapter.getItem(i);
            }
        }
        return null;
    }

    /** The home row showing the first item of that type. */
    static View row(Activity a, Class<?> type) {
        RecyclerView list = a.findViewById(R.id.recycler);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        int i = 0;
        // The type must be present in the adapter; the loop stops at its first position.
        while (!type.isInstance(adapter.getItem(i))) {
            i++;
        }
        // Scrolling only requests a position. The measure and layout at a fixed 1080 by 1920 make
        // the list bind the holder there, since paused frames would not lay it out on their own.
        list.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A null holder at this point would mean the position was not laid out.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The shown fragment of that type, in any fragment manager. */
    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        // Idling first runs any posted fragment transactions before the search begins.
        ShadowLooper.idleMainLooper();
        return find(a.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Pending transactions are run on every manager visited, so fragments just committed are
        // counted.
        fm.executePendingTransactions();
        // Searches depth first, a parent before its children, and returns the first added match.
        // Fragments that are not added are neither returned nor searched.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static void answer(QuizGameDialogFragment quiz, int index) {
        // The answer list is measured at full width and up to the screen height, then laid out at
        // its measured height so that every answer has a bound holder; index picks the answer by
        // adapter position.
        RecyclerView answers = quiz.getView().findViewById(R.id.rvAnswersRecycler);
        answers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        answers.layout(0, 0, 1080, answers.getMeasuredHeight());
        answers.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.llAnswer).performClick();
    }

    static String text(View root, int id) {
        // Throws ClassCastException when id is not a TextView, and NullPointerException when no
        // view has that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a text view under root shows text. */
    static boolean shows(View root, String text) {
        // Searches depth first and matches substrings, so a phrase also matches a longer text that
        // contains it.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
