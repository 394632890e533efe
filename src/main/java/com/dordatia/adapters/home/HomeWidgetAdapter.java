/*
 * Feeds a ViewPager with one inflated view per ScheduleEvents entry. instantiateItem picks a
 * layout from the match status, fills in names, icons and either the start time or the score, then
 * adds the view to the container. It returns the view itself as the page key, which
 * isViewFromObject compares by identity and destroyItem removes. updateItems swaps the list and
 * notifies the pager.
 */
package com.dordatia.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.DateConvertUtil;
import com.dordatia.R;
import com.dordatia.interfaces.NoBetsInterface;

import java.util.ArrayList;

/**
 * One page per match of the home match widget: a live or finished match shows its score, a match
 * not started its kick-off time.
 */
public class HomeWidgetAdapter extends PagerAdapter {

    private ArrayList<ScheduleEvents> events;

    public HomeWidgetAdapter(Context context, ArrayList<ScheduleEvents> events, FragmentManager fragmentManager,
                             RelativeLayout rlNotification, NoBetsInterface noBetsInterface) {
        this.events = events;
    }

    public void updateItems(ArrayList<ScheduleEvents> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt on every data change, so updated scores show at once.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ScheduleEvents event = events.get(position);
        // The status decides the layout: "not_started" gets the next-match layout, "live" the live
        // layout, and any other value the finished-match layout.
        boolean notStarted = event.getStatusMatch().equals("not_started");
        int layout = notStarted ? R.layout.next_event_items
                : event.getStatusMatch().equals("live") ? R.layout.league_live_event : R.layout.previous_events_items;
        View view = LayoutInflater.from(container.getContext()).inflate(layout, container, false);

        ((TextView) view.findViewById(R.id.tvHomeClubName)).setText(event.getHomeShort());
        ((TextView) view.findViewById(R.id.tvAwayClubName)).setText(event.getAwayShort());
        loadIcon(view.findViewById(R.id.ivLeagueIcon), event.getTournamentIcon(), event.getTournamentIconTs());
        loadIcon(view.findViewById(R.id.ivHomeClubLogo), event.getHomeIcon(), event.getHomeIconTs());
        loadIcon(view.findViewById(R.id.ivAwayClubLogo), event.getAwayIcon(), event.getAwayIconTs());
        // Converted once from the server's UTC pattern to local day and time. It is then shown
        // either as the kick-off time or, for finished matches, as the result date.
        String startTime = DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy. HH:mm", event.getStartTime());
        if (notStarted) {
            ((TextView) view.findViewById(R.id.tvLeagueName)).setText(startTime);
        } else {
            ((TextView) view.findViewById(R.id.tvLeagueName)).setText(event.getGroupName());
            ((TextView) view.findViewById(R.id.tvHomeScore)).setText(event.getHomeScore());
            ((TextView) view.findViewById(R.id.tvAwayScore)).setText(event.getAwayScore());
            TextView progress = view.findViewById(R.id.tvLiveEventProgress);
            // Branches on whether the inflated layout has a minute view rather than on the status
            // again. The live layout must therefore hold tvLiveEventProgress and the finished one
            // tvResultsDate; a minute of 67 shows as 67'.
            if (progress != null) {
                progress.setText(event.getMinuteMatch() + "'");
            } else {
                ((TextView) view.findViewById(R.id.tvResultsDate)).setText(startTime);
            }
        }
        // The pager shows only views added here; the same view is returned as the key that
        // destroyItem later removes.
        container.addView(view);
        return view;
    }

    private void loadIcon(ImageView imageView, String url, String ts) {
        // The timestamp goes into both the query string and the cache signature, so a changed icon
        // timestamp loads afresh. The same club placeholder covers both loading and failure.
        Glide.with(imageView.getContext()).load(url + "?=" + ts).signature(new ObjectKey(ts))
                .placeholder(R.drawable.club_placeholder).error(R.drawable.club_placeholder).into(imageView);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
