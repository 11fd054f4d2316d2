package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

/**
 * Orders line items by description in plain, case-sensitive String order.
 */
final class LineNameComparator implements Comparator {

    /** 
     * Creates a new instance of LineNameComparator. 
     * @param objB A line items builder 
     */
    LineNameComparator(final LineItemBuilder objB) {
        // The builder argument is neither kept nor used; the comparator holds no state.
        super();
    }

    /**
     * Compares two objects.
     * @param o1 Row 1
     * @param o2 Row 2
     * @return returns -1, 0, 1
     */
    public final int compare(final Object o1, final Object o2) {
        String f1;
        String f2;
        // Case-sensitive String order: "Zinc" sorts before "apple". Anything other than a LineItem
        // throws ClassCastException.
        f1 = ((LineItem) o1).getDescription();
        f2 = ((LineItem) o2).getDescription();
        // Both descriptions must be non-null, or the comparison throws.
        return f1.compareTo(f2);
    }
}
