/*
 * Accepts action events for a GroupDialog and returns immediately, touching neither the dialog nor
 * the event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GroupActionIgnorer implements ActionListener
{
    private GroupDialog target;

    GroupActionIgnorer(GroupDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
    }
}
