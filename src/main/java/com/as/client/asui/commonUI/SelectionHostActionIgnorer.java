/*
 * Accepts action events for a SelectionDialogHost and returns at once, so registering it has no
 * effect on the host or its state.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionHostActionIgnorer implements ActionListener
{
    private SelectionDialogHost target;

    SelectionHostActionIgnorer(SelectionDialogHost target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
    }
}
