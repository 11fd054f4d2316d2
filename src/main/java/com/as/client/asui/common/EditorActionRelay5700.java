/*
 * Forwards each action event, with the owning panel, to EditorPanel.access$5700, which handles it
 * for that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorActionRelay5700
    implements ActionListener
{

    EditorActionRelay5700(EditorPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        EditorPanel.access$5700(owner, evt);
    }

    private EditorPanel owner;
}
