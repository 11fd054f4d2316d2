package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A session message exchanged with the server.
 */
public class SessionMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String moduleName;
    private String operation;
    private int action;
    private Object newName;
    private String oldName;
    private Object parentId;
    private BigDecimal rate;
    private int type;
    private int requestCode;
    private String requestName;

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
}
