package com.as.client.asui.common;

import com.as.common.messages.Ledger;

/** class (state holder/registry) */
public class LedgerTaxCache {

    private static final LedgerTaxCache INSTANCE = new LedgerTaxCache();

    public static LedgerTaxCache getInstance() {
        return INSTANCE;
    }

    public Ledger getLedger(long a0, boolean a1) {  // getLedger(long, boolean) : Ledger   [2 uses, 1 files]  result then .getTaxMode
        return null;
    }
}
