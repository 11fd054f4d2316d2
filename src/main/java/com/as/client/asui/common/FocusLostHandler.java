/*
 * Passes every focus-lost event, along with the CompanyDialog given at construction, to the static
 * CompanyDialog.handleFocusLost.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusLostHandler extends FocusAdapter
{

    private CompanyDialog dialog;

    FocusLostHandler(CompanyDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void focusLost(FocusEvent evt)
    {
        CompanyDialog.handleFocusLost(dialog, evt);
    }
}
