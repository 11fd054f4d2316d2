/*
 * Forwards action events to the owning dialog's confirmCancel, which asks for confirmation before
 * closing. The dialog attaches it to its cancel button.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for 'cancel' button.
 */
final class CancelListener5 implements ActionListener {

    private SaleOrderTranDetailDialog owner;

    CancelListener5(SaleOrderTranDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        owner.confirmCancel();
    }
}
