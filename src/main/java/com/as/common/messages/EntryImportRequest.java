/*
 * Carries an import request on an AdjustmentEntry base: an entry id, an entry type, a ledger id
 * and a module name, each filled through its own setter.
 */
package com.as.common.messages;

/**
 * An entry import request sent to the server.
 */
public class EntryImportRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * An int defaulting to 0, so an entry id never set reads the same as id 0.
     */
    private int entryId;
    private String entryType;
    /**
     * Typed Object, so any ledger key form the caller chooses is stored as is.
     */
    private Object ledgerId;
    private String moduleName;

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public void setLedgerId(Object ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
