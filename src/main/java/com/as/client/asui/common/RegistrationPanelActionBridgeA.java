package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events from one control to the owning panel's access$2000 hook, keeping handling
 * inside the panel.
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
        RegistrationPanel.access$2000(this.owner, actionEvent);
    }
}
