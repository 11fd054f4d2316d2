package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

/**
 * Orders invoice lines by item name, ignoring case.
 */
final class InvoiceSortByName implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return NumberUtil.compareText(((LineItem) o1).getItemName(), ((LineItem) o2).getItemName());
    }
}
