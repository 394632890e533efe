package com.loginmodule.settings;

import android.content.Context;

import com.qualania.util.Util;

/**
 * Helpers of the sign-in screens.
 */
public class LoginUtil {

    /**
     * Reports the seconds spent on a sign-in screen (splash, login, register) as a duration
     * statistic of media type "0".
     */
    public static void measureTime(Context context, long seconds) {
        Util.collectMediaDurationStats(context, "0", "0", "0", String.valueOf(seconds));
    }
}
