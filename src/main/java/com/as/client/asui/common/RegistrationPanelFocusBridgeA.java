package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards both focus events to the owning panel's access$1800 and access$1900 hooks, so the panel
 * keeps the handling logic.
 */
final class RegistrationPanelFocusBridgeA extends FocusAdapter
{
    private RegistrationPanel owner;

    RegistrationPanelFocusBridgeA(RegistrationPanel registrationPanel)
    {
        super();
        this.owner = registrationPanel;
    }

    public final void focusGained(FocusEvent event)
    {
        // The event is passed unchanged; the panel decides what a gain means.
        this.owner.confirmSuperPasswordFieldFocusGained(event);
    }

    public final void focusLost(FocusEvent event)
    {
        this.owner.confirmSuperPasswordFieldFocusLost(event);
    }
}
