/*
 * Sends focus-gained events unchanged to the owning UserSettingsPanel's entryDaysFieldFocusGained.
 * Focus lost falls through to FocusAdapter's empty default, so it starts nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class UserSettingsTextField21FocusListener extends FocusAdapter {

    //Instance Variables.
    private UserSettingsPanel owner;

    UserSettingsTextField21FocusListener(UserSettingsPanel owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.entryDaysFieldFocusGained(e);
    }
}
