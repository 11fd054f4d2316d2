/*
 * Forwards focus-gained events to EditorPanel.access$900 and focus-lost events to
 * EditorPanel.access$1000, passing the owning panel and the event each time.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EditorFocusRelay900
    extends FocusAdapter
{

    EditorFocusRelay900(EditorPanel panel)
    {
        owner = panel;
    }

    public final void focusGained(FocusEvent evt)
    {
        EditorPanel.access$900(owner, evt);
    }

    public final void focusLost(FocusEvent evt)
    {
        EditorPanel.access$1000(owner, evt);
    }

    private EditorPanel owner;
}
