/*
 * Relays an action event unchanged to the host's handleOptionAction, so that host method handles
 * whichever component this listener is attached to.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FifthActionDelegate  implements ActionListener
{
    private SelectionDialogHost owner;

    FifthActionDelegate (final SelectionDialogHost dialog)
    {
        this.owner = dialog ;
    }

    @Override
    public final void actionPerformed (final ActionEvent event)
    {
        owner.handleOptionAction(event);
    }
}
