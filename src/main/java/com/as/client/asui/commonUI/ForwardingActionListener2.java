/*
 * Passes every action it receives, event included, to the owning manual table entry dialog's
 * onForwardAction, and holds no state of its own.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener2 implements ActionListener {
    private ManualTableEntryDialog owner;

    ForwardingActionListener2(ManualTableEntryDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.onForwardAction(e);
    }
}
