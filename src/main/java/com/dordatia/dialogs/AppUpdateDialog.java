package com.dordatia.dialogs;

import android.app.Dialog;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.dordatia.R;
import com.dordatia.activities.SplashActivity;
import com.dordatia.settings.AppUtil;

/**
 * Offers the available Play update. Accepting starts the immediate update flow; declining, or a
 * flow that cannot start (no Play on the device), lets the splash go on through
 * startNoUpdateNavigation, since it does not move on otherwise.
 */
public class AppUpdateDialog {

    private static final int UPDATE_REQUEST_CODE = 100;

    private SplashActivity activity;
    private AppUpdateManager appUpdateManager;
    private AppUpdateInfo appUpdateInfo;
    private Dialog dialog;

    public AppUpdateDialog(SplashActivity activity, AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
        this.appUpdateInfo = appUpdateInfo;
    }

    public void showDialog() {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_update);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        Button btnAction = dialog.findViewById(R.id.btnAction);
        Button btnLater = dialog.findViewById(R.id.btnLater);

        tvTitle.setText(AppUtil.getTerm("app_update_info"));
        btnAction.setText(AppUtil.getTerm("app_update_btn"));
        btnLater.setText(AppUtil.getTerm("app_update_later"));

        btnAction.setOnClickListener(v -> {
            // Only the accept path leaves the dialog without navigating; cancelling follows the
            // decline path below.
            dialog.setOnCancelListener(null);
            dialog.dismiss();
            boolean started = false;
            try {
                started = appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
            if (!started) {
                activity.startNoUpdateNavigation();
            }
        });

        btnLater.setOnClickListener(v -> dialog.cancel());

        dialog.setOnCancelListener(d -> activity.startNoUpdateNavigation());

        dialog.show();
    }
}
