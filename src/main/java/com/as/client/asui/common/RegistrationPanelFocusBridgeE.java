/*
 * FocusAdapter subclass that overrides both callbacks, so no adapter default is left in use. Each
 * callback forwards its event object unchanged to the RegistrationPanel.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards the event to RegistrationPanel's userNameFieldFocusGained and userNameFieldFocusLost
 * handlers.
 */
final class RegistrationPanelFocusBridgeE extends FocusAdapter
{
    private RegistrationPanel owner;

    RegistrationPanelFocusBridgeE(RegistrationPanel registrationPanel)
    {
        super();
        this.owner = registrationPanel;
    }

    public final void focusGained(FocusEvent event)
    {
        this.owner.userNameFieldFocusGained(event);
    }

    public final void focusLost(FocusEvent event)
    {
        this.owner.userNameFieldFocusLost(event);
    }
}
