package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

/**
 * Orders invoice lines by item code (numeric codes by value), then by item name.
 */
final class InvoiceSortByCode implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        LineItem a = (LineItem) o1;
        LineItem b = (LineItem) o2;
        String c1 = a.getItemCode() == null ? "" : a.getItemCode().trim();
        String c2 = b.getItemCode() == null ? "" : b.getItemCode().trim();
        int c = c1.matches("\\d+") && c2.matches("\\d+") ? NumberUtil.compare(c1, c2) : NumberUtil.compareText(c1, c2);
        return c != 0 ? c : NumberUtil.compareText(a.getItemName(), b.getItemName());
    }
}
