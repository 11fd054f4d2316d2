package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain and loss to the panel's access$600 and access$700 hooks; each bridge pairs
 * with one field.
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
