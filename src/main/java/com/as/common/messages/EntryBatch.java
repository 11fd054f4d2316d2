/*
 * Bundles a raw Vector of entries with a module name and a request type on an AdjustmentEntry
 * base. Callers set the parts and read back the entries and request type.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * An entry batch record exchanged with the server.
 */
public class EntryBatch extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Stored by reference. setEntries keeps the caller's Vector and getEntries returns that same
     * object, so additions made through either side appear in both. A null Vector stays null.
     */
    private Vector entries;
    private String moduleName;
    private String requestType;

    public void setEntries(Vector entries) {
        this.entries = entries;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public Vector getEntries() {
        return entries;
    }

    public String getRequestType() {
        return requestType;
    }
}
