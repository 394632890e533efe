package com.loginmodule.pojo;

/**
 * Login request data: the action ("1" for an email login), email and password.
 */
public class User {
    private String action;
    private String email;
    private String password;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
