package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain and loss to the panel's access$800 and access$900 hooks without inspecting
 * the event.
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
