/*
 * Overrides only focusLost, sending the event to the host's handleOtherFieldFocusLost; focus gain
 * falls through to the empty default in FocusAdapter.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SecondFocusLostDelegate extends FocusAdapter
{
    private SelectionDialogHost owner;

    SecondFocusLostDelegate (final SelectionDialogHost dialog)
    {
        this.owner = dialog ;
    }

    @Override
    public final void focusLost (final FocusEvent event)
    {
        owner.handleOtherFieldFocusLost(event);
    }
}
