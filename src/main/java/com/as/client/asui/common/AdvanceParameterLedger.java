package com.as.client.asui.common;

import com.as.common.messages.Account2;

/** class (other) */
public class AdvanceParameterLedger {

    private static final AdvanceParameterLedger INSTANCE = new AdvanceParameterLedger();

    public Account2 findLocation(String a0) {  // findLocation(String) : Account2   [10 uses, 1 files]
        return null;
    }

    public static AdvanceParameterLedger getInstance() {
        return INSTANCE;
    }
}
