package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to CellReader through its clear handler.
 */
final class CellReaderClearForwarder implements ActionListener {

    private CellReader inner;

    CellReaderClearForwarder(final CellReader cellReader) {
        this.inner = cellReader;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Clear does nothing while an import runs; that check lives in clearActionPerformed, not
        // here.
        this.inner.clearActionPerformed(event);
    }

}
