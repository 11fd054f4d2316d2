/*
 * Forwards each action event, with the owning panel, to EditorPanel.access$3800, which handles it
 * for that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorActionRelay3800
    implements ActionListener
{

    EditorActionRelay3800(EditorPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        EditorPanel.access$3800(owner, evt);
    }

    private EditorPanel owner;
}
