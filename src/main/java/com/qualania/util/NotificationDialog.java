/*
 * Builds the banner once from a notification's title, message and icon, and adds it to the given
 * container on showDialog. Tapping it removes it and stores the notification with isShowed "1"
 * through Util.editNotification.
 */
package com.qualania.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordatia.R;

/**
 * A notification banner in the host's drop-down container. A tap closes it and marks the
 * notification as seen.
 */
public class NotificationDialog {
    private final ViewGroup container;
    private final View banner;

    public NotificationDialog(Activity activity, Notification notification, ViewGroup container) {
        this.container = container;
        // Inflated without attaching, so nothing shows until showDialog adds it.
        banner = LayoutInflater.from(activity).inflate(R.layout.notification_banner, container, false);
        ((TextView) banner.findViewById(R.id.notification_title)).setText(notification.getTitle());
        ((TextView) banner.findViewById(R.id.notification_message)).setText(notification.getMessage());
        Glide.with(activity).load(notification.getIcon()).into((ImageView) banner.findViewById(R.id.notification_icon));
        banner.setOnClickListener(v -> {
            closeDialog();
            Util.editNotification(activity, notification, "1");
        });
    }

    public void showDialog() {
        // A view can have only one parent, so a second showDialog before closeDialog makes addView
        // throw.
        container.addView(banner);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Removes only the banner; the container stays visible even when empty.
     */
    public void closeDialog() {
        container.removeView(banner);
    }
}
