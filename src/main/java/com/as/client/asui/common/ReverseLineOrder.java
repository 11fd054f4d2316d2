package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

/**
 * Orders line items by item code, then by item name.
 */
final class ReverseLineOrder implements Comparator {
    /** Reference to the builder class instance */
    private LineItemBuilder lineItemBuilder;
    /** Creates a new instance of ReverseLineOrder.
     * @param obj reference to the builder class
     */
    ReverseLineOrder(final LineItemBuilder obj) {
        super();
        this.lineItemBuilder = obj;
    }

    /** @param o1 Row 1
     * @param o2 Row 2
     * @return returns -1, 0, 1
     */
    public final int compare(final Object o1, final Object o2) {
        String g1 = ((LineItem) o1).getItemCode();
        String g2 = ((LineItem) o2).getItemCode();
        // Item names are compared only when NumberUtil reports the item codes as equal. Both
        // levels use the same text comparison.
        if (NumberUtil.compareText(g1, g2) == 0) {
            String s1 = ((LineItem) o1).getItemName();
            String s2 = ((LineItem) o2).getItemName();
            return NumberUtil.compareText(s1, s2);
        } else {
            return NumberUtil.compareText(g1, g2);
        }
    }
}
