/*
 * Shows a competition's match schedule in a dialog, split into history, live and next sections,
 * with a header before each non-empty section. downloadSchedule fetches the schedule for the
 * competitionId passed to the constructor. Each successful, non-empty response rebuilds the list
 * through createAdapter and arms a one-shot timer that downloads again 20 seconds later. The list
 * therefore keeps polling while responses keep coming and the view exists. An empty, failed or
 * unsuccessful response shows the no-data layout and arms no further download, and onDestroyView
 * cancels the pending timer.
 */
package com.dordatia.fragments.tournaments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.schedule.Schedule;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.adapters.tournaments.allmatches.AllMatchesAdapter;
import com.dordatia.adapters.tournaments.allmatches.HeaderItem;
import com.dordatia.adapters.tournaments.allmatches.HistoryItem;
import com.dordatia.adapters.tournaments.allmatches.LiveItem;
import com.dordatia.adapters.tournaments.allmatches.NextItem;
import com.dordatia.databinding.FragmentAllMatchesBinding;
import com.dordatia.interfaces.NoBetsInterface;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllMatchesFragment extends DialogFragment implements NoBetsInterface {

    private FragmentAllMatchesBinding binding;
    private Context context;

    private Schedule schedule;
    private Timer timer;
    /**
     * True until the first createAdapter run ends; it gates the initial scroll only.
     */
    private Boolean firstTimeDownload = true;
    private String competitionId;
    private View view;
    /**
     * Holds the layout manager state captured just before each timed refresh; only
     * redownloadSchedule writes it.
     */
    public Parcelable recyclerViewState;

    /**
     * The id comes in through the constructor, not the arguments bundle, and picks the schedule
     * file for every download.
     */
    public AllMatchesFragment(String competitionId) {
        this.competitionId = competitionId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAllMatchesBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        clickListeners();
        setTerms();


        downloadSchedule(competitionId);


        return view;
    }

    private void createAdapter() {
        // The reversal is done in place on the newly downloaded list, so each download is reversed
        // exactly once; the row counts below do not depend on order.
        Collections.reverse(schedule.getHistoryGames().getHistoryEvents());

        AllMatchesAdapter allMatchesAdapter = new AllMatchesAdapter(context, this, this, binding.rvAllMatches);
        binding.rvAllMatches.setLayoutManager(new LinearLayoutManager(binding.rvAllMatches.getContext()));

        // Only the first build sets a scroll position, so later refreshes do not move the list.
        // For example, with no history and 3 live events it scrolls to position 4; the history
        // header and events, placed first, move the target on by their count. The target is set
        // before the adapter is filled, and the layout manager applies it on its next layout pass.
        if (firstTimeDownload) {
            // History takes its events plus one header row, or no rows when empty; for example, 5
            // history events give 6.
            int historyRows = schedule.getHistoryGames().getHistoryEvents().size() != 0 ? schedule.getHistoryGames().getHistoryEvents().size() + 1 : 0;
            if (binding.rvAllMatches.getLayoutManager() != null) {
                if (schedule.getLiveGames().getLiveEvents().size() != 0) {
                    binding.rvAllMatches.getLayoutManager().scrollToPosition(historyRows + schedule.getLiveGames().getLiveEvents().size() + 1);
                } else if (schedule.getNextGames().getNextEvents().size() != 0) {
                    // With no live events, the target is counted into the next section: 2 history
                    // events (3 rows) and 4 next events give 3 + 4 - 1 = 6, the third next event,
                    // because the next header sits at 3.
                    binding.rvAllMatches.getLayoutManager().scrollToPosition(historyRows + schedule.getNextGames().getNextEvents().size() - 1);
                } else if (schedule.getHistoryGames().getHistoryEvents().size() != 0) {
                    // With history only, its header is at 0 and its events run from 1 to size, so
                    // 4 events scroll to 4, the last row.
                    binding.rvAllMatches.getLayoutManager().scrollToPosition(schedule.getHistoryGames().getHistoryEvents().size());
                }
            }
        }

        // The adapter is attached empty and then filled row by row in display order: history,
        // live, next.
        binding.rvAllMatches.setAdapter(allMatchesAdapter);

        if (schedule.getHistoryGames().getHistoryEvents().size() != 0) {
            allMatchesAdapter.addItem(new HeaderItem(AppUtil.getTerm(AppConstants.all_matches_history)));
        }

        for (ScheduleEvents scheduleEvents : schedule.getHistoryGames().getHistoryEvents()) {
            HistoryItem historyItem = new HistoryItem(scheduleEvents);

            allMatchesAdapter.addItem(historyItem);
        }

        if (schedule.getLiveGames().getLiveEvents().size() != 0) {
            allMatchesAdapter.addItem(new HeaderItem(AppUtil.getTerm(AppConstants.all_matches_live)));
        }

        for (ScheduleEvents scheduleEvents : schedule.getLiveGames().getLiveEvents()) {
            LiveItem liveItem = new LiveItem(scheduleEvents);

            allMatchesAdapter.addItem(liveItem);
        }

        if (schedule.getNextGames().getNextEvents().size() != 0) {
            allMatchesAdapter.addItem(new HeaderItem(AppUtil.getTerm(AppConstants.all_matches_next)));
        }

        for (ScheduleEvents scheduleEvents : schedule.getNextGames().getNextEvents()) {
            NextItem nextItem = new NextItem(scheduleEvents);

            allMatchesAdapter.addItem(nextItem);
        }

        // Once this is cleared, every timed rebuild skips the scroll block.
        firstTimeDownload = false;
    }

    public void downloadSchedule(String competitionId) {
        // The timestamp query makes each request URL unique, so a cache keyed by URL cannot hand
        // back an earlier copy of the file.
        Call<Schedule> call = RetrofitUtil.getScheduleService().getSchedule("app_data/schedule/schedule_" + competitionId + ".xml?ts=" + String.valueOf(System.currentTimeMillis()));
        call.enqueue(new Callback<Schedule>() {
            @Override
            public void onResponse(@NonNull Call<Schedule> call, @NonNull Response<Schedule> response) {
                // Responses that arrive after the view is destroyed are dropped before binding is
                // touched.
                if (getView() == null) return;
                if (response.isSuccessful()) {
                    schedule = response.body();

                    // A successful response with no body changes no views and arms no new
                    // download.
                    if (schedule != null) {

                        // The no-data layout needs all three lists empty; a single event in any
                        // section shows the list.
                        if (schedule.getLiveGames().getLiveEvents().isEmpty()
                                && schedule.getHistoryGames().getHistoryEvents().isEmpty()
                                && schedule.getNextGames().getNextEvents().isEmpty()) {

                            binding.progressBar.setVisibility(View.GONE);
                            binding.rlNoBets.setVisibility(View.VISIBLE);
                            binding.rvAllMatches.setVisibility(View.GONE);


                        } else {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.rlNoBets.setVisibility(View.GONE);
                            binding.rvAllMatches.setVisibility(View.VISIBLE);
                            // The next download is armed before the rebuild, so each non-empty
                            // response schedules exactly one follow-up.
                            redownloadSchedule(competitionId);
                            createAdapter();
                        }
                    }
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.rlNoBets.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Schedule> call, @NonNull Throwable t) {
                t.printStackTrace();
                binding.progressBar.setVisibility(View.GONE);
                binding.rlNoBets.setVisibility(View.VISIBLE);
            }
        });
    }

    private void redownloadSchedule(String competitionId) {
        // Each call makes a new Timer and overwrites the field, so onDestroyView cancels the
        // latest one; the task runs on the timer's thread and only enqueues a request.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                downloadSchedule(competitionId);
            }
        }, 20000);

        if (binding.rvAllMatches.getLayoutManager() != null) {
            recyclerViewState = binding.rvAllMatches.getLayoutManager().onSaveInstanceState();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the pending refresh; a response already in flight is still caught by the getView
        // check.
        if (timer != null) timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (context != null) {
            // Reports its fixed code on every resume once onCreateView has set context.
            Util.collectUserStats(context, "56");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void clickListeners() {
        binding.header.ivBack.setOnClickListener(v -> {
            dismiss();
        });

    }

    private void setTerms() {
        binding.tvTitle.setText(AppUtil.getTerm("widget_all_matches"));

        binding.tvNoBets.setText(AppUtil.getTerm(AppConstants.no_data));
    }

    @Override
    public void onSettingsBtnClick(String matchId, Dialog dialog) {

    }

    @Override
    public void onEmptyBetClick() {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), binding.rlNotification, 2000, 500);
    }

    /**
     * Returns the same container that onEmptyBetClick shows its notification in.
     */
    public RelativeLayout getRlNotification() {
        return binding.rlNotification;
    }
}
