/*
 * Posts push messages as system notifications. Each public overload goes through builder, which
 * sets the title, subtext, message (expanded as big text), the shown time and the tap intent. It
 * then goes through notify, which creates the channel on Android 8 and later and posts under a
 * time-based id. The overloads differ only in what they add on top: the default sound, a badge
 * number, or a picture downloaded from a URL.
 */
package com.dordatia.pushnotifications;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dordatia.R;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Shows push messages as system notifications: title, the two sub-titles and the message, shown at
 * the message's time ("yyyy-MM-dd HH:mm:ss"); a tap starts the given intent. Variants add the
 * default sound, a badge count or a big picture loaded from its URL.
 */
public class NotificationUtils {

    /**
     * Used both when creating the channel and in every builder. On Android 8 and later the two
     * must match, or the notification is not shown.
     */
    private static final String CHANNEL_ID = "push";

    private Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    /**
     * Only whether sound is empty matters; any non-empty value turns on the default sound.
     */
    public void showNotificationMessage(String title, String title1, String title2, String message, String timeStamp, Intent intent, String sound) {
        notify(builder(title, title1, title2, message, timeStamp, intent, sound));
    }

    public void showNotificationMessage(String title, String title1, String title2, String message, String timeStamp, Intent intent, String badgeNumber, boolean isBadge) {
        // The badge variant passes an empty sound, so it never plays one.
        NotificationCompat.Builder builder = builder(title, title1, title2, message, timeStamp, intent, "");
        if (isBadge) {
            // A non-numeric badgeNumber throws NumberFormatException here when isBadge is true.
            // When isBadge is false the string is ignored.
            builder.setNumber(Integer.parseInt(badgeNumber));
        }
        notify(builder);
    }

    public void showNotificationMessage(String title, String title1, String title2, String message, String timeStamp, Intent intent, String imageUrl, String sound) {
        NotificationCompat.Builder builder = builder(title, title1, title2, message, timeStamp, intent, sound);
        // Without the picture (not loaded) the message is shown as text.
        try (InputStream in = new URL(imageUrl).openStream()) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            if (picture != null) {
                // Replaces the big-text style set by builder with the picture and keeps the
                // message as the summary line.
                builder.setLargeIcon(picture).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notify(builder);
    }

    private NotificationCompat.Builder builder(String title, String title1, String title2, String message, String timeStamp, Intent intent, String sound) {
        // Fallback when the timestamp is null, malformed or missing.
        long when = System.currentTimeMillis();
        try {
            // Parsed in the device's default time zone. A null or badly formatted string throws,
            // and the catch keeps the arrival time.
            when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timeStamp).getTime();
        } catch (Exception e) {
            // the time of arrival
        }
        // A time-based request code gives each notification its own PendingIntent. With a shared
        // code, FLAG_UPDATE_CURRENT would replace the extras of an earlier pending notification's
        // intent. The cast to int wraps, but it still changes from call to call.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setSubText((title1 + " " + title2).trim())
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setWhen(when)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (!TextUtils.isEmpty(sound)) {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        }
        return builder;
    }

    private void notify(NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this on every post is allowed: creating a channel that already exists keeps
            // its importance and only refreshes its name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // A time-based id keeps earlier notifications from being replaced. Two posts in the same
        // millisecond would share an id.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * True unless this app's process runs in the foreground.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list can be null, which counts as background. On recent Android versions it holds
        // only the caller's own processes.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && context.getPackageName().equals(process.processName)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void clearNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
