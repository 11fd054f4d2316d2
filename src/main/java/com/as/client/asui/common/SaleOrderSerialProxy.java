package com.as.client.asui.common;

import java.io.Serializable;

/**
 * It has no fields, so a serialized copy carries only its type, and reading it back yields the
 * shared SaleOrderTopComponent.
 */
final class SaleOrderSerialProxy implements Serializable {
    /*method called when de-serializing*/
    public final Object readResolve() {
        /*
         * resolve it to the singleton instance!
         */
        return SaleOrderTopComponent.getDefault();
    }
}
