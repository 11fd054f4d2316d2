package com.as.common.messages;

/**
 * A voucher message exchanged with the server.
 */
public class VoucherMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object voucher;

    public Object getVoucher() {
        return voucher;
    }

    /** Checks that a voucher is present before it is handed on. */
    public void prepare() {
        if (voucher == null) {
            // Fails fast with IllegalStateException, so setVoucher must run before prepare.
            throw new IllegalStateException("No voucher to post");
        }
    }

    /**
     * Accepts null; only prepare rejects it.
     */
    public void setVoucher(Object voucher) {
        this.voucher = voucher;
    }
}
