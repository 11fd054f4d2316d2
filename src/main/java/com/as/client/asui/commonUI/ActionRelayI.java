package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the cancel button's action events to the owning manual table entry dialog's cancel
 * handler.
 */
final class ActionRelayI implements ActionListener {

    private ManualTableEntryDialog owner;

    ActionRelayI (ManualTableEntryDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.owner.deleteButtonActionPerformed(e);
    }
}
