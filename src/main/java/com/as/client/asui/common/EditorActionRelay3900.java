/*
 * Forwards each action event, with the owning panel, to EditorPanel.access$3900, which handles it
 * for that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorActionRelay3900
    implements ActionListener
{

    EditorActionRelay3900(EditorPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        EditorPanel.access$3900(owner, evt);
    }

    private EditorPanel owner;
}
