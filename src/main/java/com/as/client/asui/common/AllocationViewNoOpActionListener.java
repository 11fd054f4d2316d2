package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Empty action listener; the view reference it stores is never read.
 */
final class AllocationViewNoOpActionListener implements ActionListener {

    //Instance Variables.
    private AllocationView owner;

    /**
     * Constructor that sets the instance variable.
     * @param owner
     */
    AllocationViewNoOpActionListener(AllocationView owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
