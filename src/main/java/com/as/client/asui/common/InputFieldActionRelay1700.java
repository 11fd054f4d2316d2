/*
 * Forwards every action event it receives, unchanged, to the owning InputField's
 * control2ActionPerformed method; the listener keeps no other state.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InputFieldActionRelay1700 implements ActionListener {

    private InputField owner;

    InputFieldActionRelay1700(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.control2ActionPerformed(e);
    }

}
