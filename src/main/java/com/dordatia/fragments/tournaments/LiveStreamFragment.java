package com.dordatia.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualania.network.livestream.EventData;
import com.dordatia.R;
import com.dordatia.fragments.HomeWidgetDetailsFragment;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;

/**
 * Live match centre ("liveEvent": the event's JSON with its play-by-play and statistics): the score
 * and minute, one row per event ("12' CLB" and the event's term and text), one per statistic.
 */
public class LiveStreamFragment extends HomeWidgetDetailsFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) view.findViewById(R.id.tvLiveEventProgress)).setText(event.getMinuteMatch() + "' - " + event.getStatusMatchTerm());
        ((TextView) view.findViewById(R.id.tvLive)).setText(AppUtil.getTerm(AppConstants.live_game));
        for (EventData eventData : event.getEventDataArrayList()) {
            addRow(eventData.getMinute() + "' " + eventData.getTeam() + " " + AppUtil.getTerm("live_" + eventData.getType()) + " " + eventData.getText());
        }
        for (String[] stat : event.getStatsEventData().getStats()) {
            addRow(AppUtil.getTerm("stats_" + stat[0]) + " " + stat[1] + " - " + stat[2]);
        }
        return view;
    }
}
