/*
 * Serializable holder whose readResolve replaces each deserialized instance with
 * SaleReturnTopComponent.getDefault().
 */
package com.as.client.asui.common;

import java.io.Serializable;

final class SerializationHolder implements Serializable {
    public final Object readResolve() {
        return SaleReturnTopComponent.getDefault();
    }
}
