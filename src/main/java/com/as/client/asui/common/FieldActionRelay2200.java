/*
 * Forwards each action event, with the owning panel, to FieldPanel.access$2200, which handles it
 * for that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FieldActionRelay2200
    implements ActionListener
{

    FieldActionRelay2200(FieldPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        FieldPanel.access$2200(owner, evt);
    }

    private FieldPanel owner;
}
