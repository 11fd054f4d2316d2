/*
 * A field bag for report exchanges. Callers set the report type, account, date range, count, type
 * and speed flag, and read back result collections such as records, entries, acceptances and
 * reminders, plus an opening balance. Dates, filter and rows are typed as Object, so readers must
 * cast them to whatever the sender stored. Nothing is computed: each getter returns the stored
 * reference or value.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Vector;

/**
 * A report message exchanged with the server.
 */
public class ReportMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * count and type are int and accountId is long, so unset values read as 0 rather than null.
     * The Object and collection fields read as null until assigned.
     */
    private int count;
    private boolean fast;
    private Object filter;
    private Object fromDate;
    private Collection records;
    private Object rows;
    private Object toDate;
    private int type;
    private Vector acceptances;
    private Vector entries;
    /**
     * An unset opening balance reads as null, not zero, so sums built on it need a null check.
     */
    private BigDecimal openingBalance;
    private Vector reminders;
    private String reportType;
    private long accountId;
    private String oldName;

    public int getCount() {
        return count;
    }

    public boolean isFast() {
        return fast;
    }

    public Object getFilter() {
        return filter;
    }

    public Object getFromDate() {
        return fromDate;
    }

    /**
     * Returns the stored Collection itself, so edits made by the caller change this message's
     * contents.
     */
    public Collection getRecords() {
        return records;
    }

    public Object getRows() {
        return rows;
    }

    public Object getToDate() {
        return toDate;
    }

    public int getType() {
        return type;
    }

    public Vector getAcceptances() {
        return acceptances;
    }

    public void setAcceptances(Vector acceptances) {
        this.acceptances = acceptances;
    }

    public Vector getEntries() {
        return entries;
    }

    public BigDecimal getOpeningBalance() {
        return openingBalance;
    }

    public Vector getReminders() {
        return reminders;
    }

    public String getReportType() {
        return reportType;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getOldName() {
        return oldName;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setFast(boolean fast) {
        this.fast = fast;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRecords(Collection records) {
        this.records = records;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFromDate(Object fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Object toDate) {
        this.toDate = toDate;
    }

    public void setReminders(Vector reminders) {
        this.reminders = reminders;
    }
}
