package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

/**
 * Orders line items by priority alone, in plain String order.
 */
final class LineOrderComparator implements Comparator {

    /**
     * Creates a new instance of LineOrderComparator
     * @param objB A Line Item builder class
     */
    LineOrderComparator(final LineItemBuilder objB) {
        // The builder argument is neither kept nor used; the comparator holds no state.
        super();
    }

    /**
     * Comparing two Line Item values
     * @param o1 Row1
     * @param o2 Row2
     * @return returns -1, 0, 1
     */
    public final int compare(Object o1, Object o2) {
        // Both priorities must be non-null, or the comparison throws.
        return ((LineItem) o1).getPriority().compareTo(((LineItem) o2).getPriority());
    }
}
