/*
 * Listener on each account check box that sets the account popup visible again, so it stays open
 * while several boxes are ticked before Apply.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AccountMenuToggle implements ActionListener {

    private MasterConfigurationDialog owner;

    AccountMenuToggle (MasterConfigurationDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e){
        this.owner.accountMenu.setVisible(true);
    }
}
