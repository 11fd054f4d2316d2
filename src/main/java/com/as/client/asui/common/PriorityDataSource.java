/*
 * Feeds reminders to a Jasper report one at a time. The constructor takes an iterator over the
 * given vector. The report engine calls next to move to the following reminder, then getFieldValue
 * to read its fields. next must return true before any field is read, because the current reminder
 * starts out null.
 */
package com.as.client.asui.common;

import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import com.as.common.messages.Reminder;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class PriorityDataSource implements JRDataSource {
    private Iterator iterator;
    private Reminder message;
    @Override
    public final Object getFieldValue(JRField field) {
        // Field names must match exactly. The start and end dates are turned into strings, and any
        // unknown field gives null.
        if (field.getName().equals("priority")) {
            return message.getPriority();
        } else if (field.getName().equals("startDate")) {
            return String.valueOf(message.getStartDate());
        } else if (field.getName().equals("endDate")) {
            return String.valueOf(message.getEndDate());
        } else if (field.getName().equals("message")) {
            return message.getMessage();
        } else {
            return null;
        }
    }

    @Override
    public final boolean next() {
        // Returning false tells the engine there are no more rows.
        if (iterator.hasNext()) {
            message = (Reminder) iterator.next();
            return true;
        } else {
            return false;
        }
    }

    PriorityDataSource(final PriorityReportPrinter priorityReportPrinter, final Vector priorities) {
        GregorianCalendar calendar1 = new GregorianCalendar();

        // Rows come out in the vector's current order, which the printer has already sorted by
        // priority.
        iterator = priorities.listIterator();
    }
}
