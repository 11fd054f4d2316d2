/*
 * Forwards each action event, with the owning panel, to EditorPanel.access$5200, which handles it
 * for that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorActionRelay5200
    implements ActionListener
{

    EditorActionRelay5200(EditorPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        EditorPanel.access$5200(owner, evt);
    }

    private EditorPanel owner;
}
