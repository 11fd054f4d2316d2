/*
 * Forwards every action event it receives to the owning dialog's addItem. The dialog registers it
 * on its add button, and the Ctrl+F1 shortcut reaches addItem separately.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for 'add' button.
 */
final class AddItemListener implements ActionListener {

    private SaleOrderTranDetailDialog owner;

    AddItemListener(SaleOrderTranDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        owner.addItem();
    }
}
