package com.as.common.utils;

import java.util.Date;

/**
 * Date conversions for requests sent to the server.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /** The date on the same day on the server's calendar (see {@link ClockSync#toServerTime(Date)}). */
    public static Date toServerDate(Date date) {
        // A null date stays null and never reaches the server-clock conversion.
        return date == null ? null : ClockSync.toServerTime(date);
    }

    /** The entry date adjusted to the server's clock; the same as {@link #toServerDate(Date)}. */
    public static Date adjustDate(Date date) {
        return toServerDate(date);
    }

    /** The date as a java.sql.Date for a request; null stays null. */
    public static java.sql.Date toSqlDate(Date date) {
        // Only the millisecond value is copied across; the time of day is kept, not cleared.
        return date == null ? null : new java.sql.Date(date.getTime());
    }

    /** The date as a java.sql.Date for a request; the same as {@link #toSqlDate(Date)}. */
    public static java.sql.Date toDate(Date date) {
        return toSqlDate(date);
    }
}
