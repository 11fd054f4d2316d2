package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders invoice lines by their date (lines without a date first), then by item name.
 */
final class InvoiceSortByDate implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        LineItem a = (LineItem) o1;
        LineItem b = (LineItem) o2;
        Date d1 = NumberUtil.toDate(a.getDate());
        Date d2 = NumberUtil.toDate(b.getDate());
        int c = d1 == null || d2 == null ? (d1 == d2 ? 0 : (d1 == null ? -1 : 1)) : d1.compareTo(d2);
        return c != 0 ? c : NumberUtil.compareText(a.getItemName(), b.getItemName());
    }
}
