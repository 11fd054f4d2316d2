/*
 * Forwards focus-gained events to FieldPanel.access$1500 and focus-lost events to
 * FieldPanel.access$1600, passing the owning panel and the event each time.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusRelay1500
    extends FocusAdapter
{

    FieldFocusRelay1500(FieldPanel panel)
    {
        owner = panel;
    }

    public final void focusGained(FocusEvent evt)
    {
        FieldPanel.access$1500(owner, evt);
    }

    public final void focusLost(FocusEvent evt)
    {
        FieldPanel.access$1600(owner, evt);
    }

    private FieldPanel owner;
}
