/*
 * Carries a support mail: the sender fills recipient, cc, title, body, user name and sender id
 * through setters, and the recipient, title, body and user name can be read back.
 */
package com.as.common.messages;

/**
 * A support mail record exchanged with the server.
 */
public class SupportMail extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Strings are stored as passed, with no trimming or checks; an empty body or a null title is
     * kept as is.
     */
    private String body;
    /**
     * cc and senderId are typed Object, so they take any value without conversion.
     */
    private Object cc;
    private String recipient;
    private Object senderId;
    private String title;
    private String userName;

    public void setBody(String body) {
        this.body = body;
    }

    public void setCc(Object cc) {
        this.cc = cc;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setSenderId(Object senderId) {
        this.senderId = senderId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBody() {
        return body;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }
}
