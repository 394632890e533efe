/*
 * Shows dialog_login with its nickname field made visible and a save button. saveNickname rejects
 * an empty trimmed entry locally and otherwise posts it with the user id. An "OK" reply stores the
 * nick in Settings and closes the dialog. A "NOK" reply shows the server's term and, when there
 * are suggestions, fills the field's dropdown with them. Anything else shows the generic error.
 * The button is disabled during the request and enabled again on every reply and on failure.
 */
package com.dordatia.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.settings.AppUtil;
import com.loginmodule.network.register.CheckNicknameXml;
import com.loginmodule.retrofit.RetrofitUtil;
import com.loginmodule.settings.Settings;

import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks a signed-in user without a nickname for one. The server saves it when it is free, else
 * answers with free nicknames that the field offers.
 */
public class NickNameDialog {

    private Activity activity;
    private Context context;
    private Dialog dialog;
    /**
     * Kept as fields because the async callback reads and updates these views after showDialog has
     * returned.
     */
    private AutoCompleteTextView etNickname;
    private Button btnAction;
    private RelativeLayout rlNotification;

    public NickNameDialog(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Not made non-cancelable, so back closes the dialog without saving.
     */
    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        etNickname = dialog.findViewById(R.id.etNickname);
        btnAction = dialog.findViewById(R.id.btnAction);
        rlNotification = dialog.findViewById(R.id.rlNotification);
        tvTitle.setText(AppUtil.getTerm("nickname_title"));
        tvMessage.setText(AppUtil.getTerm("nickname_info"));
        etNickname.setVisibility(View.VISIBLE);
        etNickname.setHint(AppUtil.getTerm("reg_nick"));
        btnAction.setText(AppUtil.getTerm("nickname_save"));
        btnAction.setOnClickListener(v -> saveNickname());

        dialog.show();
    }

    private void saveNickname() {
        String nickname = etNickname.getText().toString().trim();
        // Only emptiness is checked here; whether the nickname is free is decided by the server.
        if (nickname.equals("")) {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.errMandatory), rlNotification, 2000, 500);
            return;
        }
        btnAction.setEnabled(false);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(context));
        // The trimmed nickname is sent as reg_nick.
        params.put("reg_nick", nickname);
        RetrofitUtil.getRegisterUserXmlService().saveNickname(params, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<CheckNicknameXml>() {
            @Override
            public void onResponse(Call<CheckNicknameXml> call, Response<CheckNicknameXml> response) {
                // The button is re-enabled first, so every branch below leaves it usable.
                btnAction.setEnabled(true);
                CheckNicknameXml reply = response.body();
                if (response.isSuccessful() && reply != null && reply.getStatus().equals("OK")) {
                    // The nickname captured from the field is stored, not a value from the reply.
                    Settings.setUserNick(context, nickname);
                    removeDialog();
                } else if (reply != null && reply.getStatus().equals("NOK")) {
                    // With a non-empty suggestion list, an ArrayAdapter over it goes on the
                    // AutoCompleteTextView and showDropDown opens it at once, so the user can pick
                    // a free name and save again.
                    if (reply.getSuggestions().getSuggestions().size() > 0) {
                        etNickname.setAdapter(new ArrayAdapter<>(context, R.layout.nickname_suggestions_layout, reply.getSuggestions().getSuggestions()));
                        etNickname.showDropDown();
                    }
                    // The server's term is shown for "NOK" even when there are no suggestions.
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(reply.getTerm()), rlNotification, 2000, 500);
                } else {
                    // Covers an HTTP error, a null body and any other status.
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<CheckNicknameXml> call, Throwable t) {
                btnAction.setEnabled(true);
                // Network or parsing failure: the button is usable again and the generic error is
                // shown.
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
            }
        });
    }

    private void removeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
