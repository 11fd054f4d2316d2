/*
 * Holder extending AdjustmentEntry for a message key, a password string, a type string and a
 * verified flag, each with its own getter and setter. The password is held as an ordinary String
 * field.
 */
package com.as.common.messages;

/**
 * A password message exchanged with the server.
 */
public class PasswordMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String msg_key;
    private String password;
    private String type;
    /** The server's answer: whether the password was the right one. */
    private boolean verified;

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return type;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * The flag defaults to false, so an instance on which this is never called reads as not
     * verified.
     */
    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
