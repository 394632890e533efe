/*
 * Holds the match widget's events, the page to open at and an order number as a TYPE_HOME_WIDGET
 * home entry; all three are set at construction.
 */
package com.dordatia.adapters.home;

import com.qualania.network.schedule.ScheduleEvents;
import com.dordatia.adapters.general.Item;

import java.util.ArrayList;

/**
 * Match widget row: the home page's live and next events, opened at scrollToPosition.
 */
public class HomeWidgetItem extends Item {

    /**
     * Package-visible, unlike the other fields, so code in this package can also read or replace
     * the list directly.
     */
    ArrayList<ScheduleEvents> widgetEvents;
    private int scrollToPosition;
    private int ordNum;

    public HomeWidgetItem(ArrayList<ScheduleEvents> widgetEvents, int scrollToPosition, int ordNum) {
        this.widgetEvents = widgetEvents;
        this.scrollToPosition = scrollToPosition;
        this.ordNum = ordNum;
    }

    public ArrayList<ScheduleEvents> getWidgetEvents() {
        return widgetEvents;
    }

    public int getScrollToPosition() {
        return scrollToPosition;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_WIDGET;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
