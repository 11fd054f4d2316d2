/*
 * Forwards each action event, with the owning panel, to EditorPanel.access$4600, which handles it
 * for that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorActionRelay4600
    implements ActionListener
{

    EditorActionRelay4600(EditorPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        EditorPanel.access$4600(owner, evt);
    }

    private EditorPanel owner;
}
