package com.as.common.messages;

/**
 * A ledger info record exchanged with the server.
 */
public class LedgerInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object branchName;
    private long id;
    private String ledgerType;
    private String name;

    public Object getBranchName() {
        return branchName;
    }

    public long getId() {
        return id;
    }

    public String getLedgerType() {
        return ledgerType;
    }

    public String getName() {
        return name;
    }
}
