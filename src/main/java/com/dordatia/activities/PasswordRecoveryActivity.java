/*
 * Lets a user ask the server for a password-reset mail. onCreate fills the labels from AppUtil
 * terms and prefills the address from the launching intent. The send button trims the field and
 * calls sendRecovery, which checks the address, disables the button and posts an asynchronous
 * Retrofit request. Its callback turns the button back on, then either toasts, sets the result and
 * finishes, or shows an error banner in rlNotification through showError.
 */
package com.dordatia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dordatia.R;
import com.dordatia.settings.AppUtil;
import com.loginmodule.network.pojo.PasswordRecoveryXml;
import com.loginmodule.retrofit.RetrofitUtil;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Password recovery, prefilled with the login screen's email ("email"). Once the server has sent
 * the mail, the screen returns RESULT_OK with the address entered here.
 */
public class PasswordRecoveryActivity extends AppCompatActivity {

    private EditText etEmail;
    private Button btnSend;
    private RelativeLayout rlNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);
        TextView tvHeader = findViewById(R.id.tvHeader);
        etEmail = findViewById(R.id.etEmail);
        btnSend = findViewById(R.id.btnSend);
        rlNotification = findViewById(R.id.rlNotification);

        tvHeader.setText(AppUtil.getTerm("reg_pw_forget"));
        etEmail.setHint(AppUtil.getTerm("login_email"));
        // getStringExtra gives null when the extra is absent, which leaves the field empty.
        etEmail.setText(getIntent().getStringExtra("email"));
        btnSend.setText(AppUtil.getTerm("reg_pw_send"));
        btnSend.setOnClickListener(view -> sendRecovery(etEmail.getText().toString().trim()));
    }

    private void sendRecovery(String email) {
        // A rejected address never reaches the server; the error passed on is a term key,
        // translated in showError.
        if (!Util.checkRegex(email)) {
            showError(Constants.err_wrong_email);
            return;
        }
        // Disabled so repeated taps cannot post several requests at once; both callbacks enable it
        // again, so the user can retry after an error.
        btnSend.setEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("p", "password_recovery");
        params.put("app_id", "7");
        params.put("email", email);
        RetrofitUtil.getLoginUserXmlService().recoverPassword(params, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<PasswordRecoveryXml>() {
            @Override
            public void onResponse(Call<PasswordRecoveryXml> call, Response<PasswordRecoveryXml> response) {
                btnSend.setEnabled(true);
                PasswordRecoveryXml body = response.body();
                if (response.isSuccessful() && body != null && body.getStatus().equals("OK")) {
                    // The translated message holds a ##email## placeholder, which is replaced by
                    // the address actually sent.
                    Toast.makeText(getApplicationContext(), AppUtil.getTerm("reg_pw_sent").replace("##email##", email), Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK, new Intent().putExtra("email", email));
                    finish();
                } else {
                    // The server's own term is shown when the body has a non-empty one; otherwise,
                    // including when there is no body, the generic error term is shown.
                    showError(body != null && !body.getTerm().equals("") ? body.getTerm() : Constants.basicErrorTxt);
                }
            }

            @Override
            public void onFailure(Call<PasswordRecoveryXml> call, Throwable t) {
                btnSend.setEnabled(true);
                showError(Constants.basicErrorTxt);
            }
        });
    }

    /**
     * Every caller passes a term key, not display text, so getTerm also looks up a term that came
     * from the server response.
     */
    private void showError(String term) {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(term), rlNotification, 2000, 500);
    }
}
