/*
 * Before any UI, asks the server for the email state with userEmail action "3". A needConfirm of
 * "0" ends the step; anything else, a failed request included, shows the dialog unless the
 * activity is finishing. The dialog reuses ConfirmEmailDialog's layout with the email field
 * hidden. showInfo keeps the current base message in the info view's tag, so the count line can be
 * rebuilt after each resend and a failed resend restores the earlier text. Close and change-email
 * both dismiss first, then hand control to the listener or to ChangeEmailDialog.
 */
package com.dordatia.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.qualania.network.maindata.menu.Header;
import com.dordatia.activities.MainActivity;
import com.dordatia.databinding.ConfirmEmailDialogBinding;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

/**
 * Asks the user to confirm the email through the mailed link. The server is asked first: a
 * confirmed email closes the step (onDialogClosed) without showing anything. Otherwise the
 * dialog shows the register message (once, after registration) or the term, resends the
 * confirmation up to the header's limit and, with askEmail, offers ChangeEmailDialog. Closing it
 * leaves the confirmation pending (openSponsors).
 */
public class EmailValidationDialog {

    private Activity activity;
    private FragmentManager fragmentManager;
    private EmailValidationInterface listener;
    private Context context;
    private boolean askEmail;
    private String registerMessage;
    private Dialog dialog;
    private ConfirmEmailDialogBinding binding;
    private int regConfirmMax;

    public EmailValidationDialog(Activity activity, FragmentManager fragmentManager, EmailValidationInterface listener, Context context, boolean askEmail, String registerMessage) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        this.context = context;
        this.askEmail = askEmail;
        this.registerMessage = registerMessage;
    }

    public void createEmailValidationDialog() {
        // The dialog does not exist yet, so errors from this check show in MainActivity's
        // notification area; the cast needs the activity to be a MainActivity.
        ConfirmEmailDialog.userEmail(context, "3", "", false, ((MainActivity) activity).getRlNotification(), userXml -> {
            if (userXml != null && userXml.getNeedConfirm().equals("0")) {
                listener.onDialogClosed();
            } else if (!activity.isFinishing()) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        // Without a stored header the limit is 0, which attempts treats as no limit: the count
        // line is hidden and resending is never disabled.
        regConfirmMax = header != null ? header.getRegConfirmMax() : 0;

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ConfirmEmailDialogBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        binding.ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        binding.etConfirmMail.setVisibility(View.GONE);
        binding.tvConfirmEmailTitle.setText(AppUtil.getTerm("email_validation_title"));
        binding.btnConfirmEmail.setText(AppUtil.getTerm("email_validation_resend"));
        // A non-empty registerMessage replaces the default info term.
        showInfo(registerMessage != null && !registerMessage.equals("") ? registerMessage : AppUtil.getTerm("email_validation_info"));

        // The extra-info view becomes an underlined change-email link, shown only with askEmail.
        binding.tvValidationExtraInfo.setVisibility(askEmail ? View.VISIBLE : View.GONE);
        binding.tvValidationExtraInfo.setText(AppUtil.getTerm("email_change"));
        binding.tvValidationExtraInfo.setPaintFlags(binding.tvValidationExtraInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // MainActivity is given the ChangeEmailDialog this opens.
        binding.tvValidationExtraInfo.setOnClickListener(v -> {
            dismissDialog();
            ChangeEmailDialog changeEmailDialog = new ChangeEmailDialog(activity, listener);
            ((MainActivity) activity).setChangeEmailDialog(changeEmailDialog);
            changeEmailDialog.showDialog();
        });

        binding.btnConfirmEmail.setOnClickListener(v -> {
            binding.btnConfirmEmail.setEnabled(false);
            // Resend, action "2". The button is not re-enabled directly; showInfo enables it again
            // according to the limit.
            ConfirmEmailDialog.userEmail(context, "2", "", false, binding.rlNotification, userXml -> {
                // On success the resent term is shown. On failure the tag gives back the last base
                // message, so the old count line is not repeated.
                showInfo(userXml != null ? AppUtil.getTerm("email_confirm_resent") : binding.tvConfirmEmailInfo.getTag().toString());
            });
        });
        binding.ivClose.setOnClickListener(v -> {
            dismissDialog();
            listener.openSponsors();
        });

        dialog.show();
    }

    /**
     * The message with the count of confirmations sent; resending stops at the limit.
     */
    private void showInfo(String message) {
        // parseInt throws NumberFormatException if the stored Settings value is empty or not
        // numeric.
        int regConfirm = Integer.parseInt(Settings.getRegConfirmMax(context));
        String attempts = ConfirmEmailDialog.attempts(regConfirm, regConfirmMax);
        binding.tvConfirmEmailInfo.setTag(message);
        binding.tvConfirmEmailInfo.setText(attempts.equals("") ? message : message + "\n\n" + attempts);
        // Example: with max 3, a count of 2 keeps the button enabled and a count of 3 disables it;
        // with max 0 it is always enabled.
        binding.btnConfirmEmail.setEnabled(regConfirmMax <= 0 || regConfirm < regConfirmMax);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
