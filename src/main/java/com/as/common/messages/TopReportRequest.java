/*
 * Builds a request for a top report: count, type, the fast flag, a filter, rows, a date range and
 * the module name are each set through a setter that stores its argument unchanged.
 */
package com.as.common.messages;

/**
 * A top report request sent to the server.
 */
public class TopReportRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * count and type are ints and fast a boolean, so left unset they go out as 0 and false.
     */
    private int count;
    private boolean fast;
    /**
     * filter, rows and both dates are typed Object, so each holds whatever type the caller passes,
     * and the two dates are not compared here.
     */
    private Object filter;
    private Object fromDate;
    private String moduleName;
    private Object rows;
    private Object toDate;
    private int type;

    public void setCount(int count) {
        this.count = count;
    }

    public void setFast(boolean fast) {
        this.fast = fast;
    }

    public void setFilter(Object filter) {
        this.filter = filter;
    }

    public void setFromDate(Object fromDate) {
        this.fromDate = fromDate;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }

    public void setToDate(Object toDate) {
        this.toDate = toDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
