/*
 * Focus listener for one registration field. It overrides both FocusListener methods, so gained
 * and lost events each reach the panel with the original event and nothing is filtered.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards the event to RegistrationPanel's confirmSuperPasswordFieldFocusGained and
 * confirmSuperPasswordFieldFocusLost handlers.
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
        this.owner.confirmSuperPasswordFieldFocusGained(event);
    }

    public final void focusLost(FocusEvent event)
    {
        this.owner.confirmSuperPasswordFieldFocusLost(event);
    }
}
