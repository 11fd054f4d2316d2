package com.as.interfaces;

import com.as.common.messages.Account2;
import com.as.common.messages.LedgerAccount;

/**
 * Told when a ledger is created or changed on the server. The explorer receives it as a
 * LedgerAccount.
 */
public interface LedgerListener {
    default void updateLedgerList(Account2 ledger) {
    }

    /**
     * Both overloads are empty by default, so override the one your caller uses.
     */
    default void updateLedgerList(LedgerAccount ledger) {
    }
}
