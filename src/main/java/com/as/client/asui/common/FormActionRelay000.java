/*
 * Passes each action event straight to the owning ForeignCurrencyPanel's
 * ledgerFieldActionPerformed method, so the panel itself handles the event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormActionRelay000
    implements ActionListener
{

    FormActionRelay000(ForeignCurrencyPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        owner.ledgerFieldActionPerformed(evt);
    }

    private ForeignCurrencyPanel owner;
}
