/*
 * Exposes a ledger's id and name as read-only Objects, which callers cast to whatever types the
 * sender filled in.
 */
package com.as.common.messages;

/**
 * A ledger message exchanged with the server.
 */
public class LedgerMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object ledgerId;
    private Object ledgerName;

    public Object getLedgerId() {
        return ledgerId;
    }

    public Object getLedgerName() {
        return ledgerName;
    }
}
