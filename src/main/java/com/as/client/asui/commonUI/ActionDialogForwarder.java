/*
 * Routes each action event it receives to ActionDialog.access$100, passing along the dialog it was
 * given at construction together with the event itself.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDialogForwarder implements ActionListener
{
    private ActionDialog target;

    ActionDialogForwarder(ActionDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
      ActionDialog.access$100(target, event);
    }
}
