/*
 * Shows the club squad in a wide dialog as tabs over a ViewPager2, one page per team category in
 * the app-wide "clubTeams" map. The key list is copied from the map once and shared by
 * SquadHostAdapter and the tab titles, so page i and tab i always name the same category.
 */
package com.dordatia.fragments.clubteams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.qualania.network.maindata.clubteams.TeamCategories;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.squadadapter.SquadHostAdapter;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Club squad of menu "650": one tab per team category of the main data ("clubTeams"), in its
 * order, each a SquadFragment page titled by its team-category term.
 */
public class TeamsDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the entry animation
        // is set only on a real dialog window.
        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teams, container, false);
        view.findViewById(R.id.ivBack).setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            dismiss();
        });
        view.findViewById(R.id.vAvatar).setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            ((MainActivity) requireActivity()).userProfileClick();
        });

        // The map must already be stored under "clubTeams". The unchecked cast takes it as a
        // LinkedHashMap, whose insertion order sets the tab order.
        LinkedHashMap<String, TeamCategories> teams = (LinkedHashMap<String, TeamCategories>) MyApplication.getInstance().get("clubTeams");
        ArrayList<String> keys = new ArrayList<>(teams.keySet());
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new SquadHostAdapter(this, teams, keys));
        // attach() builds the tabs from the adapter at once and keeps tab selection and page
        // swipes in step.
        new TabLayoutMediator(view.findViewById(R.id.tabLayout), viewPager,
                (TabLayout.Tab tab, int position) -> tab.setText(AppUtil.getTeamCategoryTerm(keys.get(position)).getTerm())).attach();
        return view;
    }
}
