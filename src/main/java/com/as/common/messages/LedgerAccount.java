package com.as.common.messages;

import java.util.Date;
import java.util.Vector;

/**
 * A ledger account record exchanged with the server.
 */
public class LedgerAccount extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String accountType;
    private long batchId;
    private Date createdDate;
    private String name;
    private Object newParentId;
    private Object parentId;
    private String previousName;
    private Vector rateList;
    private long typeCode;
    private boolean deletionRequest;
    private boolean modifyRequest;

    public String getAccountType() {
        return accountType;
    }

    public long getBatchId() {
        return batchId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getName() {
        return name;
    }

    public Object getNewParentId() {
        return newParentId;
    }

    public Object getParentId() {
        return parentId;
    }

    public String getPreviousName() {
        return previousName;
    }

    public Vector getRateList() {
        return rateList;
    }

    public long getTypeCode() {
        return typeCode;
    }

    public boolean isDeletionRequest() {
        return deletionRequest;
    }

    public boolean isModifyRequest() {
        return modifyRequest;
    }
}
