package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the personal information dialog's family image button to its
 * setFamilyImageButtonActionPerformed handler.
 */
final class SetFamilyImageActionListener implements ActionListener {
    /**
     * The only state is the owner; the dialog's handler does all the work.
     */
    private final PersonalInformationDialog owner;

    SetFamilyImageActionListener(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The button's event is passed on unchanged to the handler.
        this.owner.setFamilyImageButtonActionPerformed(e);
    }
}
