/*
 * Action listener that forwards each event to accountButtonActionPerformed, which pops the account
 * menu up at the centre of the account button.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MandatoryButtonListener implements ActionListener {

    private MasterConfigurationDialog owner;

    MandatoryButtonListener (MasterConfigurationDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e){
        this.owner.accountButtonActionPerformed(e);
    }
}
