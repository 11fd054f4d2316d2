/*
 * Orders VatRecord objects by three keys in turn, each consulted only when the earlier ones tie;
 * the descending flag fixed at construction negates the final result.
 */
package com.as.client.asui.common;

import com.as.common.VatRecord;
import java.util.Comparator;

/**
 * Orders merged VAT return records by category, then item, then rate key; descending reverses it.
 */
final class RecordSortComparator implements Comparator {

    private final boolean descending;

    RecordSortComparator(VatFileGenerator owner, boolean descending) {
        this.descending = descending;
    }

    @Override
    public int compare(Object o1, Object o2) {
        VatRecord a = (VatRecord) o1;
        VatRecord b = (VatRecord) o2;
        int c = NumberUtil.compareText(String.valueOf(a.getCategory()), String.valueOf(b.getCategory()));
        if (c == 0) {
            c = NumberUtil.compare(a.getItemId(), b.getItemId());
        }
        if (c == 0) {
            c = Integer.compare(a.getRateKey(), b.getRateKey());
        }
        // Negation flips only the sign, so a full tie stays 0 in either direction.
        return descending ? -c : c;
    }
}
