/*
 * Builds one bets tab page inside a FrameLayout created in code, choosing the content from the
 * "tab" argument. "all" puts an AllMatchesFragment for the cached header's competition into that
 * frame through the child fragment manager. "ranking" fetches user rankings through Retrofit and
 * puts a FantasyRankingFragment with the result into the frame, and any other tab fetches the
 * user's bets and draws them with showBets, which picks the next, live or history list. The
 * request parameters are built once for both calls, the callbacks check isAdded before touching
 * views, and a failed request leaves the page empty.
 */
package com.dordatia.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.profile.UserRankings;
import com.qualania.network.schedule.Schedule;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.Constants;
import com.dordatia.R;
import com.dordatia.fragments.ranking.FantasyRankingFragment;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of the bets tabs ("tab"): "all" holds the all matches list, "ranking" the fantasy
 * ranking, "next", "live" and "history" the user's bets on matches in that state.
 */
public class BetsPageFragment extends Fragment {
    /**
     * The page's only view: the target of child fragment transactions and the parent of the bet
     * list.
     */
    private FrameLayout root;

    public static BetsPageFragment newInstance(String tab) {
        Bundle args = new Bundle();
        args.putString("tab", tab);
        BetsPageFragment fragment = new BetsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        // A generated id is needed because replace targets a container by id, and it stays
        // distinct from the other pages' frames.
        root.setId(View.generateViewId());
        String tab = requireArguments().getString("tab");
        HashMap<String, String> params = new HashMap<>();
        params.put("key", Constants.bookersKey);
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(inflater.getContext()));
        String ts = String.valueOf(System.currentTimeMillis());
        if (tab.equals("all")) {
            // Read from the MyApplication cache; the "all" tab assumes a header is stored under
            // "mainHeader".
            Header header = (Header) MyApplication.getInstance().get("mainHeader");
            getChildFragmentManager().beginTransaction().replace(root.getId(), new AllMatchesFragment(header.getCompetitionId())).commit();
        } else if (tab.equals("ranking")) {
            params.put("action", "2");
            params.put("other_user", "0");
            RetrofitUtil.getUserInfoService().getRankings(params, ts).enqueue(new Callback<UserRankings>() {
                @Override
                public void onResponse(Call<UserRankings> call, Response<UserRankings> response) {
                    // A null body or a fragment no longer added leaves the page empty.
                    if (response.body() == null || !isAdded()) return;
                    Bundle bundle = new Bundle();
                    // The rank list is serialized back to JSON because FantasyRankingFragment
                    // reads it as a string under "object".
                    bundle.putString("object", new Gson().toJson(response.body().getUserRankList()));
                    bundle.putString("screen", "fantasy_rank");
                    FantasyRankingFragment fantasyRankingFragment = new FantasyRankingFragment(true);
                    fantasyRankingFragment.setArguments(bundle);
                    // commitAllowingStateLoss because the response can arrive after the host saved
                    // its state, where commit would throw IllegalStateException.
                    getChildFragmentManager().beginTransaction().replace(root.getId(), fantasyRankingFragment).commitAllowingStateLoss();
                }

                @Override
                public void onFailure(Call<UserRankings> call, Throwable t) {
                }
            });
        } else {
            RetrofitUtil.getScheduleService().getBets(params, ts).enqueue(new Callback<Schedule>() {
                @Override
                public void onResponse(Call<Schedule> call, Response<Schedule> response) {
                    // The tab is handed on so showBets can pick the matching list and row layout.
                    if (response.body() != null && isAdded()) showBets(tab, response.body());
                }

                @Override
                public void onFailure(Call<Schedule> call, Throwable t) {
                }
            });
        }
        return root;
    }

    /** One match row a bet, with the chosen side, the stake and the (possible) win. */
    private void showBets(String tab, Schedule schedule) {
        // Example: "next" reads the next events, "live" the live events, and any other tab value
        // reads the history events.
        ArrayList<ScheduleEvents> bets = tab.equals("next") ? schedule.getNextGames().getNextEvents()
                : tab.equals("live") ? schedule.getLiveGames().getLiveEvents() : schedule.getHistoryGames().getHistoryEvents();
        ScrollView scrollView = new ScrollView(root.getContext());
        LinearLayout list = new LinearLayout(root.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        // The list is built in code and added on top of the frame each time showBets runs.
        root.addView(scrollView);
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        for (ScheduleEvents bet : bets) {
            // Each tab has its own row layout; the ids set below must exist in all three.
            View row = inflater.inflate(tab.equals("next") ? R.layout.next_event_items
                    : tab.equals("live") ? R.layout.league_live_event : R.layout.previous_events_items, list, false);
            ((TextView) row.findViewById(R.id.tvLeagueName)).setText(bet.getGroupName());
            ((TextView) row.findViewById(R.id.tvHomeClubName)).setText(bet.getHomeShort());
            ((TextView) row.findViewById(R.id.tvAwayClubName)).setText(bet.getAwayShort());
            // Upcoming matches have no score yet, so only live and history rows set the score
            // views.
            if (!tab.equals("next")) {
                ((TextView) row.findViewById(R.id.tvHomeScore)).setText(bet.getHomeScore());
                ((TextView) row.findViewById(R.id.tvAwayScore)).setText(bet.getAwayScore());
            }
            list.addView(row);
            TextView tvBet = new TextView(root.getContext());
            // Example: betType "1", home "ABC", stake "50" and win "90" on the next tab read as
            // the bet_on term, " ABC, ", the bet_risk term, " 50, ", the bet_to_win term and "
            // 90"; any other betType names the away side, and history uses bet_won.
            tvBet.setText(AppUtil.getTerm("bet_on") + " " + (bet.getBetType().equals("1") ? bet.getHomeShort() : bet.getAwayShort())
                    + ", " + AppUtil.getTerm("bet_risk") + " " + bet.getBetCoins() + ", "
                    + AppUtil.getTerm(tab.equals("history") ? "bet_won" : "bet_to_win") + " " + bet.getBetWin());
            list.addView(tvBet);
        }
        // Checked after the loop, so the no-data text appears only when the chosen list has no
        // bets.
        if (bets.isEmpty()) {
            TextView tvNoData = new TextView(root.getContext());
            tvNoData.setText(AppUtil.getTerm(AppConstants.no_data));
            list.addView(tvNoData);
        }
    }
}
