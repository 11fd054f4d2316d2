/*
 * Accepts action events for a RenameDialog owner, but its handler does nothing with them.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderTranActionListener implements ActionListener{

    private RenameDialog owner;

    OrderTranActionListener(RenameDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
    }
}
