/*
 * Shows one tournament, parsed from the "tournament" argument, in a full-width untitled dialog:
 * its name, its logo loaded with Glide and, when it has group standings, the first group's table
 * in a RecyclerView through HomeTableAdapter, which also receives every group and the child
 * fragment manager. Tapping the more-leagues bar opens AllMatchesFragment for this tournament's id
 * as a dialog in the child fragment manager.
 */
package com.dordatia.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.adapters.home.HomeTableAdapter;
import com.dordatia.databinding.FragmentChooseLeagueBinding;

/**
 * One tournament ("tournament": its JSON): logo, name and the first group's table; the league's
 * bar opens its matches (AllMatchesFragment with the tournament's id).
 */
public class LeagueFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentChooseLeagueBinding binding = FragmentChooseLeagueBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was created without arguments.
        Tournament tournament = new Gson().fromJson(requireArguments().getString("tournament"), Tournament.class);
        binding.tvLeagueName.setText(tournament.getName());
        Glide.with(this).load(tournament.getIconUrl()).placeholder(R.drawable.league_placeholder).into(binding.ivLeagueLogo);
        // With no group standings the list gets no adapter and stays empty.
        if (!tournament.getGroupStandings().isEmpty()) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            // The first group's standings fill the table; the full group list and the child
            // fragment manager go to the adapter alongside it.
            binding.recyclerView.setAdapter(new HomeTableAdapter(tournament.getGroupStandings().get(0).getStandings(), inflater.getContext(),
                    tournament, tournament.getGroupStandings(), getChildFragmentManager()));
        }
        binding.moreLeagues.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // Shown through the child fragment manager, so the matches dialog belongs to this
            // dialog and is removed together with it.
            new AllMatchesFragment(tournament.getTournamentID()).show(getChildFragmentManager(), null);
        });
        return binding.getRoot();
    }
}
