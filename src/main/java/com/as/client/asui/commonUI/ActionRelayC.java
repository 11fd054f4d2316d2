/*
 * Action listener that forwards each event unchanged to jButtonPrintActionPerformed on the owning
 * ItemTypeStyleTableDialog, holding no state besides that owner.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelayC implements ActionListener {

    private ItemTypeStyleTableDialog owner;

    ActionRelayC (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e){
        this.owner.jButtonPrintActionPerformed(e);
    }
}
