/*
 * Robolectric tests that call the messaging service's token and message callbacks directly and
 * check what comes out through three channels: local broadcasts, the shadow NotificationManager's
 * posted notifications, and the intent saved inside each notification's tap PendingIntent.
 * Foreground or background is faked by giving the shadow ActivityManager a single process entry of
 * the chosen importance before a message is delivered. Broadcasts are caught only for actions
 * passed to listen, and local broadcasts are delivered through the main looper, so tests idle it
 * before reading the list. The last test replays a saved tap intent into the splash screen to
 * follow a push through to the main screen.
 */
package com.dordatia.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dordatia.Launcher;
import com.dordatia.activities.MainActivity;
import com.dordatia.activities.SplashActivity;
import com.dordatia.fragments.profile.ProfileTest;
import com.dordatia.settings.MyApplication;
import com.google.firebase.messaging.RemoteMessage;
import com.loginmodule.settings.Settings;
import com.qualania.util.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void closeActivities() {
        Launcher.closeAll();
    }

    /**
     * The Robolectric application; the ActivityManager and NotificationManager fetched from it are
     * the shadowed ones that inForeground and shown work on.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects intents from receivers registered by listen. JUnit builds a new instance for each
     * test, so the list starts empty every time.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @Test
    public void newTokenIsStoredAndAnnounced() {
        // Registered before the token arrives so the announcement is not missed.
        listen("registrationComplete");
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        // LocalBroadcastManager delivers through a handler on the main looper, so the list stays
        // empty until the looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals("token-1", Settings.getRegIdToken(context));
        assertEquals("token-1", broadcasts.get(0).getStringExtra("token"));
    }

    @Test
    public void foregroundPushIsBroadcastAndShownWhileABackgroundOneOpensTheSplash() {
        listen("pushNotification");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // With the process in the foreground, a data push is expected both as a broadcast carrying
        // its fields and as a posted notification.
        inForeground(true);
        service.onMessageReceived(push("Kick-off"));
        ShadowLooper.idleMainLooper();
        assertEquals("7", broadcasts.get(0).getStringExtra("news_id"));
        assertEquals("Kick-off", shown().get(0).extras.getString(Notification.EXTRA_TEXT));

        // In the background no second broadcast is expected. The size stays 1, and the push is
        // shown only as a notification that opens the splash screen.
        inForeground(false);
        service.onMessageReceived(push("Full time"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, broadcasts.size());
        // Matched by text, because the notification from the foreground push is still posted.
        Notification tray = shown().stream().filter(n -> "Full time".equals(n.extras.getString(Notification.EXTRA_TEXT))).findFirst().get();
        // The saved intent is the one a tap on the notification would launch.
        Intent tap = shadowOf(tray.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("7", tap.getStringExtra("news_id"));
        // The push's news_id 7 and app_page_index 2 travel as string extras of the tap intent.
        assertEquals("2", tap.getStringExtra("app_page_index"));
    }

    // A badge push in the background opens the app's start, not the page or news of an earlier push.
    @Test
    public void backgroundBadgePushCarriesNoEarlierTarget() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        inForeground(false);
        service.onMessageReceived(push("Goal"));
        // This push has only badge and message. The earlier push set news_id 7 and page 2, and the
        // asserts below require empty strings rather than those values.
        service.onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com").addData("badge", "3").addData("message", "3 new").build());
        Intent tap = shadowOf(shown("3 new").contentIntent).getSavedIntent();
        assertEquals("", tap.getStringExtra("news_id"));
        assertEquals("", tap.getStringExtra("app_page_index"));
    }

    // A notification payload in the foreground has its own title (none here), not an earlier data push's.
    @Test
    public void foregroundNotificationPayloadHasNoTitleOfAnEarlierPush() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        inForeground(true);
        service.onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com").addData("title", "Club").addData("message", "Kick-off").build());
        // RemoteMessage reads keys under gcm.n. into its notification part, and gcm.n.e set to "1"
        // marks the message as a notification payload. Here only a body is given, with no title.
        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.body", "Half time");
        service.onMessageReceived(new RemoteMessage(payload));
        // Null or empty both pass, so the earlier data push's title "Club" must not appear.
        assertTrue(TextUtils.isEmpty(shown("Half time").extras.getCharSequence(Notification.EXTRA_TITLE)));
    }

    @Test
    public void openingFromAPushKeepsItsTargetAndClearsTheTray() throws Exception {
        // The System.nanoTime suffix keeps the argument different on every run.
        FragmentActivity main = ProfileTest.signedIn("push" + System.nanoTime());
        inForeground(false);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push("Goal"));
        Intent tap = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        main.finish();

        // Starts the splash screen with the saved tap intent, as if the notification had been
        // tapped.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // The splash screen is expected to copy the push targets into the application store under
        // the Constants keys.
        assertEquals("7", MyApplication.getInstance().get(Constants.push_news_id));
        assertEquals("2", MyApplication.getInstance().get(Constants.push_app_page_index));
        // Fires the splash VideoView's completion listener by hand, with a null player, to stand
        // in for the end of playback.
        shadowOf((android.widget.VideoView) splash.findViewById(com.dordatia.R.id.videoView)).getOnCompletionListener().onCompletion(null);
        assertTrue(ProfileTest.settle(splash) instanceof MainActivity);
        // Once the main screen is reached, the notification tray is expected to be empty.
        assertEquals(0, shown().size());
    }

    /**
     * Every push built here carries title Club, the given message, news_id 7 and app_page_index 2.
     */
    private static RemoteMessage push(String message) {
        return new RemoteMessage.Builder("club@fcm.googleapis.com").addData("title", "Club").addData("message", message)
                .addData("news_id", "7").addData("app_page_index", "2").build();
    }

    private void inForeground(boolean foreground) {
        // Pid 1 and a null package list are placeholders. Only the process name and its importance
        // matter here.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        app.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Replaces the whole process list, so the app's own entry decides foreground or
        // background.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(app));
    }

    private List<Notification> shown() {
        // Every notification still posted in the shadow manager, including those from earlier
        // messages in the same test.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Notification shown(String text) {
        // The first notification whose text matches. If none matches, get throws
        // NoSuchElementException and the test fails.
        return shown().stream().filter(n -> text.equals(n.extras.getString(Notification.EXTRA_TEXT))).findFirst().get();
    }

    private void listen(String action) {
        // Each call adds another receiver for the action on the application's local broadcast
        // manager.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(action));
    }
}
