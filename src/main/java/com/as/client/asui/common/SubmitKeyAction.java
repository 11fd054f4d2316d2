package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import com.as.common.messages.SchemeRecord;

/**
 * A utility class, registered with submit button,
 * to invoke button action on pressing a key combination.
 */
final class SubmitKeyAction implements ActionListener {

    private SchemeDialog dialog;

    /**
     * Creates a new instance of SubmitKeyAction.
     *
     * @param dialog SchemeDialog
     */
    SubmitKeyAction(SchemeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Implements ActionListener.
     *
     * @param ae
     */
    public final void actionPerformed(ActionEvent ae) {
        this.dialog.submitButton.requestFocus();
        if (dialog.action.trim().equals("Scheme")) {
            //get the scheme given
            SchemeRecord scheme = (SchemeRecord) dialog.context.getSchemeMap().get(
                    this.dialog.schemeList.getSelectedText().trim());
            //Work on order
            if ((scheme != null) && (dialog.order != null || dialog.invoice != null)) {
                if (scheme.isMultipleRequired()) {
                    // With multiples required, the quantity must be a whole multiple of required
                    // plus free; 10 with 4+1 passes, 12 fails.
                    double balance = dialog.quantity.doubleValue() %
                            (scheme.getRequiredQty().add(scheme.getFreeQty())).doubleValue();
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
