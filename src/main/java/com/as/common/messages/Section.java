/*
 * Holds a heading and a voucher type id, both typed as Object and readable only, so callers must
 * cast them.
 */
package com.as.common.messages;

/**
 * A section record exchanged with the server.
 */
public class Section extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object heading;
    private Object voucherTypeId;

    public Object getHeading() {
        return heading;
    }

    public Object getVoucherTypeId() {
        return voucherTypeId;
    }
}
