package com.as.client.asui.common;

import java.io.Serializable;

/**
 * Stands in the window system's stream for StartupWindowTopComponent; reading it back gives the one instance.
 */
final class SerializationProxy implements Serializable {

    /**
     * Fixed so window state written by an earlier run still reads back after recompiling.
     */
    private static final long serialVersionUID = 1L;
}
