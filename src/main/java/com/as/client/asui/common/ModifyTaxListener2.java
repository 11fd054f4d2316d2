/*
 * On action, reads the current entries of the order table, hands them to the shared
 * PurchaseReturnModifierUI instance and then shows that UI with a fixed mode string, so the
 * modifier always opens on the table's rows at the moment of the click.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class ModifyTaxListener2 implements ActionListener{

    private EntryTable model;

    ModifyTaxListener2(final SaleOrderTopComponent component , EntryTable orderTable) {
        model = orderTable;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        Vector items = model.getEntries();
        final com.as.client.asui.commonUI.PurchaseReturnModifierUI mod = com.as.client.asui.commonUI.PurchaseReturnModifierUI.getInstance();

        mod.setItems(items);
        mod.show("SO_modifyTax-1");

    }
}
