/*
 * Passes each action event, with the event itself, to the owning dialog's deleteItem. That method
 * acts only when the event's source is the dialog's delete button.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for 'delete' button.
 */
final class DeleteItemListener implements ActionListener {

    private SaleOrderTranDetailDialog owner;

    DeleteItemListener(SaleOrderTranDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        owner.deleteItem(ae);
    }
}
