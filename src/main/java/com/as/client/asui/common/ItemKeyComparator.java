package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

/**
 * Orders line items by item code in plain, case-sensitive String order.
 */
final class ItemKeyComparator implements Comparator {
    /**
     * Creates a new instance of ItemKeyComparator.
     * @param objB A Line Item builder class
     */
    ItemKeyComparator(final LineItemBuilder objB) {
        super();
    }

    /**
     * The default method that compares the objects.
     * @param o1 Row1
     * @param o2 Row2
     * @return returns -1, 0, 1
     */
    public final int compare(final Object o1, final Object o2) {
        String f1;
        String f2;
        f1 = ((LineItem) o1).getItemCode();
        f2 = ((LineItem) o2).getItemCode();
        // Both item codes must be non-null, or the comparison throws.
        return f1.compareTo(f2);
    }
}
