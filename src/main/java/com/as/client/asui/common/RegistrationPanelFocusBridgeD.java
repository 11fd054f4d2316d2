/*
 * Passes every focus-gained and focus-lost event for one field straight to the owning panel. The
 * listener itself keeps no state beyond the panel reference.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards the event to RegistrationPanel's phone2FieldFocusGained and phone2FieldFocusLost
 * handlers.
 */
final class RegistrationPanelFocusBridgeD extends FocusAdapter
{
    private RegistrationPanel owner;

    RegistrationPanelFocusBridgeD(RegistrationPanel registrationPanel)
    {
        super();
        this.owner = registrationPanel;
    }

    public final void focusGained(FocusEvent event)
    {
        this.owner.phone2FieldFocusGained(event);
    }

    public final void focusLost(FocusEvent event)
    {
        this.owner.phone2FieldFocusLost(event);
    }
}
