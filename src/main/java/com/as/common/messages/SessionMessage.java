/*
 * Carries one session-related request and its answer. The request is named by operation,
 * requestName and requestCode, with an action, a type, a parent id, old and new names and a rate
 * as arguments. The answer comes back in records or message. Nothing in the class ties the fields
 * to one another: each is set and read on its own.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * A session message exchanged with the server.
 */
public class SessionMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String moduleName;
    private String operation;
    /**
     * action, type and requestCode are int codes that read 0 when unset, so 0 cannot mean "no
     * value" apart from a real code of 0.
     */
    private int action;
    /**
     * newName is Object while oldName is String, and newName has only a getter, so readers cast
     * it.
     */
    private Object newName;
    private String oldName;
    private Object parentId;
    /**
     * rate is a BigDecimal and is null until setRate is called.
     */
    private BigDecimal rate;
    private int type;
    private int requestCode;
    private String requestName;
    /** The server's answer to a "GetCurrentUsers" request: the sessions of the users logged in now. */
    private Vector records;
    /** The server's answer to a request it refused: why (type 5 means a user was registered). */
    private String message;

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public int getAction() {
        return action;
    }

    public Object getNewName() {
        return newName;
    }

    public String getOldName() {
        return oldName;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public int getType() {
        return type;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getRequestName() {
        return requestName;
    }

    public Vector getRecords() {
        return records;
    }

    public void setRecords(Vector records) {
        this.records = records;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public String getOperation() {
        return operation;
    }
}
