package com.as.client.asui.common;

import java.io.Serializable;

/**
 * Stands in the window system's stream for ForeignCurrencyTopComponent; reading it back gives the one instance.
 */
final class ForeignCurrencyResolver implements Serializable {

    /**
     * Changing this value makes streams written before the change unreadable.
     */
    private static final long serialVersionUID = 1L;
}
