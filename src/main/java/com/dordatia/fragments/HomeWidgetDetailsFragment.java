/*
 * Builds the detail view of one match from JSON in its arguments. The event is parsed with Gson,
 * and a vertical LinearLayout is placed inside a ScrollView, with the match row inflated as its
 * first child. The argument key decides the mode: a "liveEvent" key selects the live layout and
 * that JSON, otherwise "object" is read and the results layout also gets the date and round.
 * addRow relies on llDetails, so it can only be called once onCreateView has run.
 */
package com.dordatia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.DateConvertUtil;
import com.dordatia.R;
import com.dordatia.settings.AppUtil;

/**
 * A finished match ("object": the event's JSON, "screen" "results"): league, clubs, final score,
 * day and round. Subclasses add rows below the match to llDetails.
 */
public class HomeWidgetDetailsFragment extends DialogFragment {
    /**
     * Parsed anew in every onCreateView, so it is null until the view is first built.
     */
    protected ScheduleEvents event;
    protected LinearLayout llDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean live = getArguments().containsKey("liveEvent");
        event = new Gson().fromJson(getArguments().getString(live ? "liveEvent" : "object"), ScheduleEvents.class);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        llDetails = new LinearLayout(inflater.getContext());
        llDetails.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(llDetails);

        // Inflated against llDetails for its layout params but attached by hand, so the match
        // stays the first child and later rows go beneath it.
        View match = inflater.inflate(live ? R.layout.league_live_event : R.layout.previous_events_items, llDetails, false);
        llDetails.addView(match);
        ((TextView) match.findViewById(R.id.tvLeagueName)).setText(event.getGroupName());
        ((TextView) match.findViewById(R.id.tvHomeClubName)).setText(event.getHomeShort());
        ((TextView) match.findViewById(R.id.tvAwayClubName)).setText(event.getAwayShort());
        ((TextView) match.findViewById(R.id.tvHomeScore)).setText(event.getHomeScore());
        ((TextView) match.findViewById(R.id.tvAwayScore)).setText(event.getAwayScore());
        loadIcon(match.findViewById(R.id.ivLeagueIcon), event.getTournamentIcon(), event.getTournamentIconTs());
        loadIcon(match.findViewById(R.id.ivHomeClubLogo), event.getHomeIcon(), event.getHomeIconTs());
        loadIcon(match.findViewById(R.id.ivAwayClubLogo), event.getAwayIcon(), event.getAwayIconTs());
        // The start time is converted from UTC "yyyy-MM-dd HH:mm:ss" to local "dd/MM/yyyy". The
        // round shows as its looked-up term, a space and the number, e.g. round number 5 ends in "
        // 5".
        if (!live) {
            ((TextView) match.findViewById(R.id.tvResultsDate)).setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", event.getStartTime()));
            ((TextView) match.findViewById(R.id.tvResultsRoundName)).setText(AppUtil.getTerm(event.getRoundTerm()) + " " + event.getRoundNumber());
        }
        return scrollView;
    }

    /**
     * The timestamp both goes into the URL and keys Glide's cache signature, so a changed ts
     * fetches the new picture and an unchanged one can come from cache. The club placeholder
     * covers both loading and failure.
     */
    private void loadIcon(ImageView imageView, String url, String ts) {
        Glide.with(imageView.getContext()).load(url + "?=" + ts).signature(new ObjectKey(ts))
                .placeholder(R.drawable.club_placeholder).error(R.drawable.club_placeholder).into(imageView);
    }

    protected void addRow(String text) {
        TextView row = new TextView(llDetails.getContext());
        row.setText(text);
        llDetails.addView(row);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is embedded rather than shown as a dialog, so the
        // entry animation is set only on a real dialog window.
        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }
}
