package com.as.common.messages.crm;

/**
 * A crm user entry record exchanged with the server.
 */
public class CrmUserEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object userId;
    private Object month;
    private Object pendingMonth;
    private Object pendingToday;
    private Object today;

    public Object getUserId() {
        return userId;
    }

    public Object getMonth() {
        return month;
    }

    public Object getPendingMonth() {
        return pendingMonth;
    }

    public Object getPendingToday() {
        return pendingToday;
    }

    public Object getToday() {
        return today;
    }
}
