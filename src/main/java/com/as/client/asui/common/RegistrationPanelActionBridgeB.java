package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the panel's access$400 hook so the listener itself holds no logic.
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
