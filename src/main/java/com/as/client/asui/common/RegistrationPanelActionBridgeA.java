/*
 * Adapts AWT action events into a call on the RegistrationPanel set at construction, passing each
 * event object through unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the pool combo's action events to RegistrationPanel's pool handler.
 */
final class RegistrationPanelActionBridgeA implements ActionListener
{
    private RegistrationPanel owner;

    RegistrationPanelActionBridgeA(RegistrationPanel registrationPanel)
    {
        this.owner = registrationPanel;
    }

    public final void actionPerformed(ActionEvent actionEvent)
    {
        // The handler runs on whatever thread fired the event.
        this.owner.poolComboActionPerformed(actionEvent);
    }
}
