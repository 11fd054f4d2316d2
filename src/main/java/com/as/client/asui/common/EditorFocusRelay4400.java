/*
 * Forwards focus-gained events to EditorPanel.access$4400 and focus-lost events to
 * EditorPanel.access$4500, passing the owning panel and the event each time.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EditorFocusRelay4400
    extends FocusAdapter
{

    EditorFocusRelay4400(EditorPanel panel)
    {
        owner = panel;
    }

    public final void focusGained(FocusEvent evt)
    {
        EditorPanel.access$4400(owner, evt);
    }

    public final void focusLost(FocusEvent evt)
    {
        EditorPanel.access$4500(owner, evt);
    }

    private EditorPanel owner;
}
