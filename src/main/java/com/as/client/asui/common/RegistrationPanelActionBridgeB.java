/*
 * Turns every action event into a no-argument submit() call on the owning panel and discards the
 * event object itself.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to RegistrationPanel's submit handler.
 */
final class RegistrationPanelActionBridgeB implements ActionListener
{
    private RegistrationPanel owner;

    RegistrationPanelActionBridgeB(RegistrationPanel registrationPanel)
    {
        this.owner = registrationPanel;
    }

    public final void actionPerformed(ActionEvent actionEvent)
    {
        this.owner.submit();
    }
}
