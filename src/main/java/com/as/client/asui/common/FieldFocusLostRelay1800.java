/*
 * Forwards only focus-lost events, with the owning panel, to FieldPanel.access$1800; focus-gained
 * events keep FocusAdapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusLostRelay1800
    extends FocusAdapter
{

    FieldFocusLostRelay1800(FieldPanel panel)
    {
        owner = panel;
    }

    public final void focusLost(FocusEvent evt)
    {
        FieldPanel.access$1800(owner, evt);
    }

    private FieldPanel owner;
}
