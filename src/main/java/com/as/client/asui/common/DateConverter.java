package com.as.client.asui.common;

import java.util.Date;

/**
 * Turns a date picked on a form into the java.sql.Date the messages carry.
 */
public class DateConverter {

    private DateConverter() {
    }

    /** The day of the date as a java.sql.Date; null for null. */
    public static java.sql.Date convert(Date date) {
        return NumberUtil.toSqlDate(date);
    }
}
