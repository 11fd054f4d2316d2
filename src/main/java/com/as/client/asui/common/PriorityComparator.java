package com.as.client.asui.common;

import com.as.common.messages.Reminder;
import java.util.Comparator;

/**
 * The Class <code>PriorityComparator</code> is used to compare
 * <code>Reminder</code> objects by priority. It implements the <code>Comparator</code> interface. 
 */
final class PriorityComparator implements Comparator {
    /**
     * Default Constructor.
     * @param obj PriorityReportPrinter
     */
    PriorityComparator(final PriorityReportPrinter obj) {
        super();
    }

    /**
     * Compares the given two <code>Reminder</code> objects.
     * @param o1 object 1
     * @param o2 object 2
     * @return -1, 0 or 1 by priority; 0 if either object is not a Reminder.
     */
    public final int compare(final Object o1, final Object o2) {
        // Anything other than two Reminders compares as equal. Under the stable Collections.sort,
        // such elements keep their relative order.
        if (o1 instanceof Reminder && o2 instanceof Reminder) {  
            try {
                // Priorities are compared numerically and answer -1, 0 or 1 rather than a
                // difference, so no overflow can occur.
                if (((Reminder) o1).getPriority() < ((Reminder) o2).getPriority()) {
                    return -1;
                } else if (((Reminder) o1).getPriority() != ((Reminder) o2).getPriority()) {
                    return 1;
                } else {
                    return 0;
                }
            } catch(Exception exception) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Comparing a given object with the current object
     * @param obj Any object
     * @return returns true if the object is priority comparator type
     */
    public final boolean equals(final Object obj) {
        // Any two PriorityComparator instances are equal, because none holds state.
        if (obj instanceof PriorityComparator) {
            return true;
        } else {
            return false;
        }
    }
}
