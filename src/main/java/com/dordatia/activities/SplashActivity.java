/*
 * Runs the launch screen: it plays a bundled splash video while the main data download and a push
 * token request run, then decides where the user goes. Download completion, video completion and
 * the update check each set a flag and call navigateToApp. That method does nothing until both the
 * download and the video are done, so those two can finish in either order. With an "OK" status it
 * checks for a store update first and then opens the main or login screen; other statuses open a
 * maintenance, version or no-data dialog.
 */
package com.dordatia.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.qualania.network.DownloadCallback;
import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.schedule.Schedule;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dordatia.R;
import com.dordatia.databinding.ActivitySplashBinding;
import com.dordatia.dialogs.AppUpdateDialog;
import com.dordatia.dialogs.AppVersionProtectDialog;
import com.dordatia.dialogs.DataDialogResponse;
import com.dordatia.dialogs.MaintenanceModeDialog;
import com.dordatia.dialogs.NoDataDialog;
import com.dordatia.download.DownloadMainData;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.LoginUtil;
import com.loginmodule.settings.Settings;

/**
 * Serves as the DownloadCallback for the main data download and as the DataDialogResponse set as
 * the no-data dialog's delegate.
 */
public class SplashActivity extends AppCompatActivity implements DownloadCallback, DataDialogResponse {

    private ActivitySplashBinding binding;
    private DownloadMainData downloadMainData;
    /**
     * Gate flags read by navigateToApp; each is set to true by its own completion path and never
     * set back to false in this class.
     */
    private boolean downloadFinished = false, videoFinished = false, checkForUpdateFinished = false;
    private NoDataDialog noDataDialog;
    /**
     * Status of the last download; it stays empty until one completes, and only "OK",
     * "app_maintenance_on" and "app_version_protect" get their own branch in navigateToApp.
     */
    private String response = "";
    private Context context;

    private AppUpdateManager appUpdateManager;
    /**
     * Wall-clock time from onStart, used in onStop to measure how long the screen was visible.
     */
    private long currentTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        context = getApplicationContext();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Push extras are saved as empty strings when absent, so later readers get a value
            // instead of null; with no extras bundle the stored values are left untouched.
            MyApplication.getInstance().set(Constants.push_news_id, extras.getString("news_id") != null ? extras.getString("news_id") : "");
            MyApplication.getInstance().set(Constants.push_app_page_index, extras.getString("app_page_index") != null ? extras.getString("app_page_index") : "");
        }

        createDimensions();

        setVideo();

        if (AppUtil.isNetworkConnected(context)) {
            downloadMainData();
            createNewPushToken();
        } else {
            // Without a connection nothing is downloaded, so downloadFinished stays false and
            // navigation cannot start until the dialog's retry reaches checkData.
            noDataDialog = new NoDataDialog(SplashActivity.this, "Algo está mal, por favor intente más tarde.", "Rever", downloadFinished, R.drawable.no_internet);
            noDataDialog.delegate = this;
            if (!isFinishing()) {
                getWindow().setWindowAnimations(R.style.EntryAnimation);
                noDataDialog.noDataDialog();
            }
        }
    }


    /**
     * Verifica se tem atualizações
     */
    private void checkIfUpdateExists() {

        // Only every tenth run queries the store: runCount 20 queries, while 23 goes straight on
        // to navigation.
        if ((int) MyApplication.getInstance().get("runCount") % 10 == 0) {

            appUpdateManager = AppUpdateManagerFactory.create(this);
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                        // On this path checkForUpdateFinished stays false, so navigation waits
                        // until startNoUpdateNavigation is called.
                        new AppUpdateDialog(SplashActivity.this, appUpdateManager, appUpdateInfo).showDialog();

                    } else {

                        checkForUpdateFinished = true;
                        navigateToApp();
                    }

                } else {

                    checkForUpdateFinished = true;
                    navigateToApp();
                }

            });

            appUpdateInfoTask.addOnFailureListener(e -> {

                // A failed update query must not block the user, so it counts as finished.
                checkForUpdateFinished = true;
                navigateToApp();

            });


        } else {

            checkForUpdateFinished = true;
            navigateToApp();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        if (context != null)
            Util.collectUserStats(context, "1");
    }

    @Override
    public boolean checkData(boolean checkAgain) {

        if (!checkAgain) {
            downloadMainData();
            createNewPushToken();
        }

        return false;
    }

    public void downloadMainData() {

        // Each call builds a new downloader whose result is delivered to onDownloadCompleted.
        downloadMainData = new DownloadMainData(getApplicationContext(), this::onDownloadCompleted);
        downloadMainData.downloadMainData();
    }

    @Override
    public void onDownloadCompleted(String status, HomeWidget homeWidget, Schedule schedule) {

        response = status;
        downloadFinished = true;

        navigateToApp();
    }

    /**
     * Cria o videoview para a splash
     */
    private void setVideo() {

        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);

        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is played from the app itself.
        String path = "android.resource://" + getPackageName() + "/" + R.raw.splash_video;
        Uri uri = Uri.parse(path);
        binding.videoView.setVideoURI(uri);
        binding.videoView.start();
        binding.videoView.setVisibility(View.VISIBLE);

        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                float widthOfVideo = mediaPlayer.getVideoWidth();
                float heightOfVideo = mediaPlayer.getVideoHeight();
                // Scales the view so the video covers it: a 1080x1920 video (0.5625) in a view of
                // ratio 0.75 gives 0.75, so scaleY becomes about 1.33; a ratio of 1 or more is
                // applied to scaleX instead.
                float widthRatio = widthOfVideo / heightOfVideo;

                float widthOfView = binding.videoView.getWidth();
                float heightOfView = binding.videoView.getHeight();
                float viewRatio = widthOfView / heightOfView;

                float mWidthRatio = widthRatio / viewRatio;

                if (mWidthRatio >= 1) {
                    binding.videoView.setScaleX(mWidthRatio);
                } else {
                    binding.videoView.setScaleY(1 / mWidthRatio);
                }

            }
        });

        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Returning false leaves the error to VideoView's default handling.
                return false;
            }
        });

        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // The spinner covers any remaining wait for the download after the video ends.
                binding.progressBar.setVisibility(View.VISIBLE);

                videoFinished = true;
                navigateToApp();
            }
        });

    }


    /**
     * Faz a navegação para a app
     */
    private void navigateToApp() {


        // Whichever of the download or the video finishes second triggers the actual navigation.
        if (downloadFinished && videoFinished) {

            if (response.equals("OK")) {

                if (checkForUpdateFinished) {

                    // The stored user id string is parsed with Integer.valueOf; a value above zero
                    // opens MainActivity, otherwise LoginActivity, with a fade transition.
                    startActivity(
                            Integer.valueOf(Settings.getUserId(getApplicationContext())) > 0 ?
                                    new Intent(this, MainActivity.class) :
                                    new Intent(this, LoginActivity.class),
                            ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(),
                                    android.R.anim.fade_in, android.R.anim.fade_out).toBundle()
                    );


                } else {

                    // Its listeners set checkForUpdateFinished and call this method again, which
                    // then takes the branch above.
                    checkIfUpdateExists();
                }


            } else if (response.equals("app_maintenance_on")) {

                String title = AppUtil.getTerm("maintenance_info");
                String message = AppUtil.getTerm("maintenance_note");
                new MaintenanceModeDialog(SplashActivity.this, title, message, R.drawable.maintenance).showDialog();

            } else if (response.equals("app_version_protect")) {

                // Falls back to the public store page built from the package name when no link is
                // stored.
                String url = MyApplication.getInstance().get("playStoreLink") != null ?
                        (String) MyApplication.getInstance().get("playStoreLink") :
                        "https://play.google.com/store/apps/details?id=" + getPackageName();

                String title = AppUtil.getTerm("app_version_protect");
                String message = AppUtil.getTerm("download_from_store");

                new AppVersionProtectDialog(SplashActivity.this, title, message, url, R.drawable.new_app_version).showDialog();

            } else {

                // The first failure creates the dialog; a later failure, after a retry from that
                // dialog, only removes its progress bar.
                if (noDataDialog == null) {

                    showNoDataDialog();

                } else {

                    noDataDialog.removeProgressBar();

                }
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        currentTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Integer division truncates, so 4500 ms is reported as 4 seconds.
        long endTime = (System.currentTimeMillis() - currentTime) / 1000;

        LoginUtil.measureTime(getApplicationContext(), endTime);

        // Finishing on stop destroys the splash, so going back never returns to it.
        finish();
    }

    /**
     * Cria as dimensões dos diferentes ecrãs
     */
    private void createDimensions() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Raw pixel sizes of the default display are stored app-wide for other screens to read.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        MyApplication.getInstance().set(Constants.screenHeight, height);
        MyApplication.getInstance().set(Constants.screenWidth, width);
    }

    private void createNewPushToken() {

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // A failed token request is ignored and the stored token is left as it
                        // was.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        String token = task.getResult();
                        Settings.setRegIdToken(context, token);
                    }
                });
    }


    private void showNoDataDialog() {
        // The progress bar is hidden first so it does not remain visible behind the dialog; the
        // download flag is passed to the dialog along with the message.
        binding.progressBar.setVisibility(View.GONE);
        noDataDialog = new NoDataDialog(SplashActivity.this, "Algo está mal, por favor intente más tarde.", "Rever", downloadFinished, R.drawable.no_internet);
        noDataDialog.delegate = this;
        if (!isFinishing()) {
            getWindow().setWindowAnimations(R.style.EntryAnimation);
            noDataDialog.noDataDialog();
        }
    }


    /**
     * Marks the update check as done and reruns the gate; it is the only way forward after the
     * update dialog has been shown.
     */
    public void startNoUpdateNavigation() {

        checkForUpdateFinished = true;
        navigateToApp();
    }
}
