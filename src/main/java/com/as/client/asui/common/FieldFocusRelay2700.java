/*
 * Forwards focus-gained events to FieldPanel.access$2700 and focus-lost events to
 * FieldPanel.access$2800, passing the owning panel and the event each time.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusRelay2700
    extends FocusAdapter
{

    FieldFocusRelay2700(FieldPanel panel)
    {
        owner = panel;
    }

    public final void focusGained(FocusEvent evt)
    {
        FieldPanel.access$2700(owner, evt);
    }

    public final void focusLost(FocusEvent evt)
    {
        FieldPanel.access$2800(owner, evt);
    }

    private FieldPanel owner;
}
