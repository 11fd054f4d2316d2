package com.as.client.asui.common;

import com.as.client.asui.commonUI.PurchaseReturnModifierUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Opens the shared tax modifier for the selected rows of a purchase return.
 */
final class ModifyTaxActionListener implements ActionListener {
    /**
     * EntryTable Object reference TableChargeDetails
     */
    private EntryTable model;

    /** Creates a new instance of ModifyTaxActionListener.
     * @param purchaseTopComp a reference to the Top Component class
     * @param model RowInvoiceItems 
     */
    ModifyTaxActionListener(final PurchaseReturnTopComponent purchaseTopComp, final EntryTable model) {
        super();
        this.model = model;
    }

    /** @param event The action event object that invoked the method*/
    public final void actionPerformed(final ActionEvent event) {
        // The selection is handed to the shared modifier before display, so the dialog opens on
        // exactly these rows. The display key differs from the purchase listeners.
        Vector data = model.getSelectedRows();
        PurchaseReturnModifierUI prModifier = PurchaseReturnModifierUI.getInstance();
        prModifier.setItems(data);
        prModifier.display("PurRet_modifyTax-1");
    }
}
