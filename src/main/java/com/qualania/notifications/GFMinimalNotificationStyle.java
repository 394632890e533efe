package com.qualania.notifications;

import com.dordatia.R;

/**
 * Style of the in-layout message shown by Util.makeNotification: its background colour.
 */
public enum GFMinimalNotificationStyle {
    ERROR(R.color.notification_error);

    private final int color;

    GFMinimalNotificationStyle(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
