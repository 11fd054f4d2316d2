package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards selection events from the quantity box to the callback.
 */
final class EntryFieldListener implements ActionListener {
    private InfoSelectorDialog dialog;

    EntryFieldListener(InfoSelectorDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent evt) {
        dialog.callback.onSelection();
    }
}
