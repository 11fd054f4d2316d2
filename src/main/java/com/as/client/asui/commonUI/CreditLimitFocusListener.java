package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus gained of the credit limit field to the dialog; focus lost has no effect.
 */
final class CreditLimitFocusListener extends FocusAdapter
{
    /**
     * The dialog must not be null, or the first focus gain throws.
     */
    private AccountLimitDialog dialog;

    CreditLimitFocusListener(AccountLimitDialog dialog) {
    super();
    this.dialog = dialog;
    }

    public final void focusGained (FocusEvent event)
    {
      dialog.creditLimitFieldFocusGained(event);
    }
}
