/*
 * Routes each action event to PersonalInfoDialog.access$1900 with the dialog stored at
 * construction, so the dialog alone decides how the event is handled.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PersonalInfoSecondActionForwarder implements ActionListener
{
    private PersonalInfoDialog target;

    PersonalInfoSecondActionForwarder(PersonalInfoDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
      PersonalInfoDialog.access$1900(target, event);
    }
}
