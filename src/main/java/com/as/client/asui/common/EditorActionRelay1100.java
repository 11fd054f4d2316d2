/*
 * Forwards each action event, with the owning panel, to EditorPanel.access$1100, which handles it
 * for that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorActionRelay1100
    implements ActionListener
{

    EditorActionRelay1100(EditorPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        EditorPanel.access$1100(owner, evt);
    }

    private EditorPanel owner;
}
