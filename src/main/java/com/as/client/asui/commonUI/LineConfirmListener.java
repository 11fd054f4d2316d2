/*
 * Forwards each action event it receives, unchanged, to the submitButtonActionPerformed handler of
 * the SalePurchaseOtherDetails owner given at construction.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LineConfirmListener implements ActionListener {

    private SalePurchaseOtherDetails owner;

    LineConfirmListener(SalePurchaseOtherDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        owner.submitButtonActionPerformed(ae);
    }
}
