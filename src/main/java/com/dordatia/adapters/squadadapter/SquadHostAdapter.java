/*
 * Supplies ViewPager2 with one SquadFragment per screen. Each page position maps to a key in
 * screenIndexes, and that key maps to its TeamCategories in screens.
 */
package com.dordatia.adapters.squadadapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.qualania.network.maindata.clubteams.TeamCategories;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SquadHostAdapter extends FragmentStateAdapter {

    private LinkedHashMap<String, TeamCategories> screens;
    private ArrayList<String> screenIndexes;

    public SquadHostAdapter(Fragment fragment, LinkedHashMap<String, TeamCategories> screens, ArrayList<String> screenIndexes) {
        super(fragment);
        this.screens = screens;
        this.screenIndexes = screenIndexes;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A key missing from screens gives null data, which SquadFragment shows as an empty page.
        // The page count comes from screens, so both collections need the same number of entries.
        return SquadFragment.newInstance(screenIndexes.get(position), screens.get(screenIndexes.get(position)));
    }

    @Override
    public int getItemCount() {
        return screens.size();
    }


}
