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

    /**
     * The ledger whose name is the tax name, or failing that the first whose name starts with it
     * (case ignored); null when there is none.
     */
    public Account2 findLocation(String taxName) {
        if (taxName == null) {
            return null;
        }
        Account2 startsWith = null;
        for (Object o : AppContext.getInstance().getAccounts()) {
            if (o instanceof Account2 && ((Account2) o).getName() != null) {
                String name = ((Account2) o).getName().trim();
                // An exact match returns at once, even when a prefix match was found earlier.
                if (name.equalsIgnoreCase(taxName.trim())) {
                    return (Account2) o;
                }
                // Only the first prefix match is kept. For example, "CGST Payable" loses to an
                // exact "CGST" found anywhere later in the list.
                if (startsWith == null && name.toUpperCase().startsWith(taxName.trim().toUpperCase())) {
                    startsWith = (Account2) o;
                }
            }
        }
        return startsWith;
    }
}
