/*
 * Overrides both focus callbacks with empty bodies, so a component using it gets no reaction from
 * the FeedbackDialog on gaining or losing focus.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OwnerFocusIgnorer extends FocusAdapter
{
    private FeedbackDialog owner;

    OwnerFocusIgnorer(FeedbackDialog owner) {
    super();
    this.owner = owner;
    }

    public final void focusGained (FocusEvent event)
    {
    }

    public final void focusLost (FocusEvent event)
    {
    }
}
