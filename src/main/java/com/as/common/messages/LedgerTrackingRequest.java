/*
 * Builds a request to track a ledger account over a period. The caller sets the account's id, code
 * and name, the date range, a report mode, a duplicate flag and a user. The reader gets back the
 * account id, both dates and the report mode.
 */
package com.as.common.messages;

/**
 * A ledger tracking request sent to the server.
 */
public class LedgerTrackingRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object accountCode;
    private long accountId;
    private Object accountName;
    /**
     * Stays false unless the caller sets it.
     */
    private boolean duplicateRequest;
    private Object fromDate;
    /**
     * A free String; this class does not fix the values it may take.
     */
    private String reportMode;
    private Object toDate;
    /**
     * An Object, so the reader must cast it to the sender's user id type.
     */
    private Object userId;

    public void setAccountCode(Object accountCode) {
        this.accountCode = accountCode;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountName(Object accountName) {
        this.accountName = accountName;
    }

    public void setDuplicateRequest(boolean duplicateRequest) {
        this.duplicateRequest = duplicateRequest;
    }

    public void setFromDate(Object fromDate) {
        this.fromDate = fromDate;
    }

    public Object getFromDate() {
        return fromDate;
    }

    public void setReportMode(String reportMode) {
        this.reportMode = reportMode;
    }

    public String getReportMode() {
        return reportMode;
    }

    public void setToDate(Object toDate) {
        this.toDate = toDate;
    }

    public Object getToDate() {
        return toDate;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }
}
