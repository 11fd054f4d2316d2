package com.as.common.messages;

/**
 * A state record record exchanged with the server.
 */
public class StateRecord extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object code;
    private Object nationalityId;

    public Object getCode() {
        return code;
    }

    public Object getNationalityId() {
        return nationalityId;
    }
}
