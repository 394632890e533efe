/*
 * Shows a tournament's full standings. The header carries the tournament name, its icon and a
 * column legend built from server terms. The list below merges every group's rows, in group order,
 * into one RecyclerView fed by HomeTableAdapter. The tournament, the group list and the fragment
 * manager arrive through the constructor and are kept for onCreateView. Back pops that manager's
 * back stack.
 */
package com.dordatia.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Standing;
import com.qualania.network.maindata.tournaments.Tournament;
import com.dordatia.R;
import com.dordatia.adapters.home.HomeTableAdapter;
import com.dordatia.databinding.FragmentClubRankingsBinding;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;

import java.util.ArrayList;

/**
 * The full standings of a tournament, every group's rows in turn; back leaves it.
 */
public class StandingsFragment extends Fragment {
    private Tournament tournament;
    private ArrayList<GroupStandings> groupStandings;
    /**
     * The manager whose back stack holds this screen; the adapter receives it too, so rows can
     * open further screens through the same manager.
     */
    private FragmentManager fragmentManager;

    public StandingsFragment(Tournament tournament, ArrayList<GroupStandings> groupStandings, String from, boolean flag, FragmentManager fragmentManager) {
        this.tournament = tournament;
        this.groupStandings = groupStandings;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentClubRankingsBinding binding = FragmentClubRankingsBinding.inflate(inflater, container, false);
        // Pops the manager passed in, not the fragment's own parent manager, so it must be the
        // manager this screen was added through.
        binding.header.ivBack.setOnClickListener(v -> fragmentManager.popBackStack());
        binding.tvClubRankingTitle.setText(AppUtil.getTerm(AppConstants.home_table));
        binding.clubName.setText(tournament.getName());
        Glide.with(this).load(tournament.getIconUrl()).placeholder(R.drawable.league_placeholder).into(binding.clubIcon);
        // Six term lookups joined by " | " in the order teams, played, won, draw, lost, points,
        // forming one legend line above the rows.
        binding.tvGeneral.setText(AppUtil.getTerm(AppConstants.rankTeams) + " | " + AppUtil.getTerm(AppConstants.rankGamesPlayed) + " | "
                + AppUtil.getTerm(AppConstants.rankGamesWon) + " | " + AppUtil.getTerm(AppConstants.rankGamesDraw) + " | "
                + AppUtil.getTerm(AppConstants.rankGamesLost) + " | " + AppUtil.getTerm(AppConstants.rankGamePoints));
        ArrayList<Standing> rows = new ArrayList<>();
        // Groups are concatenated without separators. For example, groups of 4 and 6 rows give a
        // 10-row list with the first group's rows first. An empty group list gives an empty table.
        // The adapter also receives the grouped list alongside the flat one.
        for (GroupStandings group : groupStandings) rows.addAll(group.getStandings());
        binding.recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.recycler.setAdapter(new HomeTableAdapter(rows, inflater.getContext(), tournament, groupStandings, fragmentManager));
        return binding.getRoot();
    }
}
