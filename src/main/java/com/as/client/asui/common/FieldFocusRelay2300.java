/*
 * Forwards focus-gained events to FieldPanel.access$2300 and focus-lost events to
 * FieldPanel.access$2400, passing the owning panel and the event each time.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusRelay2300
    extends FocusAdapter
{

    FieldFocusRelay2300(FieldPanel panel)
    {
        owner = panel;
    }

    public final void focusGained(FocusEvent evt)
    {
        FieldPanel.access$2300(owner, evt);
    }

    public final void focusLost(FocusEvent evt)
    {
        FieldPanel.access$2400(owner, evt);
    }

    private FieldPanel owner;
}
