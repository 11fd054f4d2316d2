/*
 * Holds a user id with four values named for today, the month and the pending part of each. Each
 * is an untyped value with a plain getter and setter pair, and nothing is checked, so any of them
 * may be null.
 */
package com.as.common.messages.crm;

/**
 * A crm user entry record exchanged with the server.
 */
public class CrmUserEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object userId;
    /**
     * Typed Object, so callers must know the runtime type the sender stored and cast to it.
     */
    private Object month;
    private Object pendingMonth;
    private Object pendingToday;
    private Object today;

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getMonth() {
        return month;
    }

    public void setMonth(Object month) {
        this.month = month;
    }

    public Object getPendingMonth() {
        return pendingMonth;
    }

    public void setPendingMonth(Object pendingMonth) {
        this.pendingMonth = pendingMonth;
    }

    public Object getPendingToday() {
        return pendingToday;
    }

    public void setPendingToday(Object pendingToday) {
        this.pendingToday = pendingToday;
    }

    public Object getToday() {
        return today;
    }

    public void setToday(Object today) {
        this.today = today;
    }
}
