/*
 * Carries the outcome of a check: a success flag, a message and a numeric status, plus the state
 * it concerns as an id, a code and an inter-state flag.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A duplicate check record exchanged with the server.
 */
public class DuplicateCheck implements Serializable {

    private static final long serialVersionUID = 1L;

    private String message;
    private long stateId;
    /**
     * Status and success are independent fields, and the class does not tie one to the other. Both
     * booleans read false and both longs read 0 until set.
     */
    private long status;
    private boolean interState;
    private boolean success;
    private String stateCode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getStateId() {
        return stateId;
    }

    public void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public boolean isInterState() {
        return interState;
    }

    public void setInterState(boolean interState) {
        this.interState = interState;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
