package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the manual table entry dialog's Packs Entry check box to its packsCheckBoxActionPerformed
 * handler.
 */
final class PacksListener implements ActionListener {
    private final ManualTableEntryDialog owner;

    PacksListener(ManualTableEntryDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The check box event is handed on unchanged; this listener holds no state of its own.
        this.owner.packsCheckBoxActionPerformed(e);
    }
}
