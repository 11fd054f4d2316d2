/*
 * Builds a stock audit request: the sender sets account, branch, period, module and command
 * through setters, and only the command and the period id can be read back through this class's
 * getters.
 */
package com.as.common.messages;

/**
 * A stock audit request sent to the server.
 */
public class StockAuditRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * The three ids are primitive longs, so any left unset go out as 0, not null.
     */
    private long accountId;
    private long branchId;
    /**
     * Command and module name are free strings stored without checks; a null is kept as null.
     */
    private String command;
    private String moduleName;
    private long periodId;

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    public String getCommand() {
        return command;
    }

    public long getPeriodId() {
        return periodId;
    }
}
