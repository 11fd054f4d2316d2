/*
 * Describes what data to fetch: a category, module name, report type, group id, date range and row
 * count, plus a fast flag. All are stored as given, with no checks.
 */
package com.as.common.messages;

/**
 * A data request sent to the server.
 */
public class DataRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private int category;
    private boolean fast;
    /**
     * fromDate and toDate are Object-typed and never compared here, so a range whose start is
     * after its end is stored unchanged.
     */
    private Object fromDate;
    private long groupId;
    private String moduleName;
    private String reportType;
    /**
     * Primitive int, so a request that never calls setRows reports 0.
     */
    private int rows;
    private Object toDate;

    public void setCategory(int category) {
        this.category = category;
    }

    public void setFast(boolean fast) {
        this.fast = fast;
    }

    public void setFromDate(Object fromDate) {
        this.fromDate = fromDate;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setToDate(Object toDate) {
        this.toDate = toDate;
    }

    public String getReportType() {
        return reportType;
    }

    public boolean isFast() {
        return fast;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getRows() {
        return rows;
    }

    public int getCategory() {
        return category;
    }

    public Object getFromDate() {
        return fromDate;
    }

    public Object getToDate() {
        return toDate;
    }
}
