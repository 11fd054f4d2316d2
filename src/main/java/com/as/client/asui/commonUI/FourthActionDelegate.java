/*
 * Relays an action event to the host's handlePrimaryAction, the same target FirstActionDelegate
 * uses, so both attached components get identical handling.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FourthActionDelegate  implements ActionListener
{
    private SelectionDialogHost owner;

    FourthActionDelegate (final SelectionDialogHost dialog)
    {
        this.owner = dialog ;
    }

    @Override
    public final void actionPerformed (final ActionEvent e)
    {
        owner.handlePrimaryAction(e);
    }
}
