/*
 * Action listener that forwards each event unchanged to adminPassTxtActionPerformed on the owning
 * ItemTypeStyleTableDialog, holding no state besides that owner.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelayF implements ActionListener {

    private ItemTypeStyleTableDialog owner;

    ActionRelayF (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e){
        this.owner.adminPassTxtActionPerformed(e);
    }
}
