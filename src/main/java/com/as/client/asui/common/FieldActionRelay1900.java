/*
 * Forwards each action event, with the owning panel, to FieldPanel.access$1900, which handles it
 * for that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FieldActionRelay1900
    implements ActionListener
{

    FieldActionRelay1900(FieldPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        FieldPanel.access$1900(owner, evt);
    }

    private FieldPanel owner;
}
