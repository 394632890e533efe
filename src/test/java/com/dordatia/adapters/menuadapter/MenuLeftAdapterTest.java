/*
 * Robolectric tests of the left menu on the guest main screen's "more" tab. menu() opens that tab,
 * and row() finds a menu row by its term text anywhere in a view tree, laying out each menu list
 * so its rows exist. shown() runs pending main-looper work and returns the first fragment of a
 * type. Each test taps rows and checks the fragment, navigation destination, login dialog or
 * started intent that follows.
 */
package com.dordatia.adapters.menuadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.activities.MainShellTest;
import com.dordatia.fragments.SubMenuFragment;
import com.dordatia.fragments.clubteams.TeamsDialogFragment;
import com.dordatia.fragments.flashlight.FlashLightFragment;
import com.dordatia.fragments.partners.PartnersFragment;
import com.dordatia.fragments.podcast.PodcastListFragment;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The menu data comes from the guest setup in MainShellTest, and Launcher.closeAll ends the
 * activities after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuLeftAdapterTest {

    @After
    public void closeActivities() {
        Launcher.closeAll();
    }

    /** The guest's main screen with the "more" tab's menu list open. */
    static MainActivity menu() throws Exception {
        MainActivity main = MainShellTest.guest();
        // Closes any dialogs the guest setup left open, so taps reach the menu.
        MainShellTest.dismissAll();
        ((BottomNavigationView) main.findViewById(R.id.activityMainBottomNavigationView)).setSelectedItemId(R.id.menu);
        // Idling commits the tab switch, so the menu list is attached before any search.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The row showing the term in the first menu list under root whose adapter is a MenuLeftAdapter. */
    static View row(View root, String term) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof MenuLeftAdapter) {
            RecyclerView list = (RecyclerView) root;
            // A RecyclerView has row children only after measure and layout. The fixed 1080 by
            // 4000 area means a term placed below that height is not found.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Every row of the list is expected to hold an R.id.term TextView, or getText
                // throws a NullPointerException.
                TextView text = list.getChildAt(i).findViewById(R.id.term);
                if (text.getText().toString().equals(term)) return list.getChildAt(i);
            }
        }
        // Menu lists without the term are searched too, which is how rows of a nested sub-list
        // inside an expanded row are reached.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), term);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // Idling first commits any fragment transaction started by the last click.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    // The rows carry the menu's terms; a row opens its screen; podcasts need an account.
    @Test
    public void menuRowsOpenTheirScreensBehindTheLoginGate() throws Exception {
        MainActivity main = menu();
        View decor = main.getWindow().getDecorView();
        row(decor, "Partners").performClick();
        assertNotNull(shown(main, PartnersFragment.class));

        row(decor, "Podcasts").performClick();
        // A guest tapping Podcasts gets no podcast screen. The login-needed dialog shows instead.
        assertNull(shown(main, PodcastListFragment.class));
        assertNotNull(MainShellTest.dialogShowing(AppUtil.getTerm("login_needed_title")));
    }

    // An expandable row shows its sub rows when tapped; a sub row opens its screen.
    @Test
    public void expandableRowShowsItsSubRows() throws Exception {
        MainActivity main = menu();
        View club = row(main.getWindow().getDecorView(), "Club");
        assertEquals(View.GONE, club.findViewById(R.id.sub_menu_holder).getVisibility());
        club.performClick();
        ShadowLooper.idleMainLooper();
        // The row is looked up again after the click, since the list may have rebound its views.
        club = row(main.getWindow().getDecorView(), "Club");
        assertEquals(View.VISIBLE, club.findViewById(R.id.sub_menu_holder).getVisibility());
        // Searching inside the club row alone finds the Squad row of its sub-list.
        row(club, "Squad").performClick();
        assertNotNull(shown(main, TeamsDialogFragment.class));
    }

    // Each tab-switch row of the served menu reaches its tab.
    @Test
    public void tabSwitchRowsReachTheirTabs() throws Exception {
        MainActivity main = menu();
        // Each pair holds a row term and the resource entry name of the navigation destination
        // that row should reach.
        String[][] rows = {{"Gallery", "gallery"}, {"Games", "videos"}, {"Club TV", "news"}, {"Home", "home"}};
        for (String[] tab : rows) {
            ((BottomNavigationView) main.findViewById(R.id.activityMainBottomNavigationView)).setSelectedItemId(R.id.menu);
            ShadowLooper.idleMainLooper();
            row(main.getWindow().getDecorView(), tab[0]).performClick();
            ShadowLooper.idleMainLooper();
            NavController nav = Navigation.findNavController(main, R.id.fragment_main);
            // The row term is the failure message, which names the row whose tab was wrong.
            assertEquals(tab[0], tab[1], main.getResources().getResourceEntryName(nav.getCurrentDestination().getId()));
        }
    }

    // The second menu opens with its rows; a web row opens the link, flagged as a web view.
    @Test
    public void secondMenuOpensWebLinksAndScreens() throws Exception {
        MainActivity main = menu();
        row(main.getWindow().getDecorView(), "More").performClick();
        SubMenuFragment second = shown(main, SubMenuFragment.class);
        // The second menu is a dialog, so its rows are in the dialog's own window, not the
        // activity's.
        View list = second.getDialog().getWindow().getDecorView();
        row(list, "Terms of use").performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertTrue(web.getDataString().endsWith("pages/terms.html"));
        // Besides opening the link, the row sets the app's openedWebView value to true.
        assertEquals(true, MyApplication.getInstance().get("openedWebView"));

        row(list, "Flashlight").performClick();
        assertNotNull(shown(main, FlashLightFragment.class));
    }

    @Test
    public void contactRowWritesAMailToTheClub() throws Exception {
        MainActivity main = menu();
        row(main.getWindow().getDecorView(), "Contact").performClick();
        String mail = shadowOf(main).getNextStartedActivity().getDataString();
        // The mail intent starts with an empty recipient part and the subject taken from the
        // contact_email_subject term.
        assertTrue(mail, mail.startsWith("mailto:?subject=" + AppUtil.getTerm("contact_email_subject")));
        // The recipient and copy addresses are added at the end of the mailto data.
        assertTrue(mail, mail.endsWith("&to=fans@club.example&cc=office@club.example"));
    }
}
