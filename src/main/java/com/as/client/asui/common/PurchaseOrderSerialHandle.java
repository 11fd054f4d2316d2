/*
 * During deserialization, readResolve replaces this handle with the default purchase order
 * component.
 */
package com.as.client.asui.common;

import java.io.Serializable;

final class PurchaseOrderSerialHandle implements Serializable {
    public final Object readResolve() {
        return (PurchaseOrderTopComponent.getDefault());
    }
}
