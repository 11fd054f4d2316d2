package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action it is attached to into one handler on the panel, so that handler must tell
 * sources apart.
 */
final class CommonPanelButtonListener implements ActionListener {

    //Instance Variables.
    private CommonPanel owner;

    /**
     * Constructor that sets the instance variable.
     * @param owner
     */
    CommonPanelButtonListener(CommonPanel owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.jButton_actionPerformed(e);
    }
}
