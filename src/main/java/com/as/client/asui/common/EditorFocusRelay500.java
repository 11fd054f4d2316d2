/*
 * Forwards focus-gained events to EditorPanel.access$500 and focus-lost events to
 * EditorPanel.access$600, passing the owning panel and the event each time.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EditorFocusRelay500
    extends FocusAdapter
{

    EditorFocusRelay500(EditorPanel panel)
    {
        owner = panel;
    }

    public final void focusGained(FocusEvent evt)
    {
        EditorPanel.access$500(owner, evt);
    }

    public final void focusLost(FocusEvent evt)
    {
        EditorPanel.access$600(owner, evt);
    }

    private EditorPanel owner;
}
