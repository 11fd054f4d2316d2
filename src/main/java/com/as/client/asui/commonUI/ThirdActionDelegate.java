/*
 * Relays an action event to the host's handleSecondaryAction, the same method SecondActionDelegate
 * calls, so both sources get identical handling.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThirdActionDelegate  implements ActionListener
{
    private SelectionDialogHost owner;

    ThirdActionDelegate (final SelectionDialogHost dialog)
    {
        this.owner = dialog ;
    }

    @Override
    public final void actionPerformed (final ActionEvent event)
    {
        owner.handleSecondaryAction(event);
    }
}
