/*
 * Runs Util under Robolectric against real local collaborators. The first test sends user and
 * sponsor stats to a local HTTP server whose address replaces the app's base URL. It then checks
 * that each stat stays in SharedSettings until a request carrying it succeeds. The second test
 * passes stored notifications to Util.showNotification and checks where each kind ends up. It also
 * checks that only the user's own close marks a notification seen, so that it is skipped
 * afterwards.
 */
package com.qualania.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.dordatia.R;
import com.google.gson.Gson;
import com.qualania.network.RetrofitClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void statsQueueUntilTheServerTakesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The server answers at the app's base URL, pointed by its setting at this test's own one.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stats", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The earlier setting is kept so the finally block can restore it, or clear it when there
        // was none, leaving other tests on the usual base URL.
        String baseUrl = System.getProperty(RetrofitClient.BASE_URL_PROPERTY);
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Util.collectUserStats(context, "1");
            Util.collectSponsorStats(context, "12", "1", "3");
            // Both wait in SharedSettings until the answer arrives on the main thread.
            assertTrue(SharedSettings.getUserStat(context).startsWith("1,"));
            assertTrue(SharedSettings.getSponsorStat(context).startsWith("12,1,3,"));

            // Polls for up to about five seconds (100 turns of 50 ms), idling Robolectric's main
            // looper on each turn so that work posted to the main thread runs.
            for (int i = 0; i < 100 && !SharedSettings.getUserStat(context).equals(""); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("", SharedSettings.getUserStat(context));
            // The sponsor stat was queued while the first request ran; the next stat takes it.
            Util.collectUserStats(context, "2");
            for (int i = 0; i < 100 && !SharedSettings.getSponsorStat(context).equals(""); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("", SharedSettings.getSponsorStat(context));
        } finally {
            if (baseUrl == null) {
                System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
            } else {
                System.setProperty(RetrofitClient.BASE_URL_PROPERTY, baseUrl);
            }
            server.stop(0);
        }
    }

    @Test
    public void notificationsShowUntilTheUserClosesThem() {
        // A set-up Activity gives the dialogs a window, and the FrameLayout set as its content is
        // the container that banners are added to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout dropDown = new FrameLayout(activity);
        activity.setContentView(dropDown);
        // Notification "1" is dismissable and "2" is not, and both start unseen. Going through
        // SharedSettings makes the loop below work on the stored copies.
        LinkedHashMap<String, Notification> stored = new LinkedHashMap<>();
        stored.put("1", notification("1", "1"));
        stored.put("2", notification("2", "0"));
        SharedSettings.setNotificationsLinkFromGson(activity, stored);
        LinkedHashMap<String, String> terms = new LinkedHashMap<>();
        terms.put("notification_close", "Close");
        // Slot 0 receives the banner dialog and slot 1 the full-screen one. An array is used
        // because the anonymous class can only capture effectively final locals.
        Object[] handed = new Object[2];
        NotificationDelegate delegate = new NotificationDelegate() {
            @Override
            public void keepNotificationDialog(NotificationDialog dialog) {
                handed[0] = dialog;
            }

            @Override
            public void keepNotificationFullScreenDialog(NotificationFullScreenDialog dialog) {
                handed[1] = dialog;
            }
        };

        for (Notification notification : SharedSettings.getNotificationsLinkFromGson(activity).values()) {
            Util.showNotification(activity, notification, dropDown, terms, delegate);
        }
        // A dismissable one is a banner, the other a full-screen dialog; the host gets both.
        assertEquals(1, dropDown.getChildCount());
        // The banner went into dropDown, so the latest dialog Robolectric saw shown is the
        // full-screen one.
        Dialog fullScreen = ShadowDialog.getLatestDialog();
        assertTrue(fullScreen.isShowing());
        assertNotNull(handed[0]);
        assertNotNull(handed[1]);

        // Closing by the host (onStop) hides the banner but leaves it unseen.
        ((NotificationDialog) handed[0]).closeDialog();
        assertEquals(0, dropDown.getChildCount());
        assertEquals("0", SharedSettings.getNotificationsLinkFromGson(activity).get("1").getIsShowed());

        // The user's close marks it seen, so it is not shown again.
        fullScreen.findViewById(R.id.notification_close).performClick();
        assertFalse(fullScreen.isShowing());
        Notification seen = SharedSettings.getNotificationsLinkFromGson(activity).get("2");
        assertEquals("1", seen.getIsShowed());
        // Cleared so that a null afterwards proves no full-screen dialog was made for the seen
        // notification.
        handed[1] = null;
        Util.showNotification(activity, seen, dropDown, terms, delegate);
        assertNull(handed[1]);
    }

    /**
     * Built from JSON with Gson so the fields are set by their JSON names. Only id and dismissable
     * vary between calls.
     */
    private static Notification notification(String id, String dismissable) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"title\":\"Match day\",\"message\":\"Doors open at 18:00\","
                + "\"icon\":\"\",\"dismissable\":\"" + dismissable + "\",\"isShowed\":\"0\"}", Notification.class);
    }
}
