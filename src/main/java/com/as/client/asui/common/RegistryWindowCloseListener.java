/*
 * When the watched window has closed, clears the DialogFrame's barcodeVerifyWindow reference so
 * that it no longer points to the closed window.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class RegistryWindowCloseListener extends WindowAdapter {

    private DialogFrame inner;

    RegistryWindowCloseListener(final DialogFrame registry) {
        this.inner = registry;
    }

    @Override
    public final void windowClosed(final WindowEvent event) {
        this.inner.barcodeVerifyWindow = null;
    }
}
