/*
 * Passes each mouse click to PersonalInfoDialog.access$1600 with the stored dialog; other mouse
 * events keep MouseAdapter's empty defaults.
 */
package com.as.client.asui.commonUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PersonalInfoMouseClickForwarder extends MouseAdapter
{
    private PersonalInfoDialog target;

    PersonalInfoMouseClickForwarder(PersonalInfoDialog target) {
    super();
    this.target = target;
    }

    public final void mouseClicked (MouseEvent event)
    {
      PersonalInfoDialog.access$1600(target, event);
    }
}
