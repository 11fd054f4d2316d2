package com.as.common.messages;

/**
 * An account profile record exchanged with the server: what every ledger and group is (the
 * account records extend it). Its account code is a number, 0 unless the account has another; the
 * ledger's text code is {@link Account#getCode()}.
 */
public class AccountProfile extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long accountCode;
    /**
     * Account2.getAccountId returns this id as text.
     */
    private long id;
    private String name;
    /**
     * remarks has no setter here, so it is null on a new instance.
     */
    private String remarks;
    private long stateId;
    /**
     * This one object backs Account2's getGstDetails, getTaxDetails and getGstInfo, so a change
     * through any of them is seen by all.
     */
    private com.as.common.TaxInfo taxInfo;

    public long getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(long accountCode) {
        this.accountCode = accountCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarks() {
        return remarks;
    }

    public long getStateId() {
        return stateId;
    }

    public void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public com.as.common.TaxInfo getTaxInfo() {
        return taxInfo;
    }

    public void setTaxInfo(com.as.common.TaxInfo taxInfo) {
        this.taxInfo = taxInfo;
    }
}
