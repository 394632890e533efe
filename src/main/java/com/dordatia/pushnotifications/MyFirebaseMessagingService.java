/*
 * Receives push messages and token refreshes and turns them into local broadcasts and system
 * notifications. A new token is saved to Settings and announced with a "registrationComplete"
 * broadcast. A notification payload is shown only while the app is in the foreground. A data
 * payload is first copied into the instance's string fields and then routed by its "badge" key: a
 * non-empty badge other than "0" goes to handleBadgeDataMessage, and data without a badge goes to
 * handleDataMessage. Those handlers read the fields rather than the payload, so every field must
 * be set before they run, and each picks a "pushNotification" broadcast intent in the foreground
 * or a SplashActivity intent in the background as the tap target.
 */
package com.dordatia.pushnotifications;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dordatia.activities.MainActivity;
import com.dordatia.activities.SplashActivity;
import com.loginmodule.settings.Settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    String def = "";
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Replaced with a new NotificationUtils each time one of the show helpers runs;
     * handleNotification uses its own local instance instead.
     */
    private NotificationUtils notificationUtils;

    /**
     * Each data branch resets the keys it reads to "" when they are missing. The badge branch
     * never touches sound, so it keeps an earlier message's value.
     */
    String title = "", title1 = "" , title2 = "" , message = "" , imageUrl = "" , timestamp = "" , badgeNumber = "";
    String sound = "";
    String appPageIndex = "";
    String newsId = "";

    private String receivedMessage;

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // Saved before the broadcast, so a receiver reacting to it can already read the token from
        // Settings.
        Settings.setRegIdToken(getApplicationContext(), token);
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }


    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // When a message carries both payloads, this branch runs first and shows its
            // notification with these values; the data branch then overwrites title and sound for
            // its own notification.
            if (remoteMessage.getNotification().getTitle() != null) {
                title = remoteMessage.getNotification().getTitle();
            } else {
                title = "";
            }
            // The body is passed as the message, with the payload's own sound.
            sound = remoteMessage.getNotification().getSound() != null ? remoteMessage.getNotification().getSound() : "";
            // handleNotification's message parameter shadows the field of the same name, so the
            // message field is left as it was.
            handleNotification(remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            // A non-empty "badge" key selects this branch; its reads mirror the plain data branch
            // below, except that sound, app_page_index and news_id are not taken from the payload.
            if (remoteMessage.getData().get("badge") != null && !Objects.equals(remoteMessage.getData().get("badge"), "")) {
                if (remoteMessage.getData().get("title") != null && !Objects.equals(remoteMessage.getData().get("title"), "")) {
                    title = remoteMessage.getData().get("title");
                } else {
                    title = "";
                }

                if (remoteMessage.getData().get("title1") != null && !Objects.equals(remoteMessage.getData().get("title1"), "")) {
                    title1 = remoteMessage.getData().get("title1");
                } else {
                    title1 = "";
                }

                if (remoteMessage.getData().get("title2") != null && !Objects.equals(remoteMessage.getData().get("title2"), "")) {
                    title2 = remoteMessage.getData().get("title2");
                } else {
                    title2 = "";
                }

                if (remoteMessage.getData().get("MediaUrl") != null && !Objects.equals(remoteMessage.getData().get("MediaUrl"), "")) {
                    // A URL is kept only if it passes both checks; a value with no scheme, for
                    // example, fails isValidUrl and leaves imageUrl empty.
                    if (URLUtil.isValidUrl(remoteMessage.getData().get("MediaUrl")) && Patterns.WEB_URL.matcher(remoteMessage.getData().get("MediaUrl")).matches()) {
                        imageUrl = remoteMessage.getData().get("MediaUrl");
                    } else {
                        imageUrl = "";
                    }
                } else {
                    imageUrl = "";
                }

                if (remoteMessage.getData().get("message") != null && !Objects.equals(remoteMessage.getData().get("message"), "")) {
                    message = remoteMessage.getData().get("message");
                } else {
                    message = "";
                }

                if (remoteMessage.getData().get("timestamp") != null && !Objects.equals(remoteMessage.getData().get("timestamp"), "")) {
                    timestamp = remoteMessage.getData().get("timestamp");
                } else {
                    timestamp = "";
                }

                // The tap opens no earlier message's page or news.
                appPageIndex = "";
                newsId = "";

                // A badge of "0" shows nothing, although the fields above are already updated; any
                // other value reaches here non-empty, so badgeNumber gets the payload's value.
                if (!(remoteMessage.getData().get("badge")).equals("0")) {
                    if (remoteMessage.getData().get("badge") != null && !Objects.equals(remoteMessage.getData().get("badge"), "")) {
                        badgeNumber = remoteMessage.getData().get("badge");
                    } else {
                        badgeNumber = "";
                    }
                    handleBadgeDataMessage();
                }
            } else {
                if (remoteMessage.getData().get("title") != null && !Objects.equals(remoteMessage.getData().get("title"), "")) {
                    title = remoteMessage.getData().get("title");
                } else {
                    title = "";
                }

                if (remoteMessage.getData().get("title1") != null && !Objects.equals(remoteMessage.getData().get("title1"), "")) {
                    title1 = remoteMessage.getData().get("title1");
                } else {
                    title1 = "";
                }

                if (remoteMessage.getData().get("title2") != null && !Objects.equals(remoteMessage.getData().get("title2"), "")) {
                    title2 = remoteMessage.getData().get("title2");
                } else {
                    title2 = "";
                }

                if (remoteMessage.getData().get("MediaUrl") != null && !Objects.equals(remoteMessage.getData().get("MediaUrl"), "")) {
                    if (URLUtil.isValidUrl(remoteMessage.getData().get("MediaUrl")) && Patterns.WEB_URL.matcher(remoteMessage.getData().get("MediaUrl")).matches()) {
                        imageUrl = remoteMessage.getData().get("MediaUrl");
                    } else {
                        imageUrl = "";
                    }
                } else {
                    imageUrl = "";
                }

                if (remoteMessage.getData().get("message") != null && !Objects.equals(remoteMessage.getData().get("message"), "")) {
                    message = remoteMessage.getData().get("message");
                } else {
                    message = "";
                }

                if (remoteMessage.getData().get("timestamp") != null && !Objects.equals(remoteMessage.getData().get("timestamp"), "")) {
                    timestamp = remoteMessage.getData().get("timestamp");
                } else {
                    timestamp = "";
                }

                // Only this branch reads sound from the data; when both payloads arrive, it
                // replaces the sound taken from the notification payload.
                if (remoteMessage.getData().get("sound") != null && !Objects.equals(remoteMessage.getData().get("sound"), "")) {
                    sound = remoteMessage.getData().get("sound");
                } else {
                    sound = "";
                }

                // These two values are attached as extras to both the broadcast and the
                // SplashActivity intent in handleDataMessage.
                if (remoteMessage.getData().get("app_page_index") != null && !Objects.equals(remoteMessage.getData().get("app_page_index"), "")) {
                    appPageIndex = remoteMessage.getData().get("app_page_index");
                } else {
                    appPageIndex = "";
                }

                if (remoteMessage.getData().get("news_id") != null && !Objects.equals(remoteMessage.getData().get("news_id"), "")) {
                    newsId = remoteMessage.getData().get("news_id");
                } else {
                    newsId = "";
                }

                try {
                    handleDataMessage();
                } catch (Exception e) {
                }
            }
        }
    }

    private void handleNotification(String message) {
        // Nothing is shown while the app is in the background; otherwise the broadcast tells
        // foreground listeners, and the notification's tap opens MainActivity.
        if (!NotificationUtils.isAppInBackground(getApplicationContext())) {

            Intent pushNotification = new Intent("pushNotification");
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            Intent resultIntent = new Intent(this, MainActivity.class);

            // The time shown is the moment of receipt, formatted in the device's default time
            // zone, not a timestamp from the payload.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = sdf.format(Calendar.getInstance().getTime());

            NotificationUtils notificationUtils=new NotificationUtils(getApplicationContext());
            // Empty strings fill the second and third title slots, since a notification payload
            // supplies only one title.
            notificationUtils.showNotificationMessage(title, "", "", message, formattedDate, resultIntent, sound);

        }

    }

    private void handleBadgeDataMessage() {
        try {
            if (!NotificationUtils.isAppInBackground(getApplicationContext())) {
                Intent pushNotification = new Intent("pushNotification");
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                // In the foreground the action-only broadcast intent also serves as the
                // notification's tap target.
                showBadgeNumber(getApplicationContext(), pushNotification, title, title1, title2, message, timestamp, badgeNumber);
            } else {
                // In the background the tap opens SplashActivity; both extras are empty here,
                // because the badge branch clears appPageIndex and newsId.
                Intent resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
                resultIntent.putExtra("app_page_index", appPageIndex);
                resultIntent.putExtra("news_id", newsId);
                showBadgeNumber(getApplicationContext(), resultIntent, title, title1, title2, message, timestamp, badgeNumber);
            }
        } catch (Exception e) {
        }
    }

    private void showBadgeNumber(Context context, Intent resultIntent, String title, String title1, String title2, String message, String timestamp, String badgeNumber) {
        notificationUtils=new NotificationUtils(context);
        // These flags start the tapped activity in a fresh task, clearing any task it already had.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Uses the overload that takes badgeNumber and a trailing true in place of a sound value.
        notificationUtils.showNotificationMessage(title, title1,title2, message, timestamp, resultIntent, badgeNumber, true);
    }

    private void handleDataMessage() {
        try {
            // The two cases differ only in the intent: the foreground one is broadcast first and
            // then reused as the tap target.
            if (!NotificationUtils.isAppInBackground(getApplicationContext())) {

                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("app_page_index", appPageIndex);
                pushNotification.putExtra("news_id", newsId);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                // An empty imageUrl, whether missing or rejected by the URL checks, selects the
                // plain notification; otherwise the big-image variant gets the URL.
                if (TextUtils.isEmpty(imageUrl)) {
                    showNotificationMessage(getApplicationContext(), title, title1,title2, message, timestamp, pushNotification);
                } else {
                    showNotificationMessageWithBigImage(getApplicationContext(), title, title1,title2, message, timestamp, pushNotification, imageUrl);
                }

            } else {
                Intent resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
                resultIntent.putExtra("app_page_index", appPageIndex);
                resultIntent.putExtra("news_id", newsId);
                if (TextUtils.isEmpty(imageUrl)) {
                    showNotificationMessage(getApplicationContext(), title, title1,title2, message, timestamp, resultIntent);
                } else {
                    showNotificationMessageWithBigImage(getApplicationContext(), title, title1,title2, message, timestamp, resultIntent, imageUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotificationMessage(Context context, String title, String title1,String title2, String message, String timeStamp, Intent intent) {

        notificationUtils=new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // title1 goes in the first slot and title in the second, the reverse of the order
        // handleNotification and showBadgeNumber use; sound comes from the field, not a parameter.
        notificationUtils.showNotificationMessage(title1, title,title2, message, timeStamp, intent, sound);
    }

    private void showNotificationMessageWithBigImage(Context context, String title, String title1,String title2, String message, String timeStamp, Intent intent,
                                                     String imageUrl) {
        notificationUtils=new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Same title order as showNotificationMessage, with imageUrl placed before sound.
        notificationUtils.showNotificationMessage(title1, title,title2, message, timeStamp, intent, imageUrl, sound);

    }

}
