/*
 * Runs the app's main screen: a bottom navigation bar bound to a NavController, a header with the
 * user's coins and avatar, and a chain of dialogs driven by login, e-mail and download state.
 * Shared data is read from and written to the MyApplication store, and the user's coin and point
 * totals are also saved in Settings. When online, onCreate shows any pending rewards, refreshes
 * the header and calls prepareValidateUser, which opens an e-mail dialog or reaches
 * onDialogClosed; that schedules the avatar picker and delayed sponsor and advertising pop-ups.
 * downloadMainData fetches the shared data again, and onDownloadCompleted acts on the result
 * message: it refreshes the current tab, restarts login, or shows a maintenance, version or
 * no-data dialog. Logout and account deletion both clear settings and end in a new download, and
 * onStop closes each dialog the activity holds.
 */
package com.dordatia.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.qualania.network.DownloadCallback;
import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.maindata.Advertising;
import com.qualania.network.maindata.Campaign;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.network.onrequest.RewardCoins;
import com.qualania.network.onrequest.RewardPoints;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.VirtualPoints;
import com.qualania.network.onrequest.WalletCoins;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.schedule.Schedule;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Notification;
import com.qualania.util.NotificationDelegate;
import com.qualania.util.NotificationDialog;
import com.qualania.util.NotificationFullScreenDialog;
import com.qualania.util.ProgressRequestBody;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.customviews.MyScaleGestures;
import com.dordatia.databinding.ActivityMainBinding;
import com.dordatia.dialogs.AppVersionProtectDialog;
import com.dordatia.dialogs.AvatarRewardDialog;
import com.dordatia.dialogs.ChangeEmailDialog;
import com.dordatia.dialogs.ConfirmEmailDialog;
import com.dordatia.dialogs.DataDialogResponse;
import com.dordatia.dialogs.EmailValidationDialog;
import com.dordatia.dialogs.EmailValidationInterface;
import com.dordatia.dialogs.LoginDialog;
import com.dordatia.dialogs.MaintenanceModeDialog;
import com.dordatia.dialogs.NickNameDialog;
import com.dordatia.dialogs.NoDataDialog;
import com.dordatia.dialogs.ProfileDialogLoginFragment;
import com.dordatia.dialogs.ProgressBarDialog;
import com.dordatia.download.DownloadMainData;
import com.dordatia.fragments.HomeFragment;
import com.dordatia.fragments.MoreFragment;
import com.dordatia.fragments.avatars.AvatarFragment;
import com.dordatia.fragments.podcast.PodcastFragment;
import com.dordatia.fragments.profile.ProfileDialogFragment;
import com.dordatia.fragments.tournaments.BetsFragment;
import com.dordatia.interfaces.VideoGalleryInterface;
import com.dordatia.interfaces.ZoomImageInterface;
import com.dordatia.pushnotifications.NotificationUtils;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.sponsors.SponsorAdvertisingDialog;
import com.dordatia.sponsors.SponsorAdvertisingFullScreenDialog;
import com.dordatia.sponsors.SponsorDialog;
import com.dordatia.sponsors.SponsorFullScreenDialog;
import com.loginmodule.main.SendToken;
import com.loginmodule.network.delete.DeleteAccountXml;
import com.loginmodule.network.userAdd.DailyOpenApp;
import com.loginmodule.retrofit.RetrofitUtil;
import com.loginmodule.settings.Settings;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements EmailValidationInterface, DataDialogResponse, DownloadCallback, ProgressRequestBody.UploadCallbacks, NotificationDelegate, ZoomImageInterface {

    /**
     * The activity itself, assigned in onCreate; used for settings lookups, Glide requests and
     * dialog constructors throughout the class.
     */
    private Context context;
    private ActivityMainBinding binding;
    private NavController navController;
    private FragmentManager fragmentManager;
    /**
     * Created on demand by downloadMainData or deleteAccount and then reused; dismissed in
     * onDownloadCompleted, in both delete callbacks and in onStop.
     */
    private ProgressBarDialog progressBarDialog;
    /**
     * These dialog references are kept so onStop can close whatever is open; most are replaced by
     * a new instance each time their show method runs.
     */
    private LoginDialog loginDialog;
    private EmailValidationDialog emailValidationDialog;
    private NickNameDialog nickNameDialog;
    private SponsorDialog sponsorDialog;
    private SponsorFullScreenDialog sponsorFullScreenDialog;
    private AppVersionProtectDialog appVersionProtectDialog;
    private MaintenanceModeDialog maintenanceModeDialog;
    /**
     * Null means no no-data dialog exists. downloadMainData, onStop and onDownloadCompleted test
     * it before creating one, so offline retries reuse the existing dialog instead of stacking a
     * new one.
     */
    private NoDataDialog noDataDialog;
    private ConfirmEmailDialog confirmEmailDialog;
    private ChangeEmailDialog changeEmailDialog;
    private NotificationDialog notificationDialog;
    private NotificationFullScreenDialog notificationFullScreenDialog;
    private SponsorAdvertisingDialog sponsorAdvertisingDialog;
    private SponsorAdvertisingFullScreenDialog sponsorAdvertisingFullScreenDialog;
    /**
     * Replaced by a new instance on every call to downloadMainData; its result comes back through
     * onDownloadCompleted.
     */
    private DownloadMainData downloadMainData;
    /**
     * Set from outside through setVideoInterface. Leaving the users gallery, tapping the tour icon
     * and tapping the avatar each pause its playback when it is set.
     */
    private VideoGalleryInterface videoGalleryInterface;
    /**
     * Attempt count read from settings in showEmailValidationDialog and passed with regConfirmMax
     * to ConfirmEmailDialog; both stay 0 when no header is stored.
     */
    private int regConfirm = 0;
    private int regConfirmMax;
    /**
     * Assigned only here, so NoDataDialog is always built with false.
     */
    private boolean downloadFinished = false;
    /**
     * Taken from the launching intent's "register_message" extra, which may be null; handed to the
     * first EmailValidationDialog and then reset to "" so later dialogs do not repeat it.
     */
    private String registerMessageText;
    /**
     * Points at this activity; passed to both e-mail dialogs so they can call back into it.
     */
    private EmailValidationInterface emailValidationInterface;
    /**
     * Built in setupPushNotificationToken, registered in onResume and unregistered in onPause;
     * stays null when onCreate ran offline.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Set by handleResponseDelete and forwarded, with deleteAccountResponse, as extras to
     * LoginActivity when the download after a deletion finds no logged-in user.
     */
    private boolean showDelete = false;
    private String deleteAccountResponse = "";

    /**
     * Pozitia de sponsor pentru dialog
     */
    CampaignPosition campaignPositionForDialog = null;
    /**
     * Pozitia de sponsor pentru full screen
     */
    CampaignPosition campaignPositionForFullScreen = null;


    /**
     * The MyApplication registration comes first so that code reached from the dialogs opened
     * below can find this activity. Offline, only the no-data dialog is shown: no token is sent,
     * no receiver is built, the avatar gets no click listener and no e-mail flow starts until a
     * later successful download calls prepareValidateUser.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;
        fragmentManager = getSupportFragmentManager();
        // getStringExtra returns null when the extra is absent; the value is kept as is.
        registerMessageText = getIntent().getStringExtra("register_message");
        emailValidationInterface = this;

        // onDestroy clears this entry only while it still points at this instance.
        MyApplication.getInstance().set(AppConstants.mainActivity, this);

        // BOTTOM menu
        navController = Navigation.findNavController(this, R.id.fragment_main);
        // Ties each bottom menu item to the destination with the same id, so a tap navigates and
        // the selected item follows back navigation.
        NavigationUI.setupWithNavController(binding.activityMainBottomNavigationView, navController);
        // Every destination whose label is not fragment_gallery_users pauses the gallery video, so
        // playback stops as soon as the user leaves that screen by any route.
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                if (!destination.getLabel().equals("fragment_gallery_users")) {
                    if (videoGalleryInterface != null) {
                        videoGalleryInterface.pauseVideoPlayback();
                    }
                }
            }
        });


        // Opens the home tab explicitly on each creation of the activity.
        navController.navigate(R.id.home);

        // Replaces the menu titles from the layout with texts looked up through AppUtil.getTerm.
        setMenuTitles();




        // showDelayedReward runs before anything else and reads the totals saved in Settings
        // before it overwrites them. updateHeaderCoinsAndIcon gets "main_activity" so it only
        // refreshes the header and leaves the avatar fragment alone.
        if (AppUtil.isNetworkConnected(context)) {
            showDelayedReward();
            showDailyRewardLoginAddUser();
            updateHeaderCoinsAndIcon("main_activity");
            enableProfileClick();
            prepareValidateUser();
            setupClicks();
            setupPushNotificationToken();
            setupUserNotifications();
        } else {
            // Guard against opening a second no-data dialog over one already shown.
            if (noDataDialog == null) {
                showNoDataDialog();
            }
        }



    }

    /**
     * Each menu item title comes from a term key; an item id missing from the menu would make
     * findItem return null.
     */
    private void setMenuTitles() {
        binding.activityMainBottomNavigationView.getMenu().findItem(R.id.home).setTitle(AppUtil.getTerm("menu_home"));
        binding.activityMainBottomNavigationView.getMenu().findItem(R.id.news).setTitle(AppUtil.getTerm("menu_news"));
        binding.activityMainBottomNavigationView.getMenu().findItem(R.id.videos).setTitle(AppUtil.getTerm("menu_video_gallery"));
        binding.activityMainBottomNavigationView.getMenu().findItem(R.id.gallery).setTitle(AppUtil.getTerm("menu_photo_gallery"));
        binding.activityMainBottomNavigationView.getMenu().findItem(R.id.menu).setTitle(AppUtil.getTerm("menu_more"));
    }

    /**
     * Checks on every resume whether the shared data is still loaded, downloads again after a
     * return from background, and registers the push receiver until onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The store can lose its data, for example when the process was killed in the background;
        // the splash screen loads it again, and finish runs first so this activity does not stay
        // on the back stack.
        if (isMainDataMissing()) {
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            finish();
            startActivity(intent);
        } else {
            // A set openedWebView flag marks a return from a web view: no download happens and the
            // flag is cleared. Otherwise wasInBackground triggers a single download and is reset
            // before it starts, so the next resume does not repeat it.
            if (!(boolean) MyApplication.getInstance().get("openedWebView")) {
                if (MyApplication.wasInBackground) {
                    MyApplication.wasInBackground = false;
                    downloadMainData();
                }
            } else {// Este deschis webView
                MyApplication.getInstance().set("openedWebView", false);
            }

            // The same receiver is registered for both actions, until onPause. It is created in
            // setupPushNotificationToken, which onCreate calls before onResume when the network is
            // up; offline there is none to register.
            if (broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                        new IntentFilter("registrationComplete"));

                // register new push message receiver
                // by doing this, the activity will be notified each time a new message arrives
                LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                        new IntentFilter("pushNotification"));
            }

            // clear the notification area when the app is opened
            NotificationUtils.clearNotifications(this);

        }
    }

    /**
     * Pairs with the registration in onResume so the receiver only gets broadcasts while the
     * activity is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The store keeps no finished activity; a newer one (rotation) stays.
        if (MyApplication.getInstance().get(AppConstants.mainActivity) == this) {
            MyApplication.getInstance().set(AppConstants.mainActivity, null);
        }
    }

    /**
     * Returns true as soon as the application instance, the items collection or any listed store
     * key is missing; for example a null "polls" entry alone is enough. Static so it can be called
     * without an activity; onResume uses it to fall back to SplashActivity.
     */
    public static boolean isMainDataMissing() {
        MyApplication myApplication = MyApplication.getInstance();
        return myApplication == null || MyApplication.items == null || MyApplication.items.size() == 0 || myApplication.get("mainHeader") == null || myApplication.get("quiz") == null || myApplication.get("appMenus") == null || myApplication.get("appTerms") == null || myApplication.get("clubTeams") == null || myApplication.get("homePage") == null || myApplication.get("aggregatedNews") == null || myApplication.get("partners") == null || myApplication.get(AppConstants.highLightedNews) == null || myApplication.get(AppConstants.lastPushes) == null || myApplication.get("sponsors") == null || myApplication.get("wallpaper") == null || myApplication.get("polls") == null || myApplication.get("gameDirection") == null || myApplication.get("lineUp") == null || myApplication.get("userRanking") == null;
    }

    /**
     * Shows each notification saved in settings, in the map's insertion order, in the drop-down
     * area. This activity is passed as the NotificationDelegate, so dialogs handed back through
     * keepNotificationDialog and keepNotificationFullScreenDialog can be closed in onStop.
     */
    private void setupUserNotifications() {
        LinkedHashMap<String, Notification> notifications = SharedSettings.getNotificationsLinkFromGson(context);
        // An empty map shows nothing.
        if (notifications.size() > 0) {
            for (Map.Entry<String, Notification> entry : notifications.entrySet()) {
                Util.showNotification(this, entry.getValue(), binding.dropDownNotification, (LinkedHashMap) MyApplication.getInstance().get("appTerms"), this);
            }
        }
    }

    /**
     * Sends the stored registration token with "0" or "7" depending on whether notifications are
     * enabled for the app, then builds the receiver that onResume registers.
     */
    private void setupPushNotificationToken() {
        String appNotifications = "0";
        if (Util.isNotificationEnabled(context)) {
            appNotifications = "7";
        }

        SendToken token = new SendToken(context, Settings.getRegIdToken(context), appNotifications, "7");
        token.sendStartToken();

        // On "registrationComplete" the device subscribes to the Firebase Messaging topic
        // "global".
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // successfully registered
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                }
            }
        };
    }


    /**
     * Builds a UserInfo from the stored DailyOpenApp add-user data and animates its reward.
     * Nothing happens when that data is absent or when either reward string is empty.
     */
    public void showDailyRewardLoginAddUser() {
        DailyOpenApp dailyOpenApp = (DailyOpenApp) MyApplication.getInstance().get(AppConstants.dailyOpenApp);
        if (dailyOpenApp != null && !dailyOpenApp.getUserInfoAddUser().getRewardCoins().equals("") && !dailyOpenApp.getUserInfoAddUser().getRewardPoints().equals("")) {
            // New User
            UserInfo userInfo = new UserInfo();

            RewardCoins rewardCoins = new RewardCoins();
            rewardCoins.setReward(dailyOpenApp.getUserInfoAddUser().getRewardCoins());
            userInfo.setRewardCoins(rewardCoins);
            RewardPoints rewardPoints = new RewardPoints();
            rewardPoints.setReward(dailyOpenApp.getUserInfoAddUser().getRewardPoints());
            userInfo.setRewardPoints(rewardPoints);

            VirtualPoints virtualPoints = new VirtualPoints();
            virtualPoints.setVirtualPoints(dailyOpenApp.getUserInfoAddUser().getVirtualPoints());
            userInfo.setVirtualPoints(virtualPoints);

            WalletCoins walletCoins = new WalletCoins();
            walletCoins.setWalletCoins(dailyOpenApp.getUserInfoAddUser().getWalletCoins());
            userInfo.setWalletCoins(walletCoins);

            showDailyReward(userInfo);
        }
    }

    /**
     * Follows the settings flags, which are "1" when set: a pending e-mail opens the confirm
     * dialog with a password field; otherwise a pending confirmation opens the validation dialog
     * through onEmailValidated(true); with neither flag, onDialogClosed runs at once. Called from
     * onCreate and after every successful download.
     */
    public void prepareValidateUser() {
        if (Settings.getNeedEmail(context).equals("1")) {
            //Show Email Validation Dialog
            showEmailValidationDialog(true);
        } else if (Settings.getNeedConfirm(context).equals("1")) {
            onEmailValidated(true);
        } else {
            onDialogClosed();
        }
    }

    /**
     * The tour icon opens the bets screen as a dialog fragment and stops any media playing behind
     * it.
     */
    private void setupClicks() {
        binding.tourIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                BetsFragment betsFragment = BetsFragment.newInstance(false);
                betsFragment.show(fragmentManager, null);
                if (videoGalleryInterface != null) {
                    videoGalleryInterface.pauseVideoPlayback();
                }

                // The podcast fragment registers itself in the store; stopping it keeps its video
                // from playing under the new dialog.
                if (MyApplication.getInstance().get("fragmentPodcast") != null) {
                    PodcastFragment podcastFragment = (PodcastFragment) MyApplication.getInstance().get("fragmentPodcast");
                    podcastFragment.stopPlayingVideo();
                }

            }
        });
    }

    /**
     * super fills the bundle and clear then empties it, so a recreated activity receives no saved
     * view or fragment state.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    /**
     * Only noDataDialog is also reset to null here, so the next offline check builds a new one;
     * the other references stay and are replaced when their dialogs are shown again.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (notificationDialog != null) {
            notificationDialog.closeDialog();
        }

        if (notificationFullScreenDialog != null) {
            notificationFullScreenDialog.closeDialog();
        }

        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }
        if (appVersionProtectDialog != null) {
            appVersionProtectDialog.removeDialog();
        }

        if (maintenanceModeDialog != null) {
            maintenanceModeDialog.removeDialog();
        }

        if (noDataDialog != null) {
            noDataDialog.removeNoDataDialog();
            noDataDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.removeDialog();
        }

        if (emailValidationDialog != null) {
            emailValidationDialog.dismissDialog();
        }

        if (sponsorDialog != null) {
            sponsorDialog.removeDialog();
        }

        // DialogFragment.dismiss throws once state has been saved, which may already be the case
        // by onStop; dismissAllowingStateLoss does not.
        if (sponsorFullScreenDialog != null) {
            sponsorFullScreenDialog.dismissAllowingStateLoss();
        }

        if (confirmEmailDialog != null) {
            confirmEmailDialog.dismissDialog();
        }
        if (changeEmailDialog != null) {
            changeEmailDialog.removeDialog();
        }

        if (sponsorAdvertisingDialog != null) {
            sponsorAdvertisingDialog.removeDialog();
        }

        if (sponsorAdvertisingFullScreenDialog != null) {
            sponsorAdvertisingFullScreenDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * regConfirm comes from a settings string through Integer.parseInt, which throws on
     * non-numeric text. For example, a saved "2" and a header maximum of 3 give the dialog 2 and
     * 3. Without a stored header, both keep their previous values.
     */
    public void showEmailValidationDialog(boolean needPassword) {
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        if (header != null) {
            regConfirmMax = header.getRegConfirmMax();
            String regConfirmSettings = Settings.getRegConfirmMax(context);
            regConfirm = Integer.parseInt(regConfirmSettings);
        }

        confirmEmailDialog = new ConfirmEmailDialog(this, regConfirm, regConfirmMax, context, emailValidationInterface, needPassword);
        confirmEmailDialog.createConfirmDialog();

        // The window animation is set after the dialog has been created.
        getWindow().setWindowAnimations(R.style.EntryAnimation);
    }

    /**
     * Opens the e-mail validation dialog. The register message is passed only to the first dialog
     * and then cleared.
     */
    @Override
    public void onEmailValidated(boolean askEmail) {
        emailValidationDialog = new EmailValidationDialog(this, getSupportFragmentManager(), emailValidationInterface, context, askEmail, registerMessageText);
        registerMessageText = "";
        emailValidationDialog.createEmailValidationDialog();
        getWindow().setWindowAnimations(R.style.EntryAnimation);
    }

    /**
     * Keeps the new nickname dialog in nickNameDialog and shows it.
     */
    public void showNickNameDialog(boolean askEmail) {
        nickNameDialog = new NickNameDialog(this, context);
        nickNameDialog.showDialog();
    }

    public void showLoginDialog() {
        loginDialog = new LoginDialog(this);
        loginDialog.showDialog();
    }

    /**
     * CLEAR_TOP plus finish removes this activity, so Back from the login screen does not return
     * here.
     */
    public void callLoginActivity() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
    }

    /**
     * The progress dialog is created once and reused. The result arrives in onDownloadCompleted.
     * Offline, the no-data dialog is created once (again once it was removed), and later calls only
     * stop its progress bar.
     */
    public void downloadMainData() {
        if (AppUtil.isNetworkConnected(getApplicationContext())) {
            if (progressBarDialog == null) {
                progressBarDialog = new ProgressBarDialog(this);
                progressBarDialog.show();
            } else {
                progressBarDialog.show();
            }

            // onDownloadCompleted receives the result; each call starts a separate download.
            downloadMainData = new DownloadMainData(getApplicationContext(), this::onDownloadCompleted);
            downloadMainData.downloadMainData();

            // The dialog is removed once a download has started, and the field is reset so a later
            // failure can show a fresh one.
            if (noDataDialog != null) {
                noDataDialog.removeNoDataDialog();
                noDataDialog = null;
            }
        } else {
            if (noDataDialog == null) {
                showNoDataDialog();
            } else {
                noDataDialog.removeProgressBar();
            }
        }
    }

    /**
     * Container view that makeNotification uses for in-app messages.
     */
    public RelativeLayout getRlNotification() {
        return binding.rlSplashScreenMessageNotification;
    }

    /**
     * The key is resolved through AppUtil.getTerm before it is shown as an error notification.
     */
    public void showErrorMessage(String key) {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(key), getRlNotification(), 2000, 500);
    }

    /**
     * When the reward is "0" nothing happens, not even an update of the stored totals. Otherwise a
     * "+N" label fades in over 500 ms, stays 3000 ms after the fade-in ends and fades out over 500
     * ms; for a reward of "15", "+15" is visible for about 4 seconds. Only after that are the new
     * totals stored, so the header changes when the label disappears.
     */
    public void showDailyReward(UserInfo userInfo) {
        // Show and Hide newCoins , update myApplication from userInfo
        if (!userInfo.getRewardCoins().getReward().equals("0")) {
            final AlphaAnimation inAnimation = new AlphaAnimation(0f, 1f);
            inAnimation.setDuration(500);
            binding.newCoins.setText("+" + userInfo.getRewardCoins().getReward());
            AppUtil.vibrate(context);
            binding.newCoins.startAnimation(inAnimation);
            inAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.newCoins.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final AlphaAnimation outAnimation = new AlphaAnimation(1f, 0f);
                            outAnimation.setDuration(500);
                            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    binding.newCoins.setVisibility(View.INVISIBLE);
                                    binding.newCoins.setText("");
                                    // Empty strings leave the stored totals unchanged.
                                    if (!userInfo.getWalletCoins().getWalletCoins().equals("")) {
                                        MyApplication.getInstance().set("walletCoins", userInfo.getWalletCoins().getWalletCoins());
                                    }
                                    if (!userInfo.getVirtualPoints().getVirtualPoints().equals("")) {
                                        MyApplication.getInstance().set("virtualPoints", userInfo.getVirtualPoints().getVirtualPoints());
                                    }
                                    // Persisting these totals gives showDelayedReward its baseline
                                    // for the next comparison.
                                    Settings.setCoins(context, (String) MyApplication.getInstance().get("walletCoins"));
                                    Settings.setPoints(context, (String) MyApplication.getInstance().get("virtualPoints"));


                                    // Header coins are shown only when the user id is not "0", the
                                    // value onDownloadCompleted treats as no logged-in user.
                                    if (!Settings.getUserId(context).equals("0")) {
                                        binding.tvCoins.setText((String) MyApplication.getInstance().get("walletCoins"));
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            binding.newCoins.startAnimation(outAnimation);
                        }
                    }, 3000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * The avatar loads with its disk cache turned off, so a new image at the same URL is fetched
     * again unless Glide's memory cache still holds it. Any caller other than "main_activity" also
     * dismisses an open avatar fragment and shows the reward dialog.
     */
    public void updateHeaderCoinsAndIcon(String caller) {
        if (!Settings.getUserId(context).equals("0")) {
            binding.tvCoins.setText((String) MyApplication.getInstance().get("walletCoins"));
        }
        Glide.with(context).load(Settings.getUserAvatarImageUrl(context)).transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true))).circleCrop().placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).override(150, 150).into(binding.ivUserAvatar);

        // The position is read 1000 ms later rather than at once, because getLocationOnScreen
        // reports no real position before the view has been laid out; the result is stored under
        // Constants.avatarLocation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                binding.ivUserAvatar.getLocationOnScreen(location);
                MyApplication.getInstance().set(Constants.avatarLocation, location);
            }
        }, 1000);

        if (!caller.equals("main_activity")) {
            AvatarFragment avatarFragment = (AvatarFragment) MyApplication.getInstance().get(AppConstants.avatarFragment);
            if (avatarFragment != null) {
                avatarFragment.dismiss();

                AvatarRewardDialog avatarRewardDialog = new AvatarRewardDialog(context);
                avatarRewardDialog.showDialog();
            }
        }
    }

    /**
     * Every call forwards the touch to the zoom view and moves it to the finger's y, measured from
     * the toolbar's screen top. Only while the overlay is GONE does it size the view and load the
     * picture; the overlay turns visible only when the load finishes, so calls made before that
     * point repeat the load.
     */
    public void showZoomImage(Picture picture, MotionEvent event, float x, float y) {

        binding.ivZoomableImage.dispatchTouchEvent(event);
        int[] location = new int[2];
        binding.toolbar.getLocationOnScreen(location);
        int toolbarY = location[1];
        binding.ivZoomableImage.setY(y - toolbarY);
        if (binding.rlZoomable.getVisibility() == View.GONE) {
            String width = picture.getWidth();
            String height = picture.getHeight();
            // Sizing is skipped when either dimension is empty; Float.parseFloat throws on any
            // other non-numeric text.
            if (!width.equals("") && !height.equals("")) {
                float w = Float.parseFloat(width);
                float h = Float.parseFloat(height);
                // Unboxes the screen width stored in the application; Util.getImageRatio turns
                // height, width and that width into the view's height.
                int screenWidth = (Integer) MyApplication.getInstance().get(Constants.screenWidth);
                int ratio = Util.getImageRatio(h, w, screenWidth);
                binding.ivZoomableImage.getLayoutParams().height = ratio;
                binding.ivZoomableImage.requestLayout();
            }

            String fullUrl = picture.getUrl();
            // A different ts gives a different URL, so Glide treats it as a new image instead of
            // reusing the cached one; for example "pic.jpg" with ts "5" loads "pic.jpg?ts=5".
            fullUrl += "?ts=" + picture.getTs();
            Glide.with(context).load(fullUrl)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            binding.ivZoomableImage.setImageDrawable(resource);
                            Util.fadeVisibility(binding.rlZoomable, View.VISIBLE, 100);

                            // The scale-gesture handler is attached only after the image has
                            // arrived.
                            binding.ivZoomableImage.setOnTouchListener(new MyScaleGestures(context));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * ZoomImageInterface entry point; it does the same as showZoomImage.
     */
    @Override
    public void onZoomStarted(Picture picture, MotionEvent motionEvent, float x, float y) {
        showZoomImage(picture, motionEvent, x, y);
    }

    /**
     * Only acts when hideDialog is true. Setting the overlay to GONE makes the next showZoomImage
     * load and size the picture again; the scale is first set to zero.
     */
    public void hideImageZoom(boolean hideDialog) {
        if (hideDialog) {

            binding.ivZoomableImage.setScaleX(0f);
            binding.ivZoomableImage.setScaleY(0f);

            Glide.with(context).clear(binding.ivZoomableImage);
            binding.rlZoomable.setVisibility(View.GONE);
        }
    }

    /**
     * Exposes the coin image view.
     */
    public ImageView getFlyingCoin() {
        return binding.flyingCoin;
    }

    /**
     * The last interface passed in replaces any earlier one; null disables every pause call.
     */
    public void setVideoInterface(VideoGalleryInterface videoGalleryInterface) {
        this.videoGalleryInterface = videoGalleryInterface;
    }

    /**
     * Sets the header text directly, without the logged-in check the other header updates make.
     */
    public void updateHeader(String coins) {
        binding.tvCoins.setText(coins);
    }

    /**
     * Ignores a null UserInfo, otherwise same as showDailyReward.
     */
    public void showReward(UserInfo userInfo) {
        if (userInfo != null) {
            showDailyReward(userInfo);
        }
    }

    /**
     * Same error notification as showErrorMessage, but made with the activity context.
     */
    public void showNotification(String msg) {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(msg), getRlNotification(), 2000, 500);
    }

    public void disableMenuAnimation() {
    }


    /**
     * The avatar picker opens at most once per user id: the id is written to the saved map before
     * the fragment is shown, and only users who are logged in and have no avatar URL qualify. Both
     * e-mail dialogs are then dismissed, and the sponsor check runs 800 ms later only if the
     * activity is still on screen and not finishing.
     */
    @Override
    public void onDialogClosed() {
        HashMap<String, String> hashMap = Settings.getShowAvatar(context);
        if (!hashMap.containsKey(Settings.getUserId(context)) && Settings.getUserAvatarImageUrl(context).equals("") && !Settings.getUserId(context).equals("0")) {
            hashMap.put(Settings.getUserId(context), "1");
            Settings.setShowAvatar(context, hashMap);
            AvatarFragment avatarFragment = new AvatarFragment();
            avatarFragment.show(fragmentManager, "avatar_fragment");
        }


        if (confirmEmailDialog != null) {
            confirmEmailDialog.dismissDialog();
        }
        if (emailValidationDialog != null) {
            emailValidationDialog.dismissDialog();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (getWindow().getDecorView().getRootView().isShown()) {
                        checkAndShowSponsorPopUp();
                    }
                }

            }
        }, 800);
    }

    /**
     * Schedules the same 800 ms sponsor check as onDialogClosed, without the avatar and dialog
     * steps.
     */
    @Override
    public void openSponsors() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (getWindow().getDecorView().getRootView().isShown()) {
                        checkAndShowSponsorPopUp();
                    }
                }
            }
        }, 800);
    }

    /**
     * Sponsor banners under keys "1" and "3" open as a dialog and as a full-screen fragment, each
     * after its bannerDelay in seconds when its enabled value is 1; a delay of 5 posts at 5000 ms.
     * Advertising uses only the last campaign, and only when its status is "1". Each call posts
     * new runnables, and this class keeps no handle to cancel them.
     */
    private void checkAndShowSponsorPopUp() {

        LinkedHashMap<String, Banner> sponsors = (LinkedHashMap<String, Banner>) MyApplication.getInstance().get(AppConstants.listOfSponsors);
        if (sponsors != null) {
            if (sponsors.containsKey("1")) {
                Banner banner = sponsors.get("1");
                if (banner.getSponsorBannerEnabled() == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.this != null && !MainActivity.this.isFinishing() && !MainActivity.this.isDestroyed()) {
                                sponsorDialog = new SponsorDialog(MainActivity.this, banner, getSupportFragmentManager());
                                sponsorDialog.showDialog();
                            }
                        }
                    }, banner.getBannerDelay() * 1000);
                }
            }

            if (sponsors.containsKey("3")) {
                Banner banner = sponsors.get("3");
                if (banner.getSponsorBannerEnabled() == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The full-screen banner is skipped if the app went to the background
                            // while the delay ran.
                            if (!MyApplication.wasInBackground) {
                                if (MainActivity.this != null && !MainActivity.this.isFinishing() && !MainActivity.this.isDestroyed()) {

                                    sponsorFullScreenDialog = new SponsorFullScreenDialog();
                                    sponsorFullScreenDialog.setupFragmentManager(getSupportFragmentManager());
                                    Gson gson = new Gson();
                                    String bannerString = gson.toJson(banner);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("banner", bannerString);
                                    sponsorFullScreenDialog.setArguments(bundle);
                                    sponsorFullScreenDialog.show(getSupportFragmentManager(), "sponsor_full_screen");
                                }
                            }
                        }
                    }, banner.getBannerDelay() * 1000);
                }
            }
        }

        Advertising advertising = (Advertising) MyApplication.getInstance().get(Constants.advertising);
        // Both choices are reset before the scan, so a call that finds nothing clears what an
        // earlier call chose. The delayed runnables read these fields when they run, not when they
        // are posted.
        campaignPositionForDialog = null;
        campaignPositionForFullScreen = null;
        if (advertising != null) {
            if (AppUtil.isAdvertisingEnabled(context, advertising)) {
                if (advertising.getCampaigns().size() > 0) {
                    // ultima campanie
                    Campaign campaign = advertising.getCampaigns().get(advertising.getCampaigns().size() - 1);
                    if (campaign != null) {
                        if (campaign.getStatus().equals("1")) {
                            // A later matching position overwrites an earlier one, so for each
                            // type the last position that passes isTimeEnabled wins.
                            for (CampaignPosition campaignPosition : campaign.getCampaignPositions()) {
                                if (campaignPosition.getPositionType().equals("1")) {
                                    if (AppUtil.isTimeEnabled(context, campaignPosition)) {
                                        campaignPositionForDialog = campaignPosition;
                                    }
                                }

                                if (campaignPosition.getPositionType().equals("3")) {
                                    if (AppUtil.isTimeEnabled(context, campaignPosition)) {
                                        campaignPositionForFullScreen = campaignPosition;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // popupDelay is in seconds and is multiplied by 1000 for postDelayed.
            if (campaignPositionForDialog != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MainActivity.this.isFinishing() || MainActivity.this.isDestroyed()) return;
                        sponsorAdvertisingDialog = new SponsorAdvertisingDialog(MainActivity.this, campaignPositionForDialog, getSupportFragmentManager());
                        sponsorAdvertisingDialog.showDialog();
                    }
                }, campaignPositionForDialog.getPopupDelay() * 1000);
            }

            if (campaignPositionForFullScreen != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!MyApplication.wasInBackground) {
                            if (MainActivity.this != null && !MainActivity.this.isFinishing() && !MainActivity.this.isDestroyed()) {

                                sponsorAdvertisingFullScreenDialog = new SponsorAdvertisingFullScreenDialog();
                                sponsorAdvertisingFullScreenDialog.setupFragmentManager(getSupportFragmentManager());
                                Gson gson = new Gson();
                                // The chosen position is sent to the fragment as JSON under the
                                // "banner" key, the same key the sponsor full-screen fragment
                                // receives.
                                String bannerString = gson.toJson(campaignPositionForFullScreen);
                                Bundle bundle = new Bundle();
                                bundle.putString("banner", bannerString);
                                sponsorAdvertisingFullScreenDialog.setArguments(bundle);
                                sponsorAdvertisingFullScreenDialog.show(getSupportFragmentManager(), "sponsor_full_screen");
                            }
                        }
                    }
                }, campaignPositionForFullScreen.getPopupDelay() * 1000);
            }
        }

    }

    /**
     * Lets the change-e-mail dialog register itself so onStop can remove it.
     */
    public void setChangeEmailDialog(ChangeEmailDialog changeEmailDialog) {
        this.changeEmailDialog = changeEmailDialog;
    }

    /**
     * A logged-in user with a pending e-mail, a pending confirmation or an empty nickname gets the
     * login fragment; a complete profile gets ProfileDialogFragment without a video interface; a
     * user id of "0" gets the login fragment.
     */
    public void userProfileClick() {
        Bundle bundle = new Bundle();
        if (!Settings.getUserId(context).equals("0")) {
            if (Settings.getNeedEmail(context).equals("1")) {
                ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                bundle.putString("screen", "");
                profileDialogLoginFragment.setArguments(bundle);
                profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
            } else if (Settings.getNeedConfirm(context).equals("1")) {
                ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                bundle.putString("screen", "");
                profileDialogLoginFragment.setArguments(bundle);
                profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
            } else if (Settings.getUserNick(context).equals("")) {
                ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                bundle.putString("screen", "");
                profileDialogLoginFragment.setArguments(bundle);
                profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
            } else {
                ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment(null);
                bundle.putString("screen", "");
                profileDialogFragment.setArguments(bundle);
                profileDialogFragment.show(fragmentManager, "profile_dialog");
            }
            // For logged-in users the avatar listener is then removed, so further taps do nothing
            // until enableProfileClick runs again; guests keep the listener.
            binding.rluserAvatar.setOnClickListener(null);
        } else {
            // logare
            ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
            bundle.putString("screen", "");
            profileDialogLoginFragment.setArguments(bundle);
            profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
        }
    }

    /**
     * Installs the avatar tap handler. It stops the podcast video, opens the login fragment or the
     * profile dialog based on the same settings flags as userProfileClick, then pauses the gallery
     * video. A logged-in tap removes the listener, the same as userProfileClick does.
     */
    public void enableProfileClick() {
        binding.rluserAvatar.setOnClickListener(v -> {
            Bundle bundle = new Bundle();

            Util.handleMultipleClicks(v);

            if (MyApplication.getInstance().get("fragmentPodcast") != null) {
                PodcastFragment podcastFragment = (PodcastFragment) MyApplication.getInstance().get("fragmentPodcast");
                podcastFragment.stopPlayingVideo();
            }
            if (!Settings.getUserId(context).equals("0")) {
                if (Settings.getNeedEmail(context).equals("1")) {
                    ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                    bundle.putString("screen", "");
                    profileDialogLoginFragment.setArguments(bundle);
                    profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
                } else if (Settings.getNeedConfirm(context).equals("1")) {
                    ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                    bundle.putString("screen", "");
                    profileDialogLoginFragment.setArguments(bundle);
                    profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
                } else if (Settings.getUserNick(context).equals("")) {
                    // When the nickname is empty, the profile dialog opens with the gallery
                    // interface, the same as for a complete profile.
                    ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment(videoGalleryInterface);
                    bundle.putString("screen", "");
                    profileDialogFragment.setArguments(bundle);
                    profileDialogFragment.show(fragmentManager, "profile_dialog");
                } else {
                    ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment(videoGalleryInterface);
                    bundle.putString("screen", "");
                    profileDialogFragment.setArguments(bundle);
                    profileDialogFragment.show(fragmentManager, "profile_dialog");
                }
                binding.rluserAvatar.setOnClickListener(null);
            } else {
                // logare
                ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                bundle.putString("screen", "");
                profileDialogLoginFragment.setArguments(bundle);
                profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
            }

            if (videoGalleryInterface != null) {
                videoGalleryInterface.pauseVideoPlayback();
            }
        });
    }

    /**
     * Returns the first child of the navigation host fragment, which is the tab on screen, or null
     * when no host fragment is found.
     */
    public Fragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        if (fragment == null) {
            return null;
        } else {
            return fragment.getChildFragmentManager().getFragments().get(0);
        }
    }

    /**
     * The Facebook SDK is initialized first because LoginManager requires it. Google and Facebook
     * sessions are both signed out, and the download that follows leads onDownloadCompleted to
     * decide, from the stored user id, whether to go to the login screen.
     */
    public void logout() {
        Settings.clearSettings(context);
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getApplicationContext());
        }
        LoginManager.getInstance().logOut();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mGoogleSignInClient.signOut();

        downloadMainData();
    }

    /**
     * Acts on the message from DownloadMainData: "OK", "app_maintenance_on",
     * "app_version_protect", or anything else, which shows or updates the no-data dialog. The
     * progress dialog is dismissed first in every case.
     */
    @Override
    public void onDownloadCompleted(String message, HomeWidget homeWidget, Schedule schedule) {
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }

        if (message.equals("OK")) {
            // A user id of "0" restarts at the login screen with the deletion flags. The listener
            // call and prepareValidateUser below still run in this branch after finish.
            if (Settings.getUserId(context).equals("0")) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("show_delete", showDelete);
                intent.putExtra("delete_account_response", deleteAccountResponse);
                finish();
                startActivity(intent);
            } else {
                if (navController != null) {
                    // Only the More and Home tabs are refreshed in place; other tabs keep their
                    // current data.
                    if (navController.getCurrentDestination().getLabel().equals("fragment_more")) {
                        if (getSupportFragmentManager() != null) {

                            Fragment currentTabFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_main);
                            if (currentTabFragment != null) {
                                if (currentTabFragment.getChildFragmentManager().getFragments() != null && currentTabFragment.getChildFragmentManager().getFragments().size() > 0) {
                                    Fragment fragment = currentTabFragment.getChildFragmentManager().getFragments().get(0);
                                    if (fragment != null && fragment instanceof MoreFragment) {
                                        MoreFragment moreFragment = (MoreFragment) fragment;
                                        moreFragment.rebuildMenu();
                                    }
                                }
                            }
                        }
                    } else if (navController.getCurrentDestination().getLabel().equals("fragment_home")) {
                        if (getSupportFragmentManager() != null) {

                            Fragment currentTabFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_main);
                            if (currentTabFragment != null) {
                                if (currentTabFragment.getChildFragmentManager().getFragments() != null && currentTabFragment.getChildFragmentManager().getFragments().size() > 0) {
                                    Fragment fragment = currentTabFragment.getChildFragmentManager().getFragments().get(0);
                                    if (fragment != null && fragment instanceof HomeFragment) {
                                        HomeFragment homeFragment = (HomeFragment) fragment;
                                        homeFragment.refreshData();
                                    }
                                }
                            }
                        }
                    }
                }

                // Runs after the store holds the downloaded totals, so any increase over the saved
                // ones is animated.
                showDelayedReward();
                binding.tvCoins.setText((String) MyApplication.getInstance().get("walletCoins"));
            }

            // Forwards the same result to the listener set through setReDownloadListener.
            if (downloadCallback != null) {
                downloadCallback.onDownloadCompleted(message, homeWidget, schedule);
            }
            prepareValidateUser();

        } else if (message.equals("app_maintenance_on")) {
            String maintenance_info = AppUtil.getTerm("maintenance_info");
            String maintenance_note = AppUtil.getTerm("maintenance_note");
            maintenanceModeDialog = new MaintenanceModeDialog(this, maintenance_info, maintenance_note, R.drawable.maintenance);
            maintenanceModeDialog.showDialog();

        } else if (message.equals("app_version_protect")) {
            // Without a stored link, the store page is built from this app's package name.
            String playStoreLink = (String) MyApplication.getInstance().get("playStoreLink") != null ? (String) MyApplication.getInstance().get("playStoreLink") : "https://play.google.com/store/apps/details?id=" + getPackageName();
            String app_version_protect = AppUtil.getTerm("app_version_protect");
            String download_from_store = AppUtil.getTerm("download_from_store");
            appVersionProtectDialog = new AppVersionProtectDialog(this, app_version_protect, download_from_store, playStoreLink, R.drawable.new_app_version);
            appVersionProtectDialog.showDialog();

        } else {
            // Reuses an existing no-data dialog and only stops its progress bar, so retries do not
            // stack dialogs.
            if (noDataDialog == null) {
                showNoDataDialog();
            } else {
                noDataDialog.removeProgressBar();
            }
        }
    }

    /**
     * The field is set and the delegate attached even when the activity is finishing and the
     * dialog is not shown, so later calls see it as existing. The delegate lets the dialog call
     * checkData to retry.
     */
    private void showNoDataDialog() {
        String message = "Algo está mal, por favor intente más tarde.";
        String buttonText = "Rever";
        noDataDialog = new NoDataDialog(this, message, buttonText, downloadFinished, R.drawable.no_internet);
        noDataDialog.delegate = this;

        if (!isFinishing()) {
            getWindow().setWindowAnimations(R.style.EntryAnimation);
            noDataDialog.noDataDialog();
        }

    }

    /**
     * Single listener for download results; each setReDownloadListener call replaces it, and null
     * turns forwarding off.
     */
    private DownloadCallback downloadCallback;

    public void setReDownloadListener(DownloadCallback callback) {
        downloadCallback = callback;
    }

    /**
     * Compares the totals saved in Settings with the ones in the store and animates the gain. For
     * example, saved 100 and 50 against current 130 and 60 gives +30 coins and +10 points. Nothing
     * is shown when either saved value is 0 or less or when either total went down. A non-numeric
     * total in the store ends the comparison through the catch, and the last two lines still save
     * it.
     */
    private void showDelayedReward() {
        if (!Settings.getCoins(context).equals("") && !Settings.getPoints(context).equals("") && !((String) MyApplication.getInstance().get("walletCoins")).equals("") && !((String) MyApplication.getInstance().get("virtualPoints")).equals("")) {
            int coins = Integer.parseInt(Settings.getCoins(MainActivity.this));
            int points = Integer.parseInt(Settings.getPoints(MainActivity.this));
            try {
                int newCoins = Integer.parseInt((String) MyApplication.getInstance().get("walletCoins"));
                int newPoints = Integer.parseInt((String) MyApplication.getInstance().get("virtualPoints"));

                if (coins != newCoins || points != newPoints) {
                    if (coins > 0 && points > 0) {
                        int difCoins = newCoins - coins;
                        int difPoints = newPoints - points;

                        if (difCoins >= 0 && difPoints >= 0) {
                            DailyOpenApp dailyOpenApp = (DailyOpenApp) MyApplication.getInstance().get(AppConstants.dailyOpenApp);
                            if (dailyOpenApp != null) {
                                // A difference that matches the login or registration reward is
                                // skipped, because showDailyRewardLoginAddUser already shows that
                                // one.
                                if (!dailyOpenApp.getUserInfoAddUser().getRewardCoins().equals(String.valueOf(difCoins)) && !dailyOpenApp.getUserInfoAddUser().getRewardCoins().equals(String.valueOf(difPoints))) {// nu este de la login/inregistrare
                                    UserInfo userInfo = new UserInfo();

                                    RewardCoins rewardCoins = new RewardCoins();
                                    rewardCoins.setReward(String.valueOf(difCoins));
                                    userInfo.setRewardCoins(rewardCoins);
                                    RewardPoints rewardPoints = new RewardPoints();
                                    rewardPoints.setReward(String.valueOf(difPoints));
                                    userInfo.setRewardPoints(rewardPoints);
                                    userInfo.setRewardTermId("reward_delayed_activity");

                                    showDailyReward(userInfo);
                                }
                            } else {
                                UserInfo userInfo = new UserInfo();
                                RewardCoins rewardCoins = new RewardCoins();
                                rewardCoins.setReward(String.valueOf(difCoins));
                                userInfo.setRewardCoins(rewardCoins);
                                RewardPoints rewardPoints = new RewardPoints();
                                rewardPoints.setReward(String.valueOf(difPoints));
                                userInfo.setRewardPoints(rewardPoints);
                                userInfo.setRewardTermId("reward_delayed_activity");

                                showDailyReward(userInfo);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // The totals just compared are the ones the next check starts from.
        Settings.setCoins(context, (String) MyApplication.getInstance().get("walletCoins"));
        Settings.setPoints(context, (String) MyApplication.getInstance().get("virtualPoints"));
    }

    /**
     * Called back by the no-data dialog; an incomplete download starts another attempt. It always
     * returns false.
     */
    @Override
    public boolean checkData(boolean downloadDataComplete) {
        if (!downloadDataComplete) {
            downloadMainData();
        }
        return false;
    }

    /**
     * Local data and both social sign-ins are cleared before the request is sent, so the user is
     * logged out whatever the server replies. An existing progress dialog is not shown again here.
     * The free text is sent only when other is "1".
     */
    public void deleteAccount(String termsId, String other, String otherText, String improve) {

        if (progressBarDialog == null) {
            progressBarDialog = new ProgressBarDialog(this);
            progressBarDialog.show();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("p", "account_deletion");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(context));
        params.put("key", "YOUR_API_KEY");

        params.put("terms_id", termsId);
        params.put("improve", improve);
        if (other.equals("1")) {
            params.put("other", otherText);
        }
        // Stergem datele despre user (password, etc)
        Settings.clearSettings(context);
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getApplicationContext());
        }
        LoginManager.getInstance().logOut();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mGoogleSignInClient.signOut();

        // The current time in milliseconds is passed with the request on every call.
        String time = String.valueOf(System.currentTimeMillis());
        Call<DeleteAccountXml> call = RetrofitUtil.getDeleteAccountXmlService().sendDeleteAccount(params, time);
        call.enqueue(new Callback<DeleteAccountXml>() {
            @Override
            public void onResponse(Call<DeleteAccountXml> call, Response<DeleteAccountXml> response) {
                if (progressBarDialog != null) {
                    progressBarDialog.dismiss();
                }
                // A successful reply passes its status to handleResponseDelete; an error while
                // reading the body is only printed. An unsuccessful HTTP reply and a network
                // failure both show the basic error and go no further.
                if (response.isSuccessful()) {
                    try {
                        String status = response.body().getStatus();
                        handleResponseDelete(status);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(Constants.basicErrorTxt), getRlNotification(), 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<DeleteAccountXml> call, Throwable t) {
                if (progressBarDialog != null) {
                    progressBarDialog.dismiss();
                }
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(Constants.basicErrorTxt), getRlNotification(), 2000, 500);
            }
        });
    }

    /**
     * Stores the status for LoginActivity, then logout downloads again; onDownloadCompleted
     * forwards both values as extras when it finds no logged-in user.
     */
    public void handleResponseDelete(String responseMessage) {

        showDelete = true;
        deleteAccountResponse = responseMessage;


        logout();
    }

    /**
     * The bar is shown and tinted green on every update and hidden when progress reaches 100; for
     * example 40 shows the bar at 40, while 100 hides it.
     */
    @Override
    public void onProgressUpdate(int percent) {

        binding.progressBar.setProgressTintList(ColorStateList.valueOf(Color.GREEN));
        binding.progressBar.setVisibility(View.VISIBLE);
        if (percent == 100) {
            binding.progressBar.setVisibility(View.GONE);
        }
        binding.progressBar.setProgress(percent);
    }

    /**
     * The method reference is accepted because UploadCallbacks is used here as a single-method
     * interface; each update goes to onProgressUpdate.
     */
    public ProgressRequestBody.UploadCallbacks getVideoUploadCallback() {
        return this::onProgressUpdate;
    }

    /**
     * The last dialog handed in is kept so onStop can close it.
     */
    @Override
    public void keepNotificationDialog(NotificationDialog dialog) {
        notificationDialog = dialog;
    }

    @Override
    public void keepNotificationFullScreenDialog(NotificationFullScreenDialog dialog) {
        notificationFullScreenDialog = dialog;
    }
}
