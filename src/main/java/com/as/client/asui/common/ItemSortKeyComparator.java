package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

/**
 * An implementation of <code>Comparator</code> to sort line
 * items by their sort key, then by their secondary and tertiary keys.
 */
final class ItemSortKeyComparator implements Comparator {
    /**
     * Creates a new instance of ItemSortKeyComparator.
     * @param objB A Line Item builder class
     */
    ItemSortKeyComparator(final LineItemBuilder objB) {
        super();
    }

    /**
     * @param o1 Row1
     * @param o2 Row2
     * @return -1, 0, 1
     */
    public final int compare(final Object o1, final Object o2) {            
        // Keys are compared numerically in a fixed order: sort key, then secondary key, then
        // tertiary key. A later key is consulted only when all earlier keys are equal.
        if(((LineItem) o1).getSortKey() == ((LineItem) o2).getSortKey()) {
            if(((LineItem) o1).getSecondaryKey() == ((LineItem) o2).getSecondaryKey()) {
                // Each level returns only 1 or -1 (0 when all keys are equal) and never subtracts
                // the keys, so large key values cannot overflow the result.
                if(((LineItem) o1).getTertiaryKey() > ((LineItem) o2).getTertiaryKey()) {
                    return 1;
                } else if(((LineItem) o1).getTertiaryKey() == ((LineItem) o2).getTertiaryKey()) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                if(((LineItem) o1).getSecondaryKey() > ((LineItem) o2).getSecondaryKey()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        } else {
            if(((LineItem) o1).getSortKey() > ((LineItem) o2).getSortKey()) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
