package com.as.client.asui.common;

import com.as.client.asui.commonUI.PurchaseReturnModifierUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Opens the shared tax modifier for the selected purchase rows.
 */
final class PurchaseModifyTaxListener implements ActionListener {
    /**
     * EntryTable Object reference TableChargeDetails
     */
    private EntryTable model;

    /** Creates a new instance of PurchaseModifyTaxListener.
     * @param purchaseTopComponent a reference to the Top Component class
     * @param model RowInvoiceItems 
     */
    PurchaseModifyTaxListener(final PurchaseTopComponent purchaseTopComponent, final EntryTable model) {
        super();
        this.model = model;
    }

    /** @param event The action event object that invoked the method*/
    public final void actionPerformed(final ActionEvent event) {
        // The selection is handed to the modifier before display, so the dialog opens on these
        // rows. The display key selects the first purchase variant.
        Vector data = model.getSelectedRows();
        PurchaseReturnModifierUI prModifier = PurchaseReturnModifierUI.getInstance();
        prModifier.setItems(data);
        prModifier.display("Pur_modifyTax-1");
    }
}
