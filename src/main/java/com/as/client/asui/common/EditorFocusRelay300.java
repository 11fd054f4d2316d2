/*
 * Forwards focus-gained events to EditorPanel.access$300 and focus-lost events to
 * EditorPanel.access$400, passing the owning panel and the event each time.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EditorFocusRelay300
    extends FocusAdapter
{

    EditorFocusRelay300(EditorPanel panel)
    {
        owner = panel;
    }

    public final void focusGained(FocusEvent evt)
    {
        EditorPanel.access$300(owner, evt);
    }

    public final void focusLost(FocusEvent evt)
    {
        EditorPanel.access$400(owner, evt);
    }

    private EditorPanel owner;
}
