package com.as.common.messages;

/**
 * A ledger settings record exchanged with the server.
 */
public class LedgerSettings extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * There is no setter here, so an instance built locally reads 0.
     */
    private int salesmanId;

    public int getSalesmanId() {
        return salesmanId;
    }
}
