package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the manual table entry dialog's Cancel button to its cancelButtonActionPerformed
 * handler.
 */
final class CancelListener4 implements ActionListener {
    private final ManualTableEntryDialog owner;

    CancelListener4(ManualTableEntryDialog owner) {
        this.owner = owner;
    }

    /**
     * Every action fired by the Cancel button goes straight to the dialog; nothing is kept here.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.cancelButtonActionPerformed(e);
    }
}
