/*
 * Receives action events and performs no work for them, so attaching it changes nothing about how
 * the component reacts.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LineNoopActionListener implements ActionListener{

    private SalePurchaseOtherDetails owner;

    LineNoopActionListener(SalePurchaseOtherDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
    }
}
