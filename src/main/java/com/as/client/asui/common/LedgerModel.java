package com.as.client.asui.common;

import com.as.common.InvoiceRecord;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.Function;

/**
 * Sheet layout of the GSTR-1 return workbook: the column headers of each section and the rows of
 * invoice records in section order. B2C (small) rows are consolidated by place of supply and tax
 * rate, HSN rows by HSN code and tax rate, as the return asks.
 */
public class LedgerModel {

    private static final LedgerModel INSTANCE = new LedgerModel();

    public static LedgerModel getInstance() {
        return INSTANCE;
    }

    // The lists are new on each call: the exporter appends to them.
    public static List<String> getB2bHeaders() {
        return list("GSTIN/UIN of Recipient", "Receiver Name", "Invoice Number", "Invoice date", "Invoice Value",
                "Place Of Supply", "Reverse Charge", "Invoice Type", "E-Commerce GSTIN", "Rate", "Taxable Value", "Cess Amount");
    }

    public static List<String> getB2clHeaders() {
        return list("Invoice Number", "Invoice date", "Invoice Value", "Place Of Supply", "Rate", "Taxable Value",
                "Cess Amount", "E-Commerce GSTIN");
    }

    public static List<String> getB2csHeaders() {
        return list("Type", "Place Of Supply", "Rate", "Taxable Value", "Cess Amount", "E-Commerce GSTIN");
    }

    public static List<String> getCdnurHeaders() {
        return list("UR Type", "Note/Refund Voucher Number", "Note/Refund Voucher date", "Document Type",
                "Invoice/Advance Receipt Number", "Invoice/Advance Receipt date", "Reason For Issuing document",
                "Place Of Supply", "Note/Refund Voucher Value", "Rate", "Taxable Value", "Cess Amount", "Pre GST");
    }

    public static List<String> getExpHeaders() {
        return list("Export Type", "Invoice Number", "Invoice date", "Invoice Value", "Port Code",
                "Shipping Bill Number", "Shipping Bill Date", "Rate", "Taxable Value");
    }

    public static List<String> getExemptHeaders() {
        return list("Description", "Nil Rated Supplies", "Exempted (other than nil rated/non GST supply )", "Non-GST supplies");
    }

    public static List<String> getHsnHeaders() {
        return list("HSN", "Description", "UQC", "Total Quantity", "Total Value", "Rate", "Taxable Value",
                "Integrated Tax Amount", "Central Tax Amount", "State/UT Tax Amount", "Cess Amount");
    }

    private static List<String> list(String... headers) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // exporter's add would throw.
        return new ArrayList<String>(Arrays.asList(headers));
    }

    /** The records of a section in sort-key order (a null section gives null). */
    public Vector buildRows(Vector records) {
        if (records == null) {
            return null;
        }
        // Sorting a copy leaves the caller's Vector in its own order.
        Vector rows = new Vector(records);
        // Collections.sort is stable, so records with equal sort keys keep their input order; a
        // record that is not an InvoiceRecord throws here.
        Collections.sort(rows, (a, b) -> NumberUtil.compare(((InvoiceRecord) a).getSortKey(), ((InvoiceRecord) b).getSortKey()));
        return rows;
    }

    /**
     * HSN rows, one per HSN code and tax rate: a copy of the first record of each pair carrying the
     * summed quantity, taxable value and taxes of all of them, and as its value the taxable value
     * plus the taxes (the records themselves are kept).
     */
    public Vector buildHsnRows(Vector records) {
        if (records == null) {
            return null;
        }
        Vector rows = new Vector();
        // Key is HSN code, "#", tax rate id: HSN 8471 at rate 3 and 8471 at rate 5 make two rows.
        for (List<InvoiceRecord> group : groups(records, r -> GstHelper.getInstance().getHsnCode(r) + "#" + r.getTaxRateId())) {
            // Deep copy, so setting the totals on the row leaves the first record unchanged.
            InvoiceRecord row = ObjectCopier.deepCopy(group.get(0));
            // An int sum: it wraps silently if the total quantity passes Integer.MAX_VALUE.
            row.setQuantity(group.stream().mapToInt(InvoiceRecord::getQuantity).sum());
            row.setTaxableValue(total(group, InvoiceRecord::getTaxableValue));
            row.setIgst(total(group, InvoiceRecord::getIgst));
            row.setCgst(total(group, InvoiceRecord::getCgst));
            row.setSgst(total(group, InvoiceRecord::getSgst));
            // Built from the totals just set, never null as total starts at ZERO: taxable 1000,
            // IGST 0, CGST 90, SGST 90 give 1180.
            row.setInvoiceValue(row.getTaxableValue().add(row.getIgst()).add(row.getCgst()).add(row.getSgst()));
            rows.add(row);
        }
        return rows;
    }

    /**
     * B2C (small) rows, one per place of supply and tax rate: a copy of the first record of each
     * pair carrying the summed taxable value of all of them (the records themselves are kept).
     */
    public Vector buildB2csRows(Vector records) {
        if (records == null) {
            return null;
        }
        Vector rows = new Vector();
        // Only the taxable value is summed here; taxes, quantity and invoice value stay those of
        // the group's first record.
        for (List<InvoiceRecord> group : groups(records, r -> r.getPlaceOfSupply() + "#" + r.getTaxRateId())) {
            InvoiceRecord row = ObjectCopier.deepCopy(group.get(0));
            row.setTaxableValue(total(group, InvoiceRecord::getTaxableValue));
            rows.add(row);
        }
        return rows;
    }

    /** The records in sort-key order, grouped by the key, the groups in the order of their first record. */
    private Collection<List<InvoiceRecord>> groups(Vector records, Function<InvoiceRecord, String> key) {
        // LinkedHashMap keeps groups in the order of their first sorted record; a plain HashMap
        // would reorder the sheet rows.
        Map<String, List<InvoiceRecord>> groups = new LinkedHashMap<String, List<InvoiceRecord>>();
        // buildRows cannot return null here, since both callers return early on a null Vector.
        for (Object o : buildRows(records)) {
            groups.computeIfAbsent(key.apply((InvoiceRecord) o), k -> new ArrayList<InvoiceRecord>()).add((InvoiceRecord) o);
        }
        return groups.values();
    }

    /**
     * Sum of one amount over the group; starts from ZERO, so the result is never null.
     */
    private static BigDecimal total(List<InvoiceRecord> group, Function<InvoiceRecord, BigDecimal> amount) {
        BigDecimal total = BigDecimal.ZERO;
        for (InvoiceRecord r : group) {
            total = total.add(NumberUtil.toDecimal(amount.apply(r)));
        }
        return total;
    }
}
