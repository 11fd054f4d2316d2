/*
 * Holds an email address and a numeric message type for one outgoing or incoming mail, set and
 * read through plain accessors on an AdjustmentEntry base.
 */
package com.as.common.messages;

/**
 * An email message exchanged with the server.
 */
public class EmailMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String email;
    /**
     * Defaults to 0 until setMessageType runs.
     */
    private long messageType;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessageType(long messageType) {
        this.messageType = messageType;
    }

    public String getEmail() {
        return email;
    }

    public long getMessageType() {
        return messageType;
    }
}
