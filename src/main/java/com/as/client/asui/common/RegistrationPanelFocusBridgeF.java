/*
 * Binds one field's focus changes to two RegistrationPanel handlers, one per direction. Both
 * callbacks are overridden, and each passes the original event through without inspecting it.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards the event to RegistrationPanel's confirmPasswordFieldFocusGained and
 * confirmPasswordFieldFocusLost handlers.
 */
final class RegistrationPanelFocusBridgeF extends FocusAdapter
{
    private RegistrationPanel owner;

    RegistrationPanelFocusBridgeF(RegistrationPanel registrationPanel)
    {
        super();
        this.owner = registrationPanel;
    }

    public final void focusGained(FocusEvent event)
    {
        this.owner.confirmPasswordFieldFocusGained(event);
    }

    public final void focusLost(FocusEvent event)
    {
        this.owner.confirmPasswordFieldFocusLost(event);
    }
}
