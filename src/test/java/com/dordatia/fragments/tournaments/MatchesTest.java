package com.dordatia.fragments.tournaments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.tournaments.allmatches.AllMatchesAdapter;
import com.dordatia.adapters.tournaments.allmatches.LiveItem;
import com.dordatia.adapters.tournaments.allmatches.NextItem;
import com.dordatia.fragments.HomeWidgetDetailsFragment;
import com.qualania.network.schedule.ScheduleEvents;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.simpleframework.xml.core.Persister;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    /** The home widget's "All matches": results (newest first), live and next, each under its header; a result opens its details. */
    @Test
    public void allMatchesListsTheSectionsAndOpensAResult() throws Exception {
        MainActivity main = logIn();
        RecyclerView rv = allMatches(main);
        assertEquals(6, rv.getAdapter().getItemCount());
        assertNotNull(text(row(rv, 0), "Results"));
        assertNotNull(text(row(rv, 2), "Live"));
        assertNotNull(text(row(rv, 4), "Next matches"));

        click(row(rv, 1).findViewById(R.id.llEvent));
        HomeWidgetDetailsFragment details = await(() -> find(main, HomeWidgetDetailsFragment.class));
        assertNotNull(text(details.requireView(), "Round 1"));
        assertEquals("3", ((TextView) details.requireView().findViewById(R.id.tvHomeScore)).getText().toString());

        // A competition without a schedule shows no data.
        AllMatchesFragment none = new AllMatchesFragment("404");
        none.show(main.getSupportFragmentManager(), null);
        await(() -> none.requireView().findViewById(R.id.rlNoBets).getVisibility() == View.VISIBLE);
        assertNotNull(text(none.requireView(), "Nothing here yet"));
    }

    /** The live row downloads both feeds and opens the match centre with the play-by-play and the statistics. */
    @Test
    public void liveRowOpensTheMatchCentreWithBothFeeds() throws Exception {
        MainActivity main = logIn();
        RecyclerView rv = allMatches(main);
        click(row(rv, 3).findViewById(R.id.rlLive));
        View centre = await(() -> find(main, LiveStreamFragment.class)).requireView();
        assertNotNull(text(centre, "57' - live"));
        assertNotNull(text(centre, "12' RIV Goal Opening goal"));
        assertNotNull(text(centre, "Possession % 48 - 52"));
    }

    /** The list closed while the live row's feeds download: nothing opens over the main screen. */
    @Test
    public void listClosedWhileTheFeedsDownloadOpensNothing() throws Exception {
        MainActivity main = logIn();
        RecyclerView rv = allMatches(main);
        ViewGroup progress = row(rv, 3).findViewById(R.id.progress_layout);
        row(rv, 3).findViewById(R.id.rlLive).performClick();
        find(main, AllMatchesFragment.class).requireView().findViewById(R.id.ivBack).performClick();
        await(() -> progress.getChildAt(0).getVisibility() == View.GONE);
        assertNull(find(main, LiveStreamFragment.class));
    }

    /** A match without a feed, or with a line of another shape in it, has no coverage and opens nothing. */
    @Test
    public void missingOrMalformedFeedHasNoCoverage() throws Exception {
        MainActivity main = logIn();
        RecyclerView rv = allMatches(main);
        AllMatchesAdapter adapter = (AllMatchesAdapter) rv.getAdapter();
        java.util.List<String> notes = notes(find(main, AllMatchesFragment.class).getRlNotification());
        // st_sr102 is the statistics feed: its "name|home|away" lines are not play-by-play lines.
        for (String srId : new String[]{"sr404", "st_sr102"}) {
            adapter.addItem(new LiveItem(event("sport_event_id=\"9\" sport_event_sr_id=\"" + srId + "\"")));
            click(row(rv, adapter.getItemCount() - 1).findViewById(R.id.rlLive));
            await(() -> notes.contains("No live coverage for this match"));
            notes.clear();
        }
        assertNull(find(main, LiveStreamFragment.class));
    }

    /** A next match takes a bet on a side; its coins leave the wallet and the bet shows among the upcoming bets. */
    @Test
    public void nextMatchTakesABet() throws Exception {
        MainActivity main = logIn();
        RecyclerView rv = allMatches(main);
        Dialog bet = openBet(row(rv, 5));
        ((EditText) bet.findViewById(R.id.etRiskValue)).setText("10");
        assertEquals("18", ((TextView) bet.findViewById(R.id.tvToWinValue)).getText().toString());
        click(bet.findViewById(R.id.rlAway));
        assertEquals("25", ((TextView) bet.findViewById(R.id.tvToWinValue)).getText().toString());
        click(bet.findViewById(R.id.btPlaceBet));
        await(() -> !bet.isShowing());
        assertEquals("10", ((TextView) main.findViewById(R.id.tvCoins)).getText().toString());

        find(main, AllMatchesFragment.class).dismiss();
        click(main.findViewById(R.id.tourIcon));
        BetsFragment bets = await(() -> find(main, BetsFragment.class));
        ((androidx.viewpager2.widget.ViewPager2) bets.requireView().findViewById(R.id.betsViewPager)).setCurrentItem(1, false);
        await(() -> text(bets.requireView(), "Bet on CTY, Stake 10, To win 25"));
    }

    /** A bet is refused without a stake, above the wallet, twice, on a match without odds and on a started match. */
    @Test
    public void betsAreRefusedByTheRules() throws Exception {
        MainActivity main = logIn();
        RecyclerView rv = allMatches(main);
        Dialog bet = openBet(row(rv, 5));
        assertEquals("Enter the coins you stake", place(bet, ""));
        assertEquals("Not enough coins", place(bet, "50"));
        assertNull(place(bet, "5"));
        assertEquals("You already bet on this match", place(openBet(row(rv, 5)), "5"));
        ShadowDialog.getLatestDialog().dismiss();

        AllMatchesAdapter adapter = (AllMatchesAdapter) rv.getAdapter();
        java.util.List<String> notes = notes(find(main, AllMatchesFragment.class).getRlNotification());
        adapter.addItem(new NextItem(event("sport_event_id=\"103\" home_odd=\"\" away_odd=\"2\"")));
        click(row(rv, adapter.getItemCount() - 1));
        await(() -> notes.contains("No odds for this match yet"));

        // The live match 102, offered as if it had not started.
        adapter.addItem(new NextItem(event("sport_event_id=\"102\" home_odd=\"2\" away_odd=\"2\"")));
        assertEquals("Betting on this match is closed", place(openBet(row(rv, adapter.getItemCount() - 1)), "5"));
        assertEquals("15", ((TextView) main.findViewById(R.id.tvCoins)).getText().toString());
    }

    /** The header's bets icon opens five tabs (all matches among them); a fresh user has no bets; back closes; the menu's "Bets" opens them too, and one back (arrow or device) closes them over the menu. */
    @Test
    public void betsTabsFromTheHeaderAndTheMenuCloseWithOneBack() throws Exception {
        MainActivity main = logIn();
        click(main.findViewById(R.id.tourIcon));
        BetsFragment bets = await(() -> find(main, BetsFragment.class));
        com.google.android.material.tabs.TabLayout tabs = bets.requireView().findViewById(R.id.tabLayoutBets);
        assertEquals(5, tabs.getTabCount());
        assertNotNull(text(tabs, "Upcoming"));
        await(() -> find(main, AllMatchesFragment.class));
        ((androidx.viewpager2.widget.ViewPager2) bets.requireView().findViewById(R.id.betsViewPager)).setCurrentItem(3, false);
        await(() -> text(bets.requireView(), "Nothing here yet"));
        click(bets.requireView().findViewById(R.id.ivBack));
        assertNull(find(main, BetsFragment.class));

        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.activityMainBottomNavigationView)).setSelectedItemId(R.id.menu);
        click(menuCell(main, "Bets"));
        assertTrue(await(() -> find(main, BetsFragment.class)).getId() == R.id.frame_layout);
        click(find(main, BetsFragment.class).requireView().findViewById(R.id.ivBack));
        assertNull(find(main, BetsFragment.class));
        click(menuCell(main, "Bets"));
        await(() -> find(main, BetsFragment.class));
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertNull(find(main, BetsFragment.class));
        assertEquals(R.id.menu, androidx.navigation.Navigation.findNavController(main, R.id.fragment_main).getCurrentDestination().getId());
    }

    /** The menu's tournaments open a league with its table, and its bar opens the league's matches. */
    @Test
    public void tournamentsOpenALeagueAndItsMatches() throws Exception {
        MainActivity main = logIn();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.activityMainBottomNavigationView)).setSelectedItemId(R.id.menu);
        click(menuCell(main, "Tournaments"));
        TournamentsFragment tournaments = await(() -> find(main, TournamentsFragment.class));
        click(tournaments.requireView().findViewById(R.id.tvTournament));
        LeagueFragment league = await(() -> find(main, LeagueFragment.class));
        assertEquals(3, ((RecyclerView) league.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(league.requireView().findViewById(R.id.more_leagues));
        AllMatchesFragment all = await(() -> find(main, AllMatchesFragment.class));
        RecyclerView rv = all.requireView().findViewById(R.id.rvAllMatches);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 6);
    }

    /** The home table's full table opens the standings over the home screen, back leaves them; the special events button opens the league. */
    @Test
    public void homeTableOpensStandingsAndSpecialEventsTheLeague() throws Exception {
        MainActivity main = logIn();
        RecyclerView home = main.findViewById(R.id.recycler);
        click(row(home, "HomeTableItem").findViewById(R.id.rlSeeFullTable));
        StandingsFragment standings = await(() -> find(main, StandingsFragment.class));
        assertEquals(3, ((RecyclerView) standings.requireView().findViewById(R.id.recycler)).getAdapter().getItemCount());
        click(standings.requireView().findViewById(R.id.ivBack));
        assertNull(find(main, StandingsFragment.class));

        click(row(home, "HomeTournamentWidgetItem").findViewById(R.id.btnAllGames));
        assertNotNull(await(() -> find(main, LeagueFragment.class)));
    }

    // ---- helpers: the app's own start and the user's clicks

    /** Opens the home widget's "All matches" and waits for its list. */
    static RecyclerView allMatches(MainActivity main) throws Exception {
        click(row(main.findViewById(R.id.recycler), "HomeWidgetItem").findViewById(R.id.btnAllMatches));
        AllMatchesFragment all = await(() -> find(main, AllMatchesFragment.class));
        RecyclerView rv = all.requireView().findViewById(R.id.rvAllMatches);
        return await(() -> rv.getAdapter() != null ? rv : null);
    }

    static Dialog openBet(View nextRow) throws InterruptedException {
        click(nextRow);
        return await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btPlaceBet) != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
    }

    /** Places a bet of that stake in the bet dialog: the refusal shown, or null once the dialog closes. */
    static String place(Dialog bet, String stake) throws InterruptedException {
        java.util.List<String> notes = notes(bet.findViewById(R.id.rlNotification));
        ((EditText) bet.findViewById(R.id.etRiskValue)).setText(stake);
        click(bet.findViewById(R.id.btPlaceBet));
        await(() -> !notes.isEmpty() || !bet.isShowing());
        return notes.isEmpty() ? null : notes.get(0);
    }

    static ScheduleEvents event(String attributes) throws Exception {
        return new Persister().read(ScheduleEvents.class, "<event " + attributes + " status_match_term=\"live\" home_short=\"CLB\" away_short=\"CTY\""
                + " home_score=\"0\" away_score=\"0\" start_time=\"2030-05-10 18:00:00\"/>");
    }

    /** The menu tab's cell with that term. */
    static View menuCell(MainActivity main, String term) throws InterruptedException {
        RecyclerView menu = (RecyclerView) await(() -> find(main, com.dordatia.fragments.menu.MenuFragment.class)).getView();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View cell = row(menu, i);
            if (text(cell, term) != null) return cell;
        }
        throw new AssertionError(term);
    }

    private static MainActivity shown;

    /** Closes the match lists, so that no refresh of theirs lands in the next test. */
    @After
    public void closeMatchLists() {
        for (AllMatchesFragment all; shown != null && (all = find(shown, AllMatchesFragment.class)) != null; ) { all.dismissAllowingStateLoss(); ShadowLooper.idleMainLooper(); }
        shown = null;
        Launcher.closeAll();
    }

    /** Registers a new user (20 coins) and logs in through the app's screens; the main screen. */
    static MainActivity logIn() throws Exception {
        String email = Launcher.newUser("b" + System.nanoTime());
        Activity a = Launcher.settle(Launcher.start());
        return shown = (MainActivity) Launcher.settle(Launcher.logIn(a, email, "secret1"));
    }

    /** Runs the main looper and the network until the supplier gives a value (10 s at most). */
    static <T> T await(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            T value = what.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Clicks the view, or the first of its parents that listens to clicks. */
    static void click(View view) throws InterruptedException {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** The shown fragment of that class, anywhere in the activity's fragment managers. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == type && f.isAdded() && f.getView() != null) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The laid-out row of the list at that position. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The home row whose item is of that class. */
    static View row(RecyclerView home, String itemClass) {
        com.dordatia.adapters.home.HomeAdapter adapter = (com.dordatia.adapters.home.HomeAdapter) home.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getClass().getSimpleName().equals(itemClass)) return row(home, i);
        }
        throw new AssertionError(itemClass);
    }

    /** The texts of the notifications that the container will show (each leaves after a few seconds). */
    static java.util.List<String> notes(View container) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        ((ViewGroup) container).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { texts.add(((TextView) child).getText().toString()); }
            public void onChildViewRemoved(View parent, View child) { }
        });
        return texts;
    }

    /** The first text view showing that text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
