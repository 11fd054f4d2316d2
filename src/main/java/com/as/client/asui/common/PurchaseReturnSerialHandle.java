/*
 * During deserialization, readResolve replaces this handle with the default purchase return
 * component.
 */
package com.as.client.asui.common;

import java.io.Serializable;

final class PurchaseReturnSerialHandle implements Serializable {
    public final Object readResolve() {
        return (PurchaseReturnTopComponent.getDefault());
    }
}
