/*
 * Relays both focus transitions of a single field to the owning RegistrationPanel, passing each
 * FocusEvent on untouched. The panel reference never changes after construction.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards the event to RegistrationPanel's emailFieldFocusGained and emailFieldFocusLost
 * handlers.
 */
final class RegistrationPanelFocusBridgeB extends FocusAdapter
{
    private RegistrationPanel owner;

    RegistrationPanelFocusBridgeB(RegistrationPanel registrationPanel)
    {
        super();
        this.owner = registrationPanel;
    }

    public final void focusGained(FocusEvent event)
    {
        this.owner.emailFieldFocusGained(event);
    }

    public final void focusLost(FocusEvent event)
    {
        this.owner.emailFieldFocusLost(event);
    }
}
