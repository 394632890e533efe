package com.dordatia.adapters.home;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.qualania.network.schedule.ScheduleEvents;
import com.dordatia.interfaces.NoBetsInterface;

import java.util.ArrayList;

/**
 * One page per special event of the home special-events widget, drawn like the match widget.
 */
public class HomeTournamentWidgetAdapter extends HomeWidgetAdapter {

    public HomeTournamentWidgetAdapter(Context context, ArrayList<ScheduleEvents> events, FragmentManager fragmentManager,
                                       RelativeLayout rlNotification, NoBetsInterface noBetsInterface) {
        super(context, events, fragmentManager, rlNotification, noBetsInterface);
    }
}
