package com.as.common.messages;

/**
 * An account profile record exchanged with the server.
 */
public class AccountProfile extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long accountCode;
    private long id;
    private String name;
    private String remarks;
    private long stateId;
    private com.as.common.TaxInfo taxInfo;

    public long getAccountCode() {
        return accountCode;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public long getStateId() {
        return stateId;
    }

    public com.as.common.TaxInfo getTaxInfo() {
        return taxInfo;
    }
}
