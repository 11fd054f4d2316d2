package com.as.common;

import java.io.Serializable;
import java.util.Date;

/**
 * A financial year record exchanged with the server.
 */
public class FinancialYear implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date endDate;
    private long id;
    private Date startDate;

    public Date getEndDate() {
        return endDate;
    }

    public long getId() {
        return id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getFrom() {
        return startDate;
    }

    public Date getTo() {
        return endDate;
    }

    /** True when the date lies within the year, both ends included; false for a null date. */
    public boolean contains(java.util.Date date) {
        if (date == null) {
            return false;
        }
        // A null start or end leaves that side open. The end is an exact instant: with an end of
        // 31 March 00:00, 31 March 10:00 falls outside.
        return (startDate == null || !date.before(startDate)) && (endDate == null || !date.after(endDate));
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /** The year's name, its first and last calendar years ("2026-2027"); lists show and find it by it. */
    public String getName() {
        if (startDate == null || endDate == null) {
            return "";
        }
        // Calendar uses the default time zone, so the years can shift at a year boundary. Example:
        // April 2026 to March 2027 gives "2026-2027".
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(startDate);
        int first = calendar.get(java.util.Calendar.YEAR);
        calendar.setTime(endDate);
        return first + "-" + calendar.get(java.util.Calendar.YEAR);
    }

    @Override
    public String toString() {
        return getName();
    }
}
