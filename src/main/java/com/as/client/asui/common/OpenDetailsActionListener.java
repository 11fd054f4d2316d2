package com.as.client.asui.common;

import com.as.common.Charge;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the dimension dialog for the first selected charge.
 */
final class OpenDetailsActionListener implements ActionListener {
    /**
     * Entry table Reference, TableChargeDetails
     */
    private EntryTable model;
    /** Reference to the Top Component module */
    private PurchaseTopComponent purchaseTopComponent;

    /** Creates a new instance of OpenDetailsActionListener.
     * @param obj a reference to the Top Component module
     * @param model EntryTable of purchase
     */
    OpenDetailsActionListener(final PurchaseTopComponent obj, final EntryTable model) {
        super();
        this.purchaseTopComponent = obj;
        this.model = model;
    }

    /** @param event The action event object that invoked
     */
    public final void actionPerformed(final ActionEvent event) {
        // At least one row must be selected. Only the first selected charge is used, and an empty
        // selection throws.
        Charge charge = (Charge) model.getSelectedRows().elementAt(0);
        // The dimension value passes through String.valueOf before being converted to a decimal.
        purchaseTopComponent.openGlassDimensionDialog(charge, charge.getDimensionType(),
                NumberUtil.getFirstAttributeName(charge.getFirstAttributeId(), false),
                NumberUtil.getSecondAttributeName(charge.getSecondAttributeId(), false),
                purchaseTopComponent.numberUtil.toDecimal(String.valueOf(charge.getDimensionValue())), true, null, null);
    }
}
