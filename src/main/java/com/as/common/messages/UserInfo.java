/*
 * Exposes a user's mobile, user name, actual name, contact number, mobile number and role as
 * Object values read through getters only.
 */
package com.as.common.messages;

/**
 * An user info record exchanged with the server.
 */
public class UserInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * mobile and mobileNo are two distinct fields with their own getters; neither is derived from
     * the other.
     */
    private Object mobile;
    private Object userName;
    private Object actualName;
    private Object contactNo;
    private Object mobileNo;
    /**
     * Every field is typed Object, so readers cast each value to the type that was stored.
     */
    private Object role;

    public Object getMobile() {
        return mobile;
    }

    public Object getUserName() {
        return userName;
    }

    public Object getActualName() {
        return actualName;
    }

    public Object getContactNo() {
        return contactNo;
    }

    public Object getMobileNo() {
        return mobileNo;
    }

    public Object getRole() {
        return role;
    }
}
