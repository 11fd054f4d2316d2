package com.as.common.messages;

/**
 * A contact person message exchanged with the server.
 */
public class ContactPersonMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Typed Object, so callers must cast it. No setter is offered here.
     */
    private Object contactPersonId;

    public Object getContactPersonId() {
        return contactPersonId;
    }
}
