/*
 * Shows a dialog with the caller's image, title and message from dialog_maintenance. With
 * setCancelable(false), back and outside taps do nothing, so only removeDialog closes it.
 */
package com.dordatia.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatia.R;

/**
 * Blocking notice for the "app_maintenance_on" result. It cannot be dismissed.
 */
public class MaintenanceModeDialog {

    private Activity activity;
    private String title;
    private String message;
    private int imageResId;
    private Dialog dialog;

    public MaintenanceModeDialog(Activity activity, String title, String message, int imageResId) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.imageResId = imageResId;
    }

    public void showDialog() {

        // Each call makes a new Dialog, and removeDialog dismisses only the one from the latest
        // call.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_maintenance);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView ivImage = dialog.findViewById(R.id.ivImage);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);

        ivImage.setImageResource(imageResId);
        tvTitle.setText(title);
        tvMessage.setText(message);

        dialog.show();
    }

    /**
     * Does nothing before showDialog has run.
     */
    public void removeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
