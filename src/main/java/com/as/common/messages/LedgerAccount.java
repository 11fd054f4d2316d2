/*
 * Extends Account2 with the details of a change to a ledger account. The batch id and type code
 * can be set. The creation date, new parent, previous name, rate list and the delete and modify
 * flags can only be read here.
 */
package com.as.common.messages;

import java.util.Date;
import java.util.Vector;

/**
 * A ledger account record exchanged with the server: the account with the change it carries.
 */
public class LedgerAccount extends Account2 {

    private static final long serialVersionUID = 1L;

    private long batchId;
    private Date createdDate;
    private Object newParentId;
    private String previousName;
    /**
     * A raw Vector whose element type this class does not fix, so readers must cast each element.
     */
    private Vector rateList;
    private long typeCode;
    /**
     * Both flags default to false until the sender fills them in.
     */
    private boolean deletionRequest;
    private boolean modifyRequest;


    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }


    public Object getNewParentId() {
        return newParentId;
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

    public void setTypeCode(long typeCode) {
        this.typeCode = typeCode;
    }

    public boolean isDeletionRequest() {
        return deletionRequest;
    }

    public boolean isModifyRequest() {
        return modifyRequest;
    }
}
