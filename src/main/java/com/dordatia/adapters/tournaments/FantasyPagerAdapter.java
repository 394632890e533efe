package com.dordatia.adapters.tournaments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dordatia.fragments.tournaments.BetsPageFragment;

/**
 * Pages of the bets tabs: in play and history for the profile (fromProfile 1), else all matches,
 * upcoming, in play, history and ranking.
 */
public class FantasyPagerAdapter extends FragmentStateAdapter {
    private final String[] tabs;

    public FantasyPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, boolean isForBetting, int fromProfile, boolean fromMenu) {
        super(fragmentManager, lifecycle);
        tabs = fromProfile == 1 ? new String[]{"live", "history"} : new String[]{"all", "next", "live", "history", "ranking"};
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return BetsPageFragment.newInstance(tabs[position]);
    }

    @Override
    public int getItemCount() {
        return tabs.length;
    }
}
