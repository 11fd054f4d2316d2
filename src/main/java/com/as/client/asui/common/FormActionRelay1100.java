/*
 * Passes each action event straight to the owning ForeignCurrencyPanel's addButtonActionPerformed
 * method, so the panel itself handles the event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormActionRelay1100
    implements ActionListener
{

    FormActionRelay1100(ForeignCurrencyPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        owner.addButtonActionPerformed(evt);
    }

    private ForeignCurrencyPanel owner;
}
