package com.as.client.asui.common;

import com.as.common.messages.InvoiceDraft;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds the receipt vouchers of the touch receipt dialog and their invoice adjustments.
 */
public class VoucherFactory {

    /**
     * Only static factories are offered, so no instances are made.
     */
    private VoucherFactory() {
    }

    /**
     * One adjustment of a voucher against an invoice, as named values ("invoiceId", "amount",
     * "invoiceNo", "type", "date", "reference", "note", "side"); values not given are left out.
     */
    public static Hashtable createAdjustment(Object invoiceId, Object amount, Object invoiceNo, String type,
            Object date, Object reference, Object note, String side) {
        // Hashtable throws on null values, which is why absent values are skipped rather than
        // stored.
        Hashtable adjustment = new Hashtable();
        // keys and values are paired by index, so both arrays must keep the same order and length.
        String[] keys = {"invoiceId", "amount", "invoiceNo", "type", "date", "reference", "note", "side"};
        Object[] values = {invoiceId, amount, invoiceNo, type, date, reference, note, side};
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null) {
                adjustment.put(keys[i], values[i]);
            }
        }
        return adjustment;
    }

    /** A voucher of the type ("R" receipt) on the ledger, dated, with its adjustments. */
    public static InvoiceDraft createVoucher(long ledgerId, Object date, String type, Vector entries) {
        InvoiceDraft voucher = new InvoiceDraft();
        voucher.setLedgerId(ledgerId);
        voucher.setDate(date);
        voucher.setType(type);
        voucher.setEntries(entries);
        return voucher;
    }
}
