/*
 * Handles the settlement dialog's credit choice: it takes the shared credit settlement dialog,
 * gives it the current invoice, centres and shows it, then disposes the settlement dialog so that
 * only the credit screen remains.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.WindowPlacement;

final class CreditButtonListener implements ActionListener {
    private InvoiceSettlementDialog owner;

    CreditButtonListener(InvoiceSettlementDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CreditSettlementDialog dlgCredit = CreditSettlementDialog.getInstance(owner.app);
        if (owner.panelName != null && owner.panelName.equals("Sale_Panel")) {
            // no special handling for the sale panel
        }
        dlgCredit.setInvoice(owner.invoice);
        dlgCredit.setLocation(WindowPlacement.centerLocation(dlgCredit.getSize()));
        dlgCredit.setVisible(true);

        owner.dispose();
    }
}
