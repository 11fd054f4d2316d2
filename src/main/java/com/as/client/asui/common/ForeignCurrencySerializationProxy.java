/*
 * On deserialization, readResolve replaces this proxy with the object returned by
 * ForeignCurrencyTopComponent.getDefault.
 */
package com.as.client.asui.common;

import java.io.Serializable;

@SuppressWarnings("serial")
final class ForeignCurrencySerializationProxy implements Serializable {
    public final Object readResolve() {
        return ForeignCurrencyTopComponent.getDefault();
    }
}
