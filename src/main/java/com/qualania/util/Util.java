package com.qualania.util;

import android.app.Activity;
import android.content.Context;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dordatia.R;
import com.loginmodule.settings.Settings;
import com.qualania.network.RetrofitClient;
import com.qualania.notifications.GFMinimalNotificationStyle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Shared helpers: statistics, in-app messages and notifications, input checks, count formatting
 * and small animations.
 */
public class Util {
    /**
     * The application whose statistics request is running; one request at a time.
     */
    private static Context sendingStats;

    /**
     * The statistics endpoint. Each field holds entries separated by ";", the values of one entry
     * by ",".
     */
    interface StatsService {
        @FormUrlEncoded
        @POST("stats")
        Call<ResponseBody> sendStats(@FieldMap HashMap<String, String> params, @Query("ts") String ts);
    }

    /**
     * Queues a screen or action statistic (statId, time) and sends the queue.
     */
    public static void collectUserStats(Context context, String statId) {
        SharedSettings.setUserStat(context, addStat(SharedSettings.getUserStat(context), statId));
        sendStats(context);
    }

    /**
     * Queues a banner view ("3") or click ("4") and sends the queue.
     */
    public static void collectSponsorStats(Context context, String bannerId, String positionId, String hitType) {
        SharedSettings.setSponsorStat(context, addStat(SharedSettings.getSponsorStat(context), bannerId + "," + positionId + "," + hitType));
        sendStats(context);
    }

    /**
     * Queues how many seconds a medium was watched or read and sends the queue.
     */
    public static void collectMediaDurationStats(Context context, String mediaId, String mediaType, String flag, String seconds) {
        SharedSettings.setMediaDurationStat(context, addStat(SharedSettings.getMediaDurationStat(context), mediaId + "," + mediaType + "," + flag + "," + seconds));
        sendStats(context);
    }

    private static String addStat(String queue, String stat) {
        String entry = stat + "," + System.currentTimeMillis() / 1000;
        return queue.equals("") ? entry : queue + ";" + entry;
    }

    /**
     * Sends everything queued, one request at a time. What was sent leaves the queues only when
     * the server accepted it; entries queued meanwhile stay for the next send.
     */
    private static void sendStats(Context context) {
        final Context appContext = context.getApplicationContext();
        final String userStats = SharedSettings.getUserStat(appContext);
        final String sponsorStats = SharedSettings.getSponsorStat(appContext);
        final String mediaStats = SharedSettings.getMediaDurationStat(appContext);
        if (sendingStats == appContext || (userStats + sponsorStats + mediaStats).equals("")) {
            return;
        }
        sendingStats = appContext;

        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(appContext));
        params.put("user_stats", userStats);
        params.put("sponsor_stats", sponsorStats);
        params.put("media_stats", mediaStats);
        RetrofitClient.getXmlClient().create(StatsService.class).sendStats(params, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                sendingStats = null;
                if (response.isSuccessful()) {
                    SharedSettings.setUserStat(appContext, removeSent(SharedSettings.getUserStat(appContext), userStats));
                    SharedSettings.setSponsorStat(appContext, removeSent(SharedSettings.getSponsorStat(appContext), sponsorStats));
                    SharedSettings.setMediaDurationStat(appContext, removeSent(SharedSettings.getMediaDurationStat(appContext), mediaStats));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                sendingStats = null;
            }
        });
    }

    private static String removeSent(String queue, String sent) {
        if (sent.equals("") || !queue.startsWith(sent)) {
            return queue;
        }
        String rest = queue.substring(sent.length());
        return rest.startsWith(";") ? rest.substring(1) : rest;
    }

    /**
     * Shows a message in the container for showMs, fading in and out over animMs.
     */
    public static void makeNotification(GFMinimalNotificationStyle style, Context context, String text, RelativeLayout container, int showMs, int animMs) {
        TextView message = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.notification_message, container, false);
        message.setText(text);
        message.setBackgroundColor(ContextCompat.getColor(context, style.getColor()));
        container.addView(message);
        container.setVisibility(View.VISIBLE);
        message.setAlpha(0f);
        message.animate().alpha(1f).setDuration(animMs).withEndAction(() ->
                message.animate().alpha(0f).setStartDelay(showMs).setDuration(animMs)
                        .withEndAction(() -> container.removeView(message)));
    }

    /**
     * Shows a stored notification that was not seen yet: one that may not be dismissed ("0") in
     * a full-screen dialog, any other as a banner in the drop-down container. The delegate gets
     * the dialog so that it can close it; the user's close marks the notification as seen.
     */
    public static void showNotification(Activity activity, Notification notification, ViewGroup dropDown, LinkedHashMap<String, String> terms, NotificationDelegate delegate) {
        if (!notification.getIsShowed().equals("0")) {
            return;
        }
        if (notification.getDismissable().equals("0")) {
            NotificationFullScreenDialog dialog = new NotificationFullScreenDialog(activity, notification, terms);
            dialog.showDialog();
            delegate.keepNotificationFullScreenDialog(dialog);
        } else {
            NotificationDialog dialog = new NotificationDialog(activity, notification, dropDown);
            dialog.showDialog();
            delegate.keepNotificationDialog(dialog);
        }
    }

    /**
     * Stores the notification with the given isShowed value.
     */
    public static void editNotification(Context context, Notification notification, String isShowed) {
        LinkedHashMap<String, Notification> notifications = SharedSettings.getNotificationsLinkFromGson(context);
        for (Map.Entry<String, Notification> entry : notifications.entrySet()) {
            if (entry.getValue().getId().equals(notification.getId())) {
                entry.getValue().setIsShowed(isShowed);
            }
        }
        notification.setIsShowed(isShowed);
        SharedSettings.setNotificationsLinkFromGson(context, notifications);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean checkRegex(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Disables the view for a second, so a double tap acts once.
     */
    public static void handleMultipleClicks(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000);
    }

    /**
     * "950" stays, "1250" gives "1.3K", "2000000" gives "2M".
     */
    public static String formatCounts(String count) {
        long value = Long.parseLong(count);
        if (value < 1000) {
            return count;
        }
        int exp = (int) (Math.log(value) / Math.log(1000));
        String formatted = String.format(Locale.US, "%.1f", value / Math.pow(1000, exp));
        if (formatted.endsWith(".0")) {
            formatted = formatted.substring(0, formatted.length() - 2);
        }
        return formatted + "KMB".charAt(exp - 1);
    }

    /**
     * The height of an image of the given size shown at the screen's width.
     */
    public static int getImageRatio(float height, float width, int screenWidth) {
        return (int) (height / width * screenWidth);
    }

    public static void fadeVisibility(View view, int visibility, int duration) {
        boolean show = visibility == View.VISIBLE;
        view.setAlpha(show ? 0f : 1f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(show ? 1f : 0f).setDuration(duration).withEndAction(() -> view.setVisibility(visibility));
    }

    /**
     * Flies the coin from the origin view to the target screen location (the header avatar).
     */
    public static void startCoinPointAnimation(ImageView coin, int[] targetLocation, View origin) {
        int[] start = new int[2];
        int[] parent = new int[2];
        origin.getLocationOnScreen(start);
        ((View) coin.getParent()).getLocationOnScreen(parent);
        coin.setX(start[0] - parent[0]);
        coin.setY(start[1] - parent[1]);
        coin.setVisibility(View.VISIBLE);
        coin.animate().x(targetLocation[0] - parent[0]).y(targetLocation[1] - parent[1]).setDuration(1000)
                .withEndAction(() -> coin.setVisibility(View.INVISIBLE));
    }
}
