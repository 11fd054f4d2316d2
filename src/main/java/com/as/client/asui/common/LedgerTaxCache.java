package com.as.client.asui.common;

import com.as.common.messages.Ledger;
import java.util.Hashtable;
import java.util.Map;

/**
 * Tax settings of the ledger accounts (tax mode and so on), kept by account id.
 */
public class LedgerTaxCache {

    private static final LedgerTaxCache INSTANCE = new LedgerTaxCache();
    private final Map<Long, Ledger> ledgers = new Hashtable<Long, Ledger>();

    public static LedgerTaxCache getInstance() {
        return INSTANCE;
    }

    /**
     * The tax settings of the account; when none are kept and createIfMissing is false, empty
     * settings (no tax mode) are given so callers can read them.
     */
    public Ledger getLedger(long accountId, boolean createIfMissing) {
        Ledger ledger = ledgers.get(accountId);
        if (ledger == null) {
            ledger = new Ledger();
            if (createIfMissing) {
                // Only with createIfMissing is the new Ledger kept; otherwise each call returns a
                // fresh one and changes to it are lost.
                ledgers.put(accountId, ledger);
            }
        }
        return ledger;
    }
}
