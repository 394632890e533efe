/*
 * Builds a dialog with the delete-account title, a done term when message is exactly "OK", the
 * generic error term otherwise, and a close button that dismisses it.
 */
package com.dordatia.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.dordatia.databinding.DialogAccountDeletedBinding;
import com.dordatia.settings.AppUtil;
import com.qualania.util.Constants;

/**
 * Notice on the login screen after an account deletion: the server's answer ("OK" = deleted)
 * with a close button.
 */
public class DeletedAccountDialog {

    private Activity activity;
    private String message;
    private Dialog dialog;

    public DeletedAccountDialog(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * Each call builds a new dialog. Unlike most of these dialogs it stays cancelable, so back or
     * an outside tap also closes it.
     */
    public void showDialog() {
        DialogAccountDeletedBinding binding = DialogAccountDeletedBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.headerTxt.setText(AppUtil.getTerm("delete_account_title"));
        // "OK".equals keeps a null message on the error branch instead of throwing.
        binding.firstTxt.setText(AppUtil.getTerm("OK".equals(message) ? "delete_account_done" : Constants.basicErrorTxt));
        binding.closeBtn.setText(AppUtil.getTerm("btn_close"));
        binding.closeBtn.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }
}
