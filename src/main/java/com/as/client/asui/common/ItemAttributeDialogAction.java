/*
 * On an action, reads the first row of the EntryTable as a LineItem and opens a dialog for it
 * through the SalesTopComponent. It opens the glass-dimension dialog when client flag 25 is on,
 * otherwise the item-attribute dialog when flag 18 is on, and nothing when neither flag is set.
 */
package com.as.client.asui.common;

import com.as.common.LineItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ItemAttributeDialogAction
implements ActionListener {
    private EntryTable items;
    private SalesTopComponent component;

    ItemAttributeDialogAction(SalesTopComponent component, EntryTable entryTable) {
        this.component = component;
        this.items = entryTable;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        LineItem lineItem = (LineItem)this.items.getRows().elementAt(0);
        // Flag 25 is checked first, so when both flags are on only the glass-dimension dialog
        // opens.
        if (ClientUtils.isFlagEnabled(25)) {
            // Both dialogs get the same arguments: quantity and rate formatted with false, and the
            // item looked up by the string form of its code.
            this.component.openGlassDimensionDialog(lineItem, lineItem.getItemName(), NumberUtil.formatQuantity(lineItem.getQuantity(), false), NumberUtil.formatRate(lineItem.getRate(), false), this.component.itemLookup.find(lineItem.getItemCode().toString()), true);
        } else if (ClientUtils.isFlagEnabled(18)) {
            this.component.openItemAttributeDialog(lineItem, lineItem.getItemName(), NumberUtil.formatQuantity(lineItem.getQuantity(), false), NumberUtil.formatRate(lineItem.getRate(), false), this.component.itemLookup.find(lineItem.getItemCode().toString()), true);
        }
    }
}
