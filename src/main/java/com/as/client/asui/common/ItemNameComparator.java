/*
 * Orders line items by item name in string order; a missing name counts as empty, so it sorts
 * before any named item.
 */
package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

final class ItemNameComparator implements Comparator {

    /** Creates a new instance of ItemNameComparator */
    ItemNameComparator(LineItemBuilder objB) {
    }
    
    public final int compare(Object o1, Object o2) {
        LineItem g1 = (LineItem) o1;
        LineItem g2 = (LineItem) o2;
        // Null names are replaced with "" so that compareTo is never called on null.
        String s1 = g1.getItemName() == null ? "" : g1.getItemName();
        String s2 = g2.getItemName() == null ? "" : g2.getItemName();
        return s1.compareTo(s2);
    }
}
