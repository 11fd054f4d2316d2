package com.as.client.asui.common;

import java.io.Serializable;

/** this class is created for instantiating the component */
final class PurchaseSerialHandle implements Serializable {
    /**
     * Deserialization yields the shared default PurchaseTopComponent instead of a new object.
     */
    public final Object readResolve() {
        return (PurchaseTopComponent.getDefault());
    }
}
