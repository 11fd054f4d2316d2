/*
 * Pay Now action. It sets a pay-now icon when initialized and, when run, queues an
 * OnlinePaymentTask that carries this action on the Swing event thread.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public final class OnlinePayment extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        SwingUtilities.invokeLater(new OnlinePaymentTask(this));
    }

    @Override
    protected final void initialize() {
        super.initialize();
        setIcon(IconFactory.payNowIcon());
    }

    @Override
    public final String getActionId() {
        // The id is the plain class name, with its dots kept.
        return OnlinePayment.class.getName();
    }

    @Override
    public final String getName() {
        return "Pay Now";
    }
}
