package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * An adapter to listen window closing events and releasing resources held by the window.
 * 
 */
final class NarrationDialogWindowCloseListener extends WindowAdapter {
    /**
     * Closing the window calls the static close hook of ImportSaleDialog with null.
     */
    NarrationDialogWindowCloseListener(ImportSaleDialog context) {
    }


    /** {@inheritDoc} */
    @Override
    public final void windowClosed(final WindowEvent event) {
        ImportSaleDialog.resetInstance();
    }
}
