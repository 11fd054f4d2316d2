/*
 * Ignores focus events: focusGained is overridden empty and focusLost keeps the adapter's empty
 * default. The panel reference is only stored.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RegistrationPanelFocusGainedNoop extends FocusAdapter
{
    private RegistrationPanel owner;

    RegistrationPanelFocusGainedNoop(RegistrationPanel registrationPanel)
    {
        super();
        this.owner = registrationPanel;
    }

    public final void focusGained(FocusEvent focusEvent)
    {
    }
}
