package com.qualania.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordatia.R;

import java.util.LinkedHashMap;

/**
 * A notification shown full screen until the user closes it with the button, which marks it as
 * seen.
 */
public class NotificationFullScreenDialog {
    private final Dialog dialog;

    public NotificationFullScreenDialog(Activity activity, Notification notification, LinkedHashMap<String, String> terms) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.notification_full_screen);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.notification_title)).setText(notification.getTitle());
        ((TextView) dialog.findViewById(R.id.notification_message)).setText(notification.getMessage());
        Glide.with(activity).load(notification.getIcon()).into((ImageView) dialog.findViewById(R.id.notification_icon));
        // The button's text is the "notification_close" term, or the key when there is none.
        String close = terms != null && terms.get("notification_close") != null ? terms.get("notification_close") : "notification_close";
        TextView button = dialog.findViewById(R.id.notification_close);
        button.setText(close);
        button.setOnClickListener(v -> {
            closeDialog();
            Util.editNotification(activity, notification, "1");
        });
    }

    public void showDialog() {
        dialog.show();
    }

    public void closeDialog() {
        dialog.dismiss();
    }
}
