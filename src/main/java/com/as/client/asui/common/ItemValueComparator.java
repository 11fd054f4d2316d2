package com.as.client.asui.common;

import com.as.common.LineItem;
import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Orders line items by their BigDecimal value.
 */
final class ItemValueComparator implements Comparator {
    /**
     * Creates a new instance of ItemValueComparator.
     * @param objB A Line Item builder class
     */
    ItemValueComparator(final LineItemBuilder objB) {
        super();
    }

    /**
     * Compares two objects.
     * @param o1 Row1
     * @param o2 Row2
     * @return returns -1, 0, 1
     */
    public final int compare(final Object o1, final Object o2) {
        BigDecimal g1 = ((LineItem) o1).getValue();
        BigDecimal g2 = ((LineItem) o2).getValue();
        // The comparison goes through the shared NumberUtil amount comparison, so value ordering
        // matches the other amount checks.
        return NumberUtil.compareAmounts(g1, g2);
    }
}
