/*
 * Keeps the custom combo in step with the print type. "Custom Print" fills it from the client
 * cache and enables it; any other choice disables and clears it, so buildOptions sets no custom
 * id.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import com.as.client.asui.common.ClientState;

final class CustomPrintListener
    implements ActionListener
{
    private BarCodeAdvanceDialog dialog;
    CustomPrintListener(BarCodeAdvanceDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        if(!dialog.printTypeCombo.getValue().isEmpty() && dialog.printTypeCombo.getValue().equals("Custom Print")){
            dialog.customCombo.setItems(new ArrayList<>(ClientState.getInstance().getCache().getAll()));
            dialog.customCombo.setInputEnabled(true);
        }else {
            dialog.customCombo.setInputEnabled(false);
            dialog.customCombo.setValue("");
        }
    }
}
