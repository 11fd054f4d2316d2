/*
 * Sends focus gains to the AccountLimitDialog's goldLimitFieldFocusGained with the original event;
 * focus losses are received and ignored, so the dialog never reacts when focus leaves.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DialogFocusForwarder extends FocusAdapter
{
    private AccountLimitDialog dialog;

    DialogFocusForwarder(AccountLimitDialog dialog) {
    super();
    this.dialog = dialog;
    }

    public final void focusGained (FocusEvent event)
    {
      dialog.goldLimitFieldFocusGained(event);
    }

    public final void focusLost (FocusEvent event)
    {
    }
}
