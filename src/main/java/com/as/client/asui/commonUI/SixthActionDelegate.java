/*
 * Relays an action event unchanged to the host's handleExtraAction, so the component it is
 * attached to has its own handler on the host.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SixthActionDelegate  implements ActionListener
{
    private SelectionDialogHost owner;

    SixthActionDelegate (final SelectionDialogHost dialog)
    {
        this.owner = dialog ;
    }

    @Override
    public final void actionPerformed (final ActionEvent event)
    {
        owner.handleExtraAction(event);
    }
}
