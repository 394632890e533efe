/*
 * Shows a non-cancelable form for a new email address. The close icon dismisses it and calls
 * listener.openSponsors; the confirm button checks the trimmed text with Util.checkRegex, shows an
 * error notification on failure, and otherwise sends the address through
 * ConfirmEmailDialog.userEmail. A non-null result dismisses the dialog and reports
 * onEmailValidated(true).
 */
package com.dordatia.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dordatia.databinding.ChangeEmailDialogBinding;
import com.dordatia.settings.AppUtil;

/**
 * Replaces the email that waits for confirmation; the server mails a new link to the new one,
 * and the confirmation dialog comes back for it.
 */
public class ChangeEmailDialog {

    private Activity activity;
    private EmailValidationInterface listener;
    private Dialog dialog;
    private ChangeEmailDialogBinding binding;

    public ChangeEmailDialog(Activity activity, EmailValidationInterface listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ChangeEmailDialogBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Within this class only the close icon and a successful change dismiss it; back presses
        // and outside touches do not.
        dialog.setCancelable(false);

        binding.ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        binding.tvChangeEmailTitle.setText(AppUtil.getTerm("email_change"));
        binding.tvChangeEmailInfo.setText(AppUtil.getTerm("email_change_info"));
        binding.etChangeMail.setHint(AppUtil.getTerm("reg_email"));
        binding.btnConfirmChangeEmail.setText(AppUtil.getTerm("confirm_email_send"));

        binding.ivClose.setOnClickListener(v -> {
            removeDialog();
            listener.openSponsors();
        });
        binding.btnConfirmChangeEmail.setOnClickListener(v -> {
            // Trimmed so leading or trailing spaces neither fail the check nor get sent.
            String email = binding.etChangeMail.getText().toString().trim();
            if (!Util.checkRegex(email)) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, activity, AppUtil.getTerm(Constants.err_wrong_email), binding.rlNotification, 2000, 500);
                return;
            }
            // Disabled while the request is pending so repeated taps do not send duplicates; the
            // callback re-enables it on any result.
            binding.btnConfirmChangeEmail.setEnabled(false);
            ConfirmEmailDialog.userEmail(activity, "1", email, false, binding.rlNotification, userXml -> {
                binding.btnConfirmChangeEmail.setEnabled(true);
                // A null result leaves the dialog open with the button enabled, so the user can
                // correct the address and try again.
                if (userXml != null) {
                    removeDialog();
                    listener.onEmailValidated(true);
                }
            });
        });

        dialog.show();
    }

    public void removeDialog() {
        // Does nothing before showDialog has run.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
