/*
 * Stores the signed-in user's profile, balances, push token and small maps as strings in one
 * private SharedPreferences file, writing each change with commit. Every getter supplies a default
 * when its key is absent, so a fresh install reads as a guest with empty values. Maps are saved as
 * Gson JSON strings and read back through getMap. clearSettings wipes the file but carries the
 * push token over.
 */
package com.loginmodule.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The signed-in user's settings in one private preferences file. A guest has the user id "0".
 */
public class Settings {
    /**
     * File name passed to getSharedPreferences; changing it would leave every stored value behind
     * in the old file.
     */
    private static final String XML_KEY = "login_settings_prefs.xml";
    /**
     * These key strings are what is stored on disk; renaming one loses the value saved under the
     * old key.
     */
    private static final String USER_ID = "key_user_r";
    private static final String USER_NICK = "key_user_nick";
    private static final String USER_AVATAR = "key_user_avatar";
    private static final String NEED_EMAIL = "key_need_email";
    private static final String NEED_CONFIRM = "key_need_confirm";
    private static final String REG_CONFIRM_MAX = "key_reg_confirm_max";
    private static final String REG_ID_TOKEN = "key_reg_id_token";
    private static final String COINS = "key_coins";
    private static final String POINTS = "key_points";
    private static final String SHOW_AVATAR = "key_show_avatar";
    private static final String POLL_ANSWER_IDS = "key_poll_answer_ids";
    private static final String LINEUP_UPLOAD_SHARED = "key_lineup_upload_shared";

    private static SharedPreferences getSharedPref(Context context) {
        return context.getSharedPreferences(XML_KEY, Context.MODE_PRIVATE);
    }

    /**
     * commit returns only after the write reaches disk, so the caller's thread waits; its boolean
     * result is not checked.
     */
    private static void putString(Context context, String key, String value) {
        getSharedPref(context).edit().putString(key, value).commit();
    }

    public static String getUserId(Context context) {
        // The default "0" is the guest id, and it is also what getUserId returns after
        // clearSettings.
        return getSharedPref(context).getString(USER_ID, "0");
    }

    public static void setUserId(Context context, String userId) {
        putString(context, USER_ID, userId);
    }

    public static String getUserNick(Context context) {
        return getSharedPref(context).getString(USER_NICK, "");
    }

    public static void setUserNick(Context context, String nick) {
        putString(context, USER_NICK, nick);
    }

    public static String getUserAvatarImageUrl(Context context) {
        return getSharedPref(context).getString(USER_AVATAR, "");
    }

    public static void setUserAvatarImageUrl(Context context, String url) {
        putString(context, USER_AVATAR, url);
    }

    /**
     * "1" when the user has not given an email yet.
     */
    public static String getNeedEmail(Context context) {
        return getSharedPref(context).getString(NEED_EMAIL, "0");
    }

    public static void setNeedEmail(Context context, String needEmail) {
        putString(context, NEED_EMAIL, needEmail);
    }

    /**
     * "1" when the user's email is not confirmed yet.
     */
    public static String getNeedConfirm(Context context) {
        return getSharedPref(context).getString(NEED_CONFIRM, "0");
    }

    public static void setNeedConfirm(Context context, String needConfirm) {
        putString(context, NEED_CONFIRM, needConfirm);
    }

    /**
     * How often the confirmation was asked for; parsed as an int.
     */
    public static String getRegConfirmMax(Context context) {
        return getSharedPref(context).getString(REG_CONFIRM_MAX, "0");
    }

    public static void setRegConfirmMax(Context context, String regConfirmMax) {
        putString(context, REG_CONFIRM_MAX, regConfirmMax);
    }

    public static String getRegIdToken(Context context) {
        return getSharedPref(context).getString(REG_ID_TOKEN, "");
    }

    public static void setRegIdToken(Context context, String token) {
        putString(context, REG_ID_TOKEN, token);
    }

    public static String getCoins(Context context) {
        // Balances default to "" rather than "0", unlike the flags above.
        return getSharedPref(context).getString(COINS, "");
    }

    public static void setCoins(Context context, String coins) {
        putString(context, COINS, coins);
    }

    public static String getPoints(Context context) {
        return getSharedPref(context).getString(POINTS, "");
    }

    public static void setPoints(Context context, String points) {
        putString(context, POINTS, points);
    }

    /**
     * User ids that were already offered an avatar.
     */
    public static HashMap<String, String> getShowAvatar(Context context) {
        return getMap(context, SHOW_AVATAR);
    }

    public static void setShowAvatar(Context context, HashMap<String, String> showAvatar) {
        // The whole map is rewritten as one JSON string each time, so callers read the map, change
        // it and pass the full map back.
        putString(context, SHOW_AVATAR, new Gson().toJson(showAvatar));
    }

    /**
     * Poll id to the id of the answer the user chose.
     */
    public static HashMap<String, String> getPollAnswerIds(Context context) {
        return getMap(context, POLL_ANSWER_IDS);
    }

    public static void setPollAnswerIds(Context context, HashMap<String, String> pollAnswerIds) {
        putString(context, POLL_ANSWER_IDS, new Gson().toJson(pollAnswerIds));
    }

    /**
     * Stored as a boolean, unlike the string values above, so it has to be read with getBoolean
     * under the same key.
     */
    public static void setLineupUploadShared(Context context, boolean shared) {
        getSharedPref(context).edit().putBoolean(LINEUP_UPLOAD_SHARED, shared).commit();
    }

    /**
     * Signs the user out: everything but the device's push token is removed, so the user id is
     * "0" again.
     */
    public static void clearSettings(Context context) {
        // Read the token first, because clear removes it along with everything else.
        String token = getRegIdToken(context);
        // The editor applies clear before the puts of the same commit, so the token survives.
        // Example: with user "42" and token "abc" stored, only token "abc" is left and getUserId
        // returns "0".
        getSharedPref(context).edit().clear().putString(REG_ID_TOKEN, token).commit();
    }

    private static HashMap<String, String> getMap(Context context, String key) {
        // An absent key yields "", which Gson parses to null; the next line turns that into an
        // empty map.
        HashMap<String, String> map = new Gson().fromJson(getSharedPref(context).getString(key, ""),
                new TypeToken<HashMap<String, String>>(){}.getType());
        // Each call returns a new mutable map; changes reach storage only through the matching
        // setter.
        return map != null ? map : new HashMap<>();
    }
}
