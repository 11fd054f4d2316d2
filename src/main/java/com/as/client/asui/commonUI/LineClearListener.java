/*
 * Forwards each action event it receives, unchanged, to the owner's cancelButtonActionPerformed
 * handler on the SalePurchaseOtherDetails instance.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LineClearListener implements ActionListener {

    private SalePurchaseOtherDetails owner;

    LineClearListener(SalePurchaseOtherDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        owner.cancelButtonActionPerformed(ae);
    }
}
