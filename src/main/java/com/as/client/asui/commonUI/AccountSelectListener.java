/*
 * Keeps a reference to the credit settlement dialog and takes action events without doing anything
 * in response.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AccountSelectListener implements ActionListener {


    private CreditSettlementDialog dialog;
    AccountSelectListener(CreditSettlementDialog dialog) { this.dialog = dialog;}

    public final void actionPerformed(ActionEvent e) {
    }
}
