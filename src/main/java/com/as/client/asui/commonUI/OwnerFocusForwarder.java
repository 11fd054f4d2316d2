/*
 * Splits focus events for a FeedbackDialog: gaining focus calls selectContactText and losing it
 * calls enableSubmit, each receiving the original FocusEvent.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OwnerFocusForwarder extends FocusAdapter
{
    private FeedbackDialog owner;

    OwnerFocusForwarder(FeedbackDialog owner) {
    super();
    this.owner = owner;
    }

    public final void focusGained (FocusEvent event)
    {
      owner.selectContactText(event);
    }

    public final void focusLost (FocusEvent event)
    {
      owner.enableSubmit(event);
    }
}
