package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the panel's access$500 hook; the panel owns all resulting state changes.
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
