/*
 * Accepts action events for a SelectionDialog and returns immediately, so attaching it causes no
 * change in the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectorActionIgnorer implements ActionListener
{
    private SelectionDialog target;

    SelectorActionIgnorer(SelectionDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
    }
}
