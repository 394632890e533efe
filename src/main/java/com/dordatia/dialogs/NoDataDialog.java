package com.dordatia.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordatia.R;

/**
 * Error dialog shown when the main data could not be downloaded. Its retry button shows a spinner
 * and asks the host to download again through checkData(false); the host then calls
 * removeProgressBar after a failed retry or removeNoDataDialog after a successful one.
 */
public class NoDataDialog {

    public DataDialogResponse delegate;

    private Activity activity;
    private String message;
    private String buttonText;
    private int imageResId;
    private Dialog dialog;
    private ProgressBar progressBar;
    private Button btnAction;

    /**
     * downloadFinished is the host's flag at the time the dialog is made; a retry always asks for
     * a new download.
     */
    public NoDataDialog(Activity activity, String message, String buttonText, boolean downloadFinished, int imageResId) {
        this.activity = activity;
        this.message = message;
        this.buttonText = buttonText;
        this.imageResId = imageResId;
    }

    public void noDataDialog() {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_no_data);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView ivImage = dialog.findViewById(R.id.ivImage);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        progressBar = dialog.findViewById(R.id.progressBar);
        btnAction = dialog.findViewById(R.id.btnAction);

        ivImage.setImageResource(imageResId);
        tvMessage.setText(message);
        btnAction.setText(buttonText);

        btnAction.setOnClickListener(v -> {
            btnAction.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            if (delegate != null) {
                delegate.checkData(false);
            }
        });

        dialog.show();
    }

    public void removeProgressBar() {
        if (dialog != null) {
            progressBar.setVisibility(View.GONE);
            btnAction.setEnabled(true);
        }
    }

    public void removeNoDataDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
