/*
 * Forwards each action event it receives, unchanged, to the searchButtonActionPerformed handler of
 * the SalePurchaseOtherDetails instance given at construction.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LineActionListener implements ActionListener {

    private SalePurchaseOtherDetails owner;

    LineActionListener(SalePurchaseOtherDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        owner.searchButtonActionPerformed(ae);
    }
}
