package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * An adapter for window closing events of the import dialog; it takes no action.
 * 
 */
final class DialogWindowCloseListener extends WindowAdapter {
    /**
     * Keeps no reference to the dialog, since closing the window takes no action.
     */
    DialogWindowCloseListener(ImportDialog context) {
    }


    /** {@inheritDoc} */
    @Override
    public final void windowClosed(final WindowEvent event) {

    }
}
