package com.as.client.asui.common;

import com.as.common.LineItem;
import java.util.Comparator;

/**
 * Orders excise invoice lines by chapter (tariff) number, i.e. the HSN code, then by item name.
 */
final class ExciseInvoiceMultiSortByCNO implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        LineItem a = (LineItem) o1;
        LineItem b = (LineItem) o2;
        int c = NumberUtil.compareText(a.getHsnCode() == null ? "" : a.getHsnCode(), b.getHsnCode() == null ? "" : b.getHsnCode());
        return c != 0 ? c : NumberUtil.compareText(a.getItemName(), b.getItemName());
    }
}
