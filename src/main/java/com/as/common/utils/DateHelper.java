package com.as.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date arithmetic, comparison and formatting shared by the date fields, exports and messages.
 * Whether date fields carry the time of entry is the "DateWithTime" preference.
 */
public final class DateHelper {

    private static final DateHelper INSTANCE = new DateHelper();

    private volatile boolean timeEnabled;

    private DateHelper() {
        // Read once here; a changed preference takes effect only after refresh().
        timeEnabled = PreferenceStore.getInstance().getBoolean("DateWithTime", false);
    }

    public static DateHelper getInstance() {
        return INSTANCE;
    }

    /** Re-reads the time preference and the server's clock offset. */
    public static void refresh() {
        INSTANCE.timeEnabled = PreferenceStore.getInstance().getBoolean("DateWithTime", false);
        ClockSync.refresh();
    }

    /** True when date fields carry the time of entry as well as the day. */
    public boolean isTimeEnabled() {
        return timeEnabled;
    }

    /**
     * Compares the calendar days of two dates: -1 when the first day is earlier, 0 on the same
     * day, 1 when it is later. A null date counts as earlier than any date.
     */
    public static int compareDates(Date first, Date second) {
        if (first == null || second == null) {
            // Two nulls compare as 0; null against a date gives -1 or 1 by its side.
            return first == second ? 0 : first == null ? -1 : 1;
        }
        // Both dates are cut to midnight first, so their times never affect the result; signum
        // keeps it to -1, 0 or 1.
        return Integer.signum(normalize(first).compareTo(normalize(second)));
    }

    /** The date at the start of its day (00:00:00.000). */
    public static Date normalize(Date date) {
        // Calendar uses the default zone, so day boundaries are local ones.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /** The start of the server's current day. */
    public static Date today() {
        // The server's current instant, cut to midnight on the local calendar.
        return normalize(new Date(ClockSync.now()));
    }

    /**
     * The date moved by the amount of units: "D" days, "M" months, "Y" years (negative amounts
     * move back). For example 30 Jan 2024 plus 1 "M" gives 29 Feb 2024.
     */
    public static Date addInterval(Date date, int amount, String unit) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if ("M".equalsIgnoreCase(unit)) {
            // Calendar clamps the day to the month's length, so months do not reverse: 31 Jan 2024
            // plus 1 "M" minus 1 "M" gives 29 Jan.
            cal.add(Calendar.MONTH, amount);
        } else if ("Y".equalsIgnoreCase(unit)) {
            cal.add(Calendar.YEAR, amount);
        } else if ("D".equalsIgnoreCase(unit)) {
            cal.add(Calendar.DAY_OF_MONTH, amount);
        } else {
            // A null or unknown unit ends here; case is ignored, so "m" works as "M".
            throw new IllegalArgumentException("Unknown date unit: " + unit);
        }
        return cal.getTime();
    }

    /** The day-month-year form the GST returns use, e.g. "05-Mar-2024". */
    public static SimpleDateFormat getDisplayFormat() {
        // Locale.ENGLISH keeps the month abbreviations in English whatever the default locale.
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    }

    /** The date as "dd/MM/yyyy", followed by " HH:mm:ss" when the time is wanted. */
    public String formatDateTime(Date date, boolean withTime) {
        // Whether the time is shown is the caller's argument; isTimeEnabled is not consulted here.
        return new SimpleDateFormat(withTime ? "dd/MM/yyyy HH:mm:ss" : "dd/MM/yyyy").format(date);
    }

    /** The server's current time in the zone, e.g. "Tue Mar 05, 2024 14:07:09 IST". */
    public static String formatInZone(TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat("E MMM dd, yyyy HH:mm:ss zz");
        // Only the display zone changes; the instant shown is always the server's current time.
        format.setTimeZone(zone);
        return format.format(new Date(ClockSync.now()));
    }
}
