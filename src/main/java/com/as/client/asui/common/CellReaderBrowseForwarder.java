package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to CellReader through its browse handler.
 */
final class CellReaderBrowseForwarder implements ActionListener {

    private CellReader inner;

    CellReaderBrowseForwarder(final CellReader cellReader) {
        this.inner = cellReader;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // browseActionPerformed has no running check, so the file field can be changed while an
        // import runs.
        this.inner.browseActionPerformed(event);
    }

}
