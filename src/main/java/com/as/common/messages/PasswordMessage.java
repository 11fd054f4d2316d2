package com.as.common.messages;

/**
 * A password message exchanged with the server.
 */
public class PasswordMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String msg_key;
    private String password;
    private String type;

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }
}
