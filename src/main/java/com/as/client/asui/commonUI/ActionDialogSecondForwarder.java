/*
 * Routes each action event to ActionDialog.access$200 along with the dialog given to the
 * constructor, so the dialog decides what the event does.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDialogSecondForwarder implements ActionListener
{
    private ActionDialog target;

    ActionDialogSecondForwarder(ActionDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
      ActionDialog.access$200(target, event);
    }
}
