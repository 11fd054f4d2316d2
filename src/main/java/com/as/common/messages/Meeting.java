/*
 * Exposes a meeting's budget, date, punctuality time, start time and venue, all read-only here.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A meeting record exchanged with the server.
 */
public class Meeting extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * A BigDecimal, so the budget keeps exact decimal digits.
     */
    private BigDecimal budget;
    private Date meetingDate;
    /**
     * The times are plain Objects while the date is a Date, so readers cast them to the sender's
     * type.
     */
    private Object punctualityTime;
    private Object startTime;
    private String venue;

    public BigDecimal getBudget() {
        return budget;
    }

    public Date getMeetingDate() {
        return meetingDate;
    }

    public Object getPunctualityTime() {
        return punctualityTime;
    }

    public Object getStartTime() {
        return startTime;
    }

    public String getVenue() {
        return venue;
    }
}
