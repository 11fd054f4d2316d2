/*
 * Forwards focus-gained events to EditorPanel.access$700 and focus-lost events to
 * EditorPanel.access$800, passing the owning panel and the event each time.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EditorFocusRelay700
    extends FocusAdapter
{

    EditorFocusRelay700(EditorPanel panel)
    {
        owner = panel;
    }

    public final void focusGained(FocusEvent evt)
    {
        EditorPanel.access$700(owner, evt);
    }

    public final void focusLost(FocusEvent evt)
    {
        EditorPanel.access$800(owner, evt);
    }

    private EditorPanel owner;
}
