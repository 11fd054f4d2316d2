package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus gained is forwarded to the settings panel; focus lost keeps the empty default.
 */
final class UserSettingsTextField22FocusListener extends FocusAdapter {

    //Instance Variables.
    private UserSettingsPanel owner;

    /**
     * Constructor that sets the instance variable.
     * @param owner
     */
    UserSettingsTextField22FocusListener(UserSettingsPanel owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.reportDaysFieldFocusGained(e);
    }
}
