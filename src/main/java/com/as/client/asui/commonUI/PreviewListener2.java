/*
 * Handles the dialog's Preview button. Once loadOptions has supplied printOptions, it refreshes
 * them from the controls. It then either sends a preview request through the session or renders a
 * local preview from the first suitable item in the application's item list.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import com.as.client.asui.common.AppState;
import com.as.client.asui.common.BarcodeHelper;
import com.as.client.asui.common.ItemCreator;
import com.as.common.ItemDetail;
import com.as.common.messages.BarcodeMessage;

final class PreviewListener2
    implements ActionListener
{

    private BarCodeAdvanceDialog dialog;

    PreviewListener2(BarCodeAdvanceDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        if(dialog.printOptions != null)
        {
            dialog.printOptions = dialog.buildOptions();
            Vector entries = new Vector();
            // Print mode 2 sends an I_BARCODE_PREV message through the session and skips the local
            // preview.
            if(dialog.printOptions.getPrintMode() == 2)
            {
                BarcodeMessage message = new BarcodeMessage();
                message.setCode("I_BARCODE_PREV");
                dialog.session.send(message);
                return;
            }
            Vector itemList = AppState.getInstance().getItemList();
            ItemDetail lineItem = null;
            // stop at the first item whose item, style and size ids are all set
            for(int i = 0; i < itemList.size() && ((lineItem = (ItemDetail)itemList.elementAt(i)).getItemId() <= 0L || lineItem.getStyleId() <= 0L || lineItem.getSizeId() <= 0L); i++);
            // If no item has all three ids set, lineItem is left as the last item checked; only an
            // empty item list leaves it null and skips the preview.
            if(lineItem != null)
            {
                entries.add(BarcodeHelper.getInstance().createEntry(lineItem));
                ItemCreator itemCreator;
                (itemCreator = new ItemCreator()).create(entries, dialog.printOptions);
            }
        }
    }
}
