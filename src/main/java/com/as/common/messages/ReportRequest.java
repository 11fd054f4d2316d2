package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A report request sent to the server.
 */
public class ReportRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long accountId;
    private BigDecimal amount;
    private long batchId;
    private boolean detailed;
    private Object fromDate;
    private long itemId;
    private long locationId;
    private String moduleName;
    private String oldName;
    private String reportType;
    private int status;
    private Object toDate;
    private long typeId;

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    public void setFromDate(Object fromDate) {
        this.fromDate = fromDate;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToDate(Object toDate) {
        this.toDate = toDate;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getReportType() {
        return reportType;
    }
}
