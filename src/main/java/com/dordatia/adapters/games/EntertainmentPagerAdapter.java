/*
 * Supplies ViewPager2 with its two pages as fragments, which FragmentStateAdapter creates on
 * demand and keeps through the given fragment manager and lifecycle.
 */
package com.dordatia.adapters.games;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dordatia.fragments.EntertainmentActivitiesFragment;
import com.dordatia.fragments.ranking.QuizRankingFragment;

/**
 * The two entertainment pages: 0 the activities, 1 the global ranking.
 */
public class EntertainmentPagerAdapter extends FragmentStateAdapter {

    public EntertainmentPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new EntertainmentActivitiesFragment();
        }
        // Every position other than 0 gets the ranking. setArguments replaces any arguments
        // newInstance attached, so the fragment sees only screen set to global.
        QuizRankingFragment fragment = QuizRankingFragment.newInstance(null);
        Bundle bundle = new Bundle();
        bundle.putString("screen", "global");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
