/*
 * Accepts action events for a PersonalInfoDialog and returns immediately, so attaching it changes
 * nothing in the dialog or its fields.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PersonalInfoActionIgnorer implements ActionListener
{
    private PersonalInfoDialog target;

    PersonalInfoActionIgnorer(PersonalInfoDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
    }
}
