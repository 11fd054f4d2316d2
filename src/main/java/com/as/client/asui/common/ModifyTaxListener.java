/*
 * On each action event, reads the bound EntryTable's current entries, gives them to the
 * PurchaseReturnModifierUI from getInstance through setTaxes, and then shows that UI. The
 * SaleReturnTopComponent constructor argument is not stored.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import com.as.client.asui.commonUI.PurchaseReturnModifierUI;

final class ModifyTaxListener implements ActionListener{
    private EntryTable table;

    ModifyTaxListener(SaleReturnTopComponent aThis, EntryTable table) {
        this.table = table;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        final Vector entries = this.table.getEntries();
        final PurchaseReturnModifierUI instance;
        instance = PurchaseReturnModifierUI.getInstance();
        instance.setTaxes(entries);
        instance.show("saleRet_modifyTax-1");
    }
}
