/*
 * Pairs an item code, held as any object, with a long serial number for one batch line; it does
 * not extend AdjustmentEntry.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A batch detail record exchanged with the server.
 */
public class BatchDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object itemCode;
    private long serialNumber;

    public void setItemCode(Object itemCode) {
        this.itemCode = itemCode;
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }
}
