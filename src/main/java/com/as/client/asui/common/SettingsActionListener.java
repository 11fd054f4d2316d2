/*
 * Forwards each action event to itemManualCheckBoxActionPerformed on the ImportSaleDialog given at
 * construction; the listener keeps no other state.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsActionListener implements ActionListener {

    private ImportSaleDialog target;

    SettingsActionListener(ImportSaleDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        target.itemManualCheckBoxActionPerformed(evt);
    }
}
