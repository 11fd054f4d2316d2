package com.as.client.asui.common;

import java.io.Serializable;

final class PackageSalesSerializationProxy implements Serializable {

    PackageSalesSerializationProxy() {
    }
    /**
     * Deserialising returns the shared default component rather than a new one.
     */
    public final Object readResolve() {
        return PackageSalesTopComponent.getDefault();
    }
}
