/*
 * Relays an action event to the host's handleSecondaryAction; ThirdActionDelegate targets the same
 * method, so both sources share one handler.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondActionDelegate  implements ActionListener
{
    private SelectionDialogHost owner;

    SecondActionDelegate (final SelectionDialogHost dialog)
    {
        this.owner = dialog ;
    }

    @Override
    public final void actionPerformed (final ActionEvent event)
    {
        owner.handleSecondaryAction(event);
    }
}
