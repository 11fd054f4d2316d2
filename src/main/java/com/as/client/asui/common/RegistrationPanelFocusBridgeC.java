/*
 * Covers both FocusListener callbacks for one field and delegates each to a matching panel
 * handler. No event is dropped or transformed along the way.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards the event to RegistrationPanel's phone1FieldFocusGained and phone1FieldFocusLost
 * handlers.
 */
final class RegistrationPanelFocusBridgeC extends FocusAdapter
{
    private RegistrationPanel owner;

    RegistrationPanelFocusBridgeC(RegistrationPanel registrationPanel)
    {
        super();
        this.owner = registrationPanel;
    }

    public final void focusGained(FocusEvent event)
    {
        this.owner.phone1FieldFocusGained(event);
    }

    public final void focusLost(FocusEvent event)
    {
        this.owner.phone1FieldFocusLost(event);
    }
}
