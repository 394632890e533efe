package com.qualania.util;

/**
 * Hands the notification dialogs that Util opens to the host, which closes them when it stops.
 */
public interface NotificationDelegate {
    void keepNotificationDialog(NotificationDialog dialog);
    void keepNotificationFullScreenDialog(NotificationFullScreenDialog dialog);
}
