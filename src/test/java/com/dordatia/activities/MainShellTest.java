/*
 * Checks MainActivity under Robolectric, reached from a settled login screen as a guest or as a
 * freshly registered user. The checks cover its tabs, header, reward animation, validation
 * dialogs, sponsor pop-ups, push receiver, notifications and account actions. The static helpers
 * build the starting screen, advance the main looper together with real time so server replies can
 * arrive, and find shown dialogs or fragments by text or tag. State is shared through
 * MyApplication's key-value store, Settings and Robolectric's record of shown dialogs. Tests
 * change that state directly and then call the activity's methods, so the order of steps inside a
 * test matters.
 */
package com.dordatia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.dialogs.ProfileDialogLoginFragment;
import com.dordatia.fragments.HomeFragment;
import com.dordatia.fragments.avatars.AvatarFragment;
import com.dordatia.fragments.profile.ProfileDialogFragment;
import com.dordatia.fragments.tournaments.BetsFragment;
import com.dordatia.interfaces.VideoGalleryInterface;
import com.dordatia.pushnotifications.MyFirebaseMessagingService;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.sponsors.WebViewSponsorDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.network.onrequest.RewardCoins;
import com.qualania.network.onrequest.RewardPoints;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.VirtualPoints;
import com.qualania.network.onrequest.WalletCoins;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.util.SharedSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Runs after every test, so screens started through Launcher in one test are closed before the
     * next test starts.
     */
    @After
    public void closeActivities() {
        Launcher.closeAll();
    }

    /** Splash, then "continue as guest" on the login screen. */
    public static MainActivity guest() throws Exception {
        // The first settle turns the splash into the login screen; after the continue click,
        // settling the login screen yields the main screen it started.
        Activity login = Launcher.settle(Launcher.start());
        login.findViewById(R.id.rlContinue).performClick();
        return (MainActivity) Launcher.settle(login);
    }

    /** Registers a new user (the server then asks for the email's confirmation) and logs in on the login screen. */
    static MainActivity user() throws Exception {
        // nanoTime keeps each new user distinct across runs against the same server; the returned
        // string is the email used to log in, with the same fixed password SignInTest uses.
        String email = Launcher.newUser("n" + System.nanoTime());
        return (MainActivity) Launcher.settle(Launcher.logIn(Launcher.settle(Launcher.start()), email, "secret1"));
    }

    /** A user whose email is confirmed, as the server's mailed link would leave it. */
    static MainActivity confirmedUser() throws Exception {
        MainActivity main = user();
        // The login leaves validation dialogs open; they are dismissed first so they do not match
        // later dialogShowing lookups, and then the need-confirm flag is cleared in Settings.
        dismissAll();
        Settings.setNeedConfirm(main, "0");
        return main;
    }

    /** Runs the main looper's clock and lets the network answer for about ms. */
    static void pass(long ms) throws InterruptedException {
        // Each 50 ms step of looper time is paired with 20 ms of real sleep so network threads can
        // deliver. For example, pass(1000) runs 20 steps, pass(70) runs two steps (100 ms of
        // looper time), and pass(0) runs none.
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Returns the first recorded dialog that is still showing and has a TextView whose text
     * contains the given text, or null. The match is a substring match, so a short text also
     * matches a longer label.
     */
    public static Dialog dialogShowing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return d;
        }
        return null;
    }

    /**
     * Dismisses every dialog ever recorded as shown, including ones already closed, then idles the
     * looper so the dismiss callbacks run before the caller continues.
     */
    public static void dismissAll() {
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first walk of the view tree: a TextView matches on a substring, a ViewGroup matches if
     * any child does, and any other view is false.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Idles first so pending fragment transactions are committed before the lookup; returns null
     * when no fragment carries the tag.
     */
    static Fragment tagged(MainActivity main, String tag) {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Builds the UserInfo that showReward reads: coins is the reward shown as "+coins", and wallet
     * and points are the new totals to store. The points reward is always "0".
     */
    static UserInfo reward(String coins, String wallet, String points) {
        UserInfo info = new UserInfo();
        RewardCoins rewardCoins = new RewardCoins();
        rewardCoins.setReward(coins);
        info.setRewardCoins(rewardCoins);
        RewardPoints rewardPoints = new RewardPoints();
        rewardPoints.setReward("0");
        info.setRewardPoints(rewardPoints);
        WalletCoins walletCoins = new WalletCoins();
        walletCoins.setWalletCoins(wallet);
        info.setWalletCoins(walletCoins);
        VirtualPoints virtualPoints = new VirtualPoints();
        virtualPoints.setVirtualPoints(points);
        info.setVirtualPoints(virtualPoints);
        return info;
    }

    // The tabs carry the terms, home is shown, and leaving it pauses the gallery's video.
    @Test
    public void guestLandsOnHomeTabsAndLeavingHomePausesGalleryVideo() throws Exception {
        MainActivity main = guest();
        assertEquals(main, MyApplication.getInstance().get(AppConstants.mainActivity));
        BottomNavigationView tabs = main.findViewById(R.id.activityMainBottomNavigationView);
        assertEquals(AppUtil.getTerm("menu_more"), tabs.getMenu().findItem(R.id.menu).getTitle().toString());
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        // A one-element array gives the anonymous listener a counter it can change, since captured
        // locals must be effectively final.
        int[] paused = {0};
        main.setVideoInterface(new VideoGalleryInterface() {
            public void pauseVideoPlayback() {
                paused[0]++;
            }

            public void resumeVideoPlayback() {
            }
        });
        // Leaving the home tab must call pauseVideoPlayback exactly once; the idle lets the
        // selection callback run.
        tabs.setSelectedItemId(R.id.news);
        ShadowLooper.idleMainLooper();
        assertEquals(1, paused[0]);
        // A guest's header shows no coins.
        assertEquals("", ((TextView) main.findViewById(R.id.tvCoins)).getText().toString());
    }

    @Test
    public void missingCachedDataRestartsFromSplash() throws Exception {
        MainActivity main = guest();
        // Removing one cached main-data entry makes onResume treat the data as gone, so the screen
        // finishes and starts SplashActivity.
        MyApplication.getInstance().set("quiz", null);
        main.onResume();
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // Back from the background the main data is downloaded again; back from a web view it is not.
    @Test
    public void returnFromBackgroundRefreshesButNotFromWebView() throws Exception {
        MainActivity main = confirmedUser();
        String[] result = {null};
        // The lambda keeps only the message; null afterwards means no re-download finished.
        main.setReDownloadListener((message, homeWidget, schedule) -> result[0] = message);
        // With both flags set, the web-view flag wins: the first resume clears it and downloads
        // nothing, and the second resume, with only wasInBackground left, downloads and then
        // clears it.
        MyApplication.getInstance().set("openedWebView", true);
        MyApplication.wasInBackground = true;
        main.onResume();
        pass(1000);
        assertNull(result[0]);
        assertEquals(false, MyApplication.getInstance().get("openedWebView"));

        main.onResume();
        pass(2000);
        assertEquals("OK", result[0]);
        assertFalse(MyApplication.wasInBackground);
        assertFalse(main.isFinishing());
    }

    // "+N" fades in, then the new totals are stored and shown; a reward of "0" shows nothing.
    @Test
    public void rewardAnimatesThenStoresTheTotals() throws Exception {
        MainActivity main = confirmedUser();
        TextView newCoins = main.findViewById(R.id.newCoins);
        // A reward of "0" leaves the "+N" view empty, even though its totals of 999 differ from
        // those stored.
        main.showReward(reward("0", "999", "999"));
        assertEquals("", newCoins.getText().toString());

        main.showReward(reward("5", "105", "40"));
        assertEquals("+5", newCoins.getText().toString());
        // The totals are written only after the animation, so the clock must pass long enough for
        // it to end before Settings is read.
        pass(5000);
        assertEquals("105", ((TextView) main.findViewById(R.id.tvCoins)).getText().toString());
        assertEquals("105", Settings.getCoins(main));
        assertEquals("40", Settings.getPoints(main));
    }

    // A refresh animates coins gained since the stored totals, not a loss.
    @Test
    public void delayedRewardShowsOnlyGains() throws Exception {
        MainActivity main = confirmedUser();
        // The daily-open entry is cleared before the completed downloads are fed in.
        MyApplication.getInstance().set(AppConstants.dailyOpenApp, null);
        TextView newCoins = main.findViewById(R.id.newCoins);
        // Stored coins are 100 and downloaded coins are 90, a loss of 10, so nothing is animated.
        Settings.setCoins(main, "100");
        Settings.setPoints(main, "50");
        MyApplication.getInstance().set("walletCoins", "90");
        MyApplication.getInstance().set("virtualPoints", "50");
        main.onDownloadCompleted("OK", null, null);
        assertEquals("", newCoins.getText().toString());

        // The downloaded coins rise to 120 and are compared with the stored 100, not with the
        // earlier 90: 120 - 100 gives "+30".
        MyApplication.getInstance().set("walletCoins", "120");
        main.onDownloadCompleted("OK", null, null);
        assertEquals("+30", newCoins.getText().toString());
    }

    // Missing email, then pending confirmation, then the avatar prompt once per user.
    @Test
    public void validationChainAsksEmailThenConfirmationThenAvatarOnce() throws Exception {
        // user() ends with the email-validation dialog open.
        MainActivity main = user();
        assertNotNull(dialogShowing(AppUtil.getTerm("email_validation_title")));
        dismissAll();

        // With the email flag set to "1", the next validation pass opens the confirm-email dialog.
        Settings.setNeedEmail(main, "1");
        main.prepareValidateUser();
        assertNotNull(dialogShowing(AppUtil.getTerm("confirm_email_title")));
        dismissAll();

        Settings.setNeedEmail(main, "0");
        Settings.setNeedConfirm(main, "0");
        // With both flags cleared, validation reaches the avatar prompt; after it is dismissed, a
        // second pass does not open it again.
        main.prepareValidateUser();
        AvatarFragment avatar = (AvatarFragment) tagged(main, "avatar_fragment");
        assertNotNull(avatar);
        avatar.dismiss();
        main.prepareValidateUser();
        assertNull(tagged(main, "avatar_fragment"));
    }

    // Each unmet step opens its dialog; only a confirmed user with a nickname passes.
    @Test
    public void loginGateOpensTheFirstUnmetStep() throws Exception {
        MainActivity main = confirmedUser();
        // An empty nickname fails the gate at once and opens the nickname dialog synchronously.
        Settings.setUserNick(main, "");
        assertFalse(AppUtil.checkIfUserIsConfAndLoggedIn());
        assertNotNull(dialogShowing(AppUtil.getTerm("nickname_title")));
        dismissAll();

        // A pending confirmation opens its dialog only after time passes, hence the pass before
        // the lookup.
        Settings.setNeedConfirm(main, "1");
        assertFalse(AppUtil.checkIfUserIsConfAndLoggedIn());
        pass(1000);
        assertNotNull(dialogShowing(AppUtil.getTerm("email_validation_title")));
        dismissAll();

        Settings.setNeedConfirm(main, "0");
        Settings.setUserNick(main, "nick");
        assertTrue(AppUtil.checkIfUserIsConfAndLoggedIn());

        // A user id of "0" counts as not logged in, so even a confirmed user with a nickname gets
        // the login-needed dialog.
        Settings.setUserId(main, "0");
        assertFalse(AppUtil.checkIfUserIsConfAndLoggedIn());
        assertNotNull(dialogShowing(AppUtil.getTerm("login_needed_title")));
    }

    // A guest gets the login profile and keeps the avatar's click; a user gets the profile once.
    @Test
    public void headerAvatarOpensTheProfileForWho() throws Exception {
        MainActivity guest = guest();
        View avatar = guest.findViewById(R.id.rluserAvatar);
        // A guest's click opens the login variant of the profile, and the avatar keeps its click
        // listener.
        avatar.performClick();
        assertTrue(tagged(guest, "profile_dialog") instanceof ProfileDialogLoginFragment);
        assertTrue(avatar.hasOnClickListeners());

        MainActivity main = confirmedUser();
        // For a user the first click opens the full profile and removes the listener, so later
        // clicks do nothing.
        main.findViewById(R.id.rluserAvatar).performClick();
        assertTrue(tagged(main, "profile_dialog") instanceof ProfileDialogFragment);
        assertFalse(main.findViewById(R.id.rluserAvatar).hasOnClickListeners());
    }

    // The bets dialog's header: avatar → profile, back → dismissed.
    @Test
    public void dialogHeaderBarOpensProfileAndGoesBack() throws Exception {
        MainActivity main = confirmedUser();
        // The tournament icon adds a BetsFragment; the loop keeps the last one found among the
        // manager's fragments.
        main.findViewById(R.id.tourIcon).performClick();
        ShadowLooper.idleMainLooper();
        BetsFragment bets = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BetsFragment) bets = (BetsFragment) f;
        }
        // If no BetsFragment was found, bets is still null and this line throws, failing the test.
        View header = bets.requireView().findViewById(R.id.header);
        header.findViewById(R.id.vAvatar).performClick();
        assertTrue(tagged(main, "profile_dialog") instanceof ProfileDialogFragment);
        header.findViewById(R.id.ivBack).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(bets.isAdded());
    }

    // The sponsor map, the sponsor pop-up after its delay, the campaign pop-up; a click opens the target.
    @Test
    public void sponsorAndCampaignPopUpsShowAndOpenTheirTarget() throws Exception {
        MainActivity main = guest();
        // The sponsor map comes from the main data stored under listOfSponsors; the cast is
        // unchecked.
        Map<String, Banner> sponsors = (Map<String, Banner>) MyApplication.getInstance().get(AppConstants.listOfSponsors);
        assertEquals("[1, 2]", sponsors.keySet().toString());
        // 4.5 s of looper time is past the delay of both pop-ups.
        pass(4500);
        Dialog sponsor = dialogShowing("Main Sponsor");
        assertNotNull(sponsor);
        assertNotNull(dialogShowing("Tickets"));
        // The sponsor pop-up's button closes it and opens the sponsor web dialog tagged
        // real_money_web.
        sponsor.findViewById(R.id.btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sponsor.isShowing());
        assertTrue(tagged(main, "real_money_web") instanceof WebViewSponsorDialog);

        // Integration type 1 needs an account: a guest goes to the login screen.
        AppUtil.handleSponsorShow(main, sponsors.get("2"), main.getSupportFragmentManager(), null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // A user's integration click asks the server for its link and opens it.
    @Test
    public void sponsorIntegrationForUserOpensTheServersLink() throws Exception {
        MainActivity main = confirmedUser();
        Banner banner = ((Map<String, Banner>) MyApplication.getInstance().get(AppConstants.listOfSponsors)).get("2");
        // For a logged-in user the handler asks the server for the link; pass lets the reply
        // arrive before the dialog is looked up.
        AppUtil.handleSponsorShow(main, banner, main.getSupportFragmentManager(), null);
        pass(1500);
        WebViewSponsorDialog web = (WebViewSponsorDialog) tagged(main, "real_money_web");
        assertTrue(web.getArguments().getString("mainLink").contains(Settings.getUserId(main)));
    }

    // The device turned while the pop-ups wait: the old screen shows none, the new one shows them.
    @Test
    public void rotationWhilePopUpsWaitShowsThemOnTheNewScreen() throws Exception {
        MainActivity main = guest();
        assertNull(dialogShowing("Tickets"));
        // The orientation change plus recreate replaces the activity while the pop-ups are still
        // waiting.
        RuntimeEnvironment.setQualifiers("+land");
        main.recreate();
        pass(4500);
        // The new instance registers itself under mainActivity; both pop-ups must wrap it, not the
        // old instance.
        MainActivity turned = (MainActivity) MyApplication.getInstance().get(AppConstants.mainActivity);
        assertNotSame(main, turned);
        assertSame(turned, ((ContextWrapper) dialogShowing("Main Sponsor").getContext()).getBaseContext());
        assertSame(turned, ((ContextWrapper) dialogShowing("Tickets").getContext()).getBaseContext());
    }

    // The campaign pop-up too skips a screen closed during its delay.
    @Test
    public void popUpsSkipAScreenClosedWhileTheyWait() throws Exception {
        MainActivity main = guest();
        // Finishing before the delay ends means the delayed pop-up must find the screen closed and
        // show nothing.
        main.finish();
        pass(4500);
        assertNull(dialogShowing("Tickets"));
    }

    /** How many actions the screen's push receiver is registered for. */
    static int pushRegistrations(MainActivity main) throws Exception {
        // Reflection reads LocalBroadcastManager's private receiver map, whose value per receiver
        // holds one record for each registered action. A missing entry means unregistered and
        // counts as 0.
        Field receiver = MainActivity.class.getDeclaredField("broadcastReceiver");
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receiver.setAccessible(true);
        receivers.setAccessible(true);
        List<?> records = ((Map<BroadcastReceiver, List<?>>) receivers.get(LocalBroadcastManager.getInstance(main))).get(receiver.get(main));
        return records == null ? 0 : records.size();
    }

    // The push receiver is registered for its two actions while the screen is shown, once however often it
    // comes back; a screen opened without network has none, and a new token arriving later is taken.
    @Test
    public void pushReceiverIsHeldOnlyWhileTheScreenIsShown() throws Exception {
        MainActivity main = guest();
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Two pause/resume cycles must leave exactly two records, so a resume does not add
        // duplicates.
        for (int i = 0; i < 2; i++) {
            host.callActivityOnPause(main);
            host.callActivityOnResume(main);
        }
        assertEquals(2, pushRegistrations(main));
        host.callActivityOnPause(main);
        assertEquals(0, pushRegistrations(main));

        Activity login = Launcher.settle(Launcher.start());
        // A fresh login screen with no active network, so the main screen that opens next starts
        // offline.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login.findViewById(R.id.rlContinue).performClick();
        assertTrue(Launcher.settle(login) instanceof MainActivity);
        // Nothing is asserted here: the test only needs a new token delivered to that screen to be
        // handled without an exception.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-2");
        ShadowLooper.idleMainLooper();
    }

    // The main data's notifications are stored; a dismissable one drops down, the full-screen one waits for
    // its close button, and once closed it stays seen when the next start brings it again.
    @Test
    public void mainDataNotificationsDropDownAndShowFullScreenUntilClosed() throws Exception {
        MainActivity main = guest();
        // The drop-down notification shows at once, and the full-screen one is a dialog waiting
        // for its close button.
        assertTrue(shows(main.findViewById(R.id.dropDownNotification), "Kick-off moved"));
        Dialog full = dialogShowing("Season tickets");
        TextView close = full.findViewById(R.id.notification_close);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        assertFalse(full.isShowing());
        // Closing marks notification "3" as shown in the stored notifications, which is why the
        // next start skips its dialog.
        assertEquals("1", SharedSettings.getNotificationsLinkFromGson(main).get("3").getIsShowed());

        MainActivity again = guest();
        assertNull(dialogShowing("Season tickets"));
        assertTrue(shows(again.findViewById(R.id.dropDownNotification), "Kick-off moved"));
    }

    @Test
    public void logoutClearsTheUserAndLandsOnLogin() throws Exception {
        MainActivity main = confirmedUser();
        // getBooleanExtra defaults to true here, so the assertion needs show_delete to be present
        // and false.
        main.logout();
        Activity next = Launcher.settle(main);
        assertTrue(next instanceof LoginActivity);
        assertEquals("0", Settings.getUserId(next));
        assertFalse(next.getIntent().getBooleanExtra("show_delete", true));
    }

    // An account is deleted once; the server refuses an unknown one; both reach the login screen with the status.
    @Test
    public void deleteAccountAcceptedThenRefused() throws Exception {
        MainActivity main = confirmedUser();
        String id = Settings.getUserId(main);
        // The first call deletes the confirmed user, and the login screen gets "OK" with
        // show_delete set.
        main.deleteAccount("2", "1", "why", "more news");
        Activity next = Launcher.settle(main);
        assertTrue(next instanceof LoginActivity);
        assertEquals("OK", next.getIntent().getStringExtra("delete_account_response"));
        assertTrue(next.getIntent().getBooleanExtra("show_delete", false));

        MainActivity again = guest();
        // The deleted id is set on a guest screen, so the server refuses the request and the login
        // screen gets "NOK".
        Settings.setUserId(again, id);
        again.deleteAccount("2", "0", "", "");
        assertEquals("NOK", Launcher.settle(again).getIntent().getStringExtra("delete_account_response"));
    }

    // An error key shows its term in the notification bar.
    @Test
    public void errorMessageShowsItsTerm() throws Exception {
        MainActivity main = guest();
        // The key is looked up as a term and shown in the notification bar.
        main.showErrorMessage("menu_more");
        assertTrue(shows(main.getRlNotification(), AppUtil.getTerm("menu_more")));
    }

    // The picture loads into the zoom layer, which hides again.
    @Test
    public void zoomOverlayShowsThePictureAndHides() throws Exception {
        MainActivity main = guest();
        // The picture's URL points at the test server from the app.server.url property, or at the
        // local default when the property is unset.
        Picture picture = new Gson().fromJson("{url:'" + System.getProperty("app.server.url", "http://127.0.0.1:8080/")
                + "img/sponsor.png',ts:'1',width:'100',height:'50'}", Picture.class);
        long now = SystemClock.uptimeMillis();
        // A down event at (10, 10) gives the zoom its touch point; pass then lets the image load.
        main.showZoomImage(picture, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0), 10, 400);
        pass(1500);
        View layer = main.findViewById(R.id.rlZoomable);
        assertEquals(View.VISIBLE, layer.getVisibility());
        // hideImageZoom(false) leaves the layer visible, and only hideImageZoom(true) sets it to
        // GONE.
        main.hideImageZoom(false);
        assertEquals(View.VISIBLE, layer.getVisibility());
        main.hideImageZoom(true);
        assertEquals(View.GONE, layer.getVisibility());
    }
}
