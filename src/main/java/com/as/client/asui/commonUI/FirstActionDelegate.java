/*
 * Relays an action event unchanged to the host's handlePrimaryAction; FourthActionDelegate calls
 * the same method, so two sources share one handler.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstActionDelegate  implements ActionListener
{
    private SelectionDialogHost owner;

    FirstActionDelegate (final SelectionDialogHost dialog)
    {
        this.owner = dialog ;
    }

    @Override
    public final void actionPerformed (final ActionEvent event)
    {
        owner.handlePrimaryAction(event);
    }
}
