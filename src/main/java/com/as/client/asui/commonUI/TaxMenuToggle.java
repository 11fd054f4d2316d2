/*
 * Listener on each tax check box that sets the tax popup visible again, so it stays open while
 * several boxes are ticked before Apply.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TaxMenuToggle implements ActionListener {

    private MasterConfigurationDialog owner;

    TaxMenuToggle (MasterConfigurationDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e){
        this.owner.taxMenu.setVisible(true);
    }
}
