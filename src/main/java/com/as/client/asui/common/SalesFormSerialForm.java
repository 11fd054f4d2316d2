package com.as.client.asui.common;

import java.io.Serializable;

/**
 * Stands in for the sale window when the window system stores it; reading it back gives the
 * shared sale window, never a second copy.
 */
final class SalesFormSerialForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Resolving through getDefault keeps one sale window even after the window system restores
     * one.
     */
    public Object readResolve() {
        return SalesTopComponent.getDefault();
    }
}
