package com.loginmodule.main;

import android.content.Context;

import com.loginmodule.delegates.MainDelegate;
import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.retrofit.RetrofitUtil;
import com.qualania.util.Constants;

import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration on the server with the form's fields (term id to value). The new user is stored in
 * Settings and signed in, and the delegate gets the reply as after a login (totals and the reward);
 * then the status and the term of the message to show.
 */
public class UserRegister {

    public UserRegister(Context context, LinkedHashMap<String, String> fields, MainDelegate delegate) {
        fields.put("app_id", "7");
        RetrofitUtil.getRegisterUserXmlService().registerUser(fields, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<LoginUserXml>() {
            @Override
            public void onResponse(Call<LoginUserXml> call, Response<LoginUserXml> response) {
                LoginUserXml loginUserXml = response.body();
                if (!response.isSuccessful() || loginUserXml == null) {
                    delegate.registerDelegate("error", Constants.basicErrorTxt);
                    return;
                }
                if (loginUserXml.getStatus().equals("OK")) {
                    UserLogin.saveUser(context, loginUserXml);
                    delegate.userLoginDelegate("OK", "", loginUserXml, loginUserXml.getDailyOpenApp());
                }
                delegate.registerDelegate(loginUserXml.getStatus(), loginUserXml.getTerm());
            }

            @Override
            public void onFailure(Call<LoginUserXml> call, Throwable t) {
                delegate.registerDelegate("error", Constants.basicErrorTxt);
            }
        });
    }
}
