package com.as.client.asui.common;

import com.as.common.InvoiceRecord;

import java.util.Comparator;

/**
 * Compares two InvoiceRecord objects by their getSortKey values. Equal keys fall back to comparing
 * amounts converted by NumberUtil.toBigDecimal, where differing scales count as equal. Objects of
 * other types throw ClassCastException.
 */
final class SecondaryEntryComparator implements Comparator
{
    private LedgerModel owner;
    
    SecondaryEntryComparator(final LedgerModel owner) {
        this.owner = owner;
    }
    
    @Override
    public final int compare(final Object o1, final Object o2) {
        final InvoiceRecord part1 = (InvoiceRecord)o1;
        final InvoiceRecord part2 = (InvoiceRecord)o2;
        return (part1.getSortKey().compareTo(part2.getSortKey()) != 0) ? part1.getSortKey().compareTo(part2.getSortKey()) : NumberUtil.toBigDecimal(part1.getAmount()).compareTo(NumberUtil.toBigDecimal(part2.getAmount()));
    }
}
