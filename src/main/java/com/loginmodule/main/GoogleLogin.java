/*
 * Runs Google sign-in for an activity and forwards the outcome to a MainDelegate. The constructor
 * launches the sign-in intent at once, so the context must be an Activity. The caller must pass
 * its onActivityResult call on to this object's onActivityResult. There the returned account
 * becomes server login parameters, or the failure becomes a cancel or error result.
 */
package com.loginmodule.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.loginmodule.delegates.MainDelegate;
import com.qualania.util.Constants;

import java.util.HashMap;

/**
 * Google sign-in: starts Google's sign-in screen from the activity with request code 1, and sends
 * the account it returns to the server login, which signs the user in or creates the user.
 */
public class GoogleLogin {

    private static final int RC_SIGN_IN = 1;
    private final MainDelegate delegate;
    private final Context context;

    public GoogleLogin(MainDelegate delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        ((Activity) context).startActivityForResult(GoogleSignIn.getClient(context, gso).getSignInIntent(), RC_SIGN_IN);
    }

    /**
     * requestCode and resultCode are not read, so callers must route only the sign-in result here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("google_id", account.getId());
            // A missing token, email or name is sent as an empty string instead of being left out
            // of the parameters.
            params.put("google_token", account.getIdToken() != null ? account.getIdToken() : "");
            params.put("email", account.getEmail() != null ? account.getEmail() : "");
            params.put("name", account.getDisplayName() != null ? account.getDisplayName() : "");
            UserLogin.login(params, delegate, context);
        } catch (ApiException e) {
            // SIGN_IN_CANCELLED maps to "cancel" with the login_canceled term, and every other
            // status code to "error" with the basic error term, the same pairs FacebookLogin
            // reports.
            boolean canceled = e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED;
            delegate.userLoginDelegate(canceled ? "cancel" : "error", canceled ? "login_canceled" : Constants.basicErrorTxt, null, null);
        }
    }
}
