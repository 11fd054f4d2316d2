/*
 * Turns every action event into a no-argument close() call on the owning panel and discards the
 * event object.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to RegistrationPanel's close handler.
 */
final class RegistrationPanelActionBridgeC implements ActionListener
{
    private RegistrationPanel owner;

    RegistrationPanelActionBridgeC(RegistrationPanel registrationPanel)
    {
        this.owner = registrationPanel;
    }

    public final void actionPerformed(ActionEvent actionEvent)
    {
        this.owner.close();
    }
}
