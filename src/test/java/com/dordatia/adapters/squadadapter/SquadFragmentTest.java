/*
 * Checks that a staff member's card in SquadFragment shows its parsed data and that tapping the
 * card opens a details dialog listing the extra entries. The staff data is read from inline XML
 * with the Simple XML Persister. The fragment is committed into a bare FragmentActivity, and the
 * main looper is idled so that the list binds its first card. The test then clicks that card and
 * idles again so the dialog's transaction runs before its view is read.
 */
package com.dordatia.adapters.squadadapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.R;
import com.qualania.network.maindata.clubteams.TeamCategories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

@RunWith(RobolectricTestRunner.class)
public class SquadFragmentTest {

    @Test
    public void staffCardShowsTheCardAndOpensTheFurtherEntries() throws Exception {
        // The manager has five data values: position, name, birth date, an empty value, and one
        // value that carries a term attribute.
        TeamCategories staff = new Persister().read(TeamCategories.class, "<team_categories><managers><position>"
                + "<manager><data value=\"Physio\"/><data value=\"Robin Care\"/><data value=\"1980-05-05\"/>"
                + "<data value=\"\"/><data value=\"2019\" term=\"Joined\"/></manager></position></managers></team_categories>");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SquadFragment page = SquadFragment.newInstance("kind2design3", staff);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // commitNow attaches the view, but the RecyclerView binds its cards on later main-looper
        // work, so getChildAt(0) would be null without this idle.
        shadowOf(Looper.getMainLooper()).idle();

        View card = ((RecyclerView) page.requireView().findViewById(R.id.recycler)).getChildAt(0);
        assertEquals("Physio", ((TextView) card.findViewById(R.id.tvPosition)).getText().toString());
        // The empty fourth data value is expected to appear as a dash rather than as blank text.
        assertEquals("-", ((TextView) card.findViewById(R.id.birthPlace)).getText().toString());

        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StaffInfoDialogFragment details = (StaffInfoDialogFragment) page.getChildFragmentManager().findFragmentByTag("player_details");
        LinearLayout rows = details.requireView().findViewById(R.id.details_holder);
        // Only the termed value becomes a row in the dialog: one row, whose label is the term and
        // whose value is the data value.
        assertEquals(1, rows.getChildCount());
        assertEquals("Joined", ((TextView) rows.getChildAt(0).findViewById(R.id.description)).getText().toString());
        assertEquals("2019", ((TextView) rows.getChildAt(0).findViewById(R.id.desc_value)).getText().toString());
    }
}
