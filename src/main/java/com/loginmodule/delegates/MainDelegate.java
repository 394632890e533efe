package com.loginmodule.delegates;

import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.network.userAdd.DailyOpenApp;

/**
 * Result of a login (email, Facebook, Google) or of a registration. On anything but "OK" the
 * second argument is the term key of the error.
 */
public interface MainDelegate {

    void userLoginDelegate(String result, String term, LoginUserXml loginUserXml, DailyOpenApp dailyOpenApp);

    void registerDelegate(String status, String message);
}
