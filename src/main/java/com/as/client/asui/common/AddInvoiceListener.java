/*
 * Forwards each action event unchanged to the owning AllocationHandler's addInvoice, so the
 * listener holds no logic of its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddInvoiceListener implements ActionListener {

    private AllocationHandler owner;

    AddInvoiceListener(AllocationHandler c) {
        this.owner = c;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.addInvoice(event);
    }
}
