package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * An adapter to listen window closing events and releasing resources held by the window.
 * 
 */
final class ItemDialogWindowCloseListener extends WindowAdapter {
    /**
     * Closing the window calls the dialog's static close hook with null.
     */
    ItemDialogWindowCloseListener(Dialog context) {
    }


    /** {@inheritDoc} */
    @Override
    public final void windowClosed(final WindowEvent event) {
        Dialog.onClosed(null);
    }
}
