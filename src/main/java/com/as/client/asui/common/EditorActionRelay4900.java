/*
 * Forwards each action event, with the owning panel, to EditorPanel.access$4900, which handles it
 * for that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorActionRelay4900
    implements ActionListener
{

    EditorActionRelay4900(EditorPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        EditorPanel.access$4900(owner, evt);
    }

    private EditorPanel owner;
}
