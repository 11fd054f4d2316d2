/*
 * Turns action events into calls on the owning AllocationForm. Each event goes unchanged to
 * prevalueField1Button_actionPerformed, on the owner fixed at construction, which is not
 * null-checked by this class.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationFormPrevalueField1Listener implements ActionListener {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormPrevalueField1Listener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.prevalueField1Button_actionPerformed(e);
    }
}
