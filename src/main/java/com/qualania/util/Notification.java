package com.qualania.util;

import org.simpleframework.xml.Attribute;

/**
 * An in-app notification, as the main data brings it and as SharedSettings stores it (JSON).
 * dismissable "0" may not be dismissed (full-screen), "2" may be deleted from the home list;
 * isShowed "1" once the user has seen it.
 */
public class Notification {
    @Attribute(required = false)
    private String id;
    @Attribute(required = false)
    private String title;
    @Attribute(required = false)
    private String message;
    @Attribute(required = false)
    private String icon;
    @Attribute(required = false)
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
