package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a choice in the master settings' sale order focus policy box to
 * saleOrderFocusPolicyChanged, which shows that policy's field order as a hint.
 */
final class SaleOrderFocusPolicyListener implements ActionListener {
    private final MasterSettingsFormPanel owner;

    SaleOrderFocusPolicyListener(MasterSettingsFormPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Passes the owner along, since the panel's handler is static.
        MasterSettingsFormPanel.saleOrderFocusPolicyChanged(this.owner, e);
    }
}
