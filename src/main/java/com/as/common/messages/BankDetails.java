package com.as.common.messages;

/**
 * A bank details record exchanged with the server.
 */
public class BankDetails extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Held as int, so zero when absent and limited to the int range.
     */
    private int accountNumber;
    private int ifsc;

    public int getAccountNumber() {
        return accountNumber;
    }

    public int getIfsc() {
        return ifsc;
    }
}
