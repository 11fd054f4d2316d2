/*
 * Forwards component-shown events, with the owning panel, to FieldPanel.access$100; other
 * component events keep ComponentAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class FieldShownRelay100
    extends ComponentAdapter
{

    FieldShownRelay100(FieldPanel panel)
    {
        owner = panel;
    }

    public final void componentShown(ComponentEvent evt)
    {
        FieldPanel.access$100(owner, evt);
    }

    private FieldPanel owner;
}
