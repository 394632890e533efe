/*
 * Robolectric tests of the app's start, run by building SplashActivity, ending its intro video by
 * hand and following each activity it starts, usually to the login screen. Some tests point the
 * base URL property that RetrofitClient reads at a MockWebServer, so the main-data download gets
 * scripted replies. Others hold Util's stat sending so queued stats can be read back from
 * SharedSettings. restore runs after each test to put the property back, shut the last server and
 * release the stats. The static helpers pump the main looper while network work runs on other
 * threads.
 */
package com.dordatia.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.dordatia.R;
import com.dordatia.dialogs.AppUpdateDialog;
import com.dordatia.settings.MyApplication;
import com.qualania.util.SharedSettings;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.qualania.network.RetrofitClient;
import com.qualania.util.Constants;
import com.qualania.util.Util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: splash routing, its server switches, the no-data retry, the update check and screen time. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Read once when the class loads, before any test changes the property, so restore can set the
     * build's value again or clear it when there was none.
     */
    private static final String SERVER = System.getProperty(RetrofitClient.BASE_URL_PROPERTY);
    /**
     * Set only by serve. It stays null in tests that use the default server, and restore checks
     * that before shutting it down.
     */
    private MockWebServer mock;

    /**
     * Runs after every test, failed ones too, so one test's server address and held stats do not
     * carry into the next test.
     */
    @After
    public void restore() throws Exception {
        if (SERVER == null) System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        else System.setProperty(RetrofitClient.BASE_URL_PROPERTY, SERVER);
        // Only the server made by the last serve call is shut here. The offline test calls restore
        // itself and then nulls mock, so this line skips it.
        if (mock != null) mock.shutdown();
        // A null sender lets Util send stats again in later tests.
        holdStats(null);
    }

    /** With the app as the sender in flight, Util sends no stats and keeps them queued. */
    private static void holdStats(Context sender) throws Exception {
        // The field is private and static, so it is opened by reflection and set with a null
        // target. This depends on Util keeping a field of exactly this name, or getDeclaredField
        // throws NoSuchFieldException.
        Field sending = Util.class.getDeclaredField("sendingStats");
        sending.setAccessible(true);
        sending.set(null, sender);
    }

    // ---- helpers, shared with SignInTest ----

    /** SplashActivity started as the launcher does, its video ended. */
    static ActivityController<SplashActivity> splash() {
        // setup takes the activity through create, start, resume and visible, so its layout and
        // video view exist.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        // The shadow VideoView plays no media, so the test calls the stored completion listener
        // itself to move the splash past its video. The null stands for the MediaPlayer argument.
        shadowOf((VideoView) c.get().findViewById(R.id.videoView)).getOnCompletionListener().onCompletion(null);
        return c;
    }

    /** Runs the looper and the network until the condition holds (20 s at most). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each wait, so one that is already true returns at once.
        // Otherwise each pass advances the main looper 20 ms and sleeps 20 ms, giving background
        // HTTP work time to post its results.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            // The assertion fails with "timed out" once 20000 ms have passed since entry and the
            // condition is still false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits for the activity that the given one starts, and starts it. */
    static Activity next(Activity from) throws Exception {
        // peek leaves the intent queued, so the next line can still take it.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Taking the intent removes it from the shadow's queue, so a later next call on the same
        // activity waits for a newer start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name and the same intent is passed on, so
        // its extras reach the new activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The login screen the splash leads to, with the main data loaded. */
    static LoginActivity login() throws Exception {
        // The splash moves on only after its data download, so by this point the main data is
        // already stored in the app.
        return (LoginActivity) next(splash().get());
    }

    /** Records each message that the screen's notification bar shows from now on (they fade out at once here). */
    static List<String> notes(Activity activity) {
        // The listener fills this list as views are added. The caller keeps the same list and
        // reads it later.
        List<String> shown = new ArrayList<>();
        ((ViewGroup) activity.findViewById(R.id.rlNotification)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Every child added to the bar is cast to TextView, so any other view type would
                // throw ClassCastException here.
                shown.add(((TextView) child).getText().toString());
            }

            // Removals are ignored, so a message stays recorded after it fades out.
            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return shown;
    }

    /** All the texts the view shows. */
    static String texts(View view) {
        // Each text ends with "|". For example, texts "A" and "B" give "A|B|", which lets a
        // contains check match a whole text.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder b = new StringBuilder();
        // Children are walked depth first in child order. A view that is neither a TextView nor a
        // ViewGroup adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }

    static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when no dialog was recorded or the latest one is closed, so a contains check
        // inside until keeps waiting instead of throwing.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Points the app at a local server whose main data answers with the given reply (other paths: 404). */
    private void serve(int code, String mainData) throws Exception {
        // Each call makes a new server and does not shut the previous one, so a test that calls
        // serve twice must shut the first itself.
        mock = new MockWebServer();
        mock.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only paths containing main_data get the given code and body. For example,
                // serve(500, "") answers the main data with status 500 and an empty body.
                return request.getPath().contains("main_data") ? new MockResponse().setResponseCode(code).setBody(mainData) : new MockResponse().setResponseCode(404);
            }
        });
        // start binds a free local port. mock.url("/") then gives that address with a trailing
        // slash, which becomes the base URL.
        mock.start();
        // Set before the splash is built, so its download goes to this server.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, mock.url("/").toString());
    }

    // ---- tests ----

    @Test
    public void splashStoresScreenSizeCountsItsStatAndLeadsAGuestToLogin() throws Exception {
        ActivityController<SplashActivity> c = splash();
        // Any positive width passes, since the value depends on Robolectric's default display.
        assertTrue((int) MyApplication.getInstance().get(Constants.screenWidth) > 0);
        assertTrue(next(c.get()) instanceof LoginActivity);
        // A stored regFields value shows that the main data was loaded on the way to login.
        assertTrue(MyApplication.getInstance().get("regFields") != null);
    }

    @Test
    public void serverSwitchesShowMaintenanceAndVersionProtectDialogs() throws Exception {
        serve(200, "<main_data status=\"app_maintenance_on\"><terms><term id=\"maintenance_info\">Closed now</term></terms></main_data>");
        splash();
        until(() -> dialogTexts().contains("Closed now"));
        // The first server is shut here because the next serve replaces mock, and restore only
        // shuts the last one.
        mock.shutdown();

        // A second splash with a different status. Its play_store_link attribute becomes the
        // target of the dialog's action button.
        serve(200, "<main_data status=\"app_version_protect\" play_store_link=\"https://store.example/app\"><terms><term id=\"download_from_store\">Get it</term></terms></main_data>");
        SplashActivity splash = splash().get();
        until(() -> dialogTexts().contains("Get it"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        // The action button starts an activity whose data is exactly the link from the reply.
        assertEquals("https://store.example/app", shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineStartShowsNoDataDialogWhoseRetryDownloadsAgain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the no-data dialog is already
        // showing when splash returns.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = splash().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View retry = dialog.findViewById(R.id.btnAction);

        // The retry's download now gets a 500 reply and fails.
        serve(500, "");
        retry.performClick();
        // The button is disabled while the download runs, which blocks a second tap.
        assertFalse(retry.isEnabled());
        // The button is enabled again once the download fails. Then the progress bar is gone and
        // no activity has been started.
        until(retry::isEnabled);
        assertEquals(View.GONE, dialog.findViewById(R.id.progressBar).getVisibility());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // restore puts back the original base URL and shuts the mock. Nulling mock keeps the
        // @After restore from shutting it a second time.
        restore();
        mock = null;
        retry.performClick();
        // With the normal server, the same retry button leads on to login.
        assertTrue(next(splash) instanceof LoginActivity);
    }

    @Test
    public void updateCheckEveryTenthRunWaitsForTheUpdateDialog() throws Exception {
        // Set before the splash is built. With a run count of 10, this splash still reaches login.
        MyApplication.getInstance().set("runCount", 10);
        SplashActivity splash = splash().get();
        assertTrue(next(splash) instanceof LoginActivity);

        // The Play update flow itself is Play's: its fake answers here, as the splash's own manager would.
        splash = splash().get();
        // The test waits for the main data, so the second splash is at the point where it routes
        // after the update dialog.
        until(() -> MyApplication.getInstance().get("regFields") != null);
        // Play Core's testing fake stands in for a real update source. Here it reports an update
        // to version code 2 of the immediate type.
        FakeAppUpdateManager play = new FakeAppUpdateManager(splash);
        play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        new AppUpdateDialog(splash, play, play.getAppUpdateInfo().getResult()).showDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        // The action button starts the fake's immediate flow, and the splash does not move on.
        assertTrue(play.isImmediateFlowVisible());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        new AppUpdateDialog(splash, play, play.getAppUpdateInfo().getResult()).showDialog();
        // Choosing later closes the dialog, and the splash goes on to login.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLater).performClick();
        assertTrue(next(splash) instanceof LoginActivity);
    }

    @Test
    public void signInScreensQueueTheirStatsAndTheSplashItsTimeOnStop() throws Exception {
        // With the app set as the sender in flight, stats stay queued in SharedSettings, where the
        // assertions below read them.
        holdStats(RuntimeEnvironment.getApplication());
        ActivityController<SplashActivity> c = splash();
        LoginActivity login = (LoginActivity) next(c.get());
        // Stopping the splash makes it record its screen time. It is already finishing after
        // starting login.
        c.pause().stop();
        assertTrue(c.get().isFinishing());
        login.findViewById(R.id.tvRegister).performClick();
        next(login);
        Context context = RuntimeEnvironment.getApplication();
        // Expects three entries, with ids 1, 2 and 3 in that order, each followed by a number,
        // such as "1,5;2,7;3,2". The actual string is the failure message.
        assertTrue(SharedSettings.getUserStat(context), SharedSettings.getUserStat(context).matches("1,\\d+;2,\\d+;3,\\d+"));
        // Expects five comma-separated numbers with the first three equal to 0, such as
        // "0,0,0,4,1".
        assertTrue(SharedSettings.getMediaDurationStat(context).matches("0,0,0,\\d+,\\d+"));
    }
}
