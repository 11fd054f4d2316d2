/*
 * Orders Invoice objects by sort key and, when sort keys compare equal, by sub-sort key; the
 * ExcelSalesImporter given to the constructor is not stored.
 */
package com.as.client.asui.common;

import com.as.common.messages.Invoice;

import java.util.Comparator;

final class ItemOrderComparator2 implements Comparator {

    ItemOrderComparator2(final ExcelSalesImporter excelSalesImporter) {
    }

    @Override
    public final int compare(final Object o1, final Object o2) {

        if (((Invoice) o1).getSortKey().compareTo(((Invoice) o2).getSortKey()) == 0) {
            return ((Invoice) o1).getSubSortKey().compareTo(((Invoice) o2).getSubSortKey());
        } else {
            return ((Invoice) o1).getSortKey().compareTo(((Invoice) o2).getSortKey());
        }

    }
}
