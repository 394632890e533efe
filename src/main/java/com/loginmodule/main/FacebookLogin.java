package com.loginmodule.main;

import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.loginmodule.delegates.MainDelegate;
import com.qualania.util.Constants;

import java.util.HashMap;

/**
 * Facebook sign-in through the SDK's LoginButton. The Facebook account's token is sent to the
 * server login, which signs the user in or creates the user; cancel and errors reach the delegate
 * too.
 */
public class FacebookLogin {

    private final CallbackManager callbackManager;

    public FacebookLogin(MainDelegate delegate, LoginButton button, Context context) {
        // The SDK's init provider runs only with the library's merged manifest.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context.getApplicationContext());
        }
        callbackManager = CallbackManager.Factory.create();
        button.setPermissions("email", "public_profile");
        button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                HashMap<String, String> params = new HashMap<>();
                params.put("facebook_id", accessToken.getUserId());
                params.put("facebook_token", accessToken.getToken());
                UserLogin.login(params, delegate, context);
            }

            @Override
            public void onCancel() {
                delegate.userLoginDelegate("cancel", "login_canceled", null, null);
            }

            @Override
            public void onError(FacebookException error) {
                delegate.userLoginDelegate("error", Constants.basicErrorTxt, null, null);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
