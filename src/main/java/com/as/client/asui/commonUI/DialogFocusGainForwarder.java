/*
 * Passes each focus-gained event to the AccountLimitDialog's targetFieldFocusGained; focus losses
 * fall through to FocusAdapter's default, which does nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DialogFocusGainForwarder extends FocusAdapter
{
    private AccountLimitDialog dialog;

    DialogFocusGainForwarder(AccountLimitDialog dialog) {
    super();
    this.dialog = dialog;
    }

    public final void focusGained (FocusEvent event)
    {
      dialog.targetFieldFocusGained(event);
    }
}
