package com.as.client.asui.common;

import com.as.common.messages.Account2;

/**
 * Finds the tax ledgers (CGST, SGST, IGST, UTGST) among the ledger accounts by name.
 */
public class AdvanceParameterLedger {

    private static final AdvanceParameterLedger INSTANCE = new AdvanceParameterLedger();

    public static AdvanceParameterLedger getInstance() {
        return INSTANCE;
    }
}
