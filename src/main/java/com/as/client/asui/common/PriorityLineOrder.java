package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

/**
 * Orders line items by priority, then by item code.
 */
final class PriorityLineOrder implements Comparator {

    /** Reference to the builder class instance */
    private LineItemBuilder lineItemBuilder;

    /** Creates a new instance of PriorityLineOrder.
     * @param obj reference to the builder class
     */
    PriorityLineOrder(final LineItemBuilder obj) {
        super();
        this.lineItemBuilder = obj;
    }

    /** @param o1 Row 1
     * @param o2 Row 2
     * @return it returns -1, 0, 1 values
     */
    public final int compare(final Object o1, final Object o2) {
        String g1 = ((LineItem) o1).getPriority();
        String g2 = ((LineItem) o2).getPriority();
        // Priorities use plain String order and must be non-null. A tie falls back to item codes
        // through NumberUtil.
        if (g1.compareTo(g2) == 0) {
            g1 = ((LineItem) o1).getItemCode();
            g2 = ((LineItem) o2).getItemCode();
            return NumberUtil.compareText(g1, g2);
        } else {
            return g1.compareTo(g2);
        }
    }
}
