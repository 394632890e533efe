/*
 * Backs a RecyclerView that mixes header rows, finished matches, live matches and upcoming
 * fixtures. Each row's Item subclass picks both its layout and its binder through getTypeItem.
 * Rows are appended one at a time through addItem, which redraws the list and restores the
 * fragment's saved scroll state. Tapping a finished match serializes its event to JSON and opens a
 * details dialog. Tapping a live match starts a two-step download, first the event log file and
 * then its stats file; both parsed results are attached to the event before a live stream dialog
 * opens, and the shared progressBar field is hidden at the end of every path through that chain.
 */
package com.dordatia.adapters.tournaments.allmatches;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.livestream.EventData;
import com.qualania.network.livestream.LiveDataParser;
import com.qualania.network.livestream.LiveInitialFileService;
import com.qualania.network.livestream.StatsEventData;
import com.qualania.network.livestream.StatsLiveDataParser;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.adapters.general.Item;
import com.dordatia.adapters.tournaments.fixtures.FixturesViewHolder;
import com.dordatia.customviews.ProgressBar;
import com.dordatia.fragments.HomeWidgetDetailsFragment;
import com.dordatia.fragments.tournaments.AllMatchesFragment;
import com.dordatia.fragments.tournaments.LiveStreamFragment;
import com.dordatia.interfaces.NoBetsInterface;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllMatchesAdapter extends RecyclerView.Adapter<Holder> {
    /**
     * Used for Glide requests, the progress bar and error notifications.
     */
    private Context context;
    /**
     * Supplies the parent fragment manager for both dialogs, the notification container, the saved
     * scroll state and the isAdded check before the live dialog opens.
     */
    private AllMatchesFragment allMatchesFragment;
    /**
     * Rows in display order; this class only ever appends to it, through addItem.
     */
    private ArrayList<Item> mItems = new ArrayList<>();
    private NoBetsInterface noBetsInterface;
    /**
     * Kept only to reach its layout manager when addItem restores the scroll position.
     */
    private RecyclerView recyclerView;
    /**
     * Null until the first live tap, then replaced on each tap; the download callbacks read this
     * field, so they act on the bar from the most recent tap.
     */
    private ProgressBar progressBar;

    public AllMatchesAdapter(Context context, AllMatchesFragment allMatchesFragment, NoBetsInterface noBetsInterface, RecyclerView recyclerView) {
        this.context = context;
        this.allMatchesFragment = allMatchesFragment;
        this.noBetsInterface = noBetsInterface;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Each of the four item types maps to its own layout; the binder chosen in
        // onBindViewHolder expects the view ids of that layout.
        if (viewType == Item.TYPE_HISTORY) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_events_items, parent, false);
        } else if (viewType == Item.TYPE_LIVE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.league_live_event, parent, false);
        } else if (viewType == Item.TYPE_NEXT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.next_event_items, parent, false);
        } else if (viewType == Item.TYPE_HEADER_EVENT) {
            // Header row
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_matches_header_item, parent, false);
        }
        return new Holder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The item itself decides its type, so a new row kind needs a branch here in
        // onCreateViewHolder and in onBindViewHolder.
        return mItems.get(position).getTypeItem();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each binder casts the mItems entry to the subclass that reports this type, so the type
        // and the cast always come from the same item.
        switch (getItemViewType(position)) {
            case Item.TYPE_HISTORY:
                bindHistoryMatches(holder, position);
                break;
            case Item.TYPE_LIVE:
                bindLiveMatches(holder, position);
                break;
            case Item.TYPE_NEXT:
                bindUpcomingMatches(holder, position, noBetsInterface);
                break;
            case Item.TYPE_HEADER_EVENT:
                bindHeader(holder, position);
                break;
        }
    }


    private void bindHeader(Holder holder, int position) {
        View itemView = holder.itemView;

        // The cast holds because only items reporting TYPE_HEADER_EVENT are routed to this binder.
        HeaderItem headerItem = (HeaderItem) mItems.get(position);

        TextView tvHeader = itemView.findViewById(R.id.tv_header);

        tvHeader.setText(headerItem.getHeader());
    }

    private void bindHistoryMatches(Holder holder, int pos) {
        TextView tvHomeScore = holder.itemView.findViewById(R.id.tvHomeScore);
        TextView tvAwayScore = holder.itemView.findViewById(R.id.tvAwayScore);
        TextView tvHomeClubName = holder.itemView.findViewById(R.id.tvHomeClubName);
        TextView tvAwayClubName = holder.itemView.findViewById(R.id.tvAwayClubName);
        TextView tvLeagueName = holder.itemView.findViewById(R.id.tvLeagueName);

        ImageView ivLeagueIcon = holder.itemView.findViewById(R.id.ivLeagueIcon);
        ImageView ivHomeClubLogo = holder.itemView.findViewById(R.id.ivHomeClubLogo);
        ImageView ivAwayClubLogo = holder.itemView.findViewById(R.id.ivAwayClubLogo);

        TextView tvResultsDate = holder.itemView.findViewById(R.id.tvResultsDate);
        TextView tvResultsRoundName = holder.itemView.findViewById(R.id.tvResultsRoundName);

        LinearLayout llEvent = holder.itemView.findViewById(R.id.llEvent);

        HistoryItem historyItem = (HistoryItem) mItems.get(pos);

        tvHomeClubName.setText(historyItem.getEvent().getHomeShort());
        tvAwayClubName.setText(historyItem.getEvent().getAwayShort());
        tvLeagueName.setText(historyItem.getEvent().getGroupName());
        tvHomeScore.setText(historyItem.getEvent().getHomeScore());
        tvAwayScore.setText(historyItem.getEvent().getAwayScore());

        // Turns the UTC start time, stored as year-month-day with a 24-hour time, into a local
        // day/month/year string.
        tvResultsDate.setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", historyItem.getEvent().getStartTime()));

        // Scores arrive as strings and are compared as numbers, e.g. home "10" against away "9"
        // gives the home score the first color, where a string comparison would rank "9" higher.
        if (Integer.parseInt(historyItem.getEvent().getHomeScore()) >
                Integer.parseInt(historyItem.getEvent().getAwayScore())) {
            tvHomeScore.setTextColor(Color.parseColor("#3ED0A2"));
            tvAwayScore.setTextColor(Color.parseColor("#3D3D3D"));
        } else if (Integer.parseInt(historyItem.getEvent().getHomeScore()) <
                Integer.parseInt(historyItem.getEvent().getAwayScore())) {
            tvHomeScore.setTextColor(Color.parseColor("#3D3D3D"));
            tvAwayScore.setTextColor(Color.parseColor("#3ED0A2"));
        } else if (Integer.parseInt(historyItem.getEvent().getHomeScore()) ==
                Integer.parseInt(historyItem.getEvent().getAwayScore())) {
            // On a draw both scores get the same neutral color.
            tvHomeScore.setTextColor(Color.parseColor("#3D3D3D"));
            tvAwayScore.setTextColor(Color.parseColor("#3D3D3D"));
        }

        // An empty round number or "0" falls back to the round term; any other value, e.g. "5",
        // shows the localized round word followed by " 5".
        if (!historyItem.getEvent().getRoundNumber().equals("")) {
            if (historyItem.getEvent().getRoundNumber().equals("0")) {
                tvResultsRoundName.setText(historyItem.getEvent().getRoundTerm());
            } else {
                tvResultsRoundName.setText(AppUtil.getTerm(AppConstants.rankRound) + " " + historyItem.getEvent().getRoundNumber());
            }
        } else {
            tvResultsRoundName.setText(historyItem.getEvent().getRoundTerm());
        }

        // App-wide setting read from the application store; in this binder only the values "2" and
        // "3" load the three logos.
        String clubIcons = (String) MyApplication.getInstance().get("clubIcons");

        if (clubIcons.equals("2") ||
                clubIcons.equals("3")) {
            // The icon timestamp is added to the URL and used as the Glide signature, so a changed
            // timestamp gives a new cache key and forces a fresh download, while an unchanged one
            // reuses the disk-cached resource.
            Glide.with(context)
                    .load(historyItem.getEvent().getTournamentIcon() + "?=" + historyItem.getEvent().getTournamentIconTs())
                    .transition(DrawableTransitionOptions.withCrossFade(
                            new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.league_placeholder))
                    .signature(new ObjectKey(historyItem.getEvent().getTournamentIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivLeagueIcon);

            Glide.with(context)
                    .load(historyItem.getEvent().getHomeIcon() + "?=" + historyItem.getEvent().getHomeIconTs())
                    .transition(DrawableTransitionOptions.withCrossFade(
                            new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(historyItem.getEvent().getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivHomeClubLogo);

            Glide.with(context)
                    .load(historyItem.getEvent().getAwayIcon() + "?=" + historyItem.getEvent().getAwayIconTs())
                    .transition(DrawableTransitionOptions.withCrossFade(
                            new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(historyItem.getEvent().getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivAwayClubLogo);
        }

        llEvent.setOnClickListener(v -> {
            Gson gson = new Gson();
            // Sets the field on the row's own event object before serializing, so the dialog
            // receives 0 in the JSON and the row keeps that value afterwards.
            historyItem.getEvent().setHistoryLivePregame(0);
            String liveEvent = gson.toJson(historyItem.getEvent());
            Bundle bundle = new Bundle();
            bundle.putString("object", liveEvent);
            // The dialog gets the event JSON under "object" and the "results" screen tag under
            // "screen".
            bundle.putString("screen", "results");

            HomeWidgetDetailsFragment homeWidgetDetailsFragment = new HomeWidgetDetailsFragment();
            homeWidgetDetailsFragment.setArguments(bundle);
            homeWidgetDetailsFragment.show(allMatchesFragment.getParentFragmentManager(), null);
        });
    }

    private void bindLiveMatches(Holder holder, int pos) {
        TextView tvHomeScore = holder.itemView.findViewById(R.id.tvHomeScore);
        TextView tvAwayScore = holder.itemView.findViewById(R.id.tvAwayScore);
        TextView tvHomeClubName = holder.itemView.findViewById(R.id.tvHomeClubName);
        TextView tvAwayClubName = holder.itemView.findViewById(R.id.tvAwayClubName);
        TextView tvLeagueName = holder.itemView.findViewById(R.id.tvLeagueName);

        ImageView ivLeagueIcon = holder.itemView.findViewById(R.id.ivLeagueIcon);
        ImageView ivHomeClubLogo = holder.itemView.findViewById(R.id.ivHomeClubLogo);
        ImageView ivAwayClubLogo = holder.itemView.findViewById(R.id.ivAwayClubLogo);

        TextView tvLiveEventProgress = holder.itemView.findViewById(R.id.tvLiveEventProgress);
        TextView tvLive = holder.itemView.findViewById(R.id.tvLive);
        RelativeLayout rlLive = holder.itemView.findViewById(R.id.rlLive);

        LiveItem liveItem = (LiveItem) mItems.get(pos);

        tvHomeClubName.setText(liveItem.getEvent().getHomeShort());
        tvAwayClubName.setText(liveItem.getEvent().getAwayShort());
        tvLeagueName.setText(liveItem.getEvent().getGroupName());
        tvHomeScore.setText(liveItem.getEvent().getHomeScore());
        tvAwayScore.setText(liveItem.getEvent().getAwayScore());

        // For example, minute 67 gives "67' - " followed by the match status term.
        String minuteText = liveItem.getEvent().getMinuteMatch() + "'";
        String progressText = minuteText + " - " + liveItem.getEvent().getStatusMatchTerm();

        tvLiveEventProgress.setText(progressText);

        String clubIcons = (String) MyApplication.getInstance().get("clubIcons");

        String homeIcon = "";
        String awayIcon = "";
        // Only in icon modes "3" and "2" are the club URLs built from the event, each with its
        // timestamp appended like the history logos.
        if (clubIcons.equals("3") ||
                clubIcons.equals("2")) {
            homeIcon = liveItem.getEvent().getHomeIcon() + "?=" + liveItem.getEvent().getHomeIconTs();
            awayIcon = liveItem.getEvent().getAwayIcon() + "?=" + liveItem.getEvent().getAwayIconTs();
        }

        // Unlike the history rows, the club logos here are center-cropped into their views.
        Glide.with(context)
                .load(homeIcon)
                .transition(DrawableTransitionOptions.withCrossFade(
                        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop())
                .signature(new ObjectKey(liveItem.getEvent().getHomeIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivHomeClubLogo);
        Glide.with(context)
                .load(awayIcon)
                .transition(DrawableTransitionOptions.withCrossFade(
                        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop())
                .signature(new ObjectKey(liveItem.getEvent().getAwayIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivAwayClubLogo);

        // The tournament icon is loaded whatever the icon mode, and without a placeholder or
        // cross-fade.
        Glide.with(context)
                .load(liveItem.getEvent().getTournamentIcon() + "?=" + liveItem.getEvent().getTournamentIconTs())
                .signature(new ObjectKey(liveItem.getEvent().getTournamentIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivLeagueIcon);

        tvLive.setText(AppUtil.getTerm(AppConstants.live_game));

        rlLive.setOnClickListener(v -> {
            // The bar is bound to this row's progress_layout and stored in the field so the
            // asynchronous callbacks below can hide it.
            RelativeLayout progressLayout = holder.itemView.findViewById(R.id.progress_layout);
            progressBar = new ProgressBar(context, progressLayout);

            downloadInitialLiveFile(liveItem.getEvent());
        });
    }

    private void downloadInitialLiveFile(ScheduleEvents scheduleEvents) {
        // Shown before the first request; each outcome further down the chain (HTTP error, network
        // failure, parse error, null result, success) hides it again.
        progressBar.showProgressBar();
        LiveInitialFileService liveInitialService = RetrofitUtil.getLiveInitialService();

        // The current time in milliseconds is added as the ts query, so every tap requests a
        // different URL, "app_data/feeds/logs/<event id>.txt?ts=<millis>".
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String url = "app_data/feeds/logs/" + scheduleEvents.getSportEventSrId() + ".txt?ts=" + timeStamp;

        Call<ResponseBody> call = liveInitialService.getFile(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-successful HTTP status shows the no-coverage message, while a failed call
                // in onFailure shows the generic error text.
                if (response.isSuccessful()) {
                    handleResponse(response.body(), scheduleEvents);
                } else {
                    progressBar.hideProgressBar();
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                            context, AppUtil.getTerm(Constants.sr_no_coverage),
                            allMatchesFragment.getRlNotification(), 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.hideProgressBar();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                        context, AppUtil.getTerm(Constants.basicErrorTxt),
                        allMatchesFragment.getRlNotification(), 2000, 500);
            }
        });
    }

    /**
     * Reads the whole event log body as one string and parses it into the event list that the
     * stats step later attaches to the event.
     */
    private void handleResponse(ResponseBody body, ScheduleEvents scheduleEvents) {
        LiveDataParser parser = new LiveDataParser();
        ArrayList<EventData> eventDataArrayList = new ArrayList<>();
        // Any exception from reading or parsing ends the chain with the no-coverage message; the
        // return keeps the stats download from starting.
        try {
            eventDataArrayList = parser.parseString(body.string());
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.hideProgressBar();
            Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                    context, AppUtil.getTerm(Constants.sr_no_coverage),
                    allMatchesFragment.getRlNotification(), 2000, 500);
            return;
        }

        // Only a null result stops here; an empty list still moves on to the stats download.
        if (eventDataArrayList != null) {
            downloadStatsInitialLiveFile(eventDataArrayList, scheduleEvents);
        } else {
            progressBar.hideProgressBar();
            Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                    context, AppUtil.getTerm(Constants.basicErrorTxt),
                    allMatchesFragment.getRlNotification(), 2000, 500);
        }
    }

    private void downloadStatsInitialLiveFile(ArrayList<EventData> eventDataArrayList, ScheduleEvents scheduleEvents) {
        LiveInitialFileService liveInitialService = RetrofitUtil.getLiveInitialService();

        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The stats file uses the same event id with an "st_" prefix and its own ts value.
        String url = "app_data/feeds/logs/st_" + scheduleEvents.getSportEventSrId() + ".txt?ts=" + timeStamp;

        Call<ResponseBody> call = liveInitialService.getFile(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The first file's parsed list is handed on, so both results reach the last
                    // step together.
                    handleStatsResponse(response.body(), eventDataArrayList, scheduleEvents);
                } else {
                    progressBar.hideProgressBar();
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                            context, AppUtil.getTerm(Constants.sr_no_coverage),
                            allMatchesFragment.getRlNotification(), 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.hideProgressBar();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                        context, AppUtil.getTerm(Constants.basicErrorTxt),
                        allMatchesFragment.getRlNotification(), 2000, 500);
            }
        });
    }

    /**
     * Opens the live stream dialog only once both files have parsed, and only while the list is
     * still shown: the user may have closed it during the downloads.
     */
    private void handleStatsResponse(ResponseBody body, ArrayList<EventData> eventDataArrayList, ScheduleEvents scheduleEvents) {
        StatsLiveDataParser parser = new StatsLiveDataParser();
        StatsEventData statsEventData = new StatsEventData();

        try {
            // A read or parse exception here also ends the chain with the no-coverage message.
            statsEventData = parser.parseString(body.string());
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.hideProgressBar();
            Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                    context, AppUtil.getTerm(Constants.sr_no_coverage),
                    allMatchesFragment.getRlNotification(), 2000, 500);
            return;
        }

        if (statsEventData != null) {
            // Hidden before the isAdded check, so the bar is cleared even when the dialog is not
            // shown.
            progressBar.hideProgressBar();
            if (!allMatchesFragment.isAdded()) {
                return;
            }

            // Both parsed results are set on the row's event object so they travel inside the
            // serialized JSON.
            scheduleEvents.setEventDataArrayList(eventDataArrayList);
            scheduleEvents.setStatsEventData(statsEventData);

            LiveStreamFragment liveStreamFragment = new LiveStreamFragment();
            Gson gson = new Gson();
            String liveEvent = gson.toJson(scheduleEvents);
            Bundle bundle = new Bundle();
            // The live stream dialog reads the whole event, with both feeds, from the "liveEvent"
            // argument.
            bundle.putString("liveEvent", liveEvent);
            liveStreamFragment.setArguments(bundle);
            liveStreamFragment.show(allMatchesFragment.getParentFragmentManager(), null);
        }
    }

    /**
     * Delegates upcoming rows to the fixtures binding rather than repeating it here.
     */
    private void bindUpcomingMatches(RecyclerView.ViewHolder holder, int pos, NoBetsInterface noBetsInterface) {
        View itemView = holder.itemView;

        NextItem nextItem = (NextItem) mItems.get(pos);
        // Both app-wide settings are read on every bind and passed to the fixtures holder.
        String droidBet = (String) MyApplication.getInstance().get("droidBetGameEnabled");
        String clubIcons = (String) MyApplication.getInstance().get("clubIcons");

        // A new FixturesViewHolder wraps the already-inflated item view on each bind, so the
        // fixtures code finds its views in the next_event_items layout.
        FixturesViewHolder fixturesViewHolder = new FixturesViewHolder(itemView, droidBet, clubIcons, false);
        fixturesViewHolder.onBind(nextItem.getEvent(), context, allMatchesFragment.getParentFragmentManager(), noBetsInterface);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void addItem(Item newItem) {
        mItems.add(newItem);
        // Redraws the whole list on each append rather than notifying a single insertion.
        notifyDataSetChanged();
        // Restoring the fragment's saved layout state after each append keeps the scroll position
        // the fragment recorded.
        if (recyclerView.getLayoutManager() != null)
            recyclerView.getLayoutManager().onRestoreInstanceState(allMatchesFragment.recyclerViewState);
    }
}
