package com.as.client.asui.common;

import java.util.Date;

/**
 * Turns a date picked on a form into the java.sql.Date the messages carry.
 */
public class DateConverter {

    private DateConverter() {
    }
}
