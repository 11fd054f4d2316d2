/*
 * Hands each action event, as received, to InputField's control6ActionPerformed; the stored owner
 * is the only state this listener holds.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InputFieldActionRelay2400 implements ActionListener {

    private InputField owner;

    InputFieldActionRelay2400(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.control6ActionPerformed(e);
    }

}
