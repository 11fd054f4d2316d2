/*
 * Action listener that forwards each event unchanged to deleteButtonActionPerformed on the owning
 * ItemTypeStyleTableDialog, holding no state besides that owner.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelayB implements ActionListener {

    private ItemTypeStyleTableDialog owner;

    ActionRelayB (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e){
        this.owner.deleteButtonActionPerformed(e);
    }
}
