/*
 * Keeps user settings in one private SharedPreferences file. Avatar choices and stat counters are
 * stored as plain strings, while blocked users and notifications are stored as Gson JSON. Every
 * accessor opens the file through getSharedPref, so callers only pass a Context. The string
 * getters return an empty string when nothing is stored. The blocked-user getter can return null,
 * while the notification getter returns an empty map instead.
 */
package com.qualania.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SharedSettings {
    private static final String XML_KEY = "ligapro_settings_prefs.xml";
    private static final String USER_AVATAR_FACE = "key_user_avatar_face";
    private static final String KEY_MEDIA_STAT = "key_media_stat";
    private static final String KEY_SPONSOR_STAT = "key_sponsor_stat";
    private static final String KEY_USER_STAT = "number_of_user_stats";
    private static final String USER_AVATAR_FACE_FEMALE = "key_user_avatar_face_female";
    private static final String DEFAULT_STAT = "";
    private static final String KEY_BLOCKED_USERS = "key_blocked_users";
    private static final String NOTIFICATIONS = "user_notifications";

    private static SharedPreferences getSharedPref(Context context) {
        return context.getSharedPreferences(XML_KEY, Context.MODE_PRIVATE);
    }

    public static void setAvatarFacesMen(Context context,String chosenFace){
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString(USER_AVATAR_FACE, chosenFace);
        // commit writes synchronously and waits until the value is stored. setBlockedUserIds uses
        // apply, which returns before the write completes.
        editor.commit();
    }

    public static String getAvatarFacesMen(Context context){
        return getSharedPref(context).getString(USER_AVATAR_FACE,"");
    }

    public static void setAvatarFacesFemale(Context context,String chosenFace){
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString(USER_AVATAR_FACE_FEMALE, chosenFace);
        editor.commit();
    }

    public static String getAvatarFacesFemale(Context context){
        return getSharedPref(context).getString(USER_AVATAR_FACE_FEMALE,"");
    }

    public static void setUserStat(Context context,String stat){
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString(KEY_USER_STAT, stat);
        editor.commit();
    }

    public static void setSponsorStat(Context context,String stat){
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString(KEY_SPONSOR_STAT, stat);
        editor.commit();
    }

    public static void setMediaDurationStat(Context context,String stat){
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString(KEY_MEDIA_STAT, stat);
        editor.commit();
    }

    public static String getUserStat(Context context){
        return getSharedPref(context).getString(KEY_USER_STAT,DEFAULT_STAT);
    }

    public static String getSponsorStat(Context context){
        return getSharedPref(context).getString(KEY_SPONSOR_STAT,DEFAULT_STAT);
    }

    public static String getMediaDurationStat(Context context){
        return getSharedPref(context).getString(KEY_MEDIA_STAT,DEFAULT_STAT);
    }


/**
 * Reads the stored map, adds or replaces the entry for userId, and writes the whole map back as
 * JSON. Each userId holds a single blocked id, so a second block for the same userId overwrites
 * the first: {"7":"12"} followed by (7, 15) gives {"7":"15"}.
 */
public static void setBlockedUserIds(Context context, String userId, String blockedUserId){
    SharedPreferences.Editor editor = getSharedPref(context).edit();

    HashMap<String,String> userIdsMap = getBlockedUsersIds(context);

    // Before anything has been stored, the getter returns null, so a fresh map is started.
    if (userIdsMap == null){
        userIdsMap = new HashMap<>();
    }

    userIdsMap.put(userId,blockedUserId);
    editor.putString(KEY_BLOCKED_USERS, new Gson().toJson(userIdsMap));
    editor.apply();
}

public static HashMap<String,String> getBlockedUsersIds(Context context){
    String json = getSharedPref(context).getString(KEY_BLOCKED_USERS,"" );
    // The empty default parses to null, so this returns null until a blocked user has been saved.
    return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>(){}.getType());
}

    public static void setNotificationsLinkFromGson(Context context,HashMap<String, Notification> notifications) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString(NOTIFICATIONS, new Gson().toJson(notifications));
        editor.commit();
    }


    public static LinkedHashMap<String, Notification> getNotificationsLinkFromGson(Context context) {
        // The null default makes Gson return null when nothing has been saved, and the check below
        // turns that into an empty map.
        String json = getSharedPref(context).getString(NOTIFICATIONS, null);
        // Asking for a LinkedHashMap keeps the entries in the order they appear in the stored
        // JSON.
        Type type = new TypeToken<LinkedHashMap<String, Notification>>() {
        }.getType();
        LinkedHashMap<String, Notification> notifications = new Gson().fromJson(json, type);

        if (notifications == null)
        {
            notifications = new LinkedHashMap<String, Notification>();
        }

        return notifications;
    }

}
