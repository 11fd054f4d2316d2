/*
 * Passes every action event from the component it is attached to straight to the owning form
 * panel's handleAction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FieldActionListener2 implements ActionListener {

    private FormPanel2 owner;

    FieldActionListener2(FormPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.handleAction(evt);
    }
}
