/*
 * Sends login parameters to the server and reports the outcome to a MainDelegate. The constructor
 * builds the email parameters and runs the request at once. The static login adds the app id and
 * enqueues the call. On an "OK" status it writes the user's fields to Settings through saveUser
 * before calling the delegate. An unsuccessful response, a missing body or a network failure all
 * reach the delegate as "error" with the basic error term; any other status comes back with the
 * server's term.
 */
package com.loginmodule.main;

import android.content.Context;

import com.loginmodule.delegates.MainDelegate;
import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.pojo.User;
import com.loginmodule.retrofit.RetrofitUtil;
import com.loginmodule.settings.Settings;
import com.qualania.util.Constants;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Email login on the server. The social logins (FacebookLogin, GoogleLogin) send their account
 * through the same request and the same result path.
 */
public class UserLogin {

    /**
     * The instance keeps nothing; constructing it is the whole login call.
     */
    public UserLogin(User user, MainDelegate delegate, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", user.getAction());
        params.put("email", user.getEmail());
        params.put("password", user.getPassword());
        login(params, delegate, context);
    }

    /**
     * Sends the login; on "OK" the user is stored in Settings before the delegate hears of it.
     */
    static void login(HashMap<String, String> params, MainDelegate delegate, Context context) {
        // Set here so every caller, email or social, sends the same app id; an "app_id" the caller
        // already put in is overwritten.
        params.put("app_id", "7");
        RetrofitUtil.getLoginUserXmlService().loginUser(params, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<LoginUserXml>() {
            @Override
            public void onResponse(Call<LoginUserXml> call, Response<LoginUserXml> response) {
                LoginUserXml loginUserXml = response.body();
                if (!response.isSuccessful() || loginUserXml == null) {
                    delegate.userLoginDelegate("error", Constants.basicErrorTxt, null, null);
                } else if (loginUserXml.getStatus().equals("OK")) {
                    saveUser(context, loginUserXml);
                    // Daily-open data is passed only on success. A non-OK reply still passes the
                    // parsed reply, but with null for it, for example as (status, term, reply,
                    // null).
                    delegate.userLoginDelegate("OK", "", loginUserXml, loginUserXml.getDailyOpenApp());
                } else {
                    delegate.userLoginDelegate(loginUserXml.getStatus(), loginUserXml.getTerm(), loginUserXml, null);
                }
            }

            @Override
            public void onFailure(Call<LoginUserXml> call, Throwable t) {
                delegate.userLoginDelegate("error", Constants.basicErrorTxt, null, null);
            }
        });
    }

    /**
     * Settings is written before the delegate runs, so a delegate that reads Settings after "OK"
     * sees the new user id, nick, avatar URL and the email and confirmation values.
     */
    static void saveUser(Context context, LoginUserXml loginUserXml) {
        Settings.setUserId(context, loginUserXml.getUserId());
        Settings.setUserNick(context, loginUserXml.getUserNick());
        Settings.setUserAvatarImageUrl(context, loginUserXml.getAvatarUrl());
        Settings.setNeedEmail(context, loginUserXml.getNeedEmail());
        Settings.setNeedConfirm(context, loginUserXml.getNeedConfirm());
        Settings.setRegConfirmMax(context, loginUserXml.getRegConfirmMax());
    }
}
