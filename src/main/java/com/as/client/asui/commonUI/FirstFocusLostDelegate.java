/*
 * Extends FocusAdapter and overrides only focusLost, passing the event to the host's
 * handleFieldFocusLost; focus gain keeps the adapter's empty default.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FirstFocusLostDelegate extends FocusAdapter
{
    private SelectionDialogHost owner;

    FirstFocusLostDelegate (final SelectionDialogHost dialog)
    {
        this.owner = dialog ;
    }

    @Override
    public final void focusLost (final FocusEvent event)
    {
        owner.handleFieldFocusLost(event);
    }
}
