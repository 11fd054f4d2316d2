/*
 * Gives VatRecord objects an order for sorting by casting both arguments, so any argument of
 * another type throws ClassCastException.
 */
package com.as.client.asui.common;

import com.as.common.VatRecord;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders VAT return records by invoice date, then by invoice number.
 */
final class RecordOrderComparator implements Comparator {

    RecordOrderComparator(VatFileGenerator owner) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        VatRecord a = (VatRecord) o1;
        VatRecord b = (VatRecord) o2;
        Date d1 = a.getInvoiceDate();
        Date d2 = b.getInvoiceDate();
        // A null date sorts before any date, giving -1; two null dates give 0 and fall through to
        // the invoice numbers.
        int c = d1 == null || d2 == null ? (d1 == d2 ? 0 : (d1 == null ? -1 : 1)) : d1.compareTo(d2);
        return c != 0 ? c : NumberUtil.compareText(a.getInvoiceNo(), b.getInvoiceNo());
    }
}
