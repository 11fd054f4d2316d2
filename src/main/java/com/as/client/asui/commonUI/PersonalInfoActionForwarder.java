/*
 * Routes each action event to PersonalInfoDialog.access$1800 with the dialog stored at
 * construction, leaving all handling of the event to that dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PersonalInfoActionForwarder implements ActionListener
{
    private PersonalInfoDialog target;

    PersonalInfoActionForwarder(PersonalInfoDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
      PersonalInfoDialog.access$1800(target, event);
    }
}
