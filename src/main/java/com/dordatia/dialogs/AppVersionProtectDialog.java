/*
 * Shows a dialog the user cannot cancel, with an image, a title and a single button whose label is
 * the message text; tapping the button opens storeLink through an ACTION_VIEW intent. The dialog
 * stays on screen after that tap, and within this class only removeDialog dismisses it.
 */
package com.dordatia.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatia.R;

/**
 * Blocking dialog for the "app_version_protect" result: this version may no longer be used, and
 * the button opens the store link.
 */
public class AppVersionProtectDialog {

    private Activity activity;
    private String title;
    private String message;
    private String storeLink;
    private int imageResId;
    /**
     * Null until showDialog runs.
     */
    private Dialog dialog;

    public AppVersionProtectDialog(Activity activity, String title, String message, String storeLink, int imageResId) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.storeLink = storeLink;
        this.imageResId = imageResId;
    }

    public void showDialog() {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close it, so the screen below stays blocked.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_version_protect);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView ivImage = dialog.findViewById(R.id.ivImage);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        Button btnAction = dialog.findViewById(R.id.btnAction);

        ivImage.setImageResource(imageResId);
        tvTitle.setText(title);
        // message becomes the button label, not body text.
        btnAction.setText(message);

        btnAction.setOnClickListener(v -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
            } catch (ActivityNotFoundException e) {
                // With no app to handle the link, the tap only logs the error and the dialog stays
                // open.
                e.printStackTrace();
            }
        });

        dialog.show();
    }

    public void removeDialog() {
        // Does nothing if showDialog was never called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
