/*
 * Forwards action events from the dialog's submit button to submitOrder. The Ctrl+S shortcut
 * reaches submitOrder separately, after first moving focus to that button.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for 'submit' button.
 */
final class SubmitListener4 implements ActionListener {

    private SaleOrderTranDetailDialog owner;

    SubmitListener4(SaleOrderTranDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        owner.submitOrder();
    }
}
