/*
 * Handles the Submit button: in Scheme mode it looks up the selected scheme and, if the dialog is
 * bound to an order or an invoice, applies the scheme rule and passes the scheme id to each bound
 * panel. Every path except a failed quantity check then clears the dialog's action, owners and
 * list and disposes it without refreshing the owners.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import com.as.common.messages.SchemeRecord;

final class SubmitActionListener4 implements ActionListener {

    private SchemeDialog dialog;

    SubmitActionListener4(SchemeDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent evt) {
        if (dialog.action.trim().equals("Scheme")) {
            //get the scheme given
            SchemeRecord scheme = (SchemeRecord) dialog.context.getSchemeMap().get(
                    this.dialog.schemeList.getSelectedText().trim());
            //Work on order
            if ((scheme != null) && (dialog.order != null || dialog.invoice != null)) {
                if (scheme.isMultipleRequired()) {
                    // With required 10 and free 2, a quantity of 24 leaves 24 % 12 = 0 and passes,
                    // while 25 leaves 1 and is rejected; the dialog then stays open for another
                    // choice.
                    double balance = dialog.quantity.doubleValue() %
                            ((scheme.getRequiredQty().add(scheme.getFreeQty())).doubleValue());
                    if (balance > 0) {
                        MessageDialogs.showError(dialog,
                                "Sale quantity not maching the scheme required quantity.");
                        dialog.schemeList.requestFocus();
                        return;
                    }
                }
            //If Scheme meets the required conditions add to order.
                if (dialog.order != null) {
                    dialog.order.applyScheme(scheme.getSchemeId());
                }
                if (dialog.invoice != null) {
                    dialog.invoice.applyScheme(scheme.getSchemeId());
                }
            }
        }
        //Disassociate references
        dialog.action = null;
        dialog.order = null;
        dialog.invoice = null;
        dialog.schemeList.setItems(new ArrayList());
        dialog.dispose();
    }
}
