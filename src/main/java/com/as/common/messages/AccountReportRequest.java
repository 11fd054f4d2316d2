package com.as.common.messages;

/**
 * An account report request sent to the server.
 */
public class AccountReportRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setters exist, so accountId is 0 and reportType is null on a new instance.
     */
    private long accountId;
    private String reportType;

    public long getAccountId() {
        return accountId;
    }

    public String getReportType() {
        return reportType;
    }
}
