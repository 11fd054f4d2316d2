/*
 * Action listener that also forwards each event unchanged to cancelButtonActionPerformed on the
 * owning ItemTypeStyleTableDialog, holding only that owner.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelayL implements ActionListener {

    private ItemTypeStyleTableDialog owner;

    ActionRelayL (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e){
        this.owner.cancelButtonActionPerformed(e);
    }
}
