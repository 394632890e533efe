/*
 * Each getter asks RetrofitClient for its XML client and creates a proxy for one service
 * interface. Nothing is cached here, so every call builds a new proxy.
 */
package com.loginmodule.retrofit;

import com.loginmodule.network.delete.DeleteAccountXmlService;
import com.loginmodule.network.pojo.LoginUserXmlService;
import com.loginmodule.network.register.RegisterUserXmlService;
import com.qualania.network.RetrofitClient;

/**
 * Services of the login module, on the app's shared client (RetrofitClient, same server).
 */
public class RetrofitUtil {

    /**
     * Callers use the proxy at once, as UserRegister does with
     * getRegisterUserXmlService().registerUser(...).enqueue(...).
     */
    public static DeleteAccountXmlService getDeleteAccountXmlService() {
        return RetrofitClient.getXmlClient().create(DeleteAccountXmlService.class);
    }

    public static RegisterUserXmlService getRegisterUserXmlService() {
        return RetrofitClient.getXmlClient().create(RegisterUserXmlService.class);
    }

    public static LoginUserXmlService getLoginUserXmlService() {
        return RetrofitClient.getXmlClient().create(LoginUserXmlService.class);
    }
}
