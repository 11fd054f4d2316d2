package com.as.client.asui.common;

import java.io.Serializable;

/**
 * Stands in the window system's stream for MainExplorerTopComponent; reading it back gives the one instance.
 */
final class ExplorerSerialProxy implements Serializable {

    private static final long serialVersionUID = 1L;

    public Object readResolve() {
        // Deserialization replaces this proxy with the one existing instance, so no second window
        // is made.
        return MainExplorerTopComponent.getDefault();
    }
}
