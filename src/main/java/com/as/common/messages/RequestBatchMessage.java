/*
 * Groups a Vector of requests with a type id, a module name and a duplicate-request flag. The
 * requests and the type id can be read back.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * A request batch message exchanged with the server.
 */
public class RequestBatchMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private boolean duplicateRequest;
    private String moduleName;
    private Vector requests;
    private long typeId;

    public void setDuplicateRequest(boolean duplicateRequest) {
        this.duplicateRequest = duplicateRequest;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Vector getRequests() {
        return requests;
    }

    public long getTypeId() {
        return typeId;
    }

    /**
     * Keeps the caller's Vector, not a copy, so adding to it after the call also changes what
     * getRequests returns.
     */
    public void setRequests(Vector requests) {
        this.requests = requests;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
