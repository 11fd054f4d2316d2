/*
 * Groups four raw Vectors: entries, group entries, invoices and sorted entries. Each getter hands
 * out the stored Vector itself, not a copy, so a caller's edits change this record, and it returns
 * null while the field has no value.
 */
package com.as.common;

import java.io.Serializable;
import java.util.Vector;

/**
 * A vat group record exchanged with the server.
 */
public class VatGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private Vector entries;
    private Vector groupEntries;
    private Vector invoices;
    private Vector sortedEntries;

    public Vector getEntries() {
        return entries;
    }

    public Vector getGroupEntries() {
        return groupEntries;
    }

    public Vector getInvoices() {
        return invoices;
    }

    public Vector getSortedEntries() {
        return sortedEntries;
    }
}
