/*
 * Holds a bill's number as text, and its bill date, due date and current charge as untyped objects
 * that callers must cast, all exposed through getters.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A feature flags record exchanged with the server.
 */
public class FeatureFlags implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object billDate;
    private String billNo;
    private Object currentCharge;
    private Object dueDate;

    public Object getBillDate() {
        return billDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public Object getCurrentCharge() {
        return currentCharge;
    }

    public Object getDueDate() {
        return dueDate;
    }
}
