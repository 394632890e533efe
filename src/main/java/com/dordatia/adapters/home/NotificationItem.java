/*
 * Home list row wrapping one stored Notification; getTypeItem reports
 * TYPE_IN_LIST_HOME_NOTIFICATION, and getOrdNum returns the number given at construction.
 */
package com.dordatia.adapters.home;

import com.qualania.util.Notification;
import com.dordatia.adapters.general.Item;

/**
 * Stored push notification shown inside the home list.
 */
public class NotificationItem extends Item {

    private Notification notification;
    /**
     * Fixed at construction with no setter, so a new position means building a new item.
     */
    private int ordNum;

    public NotificationItem(Notification notification, int ordNum) {
        this.notification = notification;
        this.ordNum = ordNum;
    }

    public Notification getNotification() {
        return notification;
    }

    @Override
    public int getTypeItem() {
        return TYPE_IN_LIST_HOME_NOTIFICATION;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
