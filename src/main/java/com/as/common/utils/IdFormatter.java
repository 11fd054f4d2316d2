package com.as.common.utils;

import com.as.common.FinancialYear;

import java.util.Calendar;
import java.util.Date;

/**
 * Formats record ids for display.
 */
public final class IdFormatter {

    private IdFormatter() {
    }

    /**
     * The id with the financial year it belongs to, e.g. 12 in the year 1 Apr 2024 - 31 Mar 2025
     * gives "12/2024-25". Without a year (or its dates) the id alone is given.
     */
    public static String format(Object id, FinancialYear year) {
        // instanceof also rejects null dates, so a year missing either date falls back to the id
        // alone.
        if (year == null || !(year.getStartDate() instanceof Date) || !(year.getEndDate() instanceof Date)) {
            return String.valueOf(id);
        }
        // Only the end year's last two digits are used, e.g. 2025 % 100 gives 25.
        return id + "/" + yearOf((Date) year.getStartDate()) + "-"
                + AddressJoiner.pad(String.valueOf(yearOf((Date) year.getEndDate()) % 100), 2);
    }

    private static int yearOf(Date date) {
        // The year is read in this computer's default time zone and calendar.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }
}
