/*
 * Builds a non-cancelable email prompt, checks the typed address locally and sends it through
 * userEmail. A reply with status "OK" closes the prompt and reports onEmailValidated(false) to the
 * listener. userEmail and attempts are static, so EmailValidationDialog reuses them for its status
 * check, its resend and its count line. userEmail builds the form parameters, enqueues the
 * Retrofit call, copies the reply's email state into Settings and hands its callback either the
 * reply or null. createConfirmDialog must run before sendEmail or dismissDialog can act, since it
 * makes the dialog and the binding.
 */
package com.dordatia.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.RelativeLayout;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dordatia.databinding.ConfirmEmailDialogBinding;
import com.dordatia.settings.AppUtil;
import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.retrofit.RetrofitUtil;
import com.loginmodule.settings.Settings;

import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks a signed-in user without an email for one and sends it to the server, which mails the
 * confirmation link (and, with needPassword, a password for the email login). regConfirm of
 * regConfirmMax confirmations were already asked for; at the limit no more are sent.
 */
public class ConfirmEmailDialog {

    private Activity activity;
    private Context context;
    private int regConfirm;
    private int regConfirmMax;
    private EmailValidationInterface listener;
    private boolean needPassword;
    private Dialog dialog;
    private ConfirmEmailDialogBinding binding;

    public ConfirmEmailDialog(Activity activity, int regConfirm, int regConfirmMax, Context context, EmailValidationInterface listener, boolean needPassword) {
        this.activity = activity;
        this.regConfirm = regConfirm;
        this.regConfirmMax = regConfirmMax;
        this.context = context;
        this.listener = listener;
        this.needPassword = needPassword;
    }

    /**
     * Each call makes a new Dialog and binding. With setCancelable(false), the only ways out are
     * the close icon and a successful send. The close icon also reports onDialogClosed, so the
     * validation chain moves on.
     */
    public void createConfirmDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ConfirmEmailDialogBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        binding.ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        binding.tvConfirmEmailTitle.setText(AppUtil.getTerm("confirm_email_title"));
        // With needPassword, the info text says a password for the email login will be mailed too,
        // matching the need_password parameter that sendEmail passes on.
        binding.tvConfirmEmailInfo.setText(AppUtil.getTerm(needPassword ? "confirm_email_info_password" : "confirm_email_info"));
        binding.etConfirmMail.setHint(AppUtil.getTerm("reg_email"));
        binding.btnConfirmEmail.setText(AppUtil.getTerm("confirm_email_send"));
        // Example: regConfirm 2 and regConfirmMax 3 give the sent term followed by "2 / 3"; a max
        // of 0 leaves the line empty.
        binding.tvValidationExtraInfo.setText(attempts(regConfirm, regConfirmMax));

        binding.ivClose.setOnClickListener(v -> {
            dismissDialog();
            listener.onDialogClosed();
        });
        binding.btnConfirmEmail.setOnClickListener(v -> sendEmail());

        dialog.show();
    }

    private void sendEmail() {
        String email = binding.etConfirmMail.getText().toString().trim();
        // The trimmed text goes through Util.checkRegex; a rejected address shows the wrong-email
        // term in the dialog's own rlNotification and nothing is sent.
        if (!Util.checkRegex(email)) {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.err_wrong_email), binding.rlNotification, 2000, 500);
            return;
        }
        // The button stays disabled while the request runs, so one tap sends one request. The
        // callback enables it again for any outcome, because userEmail calls back with null after
        // showing its own error.
        binding.btnConfirmEmail.setEnabled(false);
        // Action "1" gives or changes the email.
        userEmail(context, "1", email, needPassword, binding.rlNotification, userXml -> {
            binding.btnConfirmEmail.setEnabled(true);
            if (userXml != null) {
                dismissDialog();
                // false means the confirmation dialog that follows does not offer a change of
                // email.
                listener.onEmailValidated(false);
            }
        });
    }

    /**
     * Does nothing before createConfirmDialog has made the dialog.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * "Confirmations sent: 2 / 3", or at the limit the term that says no more are sent; empty
     * without a limit.
     */
    static String attempts(int regConfirm, int regConfirmMax) {
        // A limit of zero or less means no limit, so no count line is shown.
        if (regConfirmMax <= 0) {
            return "";
        }
        // At or over the limit, for example 3 of 3, only the limit term is returned, without
        // numbers.
        return regConfirm >= regConfirmMax ? AppUtil.getTerm("email_confirm_limit") : AppUtil.getTerm("email_confirm_sent") + " " + regConfirm + " / " + regConfirmMax;
    }

    interface UserCallback {
        /**
         * The reply of an "OK", else null (the error is already shown).
         */
        void onUser(LoginUserXml userXml);
    }

    /**
     * The user's email request (action "1" give or change, "2" resend, "3" state). An "OK" reply
     * stores the user's email state in Settings.
     */
    static void userEmail(Context context, String action, String email, boolean needPassword, RelativeLayout notification, UserCallback callback) {
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(context));
        params.put("action", action);
        // Callers pass an empty email for status ("3") and resend ("2"), and the email key is then
        // left out.
        if (!email.equals("")) {
            params.put("email", email);
        }
        if (needPassword) {
            params.put("need_password", "1");
        }
        // The second argument is the current time in milliseconds, a new value on each call. The
        // call runs asynchronously, and Retrofit on Android delivers its callbacks on the main
        // thread.
        RetrofitUtil.getRegisterUserXmlService().userEmail(params, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<LoginUserXml>() {
            @Override
            public void onResponse(Call<LoginUserXml> call, Response<LoginUserXml> response) {
                LoginUserXml userXml = response.body();
                // Only an HTTP success whose body has status "OK" counts. The three Settings
                // writes happen before the callback, so callers already see the updated state.
                if (response.isSuccessful() && userXml != null && userXml.getStatus().equals("OK")) {
                    Settings.setNeedEmail(context, userXml.getNeedEmail());
                    Settings.setNeedConfirm(context, userXml.getNeedConfirm());
                    Settings.setRegConfirmMax(context, userXml.getRegConfirmMax());
                    callback.onUser(userXml);
                } else {
                    // The reply's own term is shown when it is non-empty, else the generic error
                    // term; a null body also gets the generic term.
                    String term = userXml != null && !userXml.getTerm().equals("") ? userXml.getTerm() : Constants.basicErrorTxt;
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(term), notification, 2000, 500);
                    callback.onUser(null);
                }
            }

            @Override
            public void onFailure(Call<LoginUserXml> call, Throwable t) {
                // On a network or parsing failure the same generic error is shown, and the
                // callback still gets null so callers can re-enable their buttons.
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), notification, 2000, 500);
                callback.onUser(null);
            }
        });
    }
}
