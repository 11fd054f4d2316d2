/*
 * Orders line items by date value, earliest first; items with the same date are ordered by item
 * code string order.
 */
package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

final class ItemCodeDateComparator implements Comparator {

    /** Creates a new instance of ItemCodeDateComparator */
    ItemCodeDateComparator(LineItemBuilder objB) {
    }
    
    public final int compare(Object o1, Object o2) {
        LineItem g1 = (LineItem) o1;
        LineItem g2 = (LineItem) o2;

        if (g1.getDateValue() == g2.getDateValue()) {
            return g1.getItemCode().compareTo(g2.getItemCode());
        } else if (g1.getDateValue() > g2.getDateValue()) {
            // For example, dates 5 and 3 give 1, so the first item sorts after the second.
            return 1;
        } else {
            return -1;
        }

    }
}
