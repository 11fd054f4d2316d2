/*
 * Forwards each action event, with the owning panel, to EditorPanel.access$5500, which handles it
 * for that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorActionRelay5500
    implements ActionListener
{

    EditorActionRelay5500(EditorPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        EditorPanel.access$5500(owner, evt);
    }

    private EditorPanel owner;
}
