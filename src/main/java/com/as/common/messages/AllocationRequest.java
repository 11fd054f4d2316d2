/*
 * Bundles a company and user identity with a raw vector of allocations and a command and status
 * string for one allocation request. Company and user have getter and setter pairs, while
 * allocations, command and status can only be set here, so code reading this object back sees just
 * the two identities.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * An allocation request sent to the server.
 */
public class AllocationRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object companyId;
    private Object userId;
    private Vector allocations;
    private String command;
    private String status;

    public Object getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public void setAllocations(Vector allocations) {
        this.allocations = allocations;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
