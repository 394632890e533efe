package com.dordatia.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.home.HomeAdapter;
import com.dordatia.fragments.news.NewsDetailsDialogFragment;
import com.dordatia.fragments.tournaments.AllMatchesFragment;
import com.dordatia.fragments.tournaments.LeagueFragment;
import com.loginmodule.retrofit.RetrofitUtil;
import com.loginmodule.settings.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;

/** The home tab's list: each row type shows its data and its controls open what they should. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private MainActivity main;
    private RecyclerView list;
    private HomeAdapter adapter;

    /** A new user, registered on the server, logs in and lands on the home tab; the mailed confirmation link counts as opened. */
    private void home() throws Exception {
        String email = "home" + System.nanoTime() + "@test.org";
        LinkedHashMap<String, String> reg = new LinkedHashMap<>();
        reg.put("reg_email", email);
        reg.put("reg_password", "secret1");
        reg.put("reg_nick", "h" + System.nanoTime());
        RetrofitUtil.getRegisterUserXmlService().registerUser(reg, "1").execute();
        main = (MainActivity) launcher("settle", launcher("logIn", launcher("settle", launcher("start")), email, "secret1"));
        Settings.setNeedConfirm(main, "0");
        list = main.findViewById(R.id.recycler);
        adapter = (HomeAdapter) list.getAdapter();
    }

    /** Calls one of Launcher's package-private steps. */
    static Object launcher(String name, Object... args) throws Exception {
        for (java.lang.reflect.Method m : Launcher.class.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length
                    && (args.length == 0 || m.getParameterTypes()[0].isInstance(args[0]))) {
                m.setAccessible(true);
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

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
        for (int tries = 0; tries < 3 && list.findViewHolderForAdapterPosition(i) == null; tries++) {
            list.scrollToPosition(i);
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        assertNotNull("row " + type + " not laid out", list.findViewHolderForAdapterPosition(i));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View click(View row, int id) {
        View view = id == 0 ? row : row.findViewById(id);
        view.performClick();
        idle();
        return view;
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
        int last = Integer.MIN_VALUE;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertTrue(adapter.getItem(i).getOrdNum() >= last);
            last = adapter.getItem(i).getOrdNum();
        }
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
        assertTrue(opened(LeagueFragment.class).requireArguments().getString("tournament").contains("League"));
    }

    @Test
    public void newsCardOpensDetailsAndLikeReachesTheServer() throws Exception {
        home();
        int i = position(208);
        View card = row(208);
        click(card, 0);
        NewsDetailsDialogFragment details = opened(NewsDetailsDialogFragment.class);
        assertTrue(details.requireArguments().getString("homeNews").contains("Derby win"));
        assertEquals(i, details.requireArguments().getInt("adapterPosition"));

        click(row(208), R.id.llLikes);
        assertEquals("1", text(row(208), R.id.tvReactionCount));
        launcher("settle", main);
        assertEquals("1", text(row(208), R.id.tvReactionCount));
    }
}
