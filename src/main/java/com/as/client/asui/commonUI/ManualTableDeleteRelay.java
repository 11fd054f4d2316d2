package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the manual table entry dialog's Delete button to its deleteButtonActionPerformed
 * handler.
 */
final class ManualTableDeleteRelay implements ActionListener {

    private ManualTableEntryDialog owner;

    ManualTableDeleteRelay (ManualTableEntryDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The event is passed through as received; this relay keeps no state beyond its owner.
        this.owner.deleteButtonActionPerformed(e);
    }
}
