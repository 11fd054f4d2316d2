/*
 * Forwards each key-typed event, with the owning panel, to FieldPanel.access$1700; pressed and
 * released events keep KeyAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class FieldKeyRelay1700
    extends KeyAdapter
{

    FieldKeyRelay1700(FieldPanel panel)
    {
        owner = panel;
    }

    public final void keyTyped(KeyEvent evt)
    {
        FieldPanel.access$1700(owner, evt);
    }

    private FieldPanel owner;
}
