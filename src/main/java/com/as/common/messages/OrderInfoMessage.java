/*
 * Holder extending AdjustmentEntry with only setters: callers store an info type string and a
 * reference id of any type. The class declares no getters for either.
 */
package com.as.common.messages;

/**
 * An order info message exchanged with the server.
 */
public class OrderInfoMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String infoType;
    private Object referenceId;

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setReferenceId(Object referenceId) {
        this.referenceId = referenceId;
    }
}
