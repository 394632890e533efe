package com.loginmodule.main;

import android.content.Context;
import android.util.Log;

import com.loginmodule.retrofit.RetrofitUtil;
import com.loginmodule.settings.Settings;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the server the device's push token, whether notifications are on ("7") or off ("0") and
 * the app id, for the signed-in user or the guest ("0").
 */
public class SendToken {

    private final Context context;
    private final String fcmToken;
    private final String appNotifications;
    private final String appId;

    public SendToken(Context context, String fcmToken, String appNotifications, String appId) {
        this.context = context;
        this.fcmToken = fcmToken;
        this.appNotifications = appNotifications;
        this.appId = appId;
    }

    public void sendStartToken() {
        HashMap<String, String> params = new HashMap<>();
        params.put("p", "push_token");
        params.put("app_id", appId);
        params.put("user_id", Settings.getUserId(context));
        params.put("token", fcmToken);
        params.put("app_notifications", appNotifications);
        RetrofitUtil.getLoginUserXmlService().sendToken(params, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The server only keeps the token; its reply holds nothing for the app.
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.w("SendToken", "push token not sent", t);
            }
        });
    }
}
