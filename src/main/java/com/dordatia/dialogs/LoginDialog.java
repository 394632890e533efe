/*
 * Shows terms from AppUtil in the dialog_login layout: a title, an info text and a button that
 * dismisses the dialog and calls MainActivity.callLoginActivity. removeDialog lets the host close
 * it from outside.
 */
package com.dordatia.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;
import android.view.Window;

import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.settings.AppUtil;

/**
 * Tells a guest that the action needs an account; its button leaves for the login screen.
 */
public class LoginDialog {

    private Activity activity;
    private Dialog dialog;

    public LoginDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // NickNameDialog also uses this layout and makes its nickname field visible; this dialog
        // does not touch that field.
        dialog.setContentView(R.layout.dialog_login);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        Button btnAction = dialog.findViewById(R.id.btnAction);
        tvTitle.setText(AppUtil.getTerm("login_needed_title"));
        tvMessage.setText(AppUtil.getTerm("login_needed_info"));
        btnAction.setText(AppUtil.getTerm("login_btn"));
        btnAction.setOnClickListener(v -> {
            // The dialog is dismissed before login opens so it is not left attached to the
            // activity. The cast needs the activity to be a MainActivity.
            removeDialog();
            ((MainActivity) activity).callLoginActivity();
        });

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
