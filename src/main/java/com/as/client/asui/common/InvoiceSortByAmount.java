package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

/**
 * Orders invoice lines by amount, largest first.
 */
final class InvoiceSortByAmount implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return NumberUtil.compare(((LineItem) o2).getAmount(), ((LineItem) o1).getAmount());
    }
}
