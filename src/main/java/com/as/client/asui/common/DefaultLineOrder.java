package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

/**
 * Orders line items by their item code.
 */
final class DefaultLineOrder implements Comparator {
    /** Reference to the builder class instance */
    private LineItemBuilder lineItemBuilder;

    /**
     * Creates a new instance of DefaultLineOrder.
     * @param obj reference to the builder class.
     */
    DefaultLineOrder(final LineItemBuilder obj) {
        super();
        this.lineItemBuilder = obj;
    }

    /**
     * Compares two line items.
     * @param o1 Row 1
     * @param o2 Row 2
     * @return returns -1, 0, 1 values
     */
    public final int compare(final Object o1, final Object o2) {
        String g1 = ((LineItem) o1).getItemCode();
        String g2 = ((LineItem) o2).getItemCode();
        // Uses NumberUtil.compareText rather than String.compareTo, so code order here matches
        // ReverseLineOrder and PriorityLineOrder.
        return NumberUtil.compareText(g1, g2);
    }
}
