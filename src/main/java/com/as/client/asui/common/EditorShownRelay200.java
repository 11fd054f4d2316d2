/*
 * Forwards component-shown events, with the owning panel, to EditorPanel.access$200; other
 * component events keep ComponentAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class EditorShownRelay200
    extends ComponentAdapter
{

    EditorShownRelay200(EditorPanel panel)
    {
        owner = panel;
    }

    public final void componentShown(ComponentEvent evt)
    {
        EditorPanel.access$200(owner, evt);
    }

    private EditorPanel owner;
}
