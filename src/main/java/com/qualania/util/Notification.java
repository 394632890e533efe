package com.qualania.util;

/**
 * An in-app notification, stored as JSON by SharedSettings. dismissable "0" may not be dismissed
 * (full-screen), "2" may be deleted from the home list; isShowed "1" once the user has seen it.
 */
public class Notification {
    private String id;
    private String title;
    private String message;
    private String icon;
    private String dismissable;
    private String isShowed;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public String getDismissable() {
        return dismissable;
    }

    public String getIsShowed() {
        return isShowed;
    }

    public void setIsShowed(String isShowed) {
        this.isShowed = isShowed;
    }
}
