/*
 * Handles the settlement dialog's card choice: it fetches the shared card payment dialog, hands it
 * this dialog's invoice, centres and shows it, then disposes the settlement dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.WindowPlacement;

final class CardButtonListener implements ActionListener {
    private InvoiceSettlementDialog owner;

    CardButtonListener(InvoiceSettlementDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CardPaymentDialog dlgCard;
        dlgCard = CardPaymentDialog.getInstance(owner.app);
        if (owner.panelName != null && owner.panelName.equals("Sale_Panel")) {
            // no special handling for the sale panel
        }
        // The invoice is null when setInvoice last got an entry that was not an Invoice, and it is
        // passed on unchanged.
        dlgCard.setInvoice(owner.invoice);
        dlgCard.setLocation(WindowPlacement.centerLocation(dlgCard.getSize()));
        dlgCard.setVisible(true);

        owner.dispose();
    }
}
