/*
 * Builds local-time dates with a 1-based month helper and checks four things in DateHelper: day
 * comparison that ignores the time of day, adding days, months or years, truncation to midnight,
 * and the display format.
 */
package com.as.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Day comparison and date arithmetic.
 */
public class DateHelperTest {

    @BeforeClass
    public static void isolatePreferences() {
        // Keeps preference files in a temporary folder for this class's run.
        System.setProperty("asui.prefs.dir", System.getProperty("java.io.tmpdir") + "/asui-test-prefs");
    }

    /**
     * Calendar months start at 0, hence month - 1, so date(2024, 3, 5, ...) is 5 March.
     */
    private static Date date(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month - 1, day, hour, minute).getTime();
    }

    @Test
    public void comparesCalendarDays() {
        // Times of 9:00 and 23:59 on the same day compare equal. One minute across midnight
        // compares as -1, and null sorts before a date.
        assertEquals(0, DateHelper.compareDates(date(2024, 3, 5, 9, 0), date(2024, 3, 5, 23, 59)));
        assertEquals(-1, DateHelper.compareDates(date(2024, 3, 4, 23, 59), date(2024, 3, 5, 0, 0)));
        assertEquals(1, DateHelper.compareDates(date(2017, 7, 2, 0, 0), date(2017, 7, 1, 12, 0)));
        assertEquals(-1, DateHelper.compareDates(null, date(2017, 7, 1, 0, 0)));
    }

    @Test
    public void addsDaysMonthsAndYears() {
        // 2024 is a leap year, so 28 February plus 2 days is 1 March, and the time of day is kept.
        assertEquals(date(2024, 3, 1, 10, 30), DateHelper.addInterval(date(2024, 2, 28, 10, 30), 2, "D"));
        assertEquals(date(2024, 2, 26, 10, 30), DateHelper.addInterval(date(2024, 2, 28, 10, 30), -2, "D"));
        // 31 January plus one month clamps to 29 February. 29 February 2024 plus one year becomes
        // 28 February 2025.
        assertEquals(date(2024, 2, 29, 0, 0), DateHelper.addInterval(date(2024, 1, 31, 0, 0), 1, "M"));
        assertEquals(date(2025, 2, 28, 0, 0), DateHelper.addInterval(date(2024, 2, 29, 0, 0), 1, "Y"));
    }

    @Test
    public void normalizesToStartOfDay() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateHelper.normalize(date(2024, 3, 5, 14, 7)));
        // A sum of zero means hour, minute, second and millisecond are all zero, while the day
        // stays 5.
        assertEquals(0, cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) + cal.get(Calendar.SECOND)
                + cal.get(Calendar.MILLISECOND));
        assertEquals(5, cal.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void formatsForGstReturns() {
        // The format is a two-digit day, a three-letter English month name and a four-digit year,
        // joined by hyphens.
        assertEquals("05-Mar-2024", DateHelper.getDisplayFormat().format(date(2024, 3, 5, 14, 7)));
    }
}
