/*
 * Full-width dialog listing the tournaments held in the shared MyApplication store under
 * "tournamentsList". For each category it appends a header row and then one row per tournament,
 * with name and icon, to a vertical list it builds inside a ScrollView. Tapping a tournament turns
 * it into JSON with Gson and shows LeagueFragment as a child dialog, passing along the fromMenu
 * flag that newInstance stored. Back dismisses the dialog, and the avatar opens the user profile
 * when the host is MainActivity.
 */
package com.dordatia.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qualania.network.maindata.tournaments.Category;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.databinding.FragmentBetsTournamentsHolderBinding;
import com.dordatia.databinding.TournamentHeaderItemBinding;
import com.dordatia.databinding.TournamentItemBinding;
import com.dordatia.settings.MyApplication;

import java.util.ArrayList;

/**
 * The tournaments of the home page ("tournamentsList"), a header per category; a tournament opens
 * LeagueFragment.
 */
public class TournamentsFragment extends DialogFragment {

    /**
     * Only fromMenu goes into the arguments. The click handler reads it back with
     * requireArguments, which throws if the fragment has no arguments, so instances should come
     * from here.
     */
    public static TournamentsFragment newInstance(boolean isForBetting, boolean fromMenu) {
        Bundle args = new Bundle();
        args.putBoolean("fromMenu", fromMenu);
        TournamentsFragment fragment = new TournamentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar and the WideDialog theme. The style is set in onCreate because it must be
        // in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBetsTournamentsHolderBinding binding = FragmentBetsTournamentsHolderBinding.inflate(inflater, container, false);
        binding.header.ivBack.setOnClickListener(v -> dismiss());
        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).userProfileClick();
        });
        // The list is built in code and placed in wallStickerHost. A ScrollView takes a single
        // child, so one vertical LinearLayout holds every row.
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        binding.wallStickerHost.addView(scrollView);

        // Unchecked cast of whatever the store holds under the key. When nothing has been stored
        // yet the result is null and the list simply stays empty.
        ArrayList<Category> categories = (ArrayList<Category>) MyApplication.getInstance().get("tournamentsList");
        if (categories != null) for (Category category : categories) {
            // Inflating with attachToParent true appends the row to the list at once. Rows
            // therefore appear in inflate order: a header, its tournaments, then the next header.
            TournamentHeaderItemBinding headerItem = TournamentHeaderItemBinding.inflate(inflater, list, true);
            headerItem.tvHeader.setText(category.getName());
            for (Tournament tournament : category.getTournamentList()) {
                TournamentItemBinding item = TournamentItemBinding.inflate(inflater, list, true);
                item.tvTournament.setText(tournament.getName());
                Glide.with(this).load(tournament.getIconUrl()).placeholder(R.drawable.league_placeholder).into(item.ivTournamentIcon);
                item.getRoot().setOnClickListener(v -> {
                    Util.handleMultipleClicks(v);
                    LeagueFragment leagueFragment = new LeagueFragment();
                    Bundle bundle = new Bundle();
                    // The tournament is passed to LeagueFragment as a JSON string under
                    // "tournament", since the Bundle carries plain values.
                    bundle.putString("tournament", new Gson().toJson(tournament));
                    bundle.putBoolean("fromMenu", requireArguments().getBoolean("fromMenu"));
                    leagueFragment.setArguments(bundle);
                    // Shown through this fragment's child manager, so the league dialog belongs to
                    // this dialog's lifecycle.
                    leagueFragment.show(getChildFragmentManager(), null);
                });
            }
        }
        return binding.getRoot();
    }
}
